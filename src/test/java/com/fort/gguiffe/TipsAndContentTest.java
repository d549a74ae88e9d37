/*
 * Drives the tips and content screens under Robolectric against the routed sample server and
 * checks what they show and start. Each test opens a screen with AppStart.routeServer and then
 * waits through AppStart.waitFor until loading ends. The ad stubs decide the ad rows: an empty
 * unit or placement id makes the ad request fail, and any other id delivers a plain ad. Setting
 * the server.root property to "missing" makes a load fail, and restoreServer clears it after every
 * test.
 */
package com.fort.gguiffe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fort.gguiffe.mobile.Activities.ActivityContent;
import com.fort.gguiffe.mobile.Activities.ActivityTips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import app.handlers.TipsLoadTask;

/** The tips screen with its ads, and the content screen with its pages and links. */
@RunWith(RobolectricTestRunner.class)
public class TipsAndContentTest {

    /** The sample tips as rows, with a %s for each ad place. */
    private static final String TIPS = "Gather materials first.\nBuild a ramp to climb.\n%s"
            + "Keep a heal in your last slot.\nMove with the storm.\n%sListen for footsteps.\n";

    @After
    public void restoreServer() {
        // Without this, a "missing" root left by a failure test would make every later test's load
        // fail as well.
        System.clearProperty("server.root");
    }

    private static ActivityTips openTips() {
        AppStart.routeServer();
        ActivityTips tips = Robolectric.setupActivity(ActivityTips.class);
        awaitRows(tips);
        return tips;
    }

    /** Waits until the list and its ads have loaded and gives the list's rows. */
    private static String awaitRows(ActivityTips tips) {
        // Both flags must be clear, because the ads arrive through main-looper posts after the
        // list itself has loaded.
        AppStart.waitFor(() -> !tips.pager.isLoading() && !tips.busy);
        StringBuilder rows = new StringBuilder();
        // Each row is followed by '\n', so the result ends with a newline, just as TIPS does, and
        // an empty list gives "".
        for (int i = 0; i < tips.pager.getCount(); i++) {
            rows.append(tips.pager.getItem(i)).append('\n');
        }
        return rows.toString();
    }

    private static String reload(ActivityTips tips) {
        // The test changes tips.config and then reloads, and the next expectation depends on that
        // change taking effect.
        new TipsLoadTask(tips, tips, "https://pastebin.com/raw/example").execute();
        return awaitRows(tips);
    }

    @Test
    public void tipsListInOrderWithAdsInTheirPlacesOrWholeWhenAdsAreRefused() {
        ActivityTips tips = openTips();
        // There are five tips and two ad places, so seven rows; each place shows the AdLoader
        // stub's "Sponsored" headline.
        assertEquals(String.format(TIPS, "Ad: Sponsored\n", "Ad: Sponsored\n"), awaitRows(tips));
        // An empty unit id makes the AdLoader stub call onAdFailed, and the expected list then
        // keeps only the tips.
        tips.config.admobUnitId = "";
        assertEquals(String.format(TIPS, "", ""), reload(tips));
    }

    @Test
    public void facebookAdsFillTheirPlacesAndAnErrorLeavesTheTipsWhole() {
        ActivityTips tips = openTips();
        tips.config.adNetwork = "facebook";
        // The NativeAdsManager stub counts its ads, so the first place gets "Sponsored 1" and the
        // second "Sponsored 2".
        assertEquals(String.format(TIPS, "Ad: Sponsored 1\n", "Ad: Sponsored 2\n"), reload(tips));
        // An empty placement id makes the stub call onAdError instead of onAdsLoaded.
        tips.config.facebookPlacementId = "";
        assertEquals(String.format(TIPS, "", ""), reload(tips));
    }

    @Test
    public void failedTipsLoadShowsTheMenuWhereRefreshLoadsAndCloseFinishes() {
        System.setProperty("server.root", "missing");
        ActivityTips tips = openTips();
        View menu = tips.findViewById(R.id.menu);
        assertTrue(menu.isShown());

        System.clearProperty("server.root");
        tips.findViewById(R.id.refresh_button).performClick();
        assertFalse(menu.isShown());
        // Seven rows are five tips plus two ads; split drops the final empty string after the
        // trailing '\n'.
        assertEquals(7, awaitRows(tips).split("\n").length);

        tips.findViewById(R.id.close_button).performClick();
        assertTrue(tips.isFinishing());
    }

    private static ActivityContent openContent(String list) {
        AppStart.routeServer();
        ActivityContent content = Robolectric.buildActivity(ActivityContent.class, new Intent().putExtra(ActivityContent.EXTRA_LIST, list)).setup().get();
        // The wait ends on either success or the error view, so failureContentLoadShowsTheError
        // also returns.
        AppStart.waitFor(() -> content.count > 0 || content.findViewById(R.id.error).isShown());
        return content;
    }

    private static String title(ActivityContent content) {
        return ((TextView) content.findViewById(R.id.title)).getText().toString();
    }

    /** Turns to the next page the given times, clicks Open and gives the started intent. */
    private static Intent openLink(ActivityContent content, int turns) {
        for (int i = 0; i < turns; i++) {
            content.nextButton.performClick();
        }
        content.findViewById(R.id.open_button).performClick();
        return shadowOf(content).getNextStartedActivity();
    }

    private static void resolve(ActivityContent content, Intent intent, String packageName) {
        // Until this is called, nothing resolves the intent, so getNextStartedActivity gives null.
        shadowOf(content.getPackageManager()).addResolveInfoForIntent(intent, ShadowResolveInfo.newResolveInfo(packageName, packageName, packageName + ".Main"));
    }

    @Test
    public void contentPagesWithTheRightButtonsAnAdEveryThirdTurnAndRefreshRedraws() {
        ActivityContent content = openContent("more");
        assertEquals("Guide site", title(content));
        assertFalse(content.prevButton.isShown());
        assertTrue(content.nextButton.isShown());

        content.nextButton.performClick();
        content.nextButton.performClick();
        assertEquals("Coming soon", title(content));
        assertFalse(content.nextButton.isShown());
        // Two forward turns have shown no interstitial yet.
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        content.prevButton.performClick();
        // The third turn, backward this time, shows the interstitial, which the InterstitialAd
        // stub logs under that tag.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        content.prevButton.performClick();
        assertEquals("Guide site", title(content));
        assertFalse(content.prevButton.isShown());
        assertTrue(content.nextButton.isShown());

        ((TextView) content.findViewById(R.id.title)).setText("");
        content.findViewById(R.id.refresh_button).performClick();
        assertEquals("Guide site", title(content));
    }

    @Test
    public void webLinkOpensInABrowserOrTellsItCannot() {
        ActivityContent content = openContent("more");
        // With no browser resolved, nothing is started and the toast is shown instead.
        assertNull(openLink(content, 0));
        assertEquals("Failed to open the link", ShadowToast.getTextOfLatestToast());

        resolve(content, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/guides")), "com.example.browser");
        assertEquals("https://example.com/guides", openLink(content, 0).getDataString());
    }

    @Test
    public void appLinkLaunchesTheInstalledAppOrItsStorePageOrTellsItIsMissing() {
        ActivityContent content = openContent("more");
        // One turn reaches the app-link page, and the activity stays there, so later calls pass 0
        // turns.
        assertNull(openLink(content, 1));
        assertEquals("The Game not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(content.getPackageManager()).installPackage(game);
        // The package is installed, but no launcher activity resolves yet, so the store page is
        // opened instead.
        assertEquals("market://details?id=com.example.game", openLink(content, 0).getDataString());
        resolve(content, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.packageName), game.packageName);
        assertEquals(game.packageName, openLink(content, 0).getComponent().getPackageName());
    }

    @Test
    public void nonClickableItemOpensNothing() {
        // Two turns reach the third page, whose item starts nothing and also shows no toast.
        assertNull(openLink(openContent("more"), 2));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedContentLoadShowsTheError() {
        System.setProperty("server.root", "missing");
        assertTrue(openContent("more").findViewById(R.id.error).isShown());
    }
}
