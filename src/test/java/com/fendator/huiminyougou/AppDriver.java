package com.fendator.huiminyougou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.ui.user.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.State;
import server.StubServer;

/** Test helper: starts the stub server, launches screens as Android would and waits for answers. */
public final class AppDriver {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private AppDriver() {}

    /**
     * Call first in each test: starts the stub server (once per JVM) and drops what earlier tests
     * left in the app's statics (the open database of an earlier test's files, EventBus subscribers,
     * ButterKnife's click guard that a test ending right after a click leaves shut), and creates
     * the content provider that Android creates at an app's start from the picasso library's manifest;
     * on the server, goods and shops that an earlier test added (ids from 9000) go.
     */
    public static void startServer() {
        StubServer.ensureStarted();
        LAUNCHED.clear();
        server(s -> s.goods.removeIf(g -> State.s(g, "id").startsWith("9")) | s.shops.removeIf(g -> State.s(g, "id").startsWith("9")));
        Robolectric.setupContentProvider(PicassoProvider.class);
        setStatic(DatabaseSession.class, "sDatabase", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A phone number no test of this run has had; each test area passes its own 4-digit prefix. */
    public static String newPhone(String prefix) {
        return String.format("%s%07d", prefix, NEXT.incrementAndGet());
    }

    /** Registers a new user (SMS code, then register) through the app's services, named name + the phone's last 4 digits; returns {id, phone}. */
    public static String[] newUser(String prefix, String name) {
        String phone = newPhone(prefix);
        UserRequestService api = RetrofitManager.getInstance().create(UserRequestService.class);
        api.userSendMsg(phone).blockingFirst();
        String id = api.userRegister(name + phone.substring(7), "12345678", "12345678", StubServer.smsCode(phone),
                phone, "0", null, null).blockingFirst().getUser().getId();
        return new String[]{id, phone};
    }

    /** A new user (as {@link #newUser}) signed in through the login screen. */
    public static String[] newUserSignedIn(String prefix, String name) {
        String[] user = newUser(prefix, name);
        login(user[1], "12345678");
        return user;
    }

    /** Reads (or changes) the stub server's state under its lock. */
    public static <T> T server(Function<State, T> read) {
        State s = StubServer.state();
        synchronized (s) {
            return read.apply(s);
        }
    }

    public static <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    /** Signs in through the app's own login screen, as a user would, and waits for "登录成功". */
    public static void login(String phone, String password) {
        ShadowToast.reset();
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("登录成功");
    }

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    /** Starts the given activity with the intent, through its whole start (create, start, resume); leave() ends it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(c);
        return c;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    /**
     * Call after each test: destroys the screens it started, newest first, as Android does when the
     * user leaves the app. Their requests and countdowns stop and their windows go, so that nothing
     * of this test lands in the next test's start.
     */
    public static void leave() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) LAUNCHED.get(i).destroy();
        LAUNCHED.clear();
    }

    /** Launches the activity that {@code from} started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return launch(expected, started(from, expected));
    }

    /** The intent of the activity that {@code from} started last, which must be of the class. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + expected.getName() + ", got " + next);
        }
        return next;
    }

    /** Clicks as a user would, then lets the main looper run (ButterKnife drops a second click in the same turn). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Clicks the view and launches the activity it started. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> next) {
        click(view);
        return follow(from, next);
    }

    public static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        return open(from, from.findViewById(id), next);
    }

    /** Clicks the shown text view with exactly this text, or its nearest ancestor that takes clicks (waits until shown). */
    public static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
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

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The view of the activity's fragment of the class, also among the fragments' own pages. */
    public static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        List<Fragment> fragments = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
            if (f.isAdded()) fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The row views of a list, laid out on a large area so that all show. */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 20000, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** A finger drags the list up, again and again until it can't go further, holding still before lifting (no fling). */
    public static void scrollToEnd(RecyclerView rv) {
        // undo rows(), which lays the list out on a large area: lay the screen out again as it is
        View root = rv.getRootView();
        rv.requestLayout();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        do {
            float x = rv.getWidth() / 2f, y = rv.getHeight() * 0.9f;
            long t = SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y * (1 - i * 0.08f), 0));
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y * 0.2f, 0));
            waitFor(() -> true);
        } while (rv.canScrollVertically(1));
    }

    /** Adds n copies of a goods to the server (ids from 9000 on, names with a number after, none sold yet), as if the shop had listed more. */
    public static void moreGoods(String goodsId, int n) {
        server(s -> {
            JsonObject like = s.goodsById(goodsId);
            for (int i = 1; i <= n; i++) {
                JsonObject g = like.deepCopy();
                g.addProperty("id", String.valueOf(9000 + s.goods.size()));
                g.addProperty("name", State.s(like, "name") + i);
                g.addProperty("sales", 0);
                s.goods.add(g);
            }
            return null;
        });
    }

    /** The first row with a text that contains the given text. */
    public static View row(RecyclerView rv, String text) {
        for (View v : rows(rv)) {
            for (String t : texts(v)) if (t.contains(text)) return v;
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(rv));
    }

    public static List<List<String>> rowTexts(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        for (View v : rows(rv)) out.add(texts(v));
        return out;
    }

    /** Idles the main looper until the condition holds (answers arrive on the main thread), up to 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                // a condition that throws (a view not there yet) is not met yet
                if (condition.call()) return;
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting", last);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until a toast with the text has been shown. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
