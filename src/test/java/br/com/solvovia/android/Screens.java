package br.com.solvovia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import server.ApiServer;

/** Starts the server stand-in where the app's settings point, and waits for the app's answers. */
public abstract class Screens {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(8080, "mod");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds: network and store answers come back there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
