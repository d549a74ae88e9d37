/*
 * Runnable that, when run, applies the stored drawable resource id to the stored ImageViews.
 * Building it captures the target and the id, so the call can be queued and run later.
 */
package app.handlers;

import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.fort.gguiffe.mobile.UI.ImageViews;

public class ImageResourceRunnable implements Runnable {

    public final MainActivity activity;
    public final ImageViews views;
    public final int resId;

    public ImageResourceRunnable(MainActivity activity, ImageViews views, int resId) {
        this.activity = activity;
        this.views = views;
        this.resId = resId;
    }

    @Override
    public void run() {
        views.setImageResource(resId);
    }
}
