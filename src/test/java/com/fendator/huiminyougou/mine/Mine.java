package com.fendator.huiminyougou.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.config.RetrofitManager;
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

import server.State;

/** Helpers of the Mine tab tests. */
final class Mine {
    private Mine() {}

    static <T> T api(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    /** The rows of the server's list that belong to the user. */
    static List<JsonObject> of(List<JsonObject> rows, String userId) {
        return AppDriver.server(s -> AppDriver.where(rows, r -> userId.equals(State.s(r, "user"))));
    }

    static boolean uploaded(String url) {
        return AppDriver.server(s -> s.uploads.containsKey(url.replaceFirst(".*/", "")));
    }

    static String userField(String id, String key) {
        return AppDriver.server(s -> State.s(s.user(id), key));
    }

    /** Clicks the entry of the Mine tab and launches what it started. */
    static <T extends Activity> T fromTab(FragmentActivity main, int entry, Class<T> next) {
        return AppDriver.open(main, AppDriver.page(main, MineFragment.class).findViewById(entry), next);
    }

    /** The row view at the position, scrolled into view once the list has it. */
    static View row(RecyclerView list, int position) {
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Uri file(String name) {
        return Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png"));
    }

    /** The user allows storage access. */
    static void allowStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user picks the images in the platform's picker (plain placeholders from the server), and it answers. */
    static void pick(Activity activity, String... names) throws Exception {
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
