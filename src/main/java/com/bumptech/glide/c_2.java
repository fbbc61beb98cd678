package com.bumptech.glide;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The application's one Volley request queue. */
public class c_2 {
    private static c_2 instance;
    private final Context context;
    private final RequestQueue queue;

    private c_2(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized c_2 t(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.queue.stop();
            instance = new c_2(app);
        }
        return instance;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
