package com.lorbera.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbera.conference.Activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.ConferenceServer;

/**
 * Runs the app as it joins itself, against one stand-in server per JVM: the data file named by the
 * property "conference.data" (the tests' own by default), its URL given to ConstantUrl.
 */
public class App {

    public static final ConferenceServer server = start(System.getProperty("conference.data", "src/test/resources/data.json"));

    private static ConferenceServer start(String data) {
        try {
            ConferenceServer server = new ConferenceServer(new File(data));
            System.setProperty("conference.url", server.url);
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that from asked for last, which must be of the class given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** Taps a button of the launcher and starts the screen that it opens. */
    public static <T extends Activity> T open(int button, Class<T> screen) {
        Activity main = launch(MainActivity.class, null);
        main.findViewById(button).performClick();
        return next(main, screen);
    }

    /** Runs the main looper, giving the requests' threads time, until done holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        LockSupport.parkNanos(10_000_000);
    }

    /** The screen's list, once it shows rows. */
    public static RecyclerView rows(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
