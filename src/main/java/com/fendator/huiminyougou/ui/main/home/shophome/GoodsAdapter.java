/*
 * Lists CarBean products in an AdapterView, each row with plus and minus buttons that change a
 * per-product count. Counts chosen here live in a map keyed by product name, and an entry there
 * overrides the bean's own count when a row is drawn. Each button tap stores a new CarBean in that
 * map or removes one from it, then redraws all rows. setData must be called before the list is
 * shown, because the bean list stays null until then and getCount reads its size.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CarBean;
import com.fendator.huiminyougou.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAdapter  extends BaseAdapter {
/**
 * Chosen counts keyed by CarBean.name, so beans sharing a name share one count; entries are fresh
 * CarBean objects, and the beans in the list are not changed.
 */
Map<String,CarBean> map=new HashMap<>();
    private List<CarBean> carBeenList;

    @Override
    public int getCount() {
        return carBeenList.size();
    }

    @Override
    public CarBean getItem(int position) {
        return carBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CarBean carBean = carBeenList.get(position);
        final ViewHolder viewholder;
        // Inflates only when no view is recycled and keeps the looked-up views in a holder stored
        // as the view's tag; a recycled view reuses that holder, so every bind resets visibility
        // and listeners.
        if (convertView == null) {
        convertView = View.inflate(UIUtils.getContext(), R.layout.product_item,null);
            viewholder= new ViewHolder();
            viewholder.mTvName = ((TextView) convertView.findViewById(R.id.tv_name));
            viewholder.mTvPrice = ((TextView) convertView.findViewById(R.id.tv_price));
            viewholder.mIvAdd = convertView.findViewById(R.id.iv_add);
            viewholder.mTvCount = ((TextView) convertView.findViewById(R.id.tv_count));
            viewholder.mIvRemove = ((ImageView) convertView.findViewById(R.id.iv_remove));
            viewholder.mRlLeft = ((RelativeLayout) convertView.findViewById(R.id.rl_left));
            viewholder.mRlRight = ((LinearLayout) convertView.findViewById(R.id.rl_right));
            convertView.setTag(viewholder);
        }else{
            viewholder = (ViewHolder) convertView.getTag();
        }
        viewholder.mTvName.setText(carBean.name);
        viewholder.mTvPrice.setText("￥" + carBean.money);
        if(carBeenList.get(position)!=null){
            // A count below 1 hides the count and the minus button; INVISIBLE keeps their space so
            // the row does not shift.
            if (countOf(carBean)<1){
                viewholder.mTvCount.setVisibility(View.INVISIBLE);
                viewholder.mIvRemove.setVisibility(View.INVISIBLE);
            }else {
                viewholder.mTvCount.setVisibility(View.VISIBLE);
                viewholder.mIvRemove.setVisibility(View.VISIBLE);
                viewholder.mTvCount.setText(String.valueOf(countOf(carBean)));
            }
        }else {
            viewholder.mTvCount.setVisibility(View.INVISIBLE);
            viewholder.mIvRemove.setVisibility(View.INVISIBLE);
        }
        viewholder.mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count when tapped, not when bound, so repeat taps each add one: with a
                // bean count of 0, two taps store 2 under that name.
                int count = countOf(carBean);
                if (count<1){
                    // Going from 0 to 1 makes the minus button appear with the spin, slide and
                    // fade of getShowAnimation.
                    viewholder.mIvRemove.setAnimation(getShowAnimation());
                    viewholder.mIvRemove.setVisibility(View.VISIBLE);
                    viewholder.mIvRemove.setVisibility(View.VISIBLE);
                }
                CarBean mcarBean = new CarBean();
                mcarBean.count=count+1;
                mcarBean.name=carBean.name;
                mcarBean.money=carBean.money;
                map.put(mcarBean.name,mcarBean);
                notifyDataSetChanged();
            }
        });
        viewholder.mIvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countOf(carBean);
                Log.i("GoodsAdapter", "iv_remove" + String.valueOf(count));
                // A count of 1 or less removes the name from the map, and countOf then falls back
                // to the bean's own count. For a bean whose own count is 0, the counts run 2, 1,
                // then back to 0, and the row hides the count.
                if (count<2){
                    CarBean remove = map.remove(carBean.name);
                    viewholder.mIvRemove.setVisibility(View.GONE);
                    viewholder.mTvCount.setVisibility(View.GONE);
                }else {
                    CarBean mcarBean = new CarBean();
                    mcarBean.count=count-1;
                    mcarBean.name=carBean.name;
                    mcarBean.money=carBean.money;
                    map.put(mcarBean.name,mcarBean);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private Animation getShowAnimation() {
        // Two full turns about the view's center, a slide in from two view widths to the right,
        // and a fade from clear to opaque, all over 500 ms with one shared interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);//0-1透明度变化

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alpha);
        animationSet.setDuration(500);
        return animationSet;
    }
    private Animation getHiddenAnimation() {
        // The reverse of the show effect: the view spins, slides out two widths to the right and
        // fades to clear over 500 ms.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);//1-0透明度变化

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alpha);
        animationSet.setDuration(500);
        return animationSet;
    }

    private int countOf(CarBean carBean) {
        CarBean stored = map.get(carBean.name);
        // A stored entry wins over the bean's own count, so a bean with count 3 and a stored entry
        // of 1 reports 1.
        return stored != null ? stored.count : carBean.count;
    }

    public void setData(List<CarBean> carBeen) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next redraw.
        this.carBeenList = carBeen;
        notifyDataSetChanged();
    }

    class ViewHolder {
        View view;
        TextView mTvName;
        TextView mTvPrice;
        TextView mTvCount;
        ImageView mIvRemove;
        ImageView mIvAdd;
        RelativeLayout mRlLeft;
        LinearLayout mRlRight;
    }
}
