/*
 * Shows saved addresses as rows with consignee, phone and the address joined from city, county,
 * street and detail. Tapping a row flips its checkbox and then reports the new checked state and
 * the row's bean to the listener that the host set. setData replaces the whole list and redraws
 * it.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.Address;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Address.ResultBean> list;
    private AddressOnClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the context from the first parent that is inflated into, and reuses it for later
        // rows.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_address_manager, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Reads the row from list. The list is set through setData, and getItemCount reports 0
        // until then, so this is not called before that.
        Address.ResultBean resultBean = list.get(position);

        holder.mTvItemRvAddressManagerName.setText(resultBean.getConsignee());
        holder.mTvItemRvAddressManagerPhone.setText(resultBean.getRecieverPhone());
        holder.mTvItemRvAddressManagerAddress.setText(resultBean.getCity() + resultBean.getCounty() + resultBean.getStreet() + resultBean.getDetailAddr());
       holder.mClItemRvAddressManagerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox first, so the listener receives the new state. On a row's
                // first tap that state is checked.
                holder.mCkItemRvAddressManagerDelete.setChecked(!holder.mCkItemRvAddressManagerDelete.isChecked());
                if (list != null) {
                    // The listener gets the bean captured when the row was bound.
                    listener.onAddressClick(v,holder.mCkItemRvAddressManagerDelete.isChecked(),resultBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up every view of the item layout once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mTvItemRvAddressManagerName;
        TextView mTvItemRvAddressManagerPostcode;
        TextView mTvItemRvAddressManagerPhone;
        TextView mTvItemRvAddressManagerAddress;
        CheckBox mCkItemRvAddressManagerDelete;
        ConstraintLayout mClItemRvAddressManagerRoot;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvItemRvAddressManagerName = itemView.findViewById(R.id.tv_item_rv_address_manager_name);
            mTvItemRvAddressManagerPostcode = itemView.findViewById(R.id.tv_item_rv_address_manager_postcode);
            mTvItemRvAddressManagerPhone = itemView.findViewById(R.id.tv_item_rv_address_manager_phone);
            mTvItemRvAddressManagerAddress = itemView.findViewById(R.id.tv_item_rv_address_manager_address);
            mCkItemRvAddressManagerDelete = itemView.findViewById(R.id.ck_item_rv_address_manager_delete);
            mClItemRvAddressManagerRoot = itemView.findViewById(R.id.cl_item_rv_address_manager_root);
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<Address.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddressOnClickListener(AddressOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it; the host activity is one
     * of them.
     */
    interface AddressOnClickListener {
        void onAddressClick(View v, boolean isChecked, Address.ResultBean reBean);
    }



}
