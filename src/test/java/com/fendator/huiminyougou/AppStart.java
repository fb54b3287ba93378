package com.fendator.huiminyougou;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the app under its host (Robolectric), against the stub server. Launches the launcher
 * activity, goes on to MainActivity, prints what the screen shows and writes target/start.png.
 * Run alone: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @After
    public void leave() {
        AppDriver.leave();
    }
    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        // the user allows the location that the home tab asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = AppDriver.launch(SplashActivity.class, null);
        MainActivity main = AppDriver.follow(splash, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // the home tab is loaded once the location fix has replaced "定位中..."
        AppDriver.waitFor(() -> !AppDriver.texts(screen).contains("定位中..."));
        Thread.sleep(1000);
        AppDriver.waitFor(() -> true);
        for (String text : AppDriver.texts(screen)) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }
}
