/*
 * Click handler that holds a MainActivity and passes each click to the static
 * MainActivity.showExtra helper with that activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.MainActivity;

public class MainExtraListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainExtraListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showExtra(activity);
    }
}
