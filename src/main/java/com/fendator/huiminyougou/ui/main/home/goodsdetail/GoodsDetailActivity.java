/*
 * Shows one product's detail page. It reads a goods id from a deep-link query or an intent extra,
 * then fires three independent requests whose results fill the header, the banner, the detail,
 * comment and recommend tabs, and the spec popup. The detail response also picks the sale mode
 * from its recommend code, switching the bottom bar between cart, group-buy and special-offer
 * layouts. The chosen color and size, orderNum and one shared ShopCarMapBean carry the selection
 * into the cart request or the order confirmation screen. openStatu records which button opened
 * the popup, so the popup's confirm button can finish that same action.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.BaseHttpObserver;
import com.fendator.huiminyougou.custom.MyBanner;
import com.fendator.huiminyougou.custom.MyFragmentPageAdapter;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.GoodsComment;
import com.fendator.huiminyougou.dto.GoodsDetail;
import com.fendator.huiminyougou.dto.GoodsRelation;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.service.GoodsRequestService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.baidumap.ShopAddressActivity;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next.ShopCarNextActivity;
import com.fendator.huiminyougou.ui.view.DrawLineTextView;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.utils.ParcelableUtils;
import com.fendator.huiminyougou.utils.UIUtils;
import com.fendator.huiminyougou.wxapi.Util;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the progress and toast helpers, createRequestService, the message-icon hook and
 * mCompositeDisposable used throughout. ButterKnife routes taps on views in the activity layout to
 * onViewClicked, while the View.OnClickListener half serves views inflated by hand for the spec
 * popup and the group-buy dialogs.
 */
public class GoodsDetailActivity extends BaseUIActivity implements View.OnClickListener {

    /**
     * Image carousel fed with bannerUrlList once the detail request succeeds; tapping a slide
     * opens the full-screen photo viewer at that slide.
     */
    @BindView(R.id.banner_goods_detail)//Banner
            MyBanner mBannerGoodsDetail;

    /**
     * Bottom sheet holding the spec chips, the quantity stepper and a confirm button; it is built
     * once in initPopupWindow and reused by every action that needs a color and size first.
     */
    private PopupWindow pw;
    private GoodsRequestService mGoodsRequestService;
    /**
     * Id of the shown product, taken from the deep-link query or the launching extra; when it is
     * empty, onCreate sends no request and the page stays unfilled.
     */
    private String goodsId;
    /**
     * City, county, street and district joined with no separator; the map button only opens when
     * this is non-empty and latlng is set.
     */
    private String shopAddress;
    /**
     * Unit price that GoodsAllPrice multiplies for guests and degree-0 users: the regular price
     * from the detail response, replaced by the hy price when sepcialOffer runs.
     */
    private double price;
    /**
     * Quantity chosen in the popup, kept at 1 or more; it is sent with cart and direct-buy
     * requests and multiplied into the shown totals.
     */
    private int orderNum = 1;
    /**
     * Banner image URLs in response order; the first entry also becomes the popup picture, the
     * bean image and the share thumbnail source.
     */
    private List<String> bannerUrlList = new ArrayList<>();
    /**
     * Tab titles in the same order as fragmentList: detail, comments, recommendations.
     */
    private String[] titles = new String[]{"详情", "评论", "推荐"};
    /**
     * The three tab fragments are created eagerly, so the request callbacks can hand them data
     * directly even before their pages are shown.
     */
    private GoodsDetailIndexFragment indexFragment = new GoodsDetailIndexFragment();
    private GoodsDetailCommentFragment commentFragment = new GoodsDetailCommentFragment();
    private GoodsDetailRecommendFragment recommendFragment = new GoodsDetailRecommendFragment();
    private List<Fragment> fragmentList;
    GoodsDetailCatalogueColorRvAdapter colorRvAdapter;
    GoodsDetailCatalogueSizeRvAdapter sizeRvAdapter;
    private List<String> colorList;
    private List<String> sizeList;
    /**
     * Both stay empty until a chip is tapped; every purchase path in onViewClicked and Determine
     * checks that both are non-empty before acting, and joins them with two spaces as the spec
     * string.
     */
    private String size = "";//选择的尺寸
    private String color = "";//选择的颜色
    /**
     * Shop block from the detail response; it is null until that request succeeds, so any code
     * that fills bean from it relies on the detail having loaded.
     */
    private GoodsDetail.ResultBean.ShopInfoBean shopInfo;
    /**
     * Shop latitude and longitude as a two-element array, set only when both strings in the
     * response are non-empty.
     */
    private float[] latlng;

    @BindView(R.id.ll_single_module)
    LinearLayout mLlSingleModule;
    @BindView(R.id.tv_goods_detail_line_price)//划线原价
            DrawLineTextView mTvGoodsDetailLinePrice;
    @BindView(R.id.tl_goods_detail_part)
    TabLayout mTlGoodsDetailPart;
    @BindView(R.id.vp_goods_detail)
    ViewPager mVpGoodsDetail;
    @BindView(R.id.tv_single_module_people)
    TextView mTvSingleModulePeople;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.bt_add_shop_car)
    Button mBtAddShopCar;
    @BindView(R.id.bt_shop_car)
    Button mBtShopCar;
    @BindView(R.id.layout_main)
    RelativeLayout mLayoutMain;
    @BindView(R.id.bt_initiate_single)
    Button mBtInitiateSingle;
    @BindView(R.id.tv_click_see_single)
    TextView mTvClickSeeSingle;
    @BindView(R.id.tv_goods_detail_name)
    TextView mTvGoodsDetailName;//商品名称
    @BindView(R.id.tv_goods_detail_hy_price)
    TextView mTvGoodsDetailHyPrice;
    @BindView(R.id.tv_goods_detail_price)//商品价格
            TextView mTvGoodsDetailPrice;
    @BindView(R.id.tv_goods_detail_sales)//销量
            TextView mTvGoodsDetailSales;
    @BindView(R.id.tv_goods_detail_comment_num)//评论数
            TextView mTvGoodsDetailCommentNum;
    @BindView(R.id.iv_goods_detail_shop_img)//商店图片
            ImageView mIvGoodsDetailShopImg;
    @BindView(R.id.tv_goods_detail_shop_name)//商店名称
            TextView mTvGoodsDetailShopName;
    @BindView(R.id.tv_goods_detail_shop_address)//商店地址
            TextView mTvGoodsDetailShopAddress;
    @BindView(R.id.tv_end_time)//结束时间
            TextView mTvEndTime;

    @BindView(R.id.ll_home_goods)
    LinearLayout mLlHomeGoods;
    @BindView(R.id.ll_shop_home)
    LinearLayout mLlShopHome;
    @BindView(R.id.bt_share_goods)
    LinearLayout mBtShareGoods;
    @BindView(R.id.iv_collection_goods)
    ImageView mIvCollectionGoods;
    @BindView(R.id.iv_shop_address)
    LinearLayout mIvShopAddress;

    /**
     * Views inside the popup layout; they are found by hand in initPopupWindow because ButterKnife
     * binds only the activity layout.
     */
    Button mBtAdd, mBtBuy;
    LinearLayout mLlButton;
    ImageView mIvGoodsPic;
    TextView mTvGoodsPricePopup, mTvGoodsStore, mTvChooseStandard;
    ImageView mBtGoodsBack;
    RecyclerView mRvGoodsDetailCatalogueColor, mRvGoodsDetailCatalogueSize;
    ImageView mBtnGoodsDetailNumDesc;
    TextView mTvGoodsDetailNum;
    ImageView mBtnGoodsDetailNumAdd;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    /**
     * Views of the two group-buy dialogs, assigned in initOneDiaglog and initTwoDialog, which only
     * run for group-buy items.
     */
    private TextView mTvNum;
    private RecyclerView mRvSingleDialogItem;
    private TextView mTvDialogSingleTitle;
    private ImageView mIvSingleFightMaster;
    private ImageView mIvSingleDocumentary;
    private TextView mTvDialogTimeLeft;
    private Button mBtDialogAddSingle;
    private Button mBtDialogSingleCancer;
    /**
     * dialog lists everyone currently grouping; twoDialog shows one chosen group and its join
     * button.
     */
    private AlertDialog dialog;
    private AlertDialog twoDialog;
    @BindView(R.id.rv_single_module)
    RecyclerView mRvSingleModule;


    private ShopCartRequestService shopCartRequestService;


    /**
     * Formats a participant timestamp as hour:minute:second in the default time zone for the
     * dialog's remaining-time label.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    /**
     * Read and then inverted by selectPentagram: after each call it holds the opposite of the icon
     * just drawn, so the next call draws the other icon.
     */
    private boolean isCollection = false;
    /**
     * Action that opened the popup: 1 spec only, 2 add to cart, 3 buy, 4 group buy. It is -1 until
     * the popup is first shown, and Determine has no case for that value.
     */
    private int openStatu = -1;
    /**
     * Set to 4 by ShareBill for group-buy items; showPopupWindow reads it to choose how the popup
     * price is shown.
     */
    private int isSingle = 1;//为1表示不是拼单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding must come before selectGuige, which writes to the bound spec label, and before
        // any listener is set on a bound view.
        ButterKnife.bind(this);

        // The popup views are created first because the color and size lists configured further
        // down live inside the popup layout.
        initPopupWindow();
        setTitle("商品详情");
        selectGuige();

        // Registered so that closeThis can finish the page when a close message is posted;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // One bean is shared by every purchase path; the detail callback, sepcialOffer, ShareBill
        // and buyProduct each add fields to it before it is passed to the order screen.
        bean = new ShopCarMapBean();
        mGoodsRequestService = createRequestService(GoodsRequestService.class);
        shopCartRequestService = createRequestService(ShopCartRequestService.class);
        mBannerGoodsDetail.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The viewer takes Uris, so the current URL list is converted on each tap, and the
                // tapped index is passed as the start position.
                ArrayList<Uri> list = ParcelableUtils.stringList2UriList(bannerUrlList);
                Intent intent = new Intent();
                intent.setClass(GoodsDetailActivity.this, PhotoViewActivity.class);
                intent.putParcelableArrayListExtra("imgUriList", list);
                intent.putExtra("focusPosition", position);
                startActivity(intent);
            }
        });
        fragmentList = new ArrayList<>();
        fragmentList.add(indexFragment);
        fragmentList.add(commentFragment);
        fragmentList.add(recommendFragment);
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragmentList, titles);
        mVpGoodsDetail.setAdapter(adapter);
        mTlGoodsDetailPart.setupWithViewPager(mVpGoodsDetail);
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown, so the
        // data pushed into them survives swiping.
        mVpGoodsDetail.setOffscreenPageLimit(2);

        // Wrapping rows let any number of color chips flow onto several lines inside the popup.
        FlexboxLayoutManager colorLayoutManager = new FlexboxLayoutManager(this);
        colorLayoutManager.setFlexWrap(FlexWrap.WRAP);
        colorLayoutManager.setFlexDirection(FlexDirection.ROW);
        mRvGoodsDetailCatalogueColor.setLayoutManager(colorLayoutManager);
        colorRvAdapter = new GoodsDetailCatalogueColorRvAdapter();
        mRvGoodsDetailCatalogueColor.setAdapter(colorRvAdapter);
        colorRvAdapter.setOnClickListener(new GoodsDetailCatalogueColorRvAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, String color) {
                // A tap stores the chip's value and refreshes the spec label; the size list below
                // works the same way.
                GoodsDetailActivity.this.color = color;
                selectGuige();
            }
        });

        FlexboxLayoutManager sizeLayoutManager = new FlexboxLayoutManager(this);
        sizeLayoutManager.setFlexWrap(FlexWrap.WRAP);
        sizeLayoutManager.setFlexDirection(FlexDirection.ROW);
        mRvGoodsDetailCatalogueSize.setLayoutManager(sizeLayoutManager);
        sizeRvAdapter = new GoodsDetailCatalogueSizeRvAdapter();
        mRvGoodsDetailCatalogueSize.setAdapter(sizeRvAdapter);
        sizeRvAdapter.setOnClickListener(new GoodsDetailCatalogueSizeRvAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, String size) {
                GoodsDetailActivity.this.size = size;
                selectGuige();
            }
        });
        //获取Intent
        Intent intent = getIntent();
        // A VIEW intent means the page was opened from a link, so the id comes from its goodsId
        // query parameter; any other launch passes it as an extra. A VIEW intent with no data
        // leaves goodsId null, and nothing is requested.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //获取 intent 的 uri
            Uri uri = intent.getData();
            //从 uri 中解析所需数据
            if (uri != null) {
                goodsId = uri.getQueryParameter("goodsId");
            }
        } else {

            goodsId = getIntent().getStringExtra("goodsId");
        }
        // The three requests run independently and may finish in any order; only the detail
        // request shows a progress indicator.
        if (!TextUtils.isEmpty(goodsId)) {
            // userId stays null for guests and is sent that way, so the response cannot report a
            // collection for them.
            String userId = null;
            UserEntity currentUser = UserService.getCurrentUser();
            if (currentUser != null) {
                userId = currentUser.getUserId();
            } else {
                // Guests get the outline icon here, and selectPentagram then flips the flag to
                // true.
                isCollection = false;
                selectPentagram();
            }

            requestGoodsDetail(goodsId, userId);
            requestGoodsComment(goodsId);
            requestGoodsRelate(goodsId);
            setImageMsgOnClick(new BaseUIActivity.ImageMsgClick() {
                @Override
                public void imageClick() {
                    UserEntity currentUser = UserService.getCurrentUser();
                    // Chat needs a logged-in user whose chat token is neither empty nor the
                    // literal text NULL, plus loaded shop info with an id; if any check fails, the
                    // login toast is shown.
                    if (currentUser == null || TextUtils.isEmpty(currentUser.getRcToken())||currentUser.getRcToken().equalsIgnoreCase("NULL")||shopInfo==null||TextUtils.isEmpty(shopInfo.getShopId())) {
                        showToast("用户尚未登录，请登录");
                    } else {
                        // Opens a private RongIM conversation whose target id is the shop id and
                        // whose title is the shop name.
                        RongIM.getInstance().startConversation(GoodsDetailActivity.this, Conversation.ConversationType.PRIVATE, shopInfo.getShopId(), shopInfo.getShopName());
                    }
                }
            });
        }
    }

    private void initPopupWindow() {

        // Inflates the popup layout without a parent, then wires its buttons to this activity's
        // onClick.
        View root = View.inflate(UIUtils.getContext(), R.layout.goods_desc_popup, null);
        //购买和加入购物车按钮
        mBtAdd = root.findViewById(R.id.Bt_add);
        mBtBuy = root.findViewById(R.id.Bt_buy);
        mLlButton = root.findViewById(R.id.ll_button);
        mIvGoodsPic = root.findViewById(R.id.Iv_goods_pic);
        mTvGoodsPricePopup = root.findViewById(R.id.tv_goods_price_popup);
        mTvGoodsStore = root.findViewById(R.id.Tv_goods_store);
        mTvChooseStandard = root.findViewById(R.id.Tv_choose_standard);
        mBtGoodsBack = root.findViewById(R.id.Bt_goods_back);
        mRvGoodsDetailCatalogueColor = root.findViewById(R.id.rv_goods_detail_catalogue_color);//颜色
        mRvGoodsDetailCatalogueSize = root.findViewById(R.id.rv_goods_detail_catalogue_size);//尺寸
        //添加数量
        mBtnGoodsDetailNumDesc = root.findViewById(R.id.btn_goods_detail_num_desc);//减
        mTvGoodsDetailNum = root.findViewById(R.id.tv_goods_detail_num);
        mBtnGoodsDetailNumAdd = root.findViewById(R.id.btn_goods_detail_num_add);//加
        mTvNum = root.findViewById(R.id.tv_num);

        mBtAdd.setOnClickListener(this);
        mBtBuy.setOnClickListener(this);
        mLlButton.setOnClickListener(this);
        mBtGoodsBack.setOnClickListener(this);
        mBtnGoodsDetailNumDesc.setOnClickListener(this);
        mBtnGoodsDetailNumAdd.setOnClickListener(this);

        pw = new PopupWindow(this);

        pw.setContentView(root);
        pw.setBackgroundDrawable(null);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full screen width and a fixed height of 400dp, converted to pixels for the current
        // screen density.
        pw.setHeight(UIUtils.dip2px(400));
        pw.setAnimationStyle(R.style.anim_spec_select);
        pw.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the sheet or the back key close it.
        pw.setOutsideTouchable(true);
        // Replaces the null background set above with an empty drawable, so the popup has a
        // non-null background for outside taps to dismiss it.
        pw.setBackgroundDrawable(new BitmapDrawable());

    }


    /**
     * Switches to the special-offer layout for recommend code 8. The struck-through line price is
     * shown, the regular and hy price rows are hidden, the floating cart button and add-to-cart
     * are shown, and the main button is relabelled for a rush purchase. It reads shopInfo, so it
     * must run after the detail callback has stored it.
     */
    private void sepcialOffer(GoodsDetail detail) {
        mTvGoodsDetailLinePrice.setVisibility(View.VISIBLE);//划线价格
        mTvGoodsDetailPrice.setVisibility(View.GONE);
        mLlGoodsDetailHyPrice.setVisibility(View.GONE);
        mFtShopCar.setVisibility(View.VISIBLE);
        mBtShopCar.setVisibility(View.GONE);
        mBtInitiateSingle.setVisibility(View.VISIBLE);
        mBtAddShopCar.setVisibility(View.VISIBLE);
        mBtInitiateSingle.setText("立即抢购");
        // Both the bottom total and the popup price show the hy price, which also becomes the unit
        // price, so stepper changes for guests and degree-0 users multiply it.
        mTvGoodsPrice.setText("¥：" + detail.getResult().getGoodsInfo().getHyPrice());
        mTvGoodsPricePopup.setText("¥" + detail.getResult().getGoodsInfo().getHyPrice());
        bean.setGoodsId(goodsId);
        bean.setShopId(shopInfo.getShopId());
        bean.setShopName(shopInfo.getShopName());
        bean.setAddressId(shopInfo.getAddress().getId());
        price = detail.getResult().getGoodsInfo().getHyPrice();
    }

    /**
     * Switches to the group-buy layout for recommend code 3. It creates the participant strip and
     * both dialogs, shows the group button labelled with the hy price, and hides the cart buttons.
     * It reads shopInfo and the bean's hy price, so it must run after the detail callback sets
     * both.
     */
    private void ShareBill(GoodsDetail detail) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSingleModule.setLayoutManager(linearLayoutManager);
        singlePeopleDetailsRvAdapter = new SinglePeopleDetailsRvAdapter();
        mRvSingleModule.setAdapter(singlePeopleDetailsRvAdapter);
        // initOneDiaglog must come first, because initTwoDialog styles the window of dialog, which
        // would otherwise still be null.
        initOneDiaglog();
        initTwoDialog();
        //将金额改为拼单金额
        mFtShopCar.setVisibility(View.GONE);
        mBtAddShopCar.setVisibility(View.GONE);
        mBtShopCar.setVisibility(View.VISIBLE);
        mBtInitiateSingle.setVisibility(View.VISIBLE);
        mLlSingleModule.setVisibility(View.VISIBLE);
        mBtInitiateSingle.setText("点击拼单\n￥" + bean.getHyprice());
        // Tapping a participant in the strip fills twoDialog with that starter's name, remaining
        // time and avatar before showing it.
        singlePeopleDetailsRvAdapter.setBtOnClickListener(new SinglePeopleDetailsRvAdapter.BtOnClickListener() {
            @Override
            public void btOnClick(View view, GoodsDetail.ResultBean.UserInfoBean bean) {
                mTvDialogSingleTitle.setText("参与" + bean.getUsername() + "拼单");
                mTvDialogTimeLeft.setText("剩余" + formatter.format(bean.getTimeStamp()));
                ImageUtils.loadCircle(mIvSingleFightMaster, bean.getImgUrl());
                twoDialog.show();
            }
        });
        bean.setGoodsId(goodsId);
        bean.setShopId(shopInfo.getShopId());
        bean.setAddressId(shopInfo.getAddress().getId());
        bean.setShopName(shopInfo.getShopName());
        //将数量一变为1并且不能点击
        mBtnGoodsDetailNumAdd.setVisibility(View.GONE);
        // Group orders are fixed at one unit: the stepper and quantity labels are hidden, and the
        // hidden quantity text is reset to 1, which the join buttons later parse.
        mBtnGoodsDetailNumDesc.setVisibility(View.GONE);
        mTvGoodsDetailNum.setVisibility(View.GONE);
        mTvNum.setVisibility(View.GONE);
        mTvGoodsDetailNum.setText(1 + "");
        isSingle = 4;
        // The participant list may be absent; then the count label and both adapters keep whatever
        // they showed before.
        if (detail.getResult().getUserInfo() != null) {
            mTvSingleModulePeople.setText(detail.getResult().getUserInfo().size() + "人正在拼单");
            singlePeopleDetailsRvAdapter.setData(detail.getResult().getUserInfo(), this);
            dialogSinglePeopleDetailsRvAdapter.setData(detail.getResult().getUserInfo(), this);

        }
    }

    /**
     * Loads the product detail for goodsId and fills almost every view from the result. The user
     * id is passed (null for guests) so the response can report whether this user collected the
     * item.
     */
    private void requestGoodsDetail(String goodsId, String userId) {
        showProgress();
        mGoodsRequestService.goodsGetGoodsDetailById(goodsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription in this class is added to the inherited composite
                        // disposable in the same way.
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(String msg, GoodsDetail goodsDetail) {
                        closeProgress();
                        // isCollected equal to 1 means collected; either way selectPentagram draws
                        // the matching icon and leaves the flag inverted, ready for the next
                        // toggle.
                        if (goodsDetail.getResult().getIsCollected() == 1) {
                            isCollection = true;
                            selectPentagram();
                        } else {
                            isCollection = false;
                            selectPentagram();
                        }
                        // Kept for the share message; imgUrl is set from the first banner image
                        // further down.
                        goodsName = goodsDetail.getResult().getGoodsInfo().getGoodsName();
                        mTvGoodsDetailName.setText(goodsName);
                        mTvGoodsDetailPrice.setText("¥：" + goodsDetail.getResult().getGoodsInfo().getPrice());
                        mTvGoodsDetailLinePrice.setText("¥：" + goodsDetail.getResult().getGoodsInfo().getPrice());
                        mTvGoodsDetailHyPrice.setText("¥：" + goodsDetail.getResult().getGoodsInfo().getHyPrice());
                        mTvGoodsDetailSales.setText("月销：" + goodsDetail.getResult().getGoodsInfo().getSales() + " 笔");
                        mTvGoodsDetailCommentNum.setText("好评：" + goodsDetail.getResult().getGoodsInfo().getPrize());
                        shopInfo = goodsDetail.getResult().getShopInfo();
                        // The regular price is the default unit price; sepcialOffer may overwrite
                        // it below, so the order of these steps matters.
                        price = goodsDetail.getResult().getGoodsInfo().getPrice();
                        //店面图片，名称，地址
                        ImageUtils.load(GoodsDetailActivity.this, mIvGoodsDetailShopImg, goodsDetail.getResult().getShopInfo().getShopUrl());
                        mTvGoodsDetailShopName.setText(goodsDetail.getResult().getShopInfo().getShopName());
                        // The four address parts are concatenated without separators; a null part
                        // would appear as the text null.
                        shopAddress = goodsDetail.getResult().getShopInfo().getAddress().getCity() + goodsDetail.getResult().getShopInfo().getAddress().getCounty() + goodsDetail.getResult()
                                .getShopInfo().getAddress().getStreet() + goodsDetail.getResult().getShopInfo().getAddress().getDistrict();
                        String lat = goodsDetail.getResult().getShopInfo().getAddress().getLat();
                        String lng = goodsDetail.getResult().getShopInfo().getAddress().getLng();
                        // Both coordinates must be present; otherwise latlng keeps its previous
                        // value and the map button does nothing.
                        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                            latlng = new float[]{Float.parseFloat(lat), Float.parseFloat(lng)};
                        }
                        mTvGoodsDetailShopAddress.setText(shopAddress);
                        //判断是否是会员
                        UserEntity currentUser = UserService.getCurrentUser();
                        // Guests and degree-0 users see the regular price and degree 1 sees the hy
                        // price; any other degree leaves both labels unchanged here.
                        if (currentUser == null) {
                            mTvGoodsPrice.setText("总价：" + goodsDetail.getResult().getGoodsInfo().getPrice());
                            mTvGoodsPricePopup.setText("￥" + goodsDetail.getResult().getGoodsInfo().getPrice());
                        } else {
                            Integer degree = currentUser.getDegree();
                            if (degree == 0) {
                                mTvGoodsPrice.setText("总价：" + goodsDetail.getResult().getGoodsInfo().getPrice());
                                mTvGoodsPricePopup.setText("￥" + goodsDetail.getResult().getGoodsInfo().getPrice());
                            } else if (degree == 1) {
                                mTvGoodsPrice.setText("总价：" + goodsDetail.getResult().getGoodsInfo().getHyPrice());
                                mTvGoodsPricePopup.setText("￥" + goodsDetail.getResult().getGoodsInfo().getHyPrice());
                            }
                        }
                        //颜色和尺寸
                        try {
                            // The guige field is a JSON object string with color and size arrays;
                            // for example {"color":["red"],"size":["M","L"]} gives one color chip
                            // and two size chips. A parse error is only printed, so a missing size
                            // array leaves the colors set and the size list not updated.
                            JSONObject object = new JSONObject(goodsDetail.getResult().getGoodsInfo().getGuige());
                            JSONArray color = object.getJSONArray("color");
                            colorList = new ArrayList<>();
                            for (int i = 0; i < color.length(); i++) {
                                colorList.add(color.getString(i));
                            }
                            colorRvAdapter.setData(colorList);
                            JSONArray size = object.getJSONArray("size");
                            sizeList = new ArrayList<>();
                            for (int i = 0; i < size.length(); i++) {
                                sizeList.add(size.getString(i));
                            }
                            sizeRvAdapter.setData(sizeList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //详情图片
                        indexFragment.setDetailImg(goodsDetail.getResult().getDetailImgList());
                        // A null image list is treated as empty, so the banner is cleared rather
                        // than left showing older data.
                        List<GoodsDetail.ResultBean.ImageListBean> imageList = goodsDetail.getResult().getImageList();
                        bannerUrlList.clear();
                        for (GoodsDetail.ResultBean.ImageListBean urlBean : imageList != null ? imageList : new ArrayList<GoodsDetail.ResultBean.ImageListBean>()) {
                            bannerUrlList.add(urlBean.getImg_url());
                        }
                        mBannerGoodsDetail.setData(bannerUrlList, null);
                        // The first image feeds the popup picture, the bean and the share source
                        // only when at least one image exists; otherwise imgUrl stays null.
                        if (goodsDetail.getResult().getImageList()!=null&&goodsDetail.getResult().getImageList().size()>0){
                            ImageUtils.load(GoodsDetailActivity.this, mIvGoodsPic, bannerUrlList.get(0));
                            bean.setImageUrl(goodsDetail.getResult().getImageList().get(0).getImg_url());
                            imgUrl = goodsDetail.getResult().getImageList().get(0).getImg_url();
                        }

                        // These bean fields must be set before ShareBill runs, since it labels its
                        // button with the hy price.
                        bean.setHyprice(goodsDetail.getResult().getGoodsInfo().getHyPrice());
                        bean.setGoodsName(goodsDetail.getResult().getGoodsInfo().getGoodsName());
                        bean.setPrice(goodsDetail.getResult().getGoodsInfo().getPrice());
                        //拼单
                        if (goodsDetail.getResult().getGoodsInfo().getRecommend() == 3) {
                            // Recommend code 3 marks a group-buy item: the hy price row is hidden
                            // and ShareBill rebuilds the bottom bar.
                            mLlSingleModule.setVisibility(View.VISIBLE);
                            mLlGoodsDetailHyPrice.setVisibility(View.GONE);
                            ShareBill(goodsDetail);
                        } else {
                            // Every other item hides the participant strip and disables its count
                            // label.
                            mTvSingleModulePeople.setEnabled(false);//拼单人数不可点击
                            mLlSingleModule.setVisibility(View.GONE);
                        }
                        //抢特价,添加购物车状态发生改变，价格改变
                        if (goodsDetail.getResult().getGoodsInfo().getRecommend() == 8) {
                            // The recommend codes are checked one after another, so later blocks
                            // can override labels set earlier in this callback.
                            sepcialOffer(goodsDetail);
                        }


                        if (goodsDetail.getResult().getGoodsInfo().getRecommend() == 6) {
                            // Code 6 strikes through the regular price by adding the strike flag
                            // to the paint's existing flags, and shows the hy price as the total.
                            mTvGoodsDetailPrice.getPaint().setFlags(mTvGoodsDetailPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                            mTvGoodsPrice.setText("¥：" + goodsDetail.getResult().getGoodsInfo().getHyPrice());
                        }

                        if (goodsDetail.getResult().getGoodsInfo().getRecommend() == 1) {
                            mTvGoodsDetailHyPrice.setVisibility(View.GONE);
                        }

                        // Only code 5 shows an end time; every other code hides that label.
                        if (goodsDetail.getResult().getGoodsInfo().getRecommend() == 5) {//显示结束时间
                            mTvEndTime.setVisibility(View.VISIBLE);
                            mTvEndTime.setText(goodsDetail.getResult().getGoodsInfo().getEndTime() + "结束");
                        } else {
                            mTvEndTime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both error paths close the progress indicator shown at the start, so it
                        // does not stay up after a failed request.
                        closeProgress();
                        showToast(msg);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        closeProgress();
                        showNetworkError();

                    }
                });
    }

    /**
     * Fetches related goods for the recommend tab; a failure shows a toast or the network-error
     * view.
     */
    private void requestGoodsRelate(String goodsId) {
        mGoodsRequestService.goodsGetRelationGoods(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsRelation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg, GoodsRelation goodsRelation) {
                        recommendFragment.setData(goodsRelation.getResult());
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void requestGoodsComment(String goodsId) {
        mGoodsRequestService.goodsGetGoodsComment(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg, GoodsComment goodsComment) {
                        // Comments reach the tab only when the message equals ok, ignoring case,
                        // and a failure message is dropped without notice.
                        if (msg.equalsIgnoreCase("ok")) {
                            commentFragment.setData(goodsComment.getResult());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }


    /**
     * Handles taps on the activity layout. The cart, buy and group buttons act at once only when
     * both color and size are chosen; otherwise they open the popup with a flag naming the action,
     * and the popup's confirm button completes it through Determine.
     */
    @OnClick({R.id.ll_select_guige, R.id.bt_add_shop_car, R.id.bt_initiate_single, R.id.iv_collection_goods, R.id.bt_share_goods,
            R.id.ft_shop_car, R.id.bt_shop_car, R.id.tv_click_see_single, R.id.ll_shop_home, R.id.iv_shop_address, R.id.ll_home_goods})
    public void onViewClicked(View view) {
        // Read once per tap; only the group and buy branches use it, while addShopCar checks the
        // login itself.
        UserEntity currentUser = UserService.getCurrentUser();
        switch (view.getId()) {
            case R.id.bt_add_shop_car://添加购物车
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //已经选择规格
                    addShopCar();
                } else {//没有选择规格
                    // Flag 2 makes the popup's confirm button add to the cart once a spec is
                    // picked.
                    showPopupWindow(2);
                }
                break;
            case R.id.bt_initiate_single:
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //拼单
                    //判断是否登录
                    if (currentUser == null) {
                        showToast("用户尚未登录，请登录");
                        closeProgress();
                    } else {
                        // The quantity comes from the popup's number text, not from orderNum; in
                        // group mode ShareBill has fixed that text at 1.
                        int num = Integer.parseInt(mTvGoodsDetailNum.getText().toString().trim());
                        bean.setGoodsNum(num);
                        // isSingle tells the order screen this is a group order; the spec string
                        // joins color and size with two spaces, so red and M give "red  M".
                        startActivity(new Intent(this, ShopCarNextActivity.class)
                                .putExtra("singleBean", bean)
                                .putExtra("isSingle", true)
                                .putExtra("guige", color + "  " + size));
                    }
                } else {//没有选择规格
                    // Flag 4 makes the popup start a group order after a spec is chosen.
                    showPopupWindow(4);
                }
                break;
            case R.id.iv_collection_goods://收藏
                collectionGoods();
                break;
            case R.id.bt_share_goods: //分享
                // 图片在后台线程下载完成后再分享
                new Thread(new Runnable() {
                    // Downloading blocks, so it runs on a new thread; only a decoded bitmap leads
                    // back to the UI thread to start the share, and any failure leaves the tap
                    // with no effect.
                    @Override
                    public void run() {
                        Bitmap loaded = null;
                        try {
                            // Also stored in the bitmap field; the local copy is the one the UI
                            // runnable captures.
                            bitmap = getBitmap(imgUrl);
                            loaded = bitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A final local is needed because the anonymous runnable can capture only
                        // effectively final values.
                        final Bitmap shareBitmap = loaded;
                        if (shareBitmap != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showShare(goodsId, goodsName, imgUrl, shareBitmap);
                                }
                            });
                        }
                    }
                }).start();

                break;
            case R.id.ft_shop_car://购物车
                startActivity(new Intent(this, ShopCarActivity.class));
                break;

            case R.id.bt_shop_car://购买
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    if (currentUser == null) {
                        showToast("用户尚未登录，请登录");
                        closeProgress();
                    } else {
                        // Direct buy sends orderNum rather than parsing the number text.
                        buyProduct(goodsId, orderNum, color + "  " + size);
                    }

                } else {//没有选择规格
                    // Flag 3 makes the popup buy directly after a spec is chosen.
                    showPopupWindow(3);
                }

                break;
            case R.id.tv_click_see_single:
                // dialog is created only by ShareBill, for group-buy items.
                dialog.show();
                break;
            case R.id.ll_shop_home:
                // Skipped until the detail request has supplied the shop.
                if (shopInfo != null) {
                    startActivity(new Intent(this, ShopHomeActivity.class)
                            .putExtra("shopId", shopInfo.getShopId())
                            .putExtra("shopName", shopInfo.getShopName())
                            .putExtra("shopIcon", shopInfo.getShopUrl()));
                }
                break;
            case R.id.iv_shop_address:
                // The map screen needs both coordinates and a non-empty address text.
                if (latlng != null && !TextUtils.isEmpty(shopAddress) && latlng.length == 2) {
                    startActivity(new Intent(this, ShopAddressActivity.class)
                            .putExtra("latlng", latlng)
                            .putExtra("shopAddressDetail", shopAddress));
                }
                break;
            case R.id.ll_home_goods:
                // Opens the home screen and finishes this one, so pressing back does not return
                // here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.ll_select_guige://选择规格
                // Flag 1 only picks a spec; confirming just closes the popup.
                showPopupWindow(1);
                break;

        }


    }

    /**
     * Adds orderNum units of the chosen spec to the user's cart. The button is disabled while the
     * request runs to block repeat taps, and is enabled again on the guest check, on error and on
     * completion.
     */
    private void addShopCar() {
        mBtAddShopCar.setEnabled(false);
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            mBtAddShopCar.setEnabled(true);
        } else {
            String userId = currentUser.getUserId();
            // The spec string sent to the cart is the same two-space join used for orders.
            shopCartRequestService.cartAddCartItem(userId, goodsId, orderNum, color + "  " + size)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JustResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(JustResult justResult) {
                            // A null result is read as an expired login, a result of ok (ignoring
                            // case) means the item was added, and any other result asks the user
                            // to log in again.
                            if (justResult != null && justResult.getResult() != null) {

                                if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok")) {
                                    showToast("已加入购物车");
                                } else {
                                    showToast("失败请重新登录");
                                }
                            } else {
                                showToast("身份验证已过期,请重新登录");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showToast("网络异常，请检查网络设置");
                            // Enabled again here as well, because an RxJava observer gets no
                            // onComplete after onError.
                            mBtAddShopCar.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            mBtAddShopCar.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Passed as the singleBean extra, so its fields must be complete at the moment an order screen
     * starts.
     */
    private ShopCarMapBean bean;

    /**
     * Puts the shop and quantity fields into bean and opens order confirmation with isGoBuy set;
     * the spec string arrives in the parameter named number. It needs shopInfo, so it is only
     * reached after the detail has loaded.
     */
    private void buyProduct(String goodsId, int goodNum, String number) {
        bean.setGoodsId(goodsId);
        bean.setShopId(shopInfo.getShopId());
        bean.setAddressId(shopInfo.getAddress().getId());
        bean.setShopName(shopInfo.getShopName());
        bean.setGoodsNum(goodNum);
        /**
         * 确认订单
         */
        startActivity(new Intent(this, ShopCarNextActivity.class).putExtra("singleBean", bean)
                .putExtra("guige", number)
                .putExtra("isGoBuy",true));
    }

    /**
     * Sends the collect request for the current user; guests get the login toast and no request is
     * made. Every call here passes 0 as the third argument.
     */
    private void collectionGoods() {
        //判断是否登录
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String userId = currentUser.getUserId();
        mGoodsRequestService.collect(goodsId, userId, 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // Only an ok message redraws the icon, which alternates with each success
                        // through selectPentagram; code 4002 gets the expired-login toast, and any
                        // other failure shows the server message.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            selectPentagram();
                        } else if (basePojo.getCode() == 4002) {
                            Toast.makeText(GoodsDetailActivity.this, "登录信息过期,请重新登陆", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GoodsDetailActivity.this, basePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Draws the filled icon when isCollection is true and the outline icon otherwise, then inverts
     * the flag. For example, after a detail with isCollected 1 the filled icon shows and the flag
     * is false, so the next successful collect draws the outline and sets the flag to true.
     */
    private void selectPentagram() {
        if (isCollection) {
            mIvCollectionGoods.setImageResource(R.drawable.collection);
        } else {
            mIvCollectionGoods.setImageResource(R.drawable.collection_normal);
        }
        isCollection = !isCollection;
    }

    /**
     * Handles taps on views inflated by hand: the popup's confirm, stepper and close buttons, and
     * the buttons of the two group-buy dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Bt_buy:
                // The popup's confirm button finishes whichever action opened it, as recorded in
                // openStatu.
                Determine(openStatu);
                break;

            case R.id.btn_goods_detail_num_desc://减少数量
                orderNum--;
                // Clamps at 1: decrementing from 1 gives 0, which is reset to 1, so the label
                // stays at 1.
                if (orderNum < 1) {
                    orderNum = 1;
                }
                // Each stepper change rewrites the number label and recomputes both totals through
                // GoodsAllPrice.
                mTvGoodsDetailNum.setText(String.valueOf(orderNum));
                GoodsAllPrice();
                break;
            case R.id.btn_goods_detail_num_add://增加数量
                orderNum++;
                mTvGoodsDetailNum.setText(String.valueOf(orderNum));
                GoodsAllPrice();
                break;
            case R.id.Bt_goods_back://商品详情消失
                pw.dismiss();
                // Closing the popup refreshes the spec label on the detail page with whatever was
                // picked.
                selectGuige();
                break;
            case R.id.bt_dialog_single_cancer:
                dialog.dismiss();
                break;
            case R.id.bt_dialog_add_single:
                // Joins the chosen group: the quantity is parsed from the number text, fixed at 1
                // in group mode, and the order screen opens with isSingle and the spec string
                // before twoDialog closes.
                int num = Integer.parseInt(mTvGoodsDetailNum.getText().toString().trim());
                bean.setGoodsNum(num);
                startActivity(new Intent(this, ShopCarNextActivity.class).putExtra("singleBean", bean)
                        .putExtra("isSingle", true)
                        .putExtra("guige", color + "  " + size));
                twoDialog.dismiss();
                break;

        }
    }

    /**
     * Completes the action that opened the popup. Each case first needs both color and size; if
     * either is missing it shows a toast and returns with the popup still open. Otherwise the
     * popup closes: case 1 stops there, 2 adds to the cart, 3 buys directly and 4 starts a group
     * order, the last two only for logged-in users. Any other value, such as the initial -1, does
     * nothing.
     */
    private void Determine(int fag) {
        UserEntity currentUser = UserService.getCurrentUser();
        switch (fag) {
            case 1://选择规格
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //已经选择规格
                    pw.dismiss();
                } else {//没有选择规格
                    Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    return;

                }
                break;
            case 2://添加购物车
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //已经选择规格
                    pw.dismiss();
                    addShopCar();
                } else {//没有选择规格
                    Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    return;

                }
                break;
            case 3://购买
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //已经选择规格
                    pw.dismiss();
                    if (currentUser == null) {
                        showToast("用户尚未登录，请登录");
                        closeProgress();
                    } else {
                        buyProduct(goodsId, orderNum, color + "  " + size);
                    }
                } else {//没有选择规格
                    Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 4://拼单
                //判断是否选择了商品属性
                if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
                    //已经选择规格
                    pw.dismiss();
                    //拼单
                    //判断是否登录
                    if (currentUser == null) {
                        showToast("用户尚未登录，请登录");
                        closeProgress();
                    } else {
                        // Same group start as the button on the main layout: the quantity comes
                        // from the number text, then the order screen opens with isSingle and the
                        // spec string.
                        int goodNum = Integer.parseInt(mTvGoodsDetailNum.getText().toString().trim());
                        bean.setGoodsNum(goodNum);
                        startActivity(new Intent(this, ShopCarNextActivity.class)
                                .putExtra("singleBean", bean)
                                .putExtra("isSingle", true)
                                .putExtra("guige", color + "  " + size));
                    }
                } else {//没有选择规格
                    Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        // Finishes only on the closeMain message, compared ignoring case; other messages are
        // ignored.
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }

    /**
     * Shares the product to a WeChat chat session as a mini-program card whose page path carries
     * goodsId, using the given bitmap, scaled to 200 by 200, as its cover.
     */
    private void showShare(String goodsId, String goodsName, String imagePath, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/goodsdetail/goodsdetail?goodsId=" + goodsId;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我在会民优购发现一件好商品";                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc
        Bitmap bmp = bitmap;
        // The downloaded bitmap is recycled once the thumbnail exists, so nothing after this point
        // may draw the original.
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumpBmp, true);                      // 小程序消息封面图片

        // The request targets the chat-session scene and passes an empty transaction string.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession/*发送到聊天界面*/
        ;
        api.sendReq(req);
    }

    /**
     * Downloads and decodes an image over HTTP GET with a 5-second connect timeout. Only status
     * 200 yields a bitmap; other statuses give null, and decodeStream also returns null for data
     * it cannot decode. The stream and the connection are closed in finally blocks even when
     * decoding throws. It blocks, so it must run off the main thread.
     */
    public static Bitmap getBitmap(String path) throws IOException {

        URL url = new URL(path);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setConnectTimeout(5000);

        conn.setRequestMethod("GET");

        try {
            if (conn.getResponseCode() == 200) {

                InputStream inputStream = conn.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                } finally {
                    inputStream.close();
                }

            }

            return null;
        } finally {
            conn.disconnect();
        }

    }


    /**
     * Rewrites the spec label: it shows the prompt while either value is missing, and otherwise
     * both values in quotes, so red and M show "red" "M" after the prefix.
     */
    private void selectGuige() {
        if (TextUtils.isEmpty(color) || TextUtils.isEmpty(size)) {
            mTvSelectGuige.setText("选择 规格");
        } else {
            mTvSelectGuige.setText("已选:\"" + color + "\" \"" + size + "\"");
        }
    }

    /**
     * Last share image downloaded, written from the background thread.
     */
    Bitmap bitmap = null;
    /**
     * URL of the first banner image and the source of the share thumbnail; it stays null when the
     * product has no images.
     */
    private String imgUrl;
    /**
     * Product name from the detail response, passed to showShare.
     */
    private String goodsName;

    /**
     * 全部商品价钱
     */
    private void GoodsAllPrice() {
        //判断是否是会员
        UserEntity currentUser = UserService.getCurrentUser();
        // Guests and degree-0 users pay price times orderNum; for example 12.5 times 3 shows 37.5.
        if (currentUser == null) {
            mTvGoodsPrice.setText("总价：" + price * orderNum);
            mTvGoodsPricePopup.setText("￥" + price * orderNum);
        } else {
            Integer degree = currentUser.getDegree();
            if (degree == 0) {
                mTvGoodsPrice.setText("总价：" + price * orderNum);
                mTvGoodsPricePopup.setText("￥" + price * orderNum);
            } else if (degree == 1) {
                // Degree 1 takes the hy price back out of its label by splitting at the full-width
                // colon: "¥：12.5" yields 12.5, which times 3 gives 37.5. The label must keep that
                // colon. Any other degree leaves both totals unchanged.
                mTvGoodsPrice.setText("总价：" + Double.parseDouble(mTvGoodsDetailHyPrice.getText().toString().split("：")[1]) * orderNum);
                mTvGoodsPricePopup.setText("￥" + Double.parseDouble(mTvGoodsDetailHyPrice.getText().toString().split("：")[1]) * orderNum);
            }
        }
    }

    /**
     * Records which action opened the popup, updates the popup price and shows the popup. In group
     * mode a group action shows one hy-price unit and any other action recomputes the total;
     * outside group mode the price stays as the detail callback or the stepper last set it.
     */
    private void showPopupWindow(int flag) {
        openStatu = flag;
        if (isSingle == 4 && openStatu == 4) {//拼单
            mTvGoodsPricePopup.setText("￥" + bean.getHyprice());
        } else if (isSingle == 4) {
            GoodsAllPrice();
        }

        pw.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0); // 要为popupWindow设置一个背景才有效
    }

    /**
     * Builds the list dialog of everyone grouping. Picking a person there fills and shows
     * twoDialog, then closes this list; it uses twoDialog's views, so initTwoDialog must have run
     * before any pick, as ShareBill ensures.
     */
    private void initOneDiaglog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_rv_single, null);
        mRvSingleDialogItem = view.findViewById(R.id.rv_single_dialog_item);
        mBtDialogSingleCancer = view.findViewById(R.id.bt_dialog_single_cancer);
        mBtDialogSingleCancer.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSingleDialogItem.setLayoutManager(linearLayoutManager);
        dialogSinglePeopleDetailsRvAdapter = new DialogSinglePeopleDetailsRvAdapter();
        mRvSingleDialogItem.setAdapter(dialogSinglePeopleDetailsRvAdapter);
        dialogSinglePeopleDetailsRvAdapter.setBtOnClickListener(new DialogSinglePeopleDetailsRvAdapter.BtOnClickListener() {
            @Override
            public void btOnClick(View view, GoodsDetail.ResultBean.UserInfoBean bean) {
                mTvDialogTimeLeft.setText("剩余" + formatter.format(bean.getTimeStamp()));
                mTvDialogSingleTitle.setText("参与" + bean.getUsername() + "拼单");
                ImageUtils.loadCircle(mIvSingleFightMaster, bean.getImgUrl());
                twoDialog.show();
                dialog.dismiss();
            }
        });
        builder.setView(view);
        dialog = builder.create();

    }

    /**
     * Both adapters exist only after ShareBill has run for a group-buy item.
     */
    private SinglePeopleDetailsRvAdapter singlePeopleDetailsRvAdapter;
    private DialogSinglePeopleDetailsRvAdapter dialogSinglePeopleDetailsRvAdapter;
    @BindView(R.id.ll_select_guige)
    LinearLayout mLlSelectGuige;

    /**
     * Hy price row; the group-buy and special-offer layouts hide it.
     */
    @BindView(R.id.ll_goods_detail_hy_price)
    ImageView mLlGoodsDetailHyPrice;
    @BindView(R.id.tv_select_guige)
    TextView mTvSelectGuige;

    /**
     * Builds twoDialog, whose join button is routed to onClick. It then makes the window of
     * dialog, the participant list, transparent and 100dp square, so it has to follow
     * initOneDiaglog.
     */
    private void initTwoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_participate_list, null);
        mTvDialogSingleTitle = view.findViewById(R.id.tv_dialog_single_title);
        mIvSingleFightMaster = view.findViewById(R.id.iv_single_fight_master);
        mIvSingleDocumentary = view.findViewById(R.id.iv_single_documentary);
        mTvDialogTimeLeft = view.findViewById(R.id.tv_dialog_time_left);
        mBtDialogAddSingle = view.findViewById(R.id.bt_dialog_add_single);
        mBtDialogAddSingle.setOnClickListener(this);
        builder.setView(view);
        twoDialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽高
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = UIUtils.dip2px(100);
        attributes.height = UIUtils.dip2px(100);
        dialogWindow.setAttributes(attributes);

    }

}
