/*
 * Base of the Robolectric tests. Each test class gets one HTTP test server, whose URL reaches the
 * API service through a system property before any test runs. After each test the database
 * singleton is closed and its static field cleared, so the next test's fresh application opens a
 * new database. Helpers run the main looper, wait for asynchronous work, follow started activities
 * and find views by class, id or text.
 */
package com.zaldato.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.net.ApiService;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.ReplacementServer;

/**
 * Runs the app in Robolectric, pointed at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start();
        // The property is set once per class, before any activity can make a request.
        System.setProperty(ApiService.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // Each test has a new app and data folder.
    @After
    public void closeDatabase() throws Exception {
        // Reflection reaches the static field named instance. If it were not cleared, getInstance
        // would go on returning the closed manager of the previous test's application.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        db().close();
        instance.set(null, null);
    }

    protected static DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static void idle() {
        // Runs the tasks posted to the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main thread's tasks until the condition holds, at most five seconds.
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and an idle give the five-second bound. The sleep
        // gives background threads time to post their results to the main looper. A condition
        // still false at the end fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        // Each call takes the next intent that from started, so repeated calls step through
        // started activities in order. When nothing was started, the null intent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built from that exact intent, so its extras arrive, and is taken
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets tasks posted during setup run before the caller inspects the screen.
        idle();
        return main;
    }

    protected static View tab(MainActivity main, Class<? extends Fragment> tabClass) {
        // Returns the root view of the first fragment of the given class. If there is none, the
        // test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tabClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tabClass + " not shown");
    }

    protected static RecyclerView laidOut(View screen, int id) {
        RecyclerView recycler = screen.findViewById(id);
        // Robolectric does not lay out views by itself. The list is measured and laid out in a
        // 1000 by 4000 box so that it creates child views for getChildAt.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler;
    }

    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The platform matches views whose text contains the string, ignoring case. The first
        // match is returned, and an empty result throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    protected static String textOf(View root, int id) {
        // The cast requires a TextView or a subclass such as EditText.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
