/*
 * Hot-post tab of the community screen. Its tab strip stays hidden, and each index load fills the
 * body with the post list. Row taps open the post detail screen and image taps open the photo
 * viewer. Notice data is ignored.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment;

import android.content.Intent;
import android.view.View;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.community.HotPostDetail.HotPostDetailActivity;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.HotPostAdapter;
import com.fendator.huiminyougou.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class HotPostFragment extends BaseCommunityFragment {

    @Override
    public boolean setTabShow() {
        return false;
    }

    @Override
    public void setData(CommunityIndex communityIndex) {
        // A fresh adapter and listener are created on every index load, including each
        // pull-to-refresh.
        HotPostAdapter adapter = new HotPostAdapter();
        mRvCommunityBody.setAdapter(adapter);
        adapter.setData(communityIndex.getData().getResult().getPostList(), getActivity());
        initEvent(adapter);
    }

    @Override
    public void setNoticeData(List<Notice.ResultBean> resultBean) {
    }

    private void initEvent(HotPostAdapter adapter) {
        //热榜帖子页面的各种点击事件，将点海报击事件的监听接口设置以此来提供其子控件（九宫图片）点击事件。
        adapter.setHotPostOnClickListener(new HotPostAdapter.HotPostOnClickListener() {

            @Override
            public void rootClick(View view, int position, String postId) {
                // HotPostDetailActivity reads the "postId" extra to load the post.
                startActivity(new Intent(getActivity(), HotPostDetailActivity.class).putExtra("postId", postId));
            }

            @Override
            public void imageClick(View view, int position, String url, List<String> urlList) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoViewStringActivity.class );
                // The list must be an ArrayList at run time, or this cast throws. The viewer
                // receives it along with the index to open on, animated from the tapped view.
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
                intent.putExtra("focusPosition", position);

                NavigationUtils.startActivityWithTransition(
                        getActivity(),
                        view,
                        getResources().getString(R.string.transition_name_photo_view_item),
                        intent);
            }
        });
    }
}
