/*
 * Gives a main method that runs the nested Start test through JUnitCore. The test starts the local
 * server, sets up MainActivity, draws the window's decor view into a bitmap and saves it as a PNG.
 * Each failure's trace is printed to stderr, and the process exits with 0 on success and 1
 * otherwise.
 */
package com.solmelio.gansu.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solmelio.gansu.TestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric (its host here) with the API stand-in,
 * launches MainActivity and writes a picture of the screen to target/start.png.
 */
public class StartDriver {

    public static void main(String[] args) {
        // Runs only the nested Start class, so the Robolectric runner sets up its Android
        // environment.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            TestSupport.freshServer();
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // Waits in real time for background requests to answer. The idle then runs their
            // posted results on the main looper before drawing.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The path is relative to the working directory. If the target folder does not exist,
            // opening the stream throws and the test fails.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            TestSupport.stopServer();
            System.out.println("Started MainActivity; screen written to target/start.png");
        }
    }
}
