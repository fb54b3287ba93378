package com.fendator.huiminyougou.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.ui.main.mine.MineFragment;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import server.State;
import server.StubServer;

/** Helpers of the Mine tab tests. */
final class Mine {
    private Mine() {}

    static <T> T api(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    /** Registers a new user (SMS code, then register) and signs in through the login screen; returns its id and phone. */
    static String[] newUserSignedIn() {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        api(UserRequestService.class).userSendMsg(phone).blockingFirst();
        String id = api(UserRequestService.class).userRegister("测试" + phone.substring(7), "12345678", "12345678",
                StubServer.smsCode(phone), phone, "0", null, null).blockingFirst().getUser().getId();
        AppDriver.login(phone, "12345678");
        return new String[]{id, phone};
    }

    /** The rows of the server's list that belong to the user. */
    static List<JsonObject> of(List<JsonObject> rows, String userId) {
        synchronized (StubServer.state()) {
            return rows.stream().filter(r -> userId.equals(State.s(r, "user"))).collect(Collectors.toList());
        }
    }

    static boolean uploaded(String url) {
        synchronized (StubServer.state()) {
            return StubServer.state().uploads.containsKey(url.replaceFirst(".*/", ""));
        }
    }

    static String userField(String id, String key) {
        synchronized (StubServer.state()) {
            return State.s(StubServer.state().user(id), key);
        }
    }

    /** Clicks as a user would, then lets the main looper run (ButterKnife re-enables clicks through it). */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and launches the activity it started. */
    static <T extends Activity> T open(Activity from, View view, Class<T> next) {
        click(view);
        return AppDriver.follow(from, next);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        return open(from, from.findViewById(id), next);
    }

    /** Clicks the entry of the Mine tab and launches what it started. */
    static <T extends Activity> T fromTab(Activity main, int entry, Class<T> next) {
        return open(main, tab(main).findViewById(entry), next);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row view at the position, scrolled into view once the list has it. */
    static View row(RecyclerView list, int position) {
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the Mine tab of the main screen. */
    static View tab(Activity main) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    static Uri file(String name) {
        return Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png"));
    }

    /** The user allows storage access, picks the images in the platform's picker (plain placeholders from the server), and it answers. */
    static void pick(Activity activity, String... names) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) throw new AssertionError("no picker: " + pick.intent);
        Intent data = new Intent();
        for (String name : names) {
            try (InputStream in = new URL("http://www.shop.example/img/" + name + ".png").openStream()) {
                Files.copy(in, new File(file(name).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("images", file(name)));
            else data.getClipData().addItem(new ClipData.Item(file(name)));
        }
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    /** What Glide was last asked to show in the view (a URL or Uri). */
    static Object shown(View view) throws ReflectiveOperationException {
        Field model = view.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }
}
