/*
 * Click handler for a content item's link in ActivityContent. It hides the panel and, if the item
 * is marked clickable, opens the link. A link starting with http or www goes to a browser intent
 * once some activity is found to handle it. Anything else is looked up as an installed package and
 * opened through a launch intent or a store page. When the link cannot be opened, it calls
 * resetState and shows a toast.
 */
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

public class LinkOpenListener implements View.OnClickListener {

    public final ActivityContent content;
    public final ContentItem item;

    public LinkOpenListener(ActivityContent content, ContentItem item) {
        this.content = content;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActivityContent.hidePanel(this.content);
        // Only the exact lowercase string "true" enables the click; any other value hides the
        // panel and does nothing more.
        if (this.item.clickable.equals("true")) {
            String link = this.item.link;
            // Anything that is not a web address is treated as a package name
            if (!link.startsWith("http") && !link.startsWith("www")) {
                boolean installed;
                // getPackageInfo throws NameNotFoundException when no package with that name is
                // installed, and that exception is the only sign checked here.
                try {
                    content.getPackageManager().getPackageInfo(link, PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    // getLaunchIntentForPackage can return null even for an installed package; the
                    // store page is opened then.
                    Intent launchIntent = content.getPackageManager().getLaunchIntentForPackage(link);
                    if (launchIntent == null) launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse("market://details?id=" + link));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // If no activity handles the intent, the store page is opened as a web address
                    // instead.
                    try {
                        content.startActivity(launchIntent);
                    } catch (ActivityNotFoundException e) {
                        content.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                    }
                } else {
                    // resetState runs before the toast, here and in the other failure path.
                    this.content.resetState();
                    Toast.makeText(content.getApplicationContext(), "The Game not installed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // An empty result means no app can open the link, and startActivity would otherwise
                // throw.
                List activities = content.getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (activities.size() > 0) {
                    content.startActivity(browserIntent);
                } else {
                    this.content.resetState();
                    Toast.makeText(content.getApplicationContext(), "Failed to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
