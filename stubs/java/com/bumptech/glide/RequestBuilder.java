// Stand-in for Glide's RequestBuilder: loads the image at a URL into an ImageView through Volley.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

public class RequestBuilder {
    private final Context context;
    private String url;

    public RequestBuilder(Object glide, RequestManager manager, Class<?> type, Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder e() {
        return this;
    }

    public RequestBuilder j() {
        return this;
    }

    /**
     * Returns no target and fetches through Volley, without Glide's memory and disk caches.
     */
    public void into(ImageView view) {
        String u = url;
        view.setTag(u);
        view.setImageDrawable(null);
        VolleySingleton.getInstance(context).addToRequestQueue(new ImageRequest(u, b -> {
            if (u.equals(view.getTag())) view.setImageBitmap(b);
        }, 0, 0, ImageView.ScaleType.CENTER, Bitmap.Config.ARGB_8888, null));
    }
}
