package com.fendator.huiminyougou.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fendator.huiminyougou.config.HostConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import server.State;
import server.StubServer;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

/** Helpers of the order tests: a new user and server calls as the app makes them, server reads, taps, views. */
final class OrderFixture {
    static final String PWD = "12345678";
    private static int next = (int) (System.nanoTime() % 1000000);

    private OrderFixture() {}

    /** Registers a new user through the server's register call; returns {phone, userId}. */
    static String[] newUser() {
        while (true) {
            String phone = String.format("1357%07d", next++ % 10000000);
            api("user/sendMsg", "phone", phone);
            JsonObject r = api("user/register", "phone", phone, "password", PWD, "reLoginpass", PWD,
                    "vCode", StubServer.smsCode(phone), "username", "买家" + phone.substring(7));
            if (r.has("user")) return new String[]{phone, r.getAsJsonObject("user").get("id").getAsString()};
        }
    }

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
        return read(() -> State.s(where(StubServer.state().addresses, a -> userId.equals(State.s(a, "user"))).get(0), "id"));
    }

    /** Places an order of one goods as the app's buy-now does (addressId null: pick-up); returns its serialId. */
    static String placeOrder(String userId, String goodsId, int num, String addressId) {
        JsonObject r = api("goods/toSettleAccounts", "userId", userId, "goodsId", goodsId, "goodsNum", "" + num,
                "shipType", addressId == null ? "0" : "1", "addressId", addressId == null ? "" : addressId);
        return State.s(serial(r.getAsJsonObject("data").getAsJsonObject("result").getAsJsonObject("orderInfo").get("orderId").getAsString()), "serialId");
    }

    static <T> T read(Supplier<T> f) {
        synchronized (StubServer.state()) {
            return f.get();
        }
    }

    /** The (first) serial on the server with this serial or order id, null when gone. */
    static JsonObject serial(String id) {
        return read(() -> StubServer.state().serialsOf(id).isEmpty() ? null : StubServer.state().serialsOf(id).get(0));
    }

    static int status(String serialId) {
        return State.n(serial(serialId), "orderStatus");
    }

    /** Moves an order on as the shop's side would (no app call does this). */
    static void setStatus(String serialId, int status) {
        read(() -> {
            serial(serialId).addProperty("orderStatus", status);
            return null;
        });
    }

    static <T> List<T> where(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (test.test(t)) out.add(t);
        return out;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click a looper turn). */
    static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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

    static Intent started(Activity from, Class<?> cls) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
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
