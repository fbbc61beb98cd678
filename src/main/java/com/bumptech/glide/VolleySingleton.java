/*
 * Keeps one Volley RequestQueue for the application context, built lazily under the class lock and
 * shared by every caller of getInstance, which then add requests to it.
 */
package com.bumptech.glide;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The application's one Volley request queue. */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final Context context;
    private final RequestQueue queue;

    private VolleySingleton(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Any activity maps to its application context, so activities share one queue; only a
        // different application context stops the old queue and builds a new one.
        if (instance == null || instance.context != app) {
            if (instance != null) instance.queue.stop();
            instance = new VolleySingleton(app);
        }
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        queue.add(request);
    }
}
