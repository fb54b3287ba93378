/*
 * Shows the signed-in user's collected goods or collected shops in one swipe-menu RecyclerView,
 * fetching pages through a CollectionPresent. collectionType picks both the adapter and the
 * presenter request. currentPage and hasmore are shared by loadingMore, the load-more listener and
 * the two update callbacks that read the server's page info. Tab buttons clear the chosen adapter,
 * reset paging and load page one again. Swiping right offers a delete item that sends the row's
 * collection id to the presenter and remembers the row, which deleteSuccess then removes. Goods
 * rows open a detail screen or add one unit to the cart through a request service.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.utils.UIUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionActivity extends BaseUIActivity implements CollectionView {

    @BindView(R.id.iv_family_area_back)
    ImageView mIvFamilyAreaBack;
    @BindView(R.id.tv_family_area_search)
    EditText mTvFamilyAreaSearch;
    @BindView(R.id.bt_search_collection)
    Button mBtSearchCollection;
    @BindView(R.id.bt_goods_collection)
    Button mBtGoodsCollection;
    @BindView(R.id.bt_shop_collection)
    Button mBtShopCollection;
    @BindView(R.id.rv_mine_collection)
    SwipeMenuRecyclerView mRvMineCollection;
    private LinearLayoutManager manager;
    private CollectionGoodsAdapter collectionGoodsAdapter;
    private ShopCollectionAdaper shopCollectionAdaper;
    /**
     * Page number sent with the next request; it starts at 1 and is set from the server's page
     * info by the update callbacks.
     */
    private int currentPage = 1;
    /**
     * Turns false once the server reports the last page, after which the load-more listener stops
     * requesting; the tab buttons set it back to true.
     */
    private boolean hasmore = true;
    private CollectionPresent present;
    /**
     * 1 means goods; any other value is treated as shops by every branch that checks it. The
     * intent extra overrides it, with 1 as the default.
     */
    private int collectionType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        hiddenTitle();
        collectionType=getIntent().getIntExtra("collectionType",1);
        // Built through the inherited createRequestService and used only by the add-to-cart click.
        mCarRequestService=createRequestService(ShopCartRequestService.class);
        present = new CollectionPresent();
        present.attachView(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        collectionGoodsAdapter = new CollectionGoodsAdapter();
        shopCollectionAdaper = new ShopCollectionAdaper();
        // The creator adds the delete item to each row's right menu, and the click listener
        // handles taps on it.
        mRvMineCollection.setSwipeMenuCreator(swipeMenuCreator);
        mRvMineCollection.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRvMineCollection.setLayoutManager(manager);
        // Shows the adapter and highlights the tab button matching the starting type, so the first
        // load fills the visible list.
        if (collectionType==1){
            mRvMineCollection.setAdapter(collectionGoodsAdapter);
            mBtGoodsCollection.setSelected(true);
        }else {
            mRvMineCollection.setAdapter(shopCollectionAdaper);
            mBtShopCollection.setSelected(true);
        }
        // The first page is requested right away, before the load-more listener is registered.
        initData();
        mRvMineCollection.useDefaultLoadMore();
        mRvMineCollection.setLoadMoreListener(mLoadMoreListener);
        initEvent();
    }

    private void initEvent() {
        // Opens the shop's home screen, passing its id plus the name and icon read from the list
        // entry at the tapped position.
        shopCollectionAdaper.setShopCollectionListener(new ShopCollectionAdaper.shopCollectionListenerr() {
            @Override
            public void shopOnclick(List<ShopCollection.ResultBean.ShopListBean> shopList,String shopId,int postion) {
                startActivity(new Intent(CollectionActivity.this,ShopHomeActivity.class).putExtra("shopId",shopId)
                        .putExtra("shopName",shopList.get(postion).getShopName())
                        .putExtra("shopIcon",shopList.get(postion).getShopUrl()));
            }
        });
        collectionGoodsAdapter.setOnItemClickListener(new CollectionGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, String text, CollectionGoods.ResultBean.GoodsListBean bean) {
                // A recommend value of 3 passes the bean's goodsId with isSingle and a
                // ShopCarMapBean summary of image, prices and name; 8 passes the text argument as
                // goodsId with isSpecialOffer and the same summary; any other value passes only
                // the text as goodsId.
                if (bean.getRecommend()==3){
                    ShopCarMapBean carMapBean=new ShopCarMapBean();
                    carMapBean.setImageUrl(bean.getImgUrl());
                    carMapBean.setHyprice(bean.getHyPrice());
                    carMapBean.setGoodsName(bean.getGoodsName());
                    carMapBean.setPrice(bean.getPrice());
                    startActivity(new Intent(CollectionActivity.this, GoodsDetailActivity.class)
                            .putExtra("goodsId",bean.getGoodsId()).putExtra("isSingle",true)
                            .putExtra("goodsBean",carMapBean));
                }else if (bean.getRecommend()==8){
                    ShopCarMapBean carMapBean=new ShopCarMapBean();
                    carMapBean.setImageUrl(bean.getImgUrl());
                    carMapBean.setHyprice(bean.getHyPrice());
                    carMapBean.setGoodsName(bean.getGoodsName());
                    carMapBean.setPrice(bean.getPrice());
                    startActivity(new Intent(CollectionActivity.this, GoodsDetailActivity.class)
                            .putExtra("goodsId",text).putExtra("isSpecialOffer",true)
                            .putExtra("goodsBean",carMapBean));
                }else {
                    startActivity(new Intent(CollectionActivity.this, GoodsDetailActivity.class)
                            .putExtra("goodsId",text));
                }
            }

            @Override
            public void onAddShopCar(View v, String text) {
                // Without a logged-in user only a toast is shown and no request is made.
                UserEntity user = UserService.getCurrentUser();
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                } else {
                    String userId = user.getUserId();
                    // Adds one unit of the goods id given as text for this user; the call runs on
                    // the io scheduler, results arrive on the main thread, and the subscription is
                    // kept in mCompositeDisposable.
                    mCarRequestService.cartAddCartItemMO(userId, text, 1).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JustResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(JustResult justResult) {
                            // Success only when the result string equals ok ignoring case; a null
                            // or any other result shows the failure toast.
                            if (justResult.getResult()!=null&&justResult.getResult().equalsIgnoreCase("ok")) {
                                showToast("已加入购物车");
                            } else {
                                showToast("失败请重新登录");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showToast("网络异常，请检查网络设置");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化first页面数据
     */
    private void initData() {
        // Loads whatever page currentPage names, which is 1 when the screen opens.
        loadingMore();
    }

    @OnClick({R.id.iv_family_area_back, R.id.bt_search_collection, R.id.bt_goods_collection, R.id.bt_shop_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_family_area_back:
                finish();
                break;
            case R.id.bt_search_collection:
                break;
            case R.id.bt_goods_collection:
                // Switching tabs: the type, page and hasmore are reset before loadingMore runs,
                // because loadingMore reads collectionType and currentPage to choose the request.
                mBtGoodsCollection.setSelected(true);
                mBtShopCollection.setSelected(false);
                collectionGoodsAdapter.clear();
                collectionType=1;
                currentPage=1;
                hasmore=true;
                mRvMineCollection.setAdapter(collectionGoodsAdapter);
                loadingMore();
                break;
            case R.id.bt_shop_collection:
                mBtShopCollection.setSelected(true);
                mBtGoodsCollection.setSelected(false);
                shopCollectionAdaper.clear();
                collectionType=2;
                currentPage=1;
                hasmore=true;
                mRvMineCollection.setAdapter(shopCollectionAdaper);
                loadingMore();
                break;
        }
    }

    @Override
    public void updateGoodsView(CollectionGoods collectionGoods) {
        // Missing data or result leaves both the list and the paging state unchanged.
        if (collectionGoods.getData() != null && collectionGoods.getData().getResult() != null) {
            List<CollectionGoods.ResultBean.GoodsListBean> goodsListBeanList = collectionGoods.getData().getResult().getGoodsList();
            collectionGoodsAdapter.setData(goodsListBeanList);
        }
        // Paging example: a response for page 2 of 3 sets currentPage to 3 and keeps hasmore true;
        // a response for page 3 of 3 leaves currentPage at 3 and sets hasmore false.
        if (collectionGoods.getData() != null && collectionGoods.getData().getResult() != null
                && collectionGoods.getData().getResult().getPageInfo() != null) {
            currentPage = collectionGoods.getData().getResult().getPageInfo().getCurrentPage();
            if (currentPage >= collectionGoods.getData().getResult().getPageInfo().getPageCount()) {
                hasmore = false;
            } else {
                currentPage++;
            }
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the row whose position the swipe menu listener stored, from the adapter matching
        // the current type.
        if (collectionType==1){
            collectionGoodsAdapter.removeList(adapterPosition);
        }else {
            shopCollectionAdaper.removeList(adapterPosition);
        }
    }

    @Override
    public void updateShopCollection(ShopCollection shopCollection) {
        // Same handling as updateGoodsView, for the shop list and its adapter.
        if (shopCollection.getData() != null && shopCollection.getData().getResult() != null) {
            List<ShopCollection.ResultBean.ShopListBean> goodsListBeanList = shopCollection.getData().getResult().getShopList();
            shopCollectionAdaper.setData(goodsListBeanList,CollectionActivity.this);
        }
        if (shopCollection.getData() != null && shopCollection.getData().getResult() != null
                && shopCollection.getData().getResult().getPageInfo() != null) {
            currentPage = shopCollection.getData().getResult().getPageInfo().getCurrentPage();
            if (currentPage >= shopCollection.getData().getResult().getPageInfo().getPageCount()) {
                hasmore = false;
            } else {
                currentPage++;
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Each presenter request shows progress when it subscribes; onRequestComplete or
        // onRequestError closes it.
        mCompositeDisposable.add(d);
        showProgress();
    }

    @Override
    public void onRequestError(Throwable e) {
        showNetworkError();
        e.printStackTrace();
        closeProgress();
        // Ends the load-more footer state with the current hasmore, so the list knows whether more
        // pages remain after a failure.
        mRvMineCollection.loadMoreFinish(false, hasmore);
    }

    @Override
    public void onRequestComplete() {
        closeProgress();
        // After a successful page the footer is finished with the hasmore value the update
        // callback just computed.
        mRvMineCollection.loadMoreFinish(false, hasmore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that onCreate attached to the presenter.
        present.disAttachView();
    }

    /**
     * 加载更多监听器
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // When no pages remain, the load is marked finished at once and no request is sent.
            if (hasmore) {
                loadingMore();
            } else {
                mRvMineCollection.loadMoreFinish(false, hasmore);
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the tap is handled, whatever the item or direction.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();

            // Only the right menu is handled; position 0 is the delete item, the only item the
            // creator adds.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                UserEntity user = UserService.getCurrentUser();
                if (user == null) {
                    showToast("你还没有登录,请先登录");
                } else {
                    if (position==0){
                        String collectionId;
                        if (collectionType==1){
                            // The collection id comes from the adapter for the current type at the
                            // swiped row.
                            collectionId=collectionGoodsAdapter.getCollectionId(adapterPosition);
                        }else {
                            collectionId=shopCollectionAdaper.getCollectionId(adapterPosition);
                        }
                        // With a null id no delete request is sent, but the row position is still
                        // stored below.
                        if (collectionId!=null){
                            present.deleteCollectionById(collectionId,user.getUserId());
                        }
                        // Stored for deleteSuccess, which removes this row once the presenter
                        // reports the deletion.
                        CollectionActivity.this.adapterPosition=adapterPosition;
                    }
                }
            }
        }
    };
    private ShopCartRequestService mCarRequestService;
    /**
     * Adapter position of the row most recently chosen for deletion, set by the swipe menu
     * listener and read by deleteSuccess.
     */
    private int adapterPosition;

    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // A width of 70 dp converted to pixels for the delete item; its height fills the row.
            int width = UIUtils.dip2px(70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    /**
     * Without a logged-in user a toast is shown and the load-more state is finished so the footer
     * stops; otherwise the presenter is asked for currentPage of the goods or shop collection,
     * chosen by collectionType.
     */
    public void loadingMore() {
        UserEntity userEntity = UserService.getCurrentUser();
        if (userEntity == null) {
            showToast("你还没有登录,请先登录");
            mRvMineCollection.loadMoreFinish(false, hasmore);
        }else {
            if (collectionType==1){
                present.getCollectionGoodsByUserId(userEntity.getUserId(),currentPage);
            }else {
                present.getShopCollectionById(userEntity.getUserId(),currentPage);
            }
        }
    }
}
