/*
 * Hosts the "my community" tabs: a ViewPager filled by VpFragmentAdapter with titles taken from a
 * string array, and a TabLayout that mirrors the pager.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.ui.main.mine.community.adapter.VpFragmentAdapter;
import com.fendator.huiminyougou.utils.UIUtils;

/**
 * @Descrip:用于展示我的社区页面
 */
public class MineCommunityActivity extends BaseUIActivity {


    @BindView(R.id.tl_community)
    TabLayout mTlCommunity;
    @BindView(R.id.vp_mine_community_fragment)
    ViewPager mVpMineCommunityFragment;

    private MineCommunityPresent present;
    private String[] tabName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        // Binding must follow setContentView so that the tab and pager views exist.
        ButterKnife.bind(this);
        setTitle("我的社区");
        // Read before initView, which hands these names to the adapter as page titles.
        tabName = UIUtils.getStringArray(R.array.tabName);
        initView();
    }

    private void initView() {
        VpFragmentAdapter adapter = new VpFragmentAdapter(getSupportFragmentManager());
        adapter.setPage(tabName);
        mVpMineCommunityFragment.setAdapter(adapter);
        mVpMineCommunityFragment.setCurrentItem(0);
        // Called after setAdapter so the tabs are built from the adapter's pages and stay in step
        // with swipes.
        mTlCommunity.setupWithViewPager(mVpMineCommunityFragment);
    }
}
