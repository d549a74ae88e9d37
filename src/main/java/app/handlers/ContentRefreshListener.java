/*
 * Retry click handler for ActivityContent. It hides the panel and shows the page at the current
 * index again, leaving index unchanged.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityContent;

public class ContentRefreshListener implements View.OnClickListener{

    public final ActivityContent content;

    public ContentRefreshListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        ActivityContent.hidePanel(content);
        content.showPage(content.index);
    }
}
