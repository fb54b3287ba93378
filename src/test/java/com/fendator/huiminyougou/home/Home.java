package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.State;

/** Helpers of the home tests: the loaded home tab, opened screens, list rows, the cart and the network. */
final class Home {
    private Home() {}

    /** Opens the app on the home tab with location allowed and waits for the index of the fix. */
    static MainActivity open() {
        // ButterKnife's click debouncing is static: a tap that ended an earlier test leaves it off
        AppDriver.setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        RecyclerView special = main.findViewById(R.id.rv_special_price);
        AppDriver.waitFor(() -> special.getAdapter().getItemCount() > 0);
        return main;
    }

    static void assertOpened(Activity a, Class<?> cls, String key, String value) {
        Intent i = AppDriver.started(a, cls);
        if (key != null) assertEquals(value, i.getStringExtra(key));
    }

    /** Waits until the list shows n rows. */
    static void waitRows(RecyclerView rv, int n) {
        AppDriver.waitFor(() -> AppDriver.rows(rv).size() == n);
    }

    /** How many of the goods the user's cart on the server holds. */
    static int inCart(String userId, String goodsId) {
        return AppDriver.server(s -> s.carts.stream().filter(c -> userId.equals(State.s(c, "user")) && goodsId.equals(State.s(c, "goodsId")))
                .mapToInt(c -> State.n(c, "goodsNum")).sum());
    }

    /** Down: the app's requests fail to connect; up: they reach the server again. */
    static void network(boolean up) {
        AppDriver.setStatic(RetrofitManager.class, "sRetrofit", up ? null : RetrofitManager.getInstance().newBuilder().baseUrl("http://127.0.0.1:9/app/").build());
    }
}
