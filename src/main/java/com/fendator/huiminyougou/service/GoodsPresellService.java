/*
 * One parameterless GET that returns BoutiquePresellIndex from the same goods/presell path that
 * BoutiquePresaleSevice also calls.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BoutiquePresellIndex;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface GoodsPresellService {
    @GET("goods/presell")
    Observable<BoutiquePresellIndex> getGoodsPresell();
}
