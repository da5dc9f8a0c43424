package com.solmelio.gansu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelio.gansu.dao.manager.AppConfig;

import butterknife.internal.DebouncingOnClickListener;
import com.solmelio.gansu.stub.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the API stand-in, waiting for requests, finding views and private state. */
public final class TestSupport {
    private static ApiServer server;

    /** Starts the API stand-in afresh on the settings' port, with the data file's state. */
    public static ApiServer freshServer() throws Exception {
        stopServer();
        server = new ApiServer(ApiServer.loadData()).start(new URL(AppConfig.getInstance().getBaseUrl()).getPort());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; requests answer from background threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** ARouter starts pages from the Application it was initialised with (once): use this test's. */
    public static void routeFromThisTest() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Waits for a start of this page, passing over others. */
    public static Intent started(Class<?> page) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(page.getName()));
        return next[0];
    }

    /** The first TextView under root showing exactly this text. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view; first lifts ButterKnife's static double-tap guard, whose reset is posted to the looper. */
    public static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
    }

    public static void clickTab(Activity activity, String title) {
        text(activity.findViewById(android.R.id.content), title).performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
