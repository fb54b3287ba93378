/*
 * Builds the community screen. It inflates the layout, fills a ViewPager with pages named from a
 * string array, links the TabLayout to that pager, and prepares a dropdown popup with two post
 * options. onCreateView must run before any click, because initView creates the popup that onClick
 * uses. Tapping the icon shows the popup. Either option opens CommunityPostActivity with the extra
 * "type" set to 0 or 1, then closes the popup.
 */
package com.fendator.huiminyougou.ui.main.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.ui.main.community.CommunityPost.CommunityPostActivity;
import com.fendator.huiminyougou.ui.main.community.communityfragment.VpCommunityAdapter;
import com.fendator.huiminyougou.utils.UIUtils;

public class CommunityFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private TabLayout mTlCommunity;
    private ViewPager mVpCommunityFragment;
    private ImageView mIvCommunityMe;
    private TextView mTvPlanSport;
    private TextView mTvMemSport;
    private String[] tabName;
    private View popup;
    private PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_community, container, false);
        // The names are loaded before initView because the adapter takes them as its pages.
        tabName = UIUtils.getStringArray(R.array.tabName);
        initView(view);

        return view;
    }

    private void initView(View view) {
        mTlCommunity = view.findViewById(R.id.tl_community);
        mVpCommunityFragment = view.findViewById(R.id.vp_community_fragment);
        mIvCommunityMe = view.findViewById(R.id.iv_community_me);
        mIvCommunityMe.setOnClickListener(this);

        // initPopup must run before the PopupWindow is built, since it inflates the popup view
        // passed to setContentView next.
        initPopup();
        pw = new PopupWindow(getActivity());
        pw.setContentView(popup);
        pw.setBackgroundDrawable(null);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setAnimationStyle(R.style.anim_photo_select);

        VpCommunityAdapter vpCommunityAdapter = new VpCommunityAdapter(getChildFragmentManager());
        vpCommunityAdapter.setPage(tabName);
        mVpCommunityFragment.setAdapter(vpCommunityAdapter);
        mVpCommunityFragment.setCurrentItem(0);

        // This is linked after the adapter is set, so the tabs are built from the adapter's pages.
        mTlCommunity.setupWithViewPager(mVpCommunityFragment);
    }

    private void initPopup() {
        // The popup layout is inflated without a parent because the PopupWindow hosts it, not a
        // view group.
        popup = View.inflate(UIUtils.getContext(), R.layout.community_popup_layout, null);
        mTvPlanSport = popup.findViewById(R.id.tv_plan_sport);
        mTvPlanSport.setOnClickListener(this);
        mTvMemSport = popup.findViewById(R.id.tv_mem_sport);
        mTvMemSport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_community_me:
                // The check stops a second tap on the icon from showing the popup again while it
                // is already open.
                if (!pw.isShowing()) {
                    pw.showAsDropDown(mIvCommunityMe);
                }
                break;
            case R.id.tv_plan_sport:
                // The "type" extra is 0 here and 1 in the next case, telling CommunityPostActivity
                // which popup option was chosen.
                startActivity(new Intent(getActivity(),
                        CommunityPostActivity.class).putExtra("type", 0));
                pw.dismiss();
                break;
            case R.id.tv_mem_sport:
                startActivity(new Intent(getActivity(),
                        CommunityPostActivity.class).putExtra("type", 1));
                pw.dismiss();
                break;
            default:
                break;
        }
    }
}
