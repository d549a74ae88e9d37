/*
 * Connects a content fetch, built from a context, url and parameter, to an ActivityContent screen.
 * The fetch's loading and completion callbacks become the screen's loading flag, its item list or
 * its error view.
 */
package app.handlers;

import android.content.Context;

import com.fort.gguiffe.mobile.Activities.ActivityContent;

import java.util.List;

import tasks.ContentFetchTask;

public class ContentLoadTask extends ContentFetchTask {

    public final ActivityContent content;

    public ContentLoadTask(ActivityContent content, Context context, String url, String parameter) {
        super(context, url, parameter);
        this.content = content;
    }

    @Override
    public void onContentLoaded(String packageName, List<Object> objectList, String status) {
        // Any status other than "done", in any letter case, shows the error and leaves the loading
        // flag as it was.
        if (status.equalsIgnoreCase("done")) {
            ActivityContent.setItems(this.content, objectList);
            ActivityContent.setLoading(this.content, false);
        } else {
            ActivityContent.showError(this.content);
        }
    }

    @Override
    public void onContentLoading() {
        ActivityContent.setLoading(this.content, true);
    }
}
