package com.fendator.huiminyougou.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fendator.huiminyougou.config.HostConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.shadows.ShadowDialog;
import server.State;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.fendator.huiminyougou.AppDriver.click;
import static com.fendator.huiminyougou.AppDriver.server;
import static com.fendator.huiminyougou.AppDriver.where;

/** Helpers of the order tests: server calls as the app makes them, server reads, dialogs, views. */
final class OrderFixture {
    static final String PWD = "12345678";

    private OrderFixture() {}

    static JsonObject api(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(HostConfig.getDomain() + path).post(form.build()).build();
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void addCart(String userId, String goodsId, int num) {
        api("cart/addCartItem", "userId", userId, "goodsId", goodsId, "goodsNum", "" + num);
    }

    /** Saves an address of the user (淮海路 2号楼202, 张三); returns its id. */
    static String saveAddress(String userId) {
        api("address/saveAddress", "userId", userId, "city", "宿州市", "county", "埇桥区", "street", "淮海路",
                "detailAddr", "2号楼202", "consignee", "张三", "recieverPhone", "13900000000");
        return server(s -> State.s(where(s.addresses, a -> userId.equals(State.s(a, "user"))).get(0), "id"));
    }

    /** Places an order of one goods as the app's buy-now does (addressId null: pick-up); returns its serialId. */
    static String placeOrder(String userId, String goodsId, int num, String addressId) {
        JsonObject r = api("goods/toSettleAccounts", "userId", userId, "goodsId", goodsId, "goodsNum", "" + num,
                "shipType", addressId == null ? "0" : "1", "addressId", addressId == null ? "" : addressId);
        return State.s(serial(r.getAsJsonObject("data").getAsJsonObject("result").getAsJsonObject("orderInfo").get("orderId").getAsString()), "serialId");
    }

    /** The (first) serial on the server with this serial or order id, null when gone. */
    static JsonObject serial(String id) {
        return server(s -> s.serialsOf(id).isEmpty() ? null : s.serialsOf(id).get(0));
    }

    static int status(String serialId) {
        return State.n(serial(serialId), "orderStatus");
    }

    /** Moves an order on as the shop's side would (no app call does this). */
    static void setStatus(String serialId, int status) {
        server(s -> {
            serial(serialId).addProperty("orderStatus", status);
            return null;
        });
    }

    /** Taps the positive button of the last shown alert dialog. */
    static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Button ok = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(BUTTON_POSITIVE)
                    : d instanceof AlertDialog ? ((AlertDialog) d).getButton(BUTTON_POSITIVE) : null;
            if (ok != null && ok.isShown()) {
                click(ok);
                return;
            }
        }
        throw new AssertionError("no alert dialog");
    }

    /** The shown views with the id under root, in layout order. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View root, int id) {
        List<T> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root.getId() == id) out.add((T) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(OrderFixture.<T>views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
