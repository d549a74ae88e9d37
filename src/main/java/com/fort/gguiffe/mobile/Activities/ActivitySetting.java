/*
 * A settings screen in which music and sound each have an on button and an off button, and only
 * one of each pair is visible. Which one is visible comes from AudioPrefs at creation. The visible
 * on button carries the listener that turns the setting off, and the off button carries the one
 * that turns it on, so a press always switches to the other state. Visibility then holds that
 * state, which isSelected reads. The two option buttons share one selection mark: resetSelection
 * clears both, and highlight marks one.
 */
package com.fort.gguiffe.mobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fort.gguiffe.R;

import app.handlers.MusicOffListener;
import app.handlers.MusicOnListener;
import app.handlers.SettingsCloseListener;
import app.handlers.SettingsPrimaryListener;
import app.handlers.SettingsSecondaryListener;
import app.handlers.SoundOffListener;
import app.handlers.SoundOnListener;
import app.handlers.ViewScaleResetRunnable;
import app.settings.AudioPrefs;

/**
 * Music and sound on or off (a press on the shown button switches), and a choice of two options.
 */
public class ActivitySetting extends Activity {

    public View musicOnButton;
    public View musicOffButton;
    public View soundOnButton;
    public View soundOffButton;
    public View primaryButton;
    public View secondaryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        musicOnButton = findViewById(R.id.music_on_button);
        musicOffButton = findViewById(R.id.music_off_button);
        soundOnButton = findViewById(R.id.sound_on_button);
        soundOffButton = findViewById(R.id.sound_off_button);
        primaryButton = findViewById(R.id.primary_button);
        secondaryButton = findViewById(R.id.secondary_button);

        boolean music = AudioPrefs.isMusicEnabled(this);
        boolean sound = AudioPrefs.isSoundEnabled(this);
        setButtonVisible(this, musicOnButton, music);
        setButtonVisible(this, musicOffButton, !music);
        setButtonVisible(this, soundOnButton, sound);
        setButtonVisible(this, soundOffButton, !sound);

        // The listeners are crossed: the button that shows on gets the off listener, and the
        // reverse.
        musicOnButton.setOnClickListener(new MusicOffListener(this));
        musicOffButton.setOnClickListener(new MusicOnListener(this));
        soundOnButton.setOnClickListener(new SoundOffListener(this));
        soundOffButton.setOnClickListener(new SoundOnListener(this));
        primaryButton.setOnClickListener(new SettingsPrimaryListener(this));
        secondaryButton.setOnClickListener(new SettingsSecondaryListener(this));
        findViewById(R.id.close_button).setOnClickListener(new SettingsCloseListener(this));
    }

    /** Whether v is the button shown in its place. */
    public static boolean isSelected(ActivitySetting setting, View v) {
        // Visibility works as state because setButtonVisible keeps exactly one button of each pair
        // VISIBLE.
        return v.getVisibility() == View.VISIBLE;
    }

    public static void setButtonVisible(ActivitySetting setting, View v, boolean visible) {
        // GONE frees the hidden button's space, so each pair shows its button in the same place.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Marks v as the chosen option, with a short press effect. */
    public static void highlight(ActivitySetting setting, View v) {
        v.setSelected(true);
        // The view is enlarged by 20% for the press; the runnable posted below runs 150 ms later
        // on the view's thread.
        v.setScaleX(1.2f);
        v.setScaleY(1.2f);
        v.postDelayed(new ViewScaleResetRunnable(setting, v), 150);
    }

    public static void resetSelection(ActivitySetting setting) {
        // Both marks are cleared so that only the option highlighted next stays selected.
        setting.primaryButton.setSelected(false);
        setting.secondaryButton.setSelected(false);
    }

    public static void resetSecondarySelection(ActivitySetting setting) {
        resetSelection(setting);
    }
}
