/*
 * Click handler for MainActivity's menu button. It holds the activity and passes each click to the
 * static MainActivity.toggleMenu helper.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.MainActivity;

public class MainButtonListener implements View.OnClickListener{

    public final MainActivity activity;

    public MainButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.toggleMenu(activity);
    }
}
