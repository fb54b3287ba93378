package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import server.State;
import server.StubServer;

/** Helpers of the home tests: the loaded home tab, list rows, taps that open screens, a new user, server reads. */
final class Home {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Home() {}

    /** Opens the app on the home tab with location allowed and waits for the index of the fix. */
    static MainActivity open() {
        // ButterKnife's click debouncing is static: a tap that ended an earlier test leaves it off
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        RecyclerView special = main.findViewById(R.id.rv_special_price);
        AppDriver.waitFor(() -> special.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The home tab's own view (other tabs reuse some of its ids). */
    static View tab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fendator.huiminyougou.ui.main.home.HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** Taps the view and launches the screen that the tap started. */
    static <T extends Activity> T tap(Activity from, View v, Class<T> expected) {
        v.performClick();
        return AppDriver.follow(from, expected);
    }

    /** The intent that {@code a} started last (left in place). */
    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    static void assertOpened(Activity a, Class<?> cls, String key, String value) {
        Intent i = next(a);
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        if (key != null) assertEquals(value, i.getStringExtra(key));
    }

    /** The row views of a list, laid out on a large area so that all show. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 20000, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The first row with a text that contains the given text. */
    static View row(RecyclerView rv, String text) {
        for (View v : rows(rv)) {
            for (String t : AppDriver.texts(v)) if (t.contains(text)) return v;
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    static List<List<String>> texts(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        for (View v : rows(rv)) out.add(AppDriver.texts(v));
        return out;
    }

    /** Waits until the list shows n rows. */
    static void waitRows(RecyclerView rv, int n) {
        AppDriver.waitFor(() -> rows(rv).size() == n);
    }

    /** The list was scrolled to its end: what the screen set to load the next page runs. */
    static void loadMore(LoadMoreRecyclerView rv) throws ReflectiveOperationException {
        Field f = LoadMoreRecyclerView.class.getDeclaredField("mOnLoadingListener");
        f.setAccessible(true);
        ((LoadMoreRecyclerView.OnLoadMoreListener) f.get(rv)).onLoadMore();
    }

    /** Registers a new user through the server's calls and signs in through the login screen; returns its id. */
    static String newUserSignedIn() {
        String phone = String.format("1377%07d", NEXT.incrementAndGet());
        UserRequestService api = RetrofitManager.getInstance().create(UserRequestService.class);
        api.userSendMsg(phone).blockingFirst();
        String id = api.userRegister("住户" + phone.substring(7), "12345678", "12345678", StubServer.smsCode(phone),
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

    /** How many of the goods the user's cart on the server holds. */
    static int inCart(String userId, String goodsId) {
        return server(s -> s.carts.stream().filter(c -> userId.equals(State.s(c, "user")) && goodsId.equals(State.s(c, "goodsId")))
                .mapToInt(c -> State.n(c, "goodsNum")).sum());
    }

    /** Down: the app's requests fail to connect; up: they reach the server again. */
    static void network(boolean up) {
        setStatic(RetrofitManager.class, "sRetrofit", up ? null : RetrofitManager.getInstance().newBuilder().baseUrl("http://127.0.0.1:9/app/").build());
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
