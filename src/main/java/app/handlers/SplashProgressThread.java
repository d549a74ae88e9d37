/*
 * Background thread that moves ActivitySplash's progress bar from its current progress up to 100,
 * one step per delayMillis. Each UI update is posted through the splash handler. When the loop
 * ends or the thread is interrupted, the finally block starts MainActivity and finishes the splash
 * screen.
 */
package app.handlers;

import android.content.Intent;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Activities.ActivitySplash;
import com.fort.gguiffe.mobile.Activities.MainActivity;

public class SplashProgressThread extends Thread {

    public final ActivitySplash splash;

    public SplashProgressThread(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            while (splash.progress < 100) {
                splash.progress += 1;
                // The views are changed inside the posted Runnable, on the handler's thread, not
                // on this worker thread.
                splash.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        splash.progressBar.setProgress(splash.progress);
                        splash.loadingText.setText(splash.getString(R.string.splash_loading) + "  " + splash.progress);
                    }
                });

                // Starting from 0 with a delayMillis of 30, the loop takes about 100 × 30 = 3000
                // ms.
                Thread.sleep(splash.delayMillis);
            }

        } catch (InterruptedException e) {
        }
        finally {
            Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }

    }
}
