/*
 * Fetches the tips document in the background through ContentFetchTask.read and keeps every entry
 * of its tips array, JSON null included. items and count build up in fields during doInBackground.
 * They reach onTipsLoaded together with the raw response and the status.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "tips" array of the fetched document, where each null is the place of an ad; count is
 * how many there are, status "done" or the error.
 */
public abstract class TipsFetchTask extends AsyncTask<String, Void, String> {

    public final Context context;
    public final String url;
    private final List<Object> items = new ArrayList<>();
    private int count;
    private String status;

    public TipsFetchTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        onTipsLoading();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String response = ContentFetchTask.read(url);
            JSONArray tips = new JSONObject(response).getJSONArray("tips");
            for (int i = 0; i < tips.length(); i++) {
                if (tips.isNull(i)) {
                    // For example, [a, null, b, null] gives items [a, null, b, null] and count 2,
                    // one for each ad place.
                    count++;
                    items.add(null);
                } else {
                    items.add(tips.getString(i));
                }
            }
            status = "done";
            // On failure the response is null, and items holds only the entries read before the
            // error.
            return response;
        } catch (IOException | JSONException e) {
            status = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        onTipsLoaded(response, items, status, count);
    }

    public abstract void onTipsLoaded(String response, List<Object> items, String status, int count);

    public abstract void onTipsLoading();
}
