package com.melsarel.railway.inquiries;

import android.os.Looper;

import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.Callable;

import railwayapi.RailwayApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the railway API replacement on a loopback port, pointed at by the app's setting,
 * its clock fixed at 09:00 today, and a wait that runs the main looper until the app's callbacks have shown their result.
 */
public final class Screens {
    private static RailwayApiServer server;

    /** Starts the replacement once; call before the application is created. */
    public static synchronized void startApi() throws Exception {
        if (server == null) {
            ZoneId zone = ZoneId.systemDefault();
            Clock nineToday = Clock.fixed(LocalDate.now().atTime(9, 0).atZone(zone).toInstant(), zone);
            server = RailwayApiServer.start(0, Paths.get("stubs/railway-api/data.json"), nineToday);
            System.setProperty("railway.api.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
