package com.fendator.huiminyougou.service;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface GoodsPresellService {
    /**
     * Same path as BoutiquePresaleSevice.getBoutiquePresellIndex.
     */
    @GET("goods/presell")
    Observable<GoodsPresellService> getGoodsPresell();
}
