/*
 * Exit button handler for MainActivity. It first sets the exit button's normal and pressed
 * drawables through setButtonImages, and then calls exitApp on the activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Activities.MainActivity;

public class MainExitListener implements View.OnClickListener{

    public final MainActivity activity;

    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.setButtonImages(activity, activity.exitButton, R.drawable.btn_exit, R.drawable.btn_exit_pressed);
        activity.exitApp();
    }
}
