/*
 * Turns backend JSON arrays into model lists. parse picks three field names from KEYS by kind and
 * builds the matching model. store and cached write and read the raw array text in the "lists"
 * shared preferences under the key kind + id, so cached books and chapters go back through the
 * same parse. isNetworkAvailable asks the connectivity service for the active network.
 */
package com.dravaro.a7thsolutions.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravaro.a7thsolutions.model.AppModel;
import com.dravaro.a7thsolutions.model.BookModel;
import com.dravaro.a7thsolutions.model.ChapterModel;
import com.dravaro.a7thsolutions.model.SubModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Parsing of the backend's lists, the store of fetched books and chapters, and the network check. */
public final class AppUtils {
    /** Field names by kind: 0 subjects, 1 books, 2 chapters, 3 apps. */
    private static final String[][] KEYS = {{"id", "name", "image"}, {"id", "book", "cover"},
            {"unit", "chap", "pdf"}, {"name", "icon", "link"}};

    /**
     * kind indexes KEYS, so it must be 0 to 3; anything else throws
     * ArrayIndexOutOfBoundsException. A missing field or a non-object element throws JSONException
     * and loses the whole list, not just that item. An empty array gives an empty list.
     */
    public static ArrayList parse(JSONArray array, int kind) throws JSONException {
        ArrayList list = new ArrayList<>();
        String[] k = KEYS[kind];
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            String a = o.getString(k[0]), b = o.getString(k[1]), c = o.getString(k[2]);
            // Example: kind 1 and {"id":"7","book":"B","cover":"c.png"} give new
            // BookModel("7","B","c.png"); kind 3 takes the final branch and gives an AppModel.
            list.add(kind == 0 ? new SubModel(a, b, c) : kind == 1 ? new BookModel(a, b, c)
                    : kind == 2 ? new ChapterModel(a, b, c) : new AppModel(a, b, c));
        }
        return list;
    }

    /** Keeps the fetched books (kind 1) or chapters (kind 2) of an id. */
    public static void store(Context context, int kind, String id, JSONArray array) {
        // An empty array is never written, so an earlier non-empty copy survives. Key example:
        // kind 2 and id "15" give "215".
        if (array.length() > 0) context.getSharedPreferences("lists", 0).edit().putString(kind + id, array.toString()).apply();
    }

    public static List getCachedBooks(Context context, String subjectId) {
        return cached(context, 1, subjectId);
    }

    public static List getCachedChapters(Context context, String bookId) {
        return cached(context, 2, bookId);
    }

    private static List cached(Context context, int kind, String id) {
        // null means nothing was stored; stored text that no longer parses also yields null rather
        // than an exception.
        String json = context.getSharedPreferences("lists", 0).getString(kind + id, null);
        try {
            return json == null ? null : parse(new JSONArray(json), kind);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
