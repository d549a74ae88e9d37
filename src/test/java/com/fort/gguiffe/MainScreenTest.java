/*
 * Robolectric tests that drive the screens by clicks and check the results through shadows:
 * started intents, drawable resource ids, played sounds, logs and stored preferences.
 * acceptConsent and screenOpenedBy cover the repeated steps of pressing a button and then idling
 * the looper or reading the next intent. Consent status and preferences persist across the
 * activities built within one test, so later screens see what earlier presses stored.
 */
package com.fort.gguiffe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityContent;
import com.fort.gguiffe.mobile.Activities.ActivitySetting;
import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.handlers.ConsentInfoListener;

/** The main screen, its consent form, and the settings screen with the sound it controls. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The app's default preferences, where the music and sound switches keep musicPref and
     * soundPref.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static MainActivity acceptConsent(MainActivity main) {
        main.consentDialog.findViewById(R.id.accept_button).performClick();
        // Idling runs the work that the accept press posted to the main looper before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String screenOpenedBy(MainActivity main, View button) {
        button.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Reduces the intent to its simple class name and list extra, for example ActivityContent
        // more, or ActivityTips null when no extra is set.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(ActivityContent.EXTRA_LIST);
    }

    @Test
    public void acceptedConsentOpensTheMainScreenAndIsNotAskedAgain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // On first launch no consent is stored, so the form shows and no listener is set yet.
        assertTrue(main.consentDialog.isShowing());
        assertFalse(main.startButton.hasOnClickListeners());

        acceptConsent(main);
        assertFalse(main.consentDialog.isShowing());
        assertTrue(main.startButton.hasOnClickListeners());

        // A second activity finds the accepted status stored, so no form is made and the buttons
        // work at once.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertNull(again.consentDialog);
        assertTrue(again.startButton.hasOnClickListeners());
    }

    @Test
    public void failedRequestOrNonPersonalizedConsentOpensTheMainScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A request with no publisher ids must still end with working buttons.
        ConsentInformation.getInstance(main).requestConsentInfoUpdate(new String[0], new ConsentInfoListener(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.startButton.hasOnClickListeners());

        // A stored non-personalized status also opens the screen directly.
        ConsentInformation.getInstance(main).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "user");
        assertTrue(Robolectric.setupActivity(MainActivity.class).startButton.hasOnClickListeners());
    }

    @Test
    public void buttonsOpenTheirScreensAndTheMenuToggles() {
        MainActivity main = acceptConsent(Robolectric.setupActivity(MainActivity.class));
        assertEquals("ActivityTips null", screenOpenedBy(main, main.startButton));
        // The press swaps in the pressed image at once, and the normal image is back after the 200
        // ms delay.
        assertEquals(R.drawable.btn_start_pressed, shadowOf(main.startButton.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.btn_start, shadowOf(main.startButton.getDrawable()).getCreatedFromResId());
        assertEquals("ActivitySetting null", screenOpenedBy(main, main.settingsButton));
        // Two InterstitialAd log entries are expected after the start and settings presses.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());

        main.menuButton.performClick();
        // isShown also requires every parent to be visible, so it checks the menu as it appears on
        // screen.
        assertTrue(main.menu.isShown());
        assertEquals("ActivityContent more", screenOpenedBy(main, main.findViewById(R.id.more_button)));
        assertEquals("ActivityContent extra", screenOpenedBy(main, main.findViewById(R.id.extra_button)));
        main.menuButton.performClick();
        assertFalse(main.menu.isShown());

        // Exit finishes the activity through finishAffinity.
        main.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    /** Presses the hidden button (which must write nothing), then switches off and on again. */
    private void checkSwitch(View onButton, View offButton, String key) {
        offButton.performClick();
        // Music and sound are on by default, so the off button starts hidden, and pressing it must
        // leave the key unwritten.
        assertFalse(preferences.contains(key));

        onButton.performClick();
        // The default passed is the opposite of the expected value, so the assertion fails if
        // nothing was stored.
        assertFalse(preferences.getBoolean(key, true));
        assertFalse(onButton.isShown());
        assertTrue(offButton.isShown());

        offButton.performClick();
        assertTrue(preferences.getBoolean(key, false));
        assertTrue(onButton.isShown());
        assertFalse(offButton.isShown());
    }

    @Test
    public void musicAndSoundSwitchesStoreThePrefAndSwapTheButtons() {
        ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
        checkSwitch(setting.musicOnButton, setting.musicOffButton, "musicPref");
        checkSwitch(setting.soundOnButton, setting.soundOffButton, "soundPref");
    }

    @Test
    public void onlyTheLastPressedOptionIsMarkedAndCloseFinishes() {
        ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
        setting.primaryButton.performClick();
        setting.secondaryButton.performClick();
        // The second press clears the first mark, so only the last option stays selected.
        assertFalse(setting.primaryButton.isSelected());
        assertTrue(setting.secondaryButton.isSelected());
        assertEquals(1.2f, setting.secondaryButton.getScaleX(), 0);

        // 200 ms is past the 150 ms reset delay, after which both scales are back to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, setting.secondaryButton.getScaleX() * setting.secondaryButton.getScaleY(), 0);

        setting.findViewById(R.id.close_button).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void mainScreenPlaysMusicAndClickOnlyWhenEnabledAndSettingsShowTheChoice() {
        // Registering media info for the resource URI lets the shadow player prepare it, so
        // MediaPlayer.create returns a player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.fort.gguiffe/" + R.raw.music), new ShadowMediaPlayer.MediaInfo());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(main.music.isPlaying());
        acceptConsent(main).settingsButton.performClick();
        // The settings press plays the click because sound is still on.
        assertTrue(shadowOf(main.sounds).wasResourcePlayed(R.raw.click));
        controller.pause();
        // Pausing released the player and cleared the field.
        assertNull(main.music);

        ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
        // Pressing the visible on buttons switches music and sound off for the whole app.
        setting.musicOnButton.performClick();
        setting.soundOnButton.performClick();
        controller.resume();
        // With music off, resuming makes no player.
        assertNull(main.music);
        assertTrue(Robolectric.setupActivity(ActivitySetting.class).musicOffButton.isShown());
        shadowOf(main.sounds).clearPlayed();
        main.startButton.performClick();
        // With sound off, the press swaps the images but plays no click.
        assertFalse(shadowOf(main.sounds).wasResourcePlayed(R.raw.click));
    }
}
