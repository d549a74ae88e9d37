/*
 * Click handler that holds a MainActivity and passes each click to the static
 * MainActivity.showMore helper with that activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.MainActivity;

public class MainMoreListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showMore(activity);
    }
}
