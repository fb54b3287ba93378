/*
 * Shows each address as a row with the consignee, a joined address line and the phone, and passes
 * edit and delete taps to a listener. setData replaces the backing list and redraws every row. A
 * null list counts as empty. The listener must be set before rows are bound, because
 * onBindViewHolder attaches click handlers only if a listener exists at that moment.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.Address;

import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflation.
     */
    private Context mContext;

    /**
     * Holds the reference passed to setData without copying it, and stays null until setData is
     * first called.
     */
    private List<Address.ResultBean> list;
    private AddressOnClickListener listener;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_mine_address_manager, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        // Captured as final so the click handlers below report the address this row had when it
        // was bound.
        final Address.ResultBean bean = list.get(i);
        holder.mTvItemRvMineAddressManagerName.setText(bean.getConsignee());
        // The four parts are joined with no separator: city "Springfield", county "North", street
        // "Main" and detail "12" show as "SpringfieldNorthMain12".
        holder.mTvItemRvMineAddressManagerMineAddress.setText(
                bean.getCity()
                        + bean.getCounty()
                        + bean.getStreet()
                        + bean.getDetailAddr());
        holder.mTvItemRvMineAddressManagerPhone.setText(bean.getRecieverPhone());

        // Without a listener the row gets no click handlers. A recycled row keeps whatever
        // handlers it got at an earlier binding.
        if (listener != null) {
            holder.mIvItemRvMineAddressManagerUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit callback gets both the id and the whole bean, and the activity
                    // passes the bean on to the edit screen.
                    listener.onUpdateClick(v, bean.getAddressId(), bean);
                }
            });

            holder.mIvItemRvMineAddressManagerDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(v, bean.getAddressId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Replaces the list and redraws all rows. Passing null empties the view.
     */
    public void setData(List<Address.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so each binding only sets text and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvItemRvMineAddressManagerName;
        View view;
        TextView mTvItemRvMineAddressManagerMineAddress;
        TextView mTvItemRvMineAddressManagerPhone;
        LinearLayout  mIvItemRvMineAddressManagerUpdate;
        LinearLayout  mIvItemRvMineAddressManagerDelete;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvItemRvMineAddressManagerName = view.findViewById(R.id.tv_item_rv_mine_address_manager_name);
            mTvItemRvMineAddressManagerPhone = view.findViewById(R.id.tv_item_rv_mine_address_manager_phone);
            mTvItemRvMineAddressManagerMineAddress = view.findViewById(R.id.tv_item_rv_mine_address_manager_mine_address);
            mIvItemRvMineAddressManagerUpdate = view.findViewById(R.id.iv_item_rv_mine_address_manager_update);
            mIvItemRvMineAddressManagerDelete = view.findViewById(R.id.iv_item_rv_mine_address_manager_delete);
        }
    }

    public void setAddressOnClickListener(AddressOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen. The update callback also gets the bean, while delete gets
     * only the id.
     */
    interface AddressOnClickListener {
        void onUpdateClick(View view, String addressId, Address.ResultBean address);

        void onDeleteClick(View view, String addressId);
    }
}
