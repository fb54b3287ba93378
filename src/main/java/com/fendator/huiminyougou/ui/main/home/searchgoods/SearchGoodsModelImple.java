/*
 * Builds Retrofit request Observables from SearchRequestService and passes them, not yet
 * subscribed, to one of three SearchBack callbacks chosen by result type: SearchGoods,
 * HotSearchRecord or ShopCollection. No request runs here; the callback supplied by
 * SearchGoodsPresent subscribes and so starts it. A new service proxy is created from
 * RetrofitManager on every call.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.service.SearchRequestService;

import io.reactivex.Observable;

public class SearchGoodsModelImple implements SearchGoodsModel {
    /**
     * Receives the goodsWholeCity and toQueryRecommend Observables. The three hot-term methods use
     * hotsearchBack, and searchShopByKeywords uses searchShopBack.
     */
    private SearchBack<SearchGoods> searchBack;
    private SearchBack<HotSearchRecord> hotsearchBack;
    private SearchBack<ShopCollection> searchShopBack;

    public SearchGoodsModelImple(SearchBack<SearchGoods> searchBack, SearchBack<HotSearchRecord> hotsearchBack, SearchBack<ShopCollection> searchShopBack) {
        this.searchBack = searchBack;
        this.hotsearchBack = hotsearchBack;
        this.searchShopBack = searchShopBack;
    }

    /**
     * @param keyWord
     * @param i
     * @param location 经纬度
     */
    @Override
    public void goodsWholeCity(String keyWord, int i, Double[] location) {
        SearchRequestService searchRequestService = RetrofitManager.getInstance().create(SearchRequestService.class);
        // These defaults are used when location is null or does not hold exactly two values.
        String serpLongitude = "33.6094";
        String serpLatitude = "116.972384";
        // location[0] goes into serpLongitude and location[1] into serpLatitude, turned into
        // strings by concatenation, so 116.5 becomes "116.5".
        if (location != null && location.length == 2) {
            serpLongitude = location[0]+"";
            serpLatitude = location[1]+"";

        }
        // This service overload takes the keyword, type and coordinates and returns SearchGoods,
        // unlike the no-argument overload used for hot terms.
        Observable<SearchGoods> observable = searchRequestService.searchHotSearchWholeCity(keyWord, i, serpLongitude, serpLatitude);
        searchBack.result(observable);

    }

    @Override
    public void toQueryRecommend(String userId, String shopId) {
        SearchRequestService searchRequestService = RetrofitManager.getInstance()
                .create(SearchRequestService.class);
        // Both arguments are passed on in order. Results go to the same searchBack as
        // goodsWholeCity, so the view sees them through updateSearchGoods.
        Observable<SearchGoods> observable = searchRequestService.toQueryRecommend(userId,shopId);
        searchBack.result(observable);
    }

    /**
     * 在商铺内的搜索
     *
     * @param shopId 商铺ID
     */
    @Override
    public void searchHotSearch(String shopId) {
        SearchRequestService searchRequestService = RetrofitManager.getInstance().create(SearchRequestService.class);
        Observable<HotSearchRecord> observable = searchRequestService.searchHotSearch(shopId);
        hotsearchBack.result(observable);
    }

    /**
     * 商品的全城搜索
     */
    @Override
    public void searchHotSearchWholeCity() {
        SearchRequestService searchRequestService = RetrofitManager.getInstance().create(SearchRequestService.class);
        Observable<HotSearchRecord> observable = searchRequestService.searchHotSearchWholeCity();
        hotsearchBack.result(observable);
    }

    /**
     * 商铺的全城搜索
     */
    @Override
    public void searchHotSearchWholeCityShop() {
        SearchRequestService searchRequestService = RetrofitManager.getInstance().create(SearchRequestService.class);
        Observable<HotSearchRecord> observable = searchRequestService.searchHotSearchWholeCityShop();
        hotsearchBack.result(observable);
    }

    @Override
    public void searchShopByKeywords(String keyWord) {
        SearchRequestService searchRequestService = RetrofitManager.getInstance().create(SearchRequestService.class);
        Observable<ShopCollection> observable = searchRequestService.searchShopByKeywords(keyWord);
        searchShopBack.result(observable);
    }
}
