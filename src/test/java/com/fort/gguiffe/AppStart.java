/*
 * A Robolectric run of the real start path. routeServer points https reads at local files. The
 * launcher intent from the package manager opens the splash screen, and waitFor drives the main
 * looper until the splash has started its successor. open then builds that next screen from its
 * intent. The printed lines show which screens opened, the splash text and whether the consent
 * form is up. The only assertion is that the bar reached 100.
 */
package com.fort.gguiffe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fort.gguiffe.mobile.Activities.ActivitySplash;
import com.fort.gguiffe.mobile.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The start: runs the manifest's launcher activity to its end and prints each screen as it opens.
 * An https address is read from stubs/HOST/PATH (or from the folder in property server.root).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        routeServer();
        Context context = RuntimeEnvironment.getApplication();
        ActivitySplash splash = (ActivitySplash) open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        System.out.println(splash.loadingText.getText());
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        System.out.println("Consent form showing: " + (main.consentDialog != null && main.consentDialog.isShowing()));
        assertEquals(100, splash.progressBar.getProgress());
    }

    static void routeServer() {
        try {
            // Returning null for any other protocol leaves its default handler in place.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws java.io.IOException {
                    File root = new File(System.getProperty("server.root", "stubs"));
                    // A host h and path /p/q map to the file root/h/p/q, so a tree of stub files
                    // mirrors the addresses.
                    return new File(root, url.getHost() + url.getPath()).toURI().toURL().openConnection();
                }
            });
        } catch (Error alreadySet) {
            // once per JVM
        }
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        // setup takes the screen through create, start and resume, so work started in onCreate,
        // such as the consent request, has begun.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 20 ms pause each. Every round first runs the tasks that are due on the
        // main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000);
        }
        // One final idle runs anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
