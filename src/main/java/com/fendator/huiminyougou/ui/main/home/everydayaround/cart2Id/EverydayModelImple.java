/*
 * Builds the two goods requests from the last known device coordinates. The constructor starts a
 * location client whose listener, shared statically across instances, writes each fix into the
 * static loc array. Each request then reads that array, creates the service call and hands the
 * unsubscribed Observable to the matching callback.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;
import com.fendator.huiminyougou.service.EveryDayAroundService;
import com.fendator.huiminyougou.utils.MyLocationUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.Observable;

public class EverydayModelImple implements EverydayAroundModel {

    /**
     * Holds {latitude, longitude} from the latest fix. Until a fix arrives both values are 0.0,
     * and because the array is static, every instance shares it.
     */
    private static double loc[] = new double[2];
    private static MyLocationListener listener = new MyLocationListener();

    private LocationClient mLocationClient = null;
    private EverydayBack<EveryDayRoundBean> cart2IdBack;
    private EverydayBack<EveryDayRoundBean> cart3IdBack;

    public EverydayModelImple(EverydayBack<EveryDayRoundBean> cart2IdBack, EverydayBack<EveryDayRoundBean> cart3IdBack) {
        this.cart2IdBack = cart2IdBack;
        this.cart3IdBack = cart3IdBack;
        // Every construction creates and starts its own LocationClient; stopLocation stops it.
        mLocationClient = new LocationClient(UIUtils.getContext());//声明LocationClient类
        //注册监听函数
        mLocationClient.registerLocationListener(listener);
        //配置定位SDK参数
        mLocationClient.setLocOption(MyLocationUtils.initLocation());
        mLocationClient.start();
    }

    @Override
    public void requestByCart2Id(String categoryId) {
        // Longitude (loc[1]) is passed before latitude (loc[0]). With no fix yet, both arguments
        // are the string 0.0.
        Observable<EveryDayRoundBean> observable = RetrofitManager.getInstance()
                .create(EveryDayAroundService.class).getCart2Id(categoryId, loc[1] + "", loc[0] + "");
        // Nothing is sent until the callback subscribes.
        cart2IdBack.result(observable);
    }

    @Override
    public void requestByCart3Id(String cartId) {
        Observable<EveryDayRoundBean> observable = RetrofitManager.getInstance()
                .create(EveryDayAroundService.class).getGoodsById(cartId, loc[1] + "", loc[0] + "");
        cart3IdBack.result(observable);
    }

    @Override
    public void stopLocation() {
        // Unregisters the shared listener from this instance's client only. loc keeps its last
        // values.
        mLocationClient.unRegisterLocationListener(listener);
        mLocationClient.stop();
    }

    public static class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            if (location == null) {
                // A null fix leaves loc as it was.
                return;
            }
            //获取省、城市、地址、经纬度
            String cpro = MyLocationUtils.getCpro(location);
            String ccity = MyLocationUtils.getCity(location);
            String address = MyLocationUtils.getAddrStr(location);
            double lat = MyLocationUtils.getLat(location);
            double lot = MyLocationUtils.getLon(location);

            System.out.println(cpro + ":" + ccity + ":" + address + ":" + lat + ":" + lot);

            // Order matters: the requests read index 0 as latitude and index 1 as longitude.
            loc = new double[]{lat, lot};
        }
    }
}
