package com.raldavel.padorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs the app in Robolectric as a device would: starts activities, follows the ones they start. */
public class AppRun {
    public static final String POS_IP = System.getenv("POS_IP");
    public static final String POS_PORT = System.getenv().getOrDefault("POS_PORT", "5000");
    /** A port on the POS's address where nothing listens: the server is away. */
    public static final int NO_POS_PORT = Integer.parseInt(POS_PORT) + 1;

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What every device has: an Android id (the settings screen derives the machine code from it). */
    public static void device() {
        android.provider.Settings.System.putString(app().getContentResolver(), android.provider.Settings.System.ANDROID_ID, "5f2c9a61d0b3e487");
    }

    /** Settings as a registered pad pointed at the POS stand-in would have them. */
    public static void settings(String processingMethod, String payMethod) {
        Context c = app();
        device();
        SharedPreferencesUtils.setParam(c, "isRegist", true);
        SharedPreferencesUtils.setParam(c, "Ip", POS_IP);
        SharedPreferencesUtils.setParam(c, "Port", POS_PORT);
        SharedPreferencesUtils.setParam(c, "Machine", "001");
        SharedPreferencesUtils.setParam(c, "processingMethod", processingMethod);
        SharedPreferencesUtils.setParam(c, "payMethod", payMethod);
    }

    /** Downloads the menu from the POS stand-in into the local database, as the settings screen does. */
    public static void download() throws Exception {
        Intent i = new Intent(app(), com.raldavel.padorder.activity.downloaddate.DownloadDataActivity.class).putExtra("state", "1");
        start(com.raldavel.padorder.activity.downloaddate.DownloadDataActivity.class, i);
        waitFor(() -> (Boolean) SharedPreferencesUtils.getParam(app(), "isDownloadData", false));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked the system for, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Idles the main looper until the condition holds (the socket thread answers meanwhile). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request thread of SocketHelper has ended, as each must after its answer or error. */
    public static void waitForSocketThreadsToEnd() throws Exception {
        waitFor(() -> {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement e : stack) {
                    if (e.getClassName().startsWith(SocketHelper.class.getName() + "$")) return false;
                }
            }
            return true;
        });
    }

    /**
     * A server at the POS's address, in the stand-in's network namespace (stubs/pos/start.sh), that takes
     * requests but never connects back, for 15 s; returns its port.
     */
    public static int silentServer() throws Exception {
        int port = NO_POS_PORT + 1;
        Process p = new ProcessBuilder("ip", "netns", "exec", "padpos", "python3", "-c",
                "import socket, time\ns = socket.create_server(('', " + port + "))\nprint('ready', flush=True)\ntime.sleep(15)").start();
        if (!"ready".equals(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine())) throw new AssertionError("no silent server");
        return port;
    }

    public static void waitForToast(String part) throws Exception {
        waitFor(() -> toasts().contains(part));
    }

    public static String toasts() {
        StringBuilder b = new StringBuilder();
        for (android.widget.Toast t : shadowOf((Application) app()).getShownToasts()) {
            String s = org.robolectric.util.ReflectionHelpers.getField(shadowOf(t), "text");
            b.append(s == null ? texts(t.getView()) : s).append('\n');
        }
        return b.toString();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Saves what is on top (the activity and any showing dialog over it) as a PNG. */
    public static void screenshot(Activity a, Dialog d, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
