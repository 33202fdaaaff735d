/*
 * Launches the app from the manifest's launcher intent, following each activity it starts through
 * AppRun.next until none remains. It saves the top screen with any dialog as an image and prints
 * its texts. Then it asserts that settings open behind the registration dialog and steps through
 * the three first-run hints.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app as a device would: the manifest's launcher activity, then each activity it starts,
 * and saves what is on top as target/start.png. Run alone with `mvn test -Dtest=StartAppTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartAppTest {
    @Test
    public void firstStartOpensSettingsBehindTheLicenceCheck() throws Exception {
        AppRun.device();
        Intent launch = AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName());
        // Loads the launcher activity by the class name in the launch intent.
        Activity top = AppRun.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // Stops when the current top has started no further activity.
        for (Activity n = AppRun.next(top); n != null; n = AppRun.next(top)) top = n;
        Dialog dialog = AppRun.dialog();
        // The native graphics mode set on the class is what lets the screenshot hold real pixels.
        AppRun.screenshot(top, dialog, new File("target/start.png"));
        String texts = AppRun.texts(top.getWindow().getDecorView())
                + (dialog != null && dialog.isShowing() ? AppRun.texts(dialog.getWindow().getDecorView()) : "");
        System.out.println("On screen (" + top.getClass().getSimpleName() + "):\n" + texts);
        assertTrue(top instanceof SettingActivity);
        assertTrue(dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("RegistDialog"));
        // The first-run hints over the settings screen, one after another, each read whole.
        for (String hint : new String[]{"点击这里设置IP地址", "点击这里设置端口号", "点击这里设置机器号"}) {
            // Gives each hint 200 ms of looper time to appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ViewGroup decor = (ViewGroup) top.getWindow().getDecorView();
            // The hint is the decor's last child; its first child holds the text and the button
            // that advances.
            ViewGroup box = (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
            TextView text = (TextView) box.getChildAt(0);
            assertEquals(hint, text.getText().toString());
            // A layout no taller than the view means the hint's text is not clipped.
            assertTrue(hint, text.getLayout().getHeight() <= text.getHeight());
            // Tapping the second child moves on to the next hint.
            box.getChildAt(1).performClick();
        }
    }
}
