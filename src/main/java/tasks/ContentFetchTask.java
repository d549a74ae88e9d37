/*
 * Downloads a JSON document in the background and turns one named array into ContentItem objects.
 * onPreExecute reports the start through onContentLoading, doInBackground fetches and parses the
 * document, and onPostExecute hands the list and a status to onContentLoaded. status is written in
 * the background and read in onPostExecute, an order that AsyncTask guarantees.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import models.ContentItem;

/**
 * Reads the list named by parameter from the fetched document; status "done" or the error.
 */
public abstract class ContentFetchTask extends AsyncTask<String, Void, List<Object>> {

    public final Context context;
    public final String url;
    public final String parameter;
    private String status;

    public ContentFetchTask(Context context, String url, String parameter) {
        this.context = context;
        this.url = url;
        this.parameter = parameter;
    }

    @Override
    protected void onPreExecute() {
        onContentLoading();
    }

    @Override
    protected List<Object> doInBackground(String... params) {
        List<Object> items = new ArrayList<>();
        try {
            // The address comes from the constructor; the arguments given to execute are not read.
            JSONArray list = new JSONObject(read(url)).getJSONArray(parameter);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Each entry needs all four string keys. A missing key ends the loop, leaving the
                // items parsed so far and the exception text as the status.
                items.add(new ContentItem(item.getString("title"), item.getString("text"), item.getString("link"), item.getString("clickable")));
            }
            status = "done";
        } catch (IOException | JSONException e) {
            status = e.toString();
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<Object> items) {
        onContentLoaded(context.getPackageName(), items, status);
    }

    static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of the input, so next returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public abstract void onContentLoaded(String packageName, List<Object> objectList, String status);

    public abstract void onContentLoading();
}
