package com.fendator.huiminyougou.goods;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.service.UserRequestService;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.State;
import server.StubServer;

/** Helpers of the goods tests: a new signed-in user, taps on texts, the spec popup, server reads. */
final class Goods {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Goods() {}

    /** Registers a new user through the server's calls, signs in through the login screen; returns its id. */
    static String newUserSignedIn() {
        String phone = String.format("1366%07d", NEXT.incrementAndGet());
        UserRequestService api = RetrofitManager.getInstance().create(UserRequestService.class);
        api.userSendMsg(phone).blockingFirst();
        String id = api.userRegister("买家" + phone.substring(7), "12345678", "12345678", StubServer.smsCode(phone),
                phone, "0", null, null).blockingFirst().getUser().getId();
        AppDriver.login(phone, "12345678");
        return id;
    }

    /** Reads the server's state under its lock. */
    static <T> T server(Function<State, T> read) {
        State s = StubServer.state();
        synchronized (s) {
            return read.apply(s);
        }
    }

    static String goods(String id, String key) {
        return server(s -> State.s(s.goodsById(id), key));
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static List<JsonObject> cartOf(String userId) {
        return server(s -> where(s.carts, c -> userId.equals(State.s(c, "user"))));
    }

    static boolean collected(String userId, int type, String id) {
        return server(s -> !where(s.collections, c -> userId.equals(State.s(c, "user"))
                && State.n(c, "type") == type && id.equals(State.s(c, "id"))).isEmpty());
    }

    /** Clicks the shown text view with exactly this text (waits until it is shown). */
    static void tap(View root, String text) {
        View[] found = new View[1];
        AppDriver.waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View popup() {
        PopupWindow pw = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pw != null && pw.isShowing() ? pw.getContentView() : null;
    }

    /** Clicks the view with the id and lets the main looper run (ButterKnife drops a second click in the same turn). */
    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
