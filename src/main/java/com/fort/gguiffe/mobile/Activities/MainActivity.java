/*
 * The main screen. The static helpers take the activity as an argument: setButtonImages gives a
 * press its image swap and click sound, toggleMenu flips the menu, showMore and showExtra open
 * ActivityContent with a list name, and exitApp ends the app. Music follows the resumed state.
 * onResume starts a looping player when AudioPrefs allows it, and onPause releases the player, so
 * each return to the screen reads the preference again.
 */
package com.fort.gguiffe.mobile.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Applications.MyApplication;
import com.fort.gguiffe.mobile.UI.ImageViews;
import com.google.ads.consent.ConsentInformation;

import app.handlers.ConsentAcceptListener;
import app.handlers.ConsentInfoListener;
import app.handlers.ImageResourceRunnable;
import app.handlers.MainButtonListener;
import app.handlers.MainExitListener;
import app.handlers.MainExtraListener;
import app.handlers.MainMoreListener;
import app.handlers.MainSettingsListener;
import app.handlers.MainStartListener;
import app.settings.AudioPrefs;

/**
 * The main screen. It asks for the consent status first; its buttons work once startMain runs.
 */
public class MainActivity extends Activity {

    public ImageViews startButton;
    public ImageViews settingsButton;
    public ImageViews exitButton;
    public View menuButton;
    public View menu;
    public MyApplication app;
    public Dialog consentDialog;
    public MediaPlayer music;
    public SoundPool sounds;
    public int clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startButton = findViewById(R.id.start_button);
        settingsButton = findViewById(R.id.settings_button);
        exitButton = findViewById(R.id.exit_button);
        menuButton = findViewById(R.id.menu_button);
        menu = findViewById(R.id.menu);
        sounds = new SoundPool.Builder().build();
        // load returns the id that play needs. The sound is loaded once here and freed in
        // onDestroy.
        clickSound = sounds.load(this, R.raw.click, 1);
        // The request names the publisher id from resources, and the result goes to
        // ConsentInfoListener, which is bound to this activity.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{getString(R.string.publisher_id)}, new ConsentInfoListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AudioPrefs.isMusicEnabled(this)) {
            // create returns null when the sound cannot be played
            music = MediaPlayer.create(this, R.raw.music);
            if (music != null) {
                music.setLooping(true);
                music.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (music != null) {
            music.release();
            // Clearing the field lets onResume make a fresh player, and a null field means nothing
            // is playing.
            music = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sounds.release();
    }

    public static void startMain(MainActivity activity) {
        // Listeners are set only here, so no press has any effect until startMain runs.
        activity.startButton.setOnClickListener(new MainStartListener(activity));
        activity.settingsButton.setOnClickListener(new MainSettingsListener(activity));
        activity.exitButton.setOnClickListener(new MainExitListener(activity));
        activity.menuButton.setOnClickListener(new MainButtonListener(activity));
        activity.findViewById(R.id.extra_button).setOnClickListener(new MainExtraListener(activity));
        activity.findViewById(R.id.more_button).setOnClickListener(new MainMoreListener(activity));
    }

    public static void showConsentForm(MainActivity activity) {
        // The dialog is kept in a field so that callers can tell whether a form was shown; the
        // field stays null otherwise.
        activity.consentDialog = new Dialog(activity);
        activity.consentDialog.setContentView(R.layout.dialog_consent);
        activity.consentDialog.findViewById(R.id.accept_button).setOnClickListener(new ConsentAcceptListener(activity));
        activity.consentDialog.show();
    }

    /** Shows the pressed image with a click sound, and the normal image again shortly after. */
    public static void setButtonImages(MainActivity activity, ImageViews button, int normal, int pressed) {
        button.setImageResource(pressed);
        if (AudioPrefs.isSoundEnabled(activity)) {
            // Both volumes are 1, priority is 0, there is no repeat and the rate is normal.
            activity.sounds.play(activity.clickSound, 1, 1, 0, 0, 1);
        }
        // After 200 ms the normal image returns; the pressed image stays until then.
        button.postDelayed(new ImageResourceRunnable(activity, button, normal), 200);
    }

    public static void toggleMenu(MainActivity activity) {
        // Only VISIBLE counts as shown, so an INVISIBLE menu also becomes VISIBLE.
        activity.menu.setVisibility(activity.menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void showMore(MainActivity activity) {
        showContent(activity, "more");
    }

    public static void showExtra(MainActivity activity) {
        showContent(activity, "extra");
    }

    private static void showContent(MainActivity activity, String list) {
        // The list name travels as EXTRA_LIST, and ActivityContent passes it to its load task as
        // the array to read.
        activity.startActivity(new Intent(activity, ActivityContent.class).putExtra(ActivityContent.EXTRA_LIST, list));
    }

    public void exitApp() {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }
}
