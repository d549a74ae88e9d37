package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fort.gguiffe.mobile.Activities.ActivityContent;

import java.util.List;

import models.ContentItem;

/**
 * Opens a content item's link, either as an installed app's package or as a web address.
 */
public class LinkOpenListener implements View.OnClickListener {

    public final ActivityContent content;
    public final ContentItem link;

    public LinkOpenListener(ActivityContent content, ContentItem link) {
        this.content = content;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        ActivityContent.hidePanel(this.content);
        // Only the exact string "true" makes the item clickable; any other value does nothing
        // beyond hiding the panel.
        if (this.link.clickable.equals("true")) {
            ActivityContent activityContent = this.content;
            String link = this.link.link;
            // Anything that is not a web address is treated as a package name
            if (!link.startsWith("http") && !link.startsWith("www")) {
                boolean installed;
                PackageManager manager;
                manager = activityContent.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is missing,
                    // which is how "not installed" is detected here.
                    manager.getPackageInfo(link, 1);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    // getLaunchIntentForPackage can return null even for an installed package; the
                    // store page is opened then.
                    Intent iget = activityContent.getPackageManager().getLaunchIntentForPackage(link);
                    if (iget == null) iget = new Intent("android.intent.action.VIEW");
                    iget.setData(Uri.parse("market://details?id=" + link));
                    // 0x8000 is Intent.FLAG_ACTIVITY_CLEAR_TASK.
                    iget.addFlags(0x8000);
                    try {
                        activityContent.startActivity(iget);
                    } catch (ActivityNotFoundException e) {
                        // Falls back to the store's web page when the launch intent cannot be
                        // resolved.
                        activityContent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                    }
                } else {
                    this.content.resetState();
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activityContent.getApplicationContext(), "The Game not installed", 0).show();
                }
            } else {
                boolean canOpen;
                Intent ibrowser = new Intent("android.intent.action.VIEW", Uri.parse(link));
                PackageManager pm = activityContent.getPackageManager();
                // 0x10000 is PackageManager.MATCH_DEFAULT_ONLY; an empty result means no app can
                // open the link, and startActivity would otherwise throw.
                List activities = pm.queryIntentActivities(ibrowser, 0x10000);
                canOpen = activities.size() > 0;
                if (canOpen) {
                    activityContent.startActivity(ibrowser);
                } else {
                    this.content.resetState();
                    Toast.makeText(activityContent.getApplicationContext(), "Failed to open the link", 0).show();
                }
            }
        }
    }
}
