/*
 * Shows one content item per page for the list named in the intent, after ContentLoadTask fetches
 * it in the background. The static helpers take the activity as an argument and change its views.
 * setLoading switches the spinner, showError reveals the error view, hidePanel hides the item
 * panel, and setItems stores the list and shows page 1. index and count hold the page state and
 * are public, like the button fields. Pages count from 1, so page p reads items.get(p - 1).
 */
package com.fort.gguiffe.mobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Applications.MyApplication;

import java.util.List;

import app.handlers.ContentLoadTask;
import app.handlers.ContentNavListener;
import app.handlers.ContentPrevListener;
import app.handlers.ContentRefreshListener;
import app.handlers.LinkOpenListener;
import models.ContentItem;

/**
 * Pages through the content list named by the EXTRA_LIST extra, one item a page from page 1.
 */
public class ActivityContent extends Activity {

    public static final String EXTRA_LIST = "list";

    public int frame;
    /**
     * The current page, counted from 1; setItems puts it back to 1.
     */
    public int index;
    public int count;
    public View prevButton;
    public View nextButton;
    private List<Object> items;
    private View loadingView;
    private View panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // The views are looked up before the task starts, because setItems, setLoading and
        // hidePanel read these fields.
        loadingView = findViewById(R.id.loading);
        panel = findViewById(R.id.panel);
        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        prevButton.setOnClickListener(new ContentPrevListener(this));
        nextButton.setOnClickListener(new ContentNavListener(this));
        findViewById(R.id.refresh_button).setOnClickListener(new ContentRefreshListener(this));
        new ContentLoadTask(this, this, "https://pastebin.com/raw/content", getIntent().getStringExtra(EXTRA_LIST)).execute();
    }

    public static void setItems(ActivityContent content, List<Object> items) {
        content.items = items;
        content.count = items.size();
        content.index = 1;
        setButtonVisible(content, content.prevButton, false);
        // Page 1 has nothing before it, and Next shows only when a second page exists. For
        // example, count 3 shows Next, and count 1 shows neither button. INVISIBLE rather than
        // GONE keeps each button's space, so the layout does not shift.
        setButtonVisible(content, content.nextButton, content.count > 1);
        content.showPage(1);
    }

    public static void setLoading(ActivityContent content, boolean loading) {
        content.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void showError(ActivityContent content) {
        content.findViewById(R.id.error).setVisibility(View.VISIBLE);
    }

    public static void setButtonVisible(ActivityContent content, View button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void hidePanel(ActivityContent content) {
        content.panel.setVisibility(View.GONE);
    }

    /** Shows item page (from 1) with the panel of its Open and Refresh buttons. */
    public void showPage(int page) {
        ContentItem item = (ContentItem) items.get(page - 1);
        ((TextView) findViewById(R.id.title)).setText(item.title);
        ((TextView) findViewById(R.id.text)).setText(item.text);
        // The listener is replaced on every page, so Open acts on the item now shown.
        findViewById(R.id.open_button).setOnClickListener(new LinkOpenListener(this, item));
        panel.setVisibility(View.VISIBLE);
    }

    public void resetState() {
        MyApplication app = (MyApplication) getApplication();
        // Shows the application's shared interstitial only if it has loaded; otherwise nothing
        // happens.
        app.showInterstitial(app.interstitialAd);
    }
}
