/*
 * Static helpers for the goods tests: they read goods, carts and collections from the stub server
 * through AppDriver.server, and find the popup currently showing.
 */
package com.fendator.huiminyougou.goods;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.fendator.huiminyougou.AppDriver;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import server.State;

/** Helpers of the goods tests: the spec popup, server reads. */
final class Goods {
    private Goods() {}

    /**
     * One goods field read as a string, e.g. goods("101", "price").
     */
    static String goods(String id, String key) {
        return AppDriver.server(s -> State.s(s.goodsById(id), key));
    }

    static List<JsonObject> cartOf(String userId) {
        return AppDriver.server(s -> AppDriver.where(s.carts, c -> userId.equals(State.s(c, "user"))));
    }

    /**
     * True when the user has at least one collection entry with that numeric type and id.
     */
    static boolean collected(String userId, int type, String id) {
        return AppDriver.server(s -> !AppDriver.where(s.collections, c -> userId.equals(State.s(c, "user"))
                && State.n(c, "type") == type && id.equals(State.s(c, "id"))).isEmpty());
    }

    /**
     * Returns the latest popup's content view only while it is showing, otherwise null.
     */
    static View popup() {
        PopupWindow pw = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pw != null && pw.isShowing() ? pw.getContentView() : null;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
