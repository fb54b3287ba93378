/*
 * Search entry screen that shows hot search terms and the locally stored search history, and opens
 * SearchGoodsResultActivity with the query text, searchType and shopId. onCreate creates and
 * attaches SearchGoodsPresent, registers with EventBus and binds the views. initData then asks the
 * presenter for hot terms, and the reply comes back on the main thread through updateHotSearch,
 * which fills hotSearchAdapter. searchType is shared state: it is read from the intent, changed by
 * the goods/shop tab buttons, and decides both which hot-term request runs and what is passed to
 * the result screen. onDestroy detaches the presenter and unregisters from EventBus, matching the
 * calls made in onCreate.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.SearchHistoryEntity;
import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.service.SearchHistoryService;
import com.fendator.huiminyougou.ui.main.home.searchgoods.adapter.HotSearchAdapter;
import com.fendator.huiminyougou.ui.main.home.searchgoods.adapter.SearchHistoryAdapter;
import com.fendator.huiminyougou.ui.main.home.searchgoods.result.SearchGoodsResultActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品界面
 */
public class SearchGoodsActivity extends BaseUIActivity implements SearchGoodsView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search_goods)
    EditText mEtSearchGoods;
    @BindView(R.id.bt_search_goods)
    Button mBtSearchGoods;
    @BindView(R.id.rv_hot_search_goods)
    RecyclerView mRvHotSearchGoods;
    @BindView(R.id.rv_history_search_goods)
    RecyclerView mRvHistorySearchGoods;
    @BindView(R.id.bt_clear_history_search)
    Button mBtClearHistorySearch;
    @BindView(R.id.bt_goods_collection)
    Button mBtGoodsCollection;
    @BindView(R.id.bt_shop_collection)
    Button mBtShopCollection;
    @BindView(R.id.ll_search_hot)
    LinearLayout mLlSearchHot;
    @BindView(R.id.ll_bt_search)
    LinearLayout mLlBtSearch;

    /**
     * Filled by updateHotSearch and emptied by cleat() whenever the goods/shop tab changes.
     */
    private HotSearchAdapter hotSearchAdapter;
    private SearchHistoryAdapter historyAdapter;

    /**
     * Created and attached in onCreate before any request is made, and detached in onDestroy; its
     * results reach this activity through the SearchGoodsView methods.
     */
    private SearchGoodsPresent present;
    /**
     * Starts as the intent's value, which is 0 when the extra is absent; the tab buttons can later
     * set it to 0 or 2.
     */
    private int searchType;
    private String shopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present = new SearchGoodsPresent();
        present.attachView(this);
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        searchType = getIntent().getIntExtra("searchType",0);//搜索的类型（0全城搜索，1商铺搜索，2商铺查询）
        // getStringExtra returns null when the caller passed no shopId, which replaces the ""
        // initializer.
        shopId = getIntent().getStringExtra("shopId");
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        hiddenTitle();

        // Types 0 and 2 keep the tab row so the user can switch between goods and shop hot terms.
        if (searchType ==1){//这里的搜索是商铺搜索，就不显示商品和商铺选择按钮
            mLlBtSearch.setVisibility(View.GONE);
        }else {
            mLlBtSearch.setVisibility(View.VISIBLE);
        }
        // The goods tab always starts out selected.
        mBtGoodsCollection.setSelected(true);
        //热门搜索
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL,false);
        mRvHotSearchGoods.setLayoutManager(linearLayoutManager);
        hotSearchAdapter = new HotSearchAdapter();
        mRvHotSearchGoods.setAdapter(hotSearchAdapter);

        //历史搜索
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRvHistorySearchGoods.setLayoutManager(linearLayoutManager1);
        historyAdapter = new SearchHistoryAdapter();
        mRvHistorySearchGoods.setAdapter(historyAdapter);

        //加载热门搜索和历史数据
        initData();
        //初始化事件
        initEvent();
    }

    /**
     * Both item listeners follow the same flow: put the tapped text in the search box, then open
     * the result screen with the current searchType and shopId. Unlike the search button, neither
     * saves the term to history.
     */
    private void initEvent() {
        hotSearchAdapter.setSearchHotOnClickListener(new HotSearchAdapter.SearchHotOnClickListener() {
            @Override
            public void hotItemClick(View view, String data, int position) {
                mEtSearchGoods.setText(""+data);
                if (!TextUtils.isEmpty(data)){
                        startActivity(new Intent(SearchGoodsActivity.this,SearchGoodsResultActivity.class)
                                .putExtra("searchText",data).putExtra("searchType",searchType).putExtra("shopId",shopId));
                }else {
                    showToast("请输入您要搜索的内容");
                }
            }
        });

        historyAdapter.setHistoryOnClickListener(new SearchHistoryAdapter.HistoryOnClickListener() {
            @Override
            public void HistoryClick(View view,String text) {
                mEtSearchGoods.setText(""+text);
                if (!TextUtils.isEmpty(text)){
                    startActivity(new Intent(SearchGoodsActivity.this,SearchGoodsResultActivity.class)
                            .putExtra("searchText",text).putExtra("searchType",searchType).putExtra("shopId",shopId));
                }else {
                    showToast("请输入您要搜索的内容");
                }
            }
        });
    }

    /**
     * Type 0 loads citywide hot terms, type 2 the citywide shop terms, and any other type loads
     * shopId's. History is reread from
     * local storage on every call, including after a "clearEt" event.
     */
    private void initData() {
        //热门搜索
        if (searchType == 0) {
            present.searchHotSearchWholeCity();

        } else if (searchType == 2) {
            present.searchHotSearchWholeCityShop();
        } else {
         present.searchHotSearch(shopId);

        }
        //历史搜索
        List<SearchHistoryEntity> search = SearchHistoryService.getAllHistory();
        historyAdapter.setData(search);
    }

    /**
     * Receives all five click targets wired up by the view binding.
     */
    @OnClick({R.id.iv_back, R.id.bt_search_goods, R.id.bt_clear_history_search, R.id.bt_goods_collection, R.id.bt_shop_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_clear_history_search:
                SearchHistoryService.DeleteAll();//清空历史记录
                historyAdapter.setData(null);//刷新历史
                break;
            case R.id.bt_search_goods:
                // Trimmed, so input made only of spaces counts as empty: it shows the toast and
                // neither saves nor navigates.
                String searchGoods = mEtSearchGoods.getText().toString().trim();
                if (TextUtils.isEmpty(searchGoods)) {
                    showToast("请输入您要搜索的内容");
                    return;
                }
                // Saved before navigating, so the term shows up the next time history is reread,
                // for example after a clearEt event.
                SearchHistoryService.saveUserInfo(searchGoods);//保存到搜索记录
                startActivity(new Intent(SearchGoodsActivity.this, SearchGoodsResultActivity.class)
                        .putExtra("searchText", searchGoods).putExtra("searchType", searchType).putExtra("shopId",shopId));
                break;

            // The two selected states are set as a pair so only one tab looks active. searchType
            // changes so that later searches and clearEt reloads use the new mode.
            case R.id.bt_goods_collection:
                mBtGoodsCollection.setSelected(true);
                mBtShopCollection.setSelected(false);

                searchType = 0;
                present.searchHotSearchWholeCity();
                // Runs after the request has started, but the reply is posted to the main thread
                // later, so this clear empties the old terms and does not wipe the new ones.
                hotSearchAdapter.cleat();
                break;
            case R.id.bt_shop_collection:
                mBtShopCollection.setSelected(true);
                mBtGoodsCollection.setSelected(false);

                searchType = 2;
                present.searchHotSearchWholeCityShop();
                hotSearchAdapter.cleat();
                break;
        }
    }

    /**
     * Left empty because this screen only requests hot terms, so no goods or shop result ever
     * arrives here.
     */
    @Override
    public void updateSearchGoods(SearchGoods data) {

    }

    @Override
    public void updateHotSearch(HotSearchRecord data) {
        // Any result other than "ok" (in any letter case) leaves the list as it was.
        if (data.getResult().equalsIgnoreCase("ok")) {
            hotSearchAdapter.setData(data.getHotSearchRecordList());

        }

    }

    @Override
    public void updateSearchShop(ShopCollection data) {


    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Collected in mCompositeDisposable, inherited from BaseUIActivity.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Errors are only logged here; for goods and hot-term requests the presenter also shows
        // the message through showMsg.
        e.printStackTrace();

    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载结束");
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        present.disAttachView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 关闭界面，或清空输入框并重新加载搜索数据
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clear(MessageEvent messageEvent) {
        // "closeMain" is matched ignoring case and "clearEt" exactly. clearEt empties the box and
        // reruns initData, which reloads hot terms for the current searchType, possibly changed by
        // a tab, and rereads history.
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
        if (messageEvent.getMassage().equals("clearEt")) {
            mEtSearchGoods.setText("");
            initData();

        }
    }
}
