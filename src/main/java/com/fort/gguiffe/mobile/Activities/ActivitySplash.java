/*
 * The launcher screen; its progress is advanced by SplashProgressThread, which starts only after
 * the views are found. progress is volatile, so values written on that thread are seen by other
 * threads. handler is bound to the main looper, the thread on which Android views may be changed.
 */
package com.fort.gguiffe.mobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fort.gguiffe.R;

import app.handlers.SplashProgressThread;

/**
 * The launcher screen: fills the progress bar, then opens the main screen.
 */
public class ActivitySplash extends Activity {

    public volatile int progress = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis = 30;
    public ProgressBar progressBar;
    public TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progress_bar);
        loadingText = findViewById(R.id.loading_text);
        new SplashProgressThread(this).start();
    }
}
