/*
 * Shared base of the list screens' Volley callbacks. On success the array is parsed with
 * AppUtils.parse by the subclass's kind and passed, along with the raw array, to show. A parse
 * failure is routed to onErrorResponse, so malformed data ends the same way as a network error:
 * the dialog closes and retry appears.
 */
package loaders;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.menu.LoadingView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.a7thsolutions.utility.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** Success and error listener of a list screen: parses the answer, or hides loading and shows retry. */
public abstract class ListResponseListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    private final LoadingView loadingView;
    private final Button retryButton;
    private final int kind;

    ListResponseListener(LoadingView loadingView, Button retryButton, int kind) {
        this.loadingView = loadingView;
        this.retryButton = retryButton;
        this.kind = kind;
    }

    /**
     * Called on success only. It gets the raw array too, so subclasses can cache it.
     */
    abstract void show(ArrayList list, JSONArray array);

    @Override
    public void onResponse(JSONArray array) {
        try {
            show(AppUtils.parse(array, kind), array);
        } catch (JSONException e) {
            onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loadingView.hide();
        retryButton.setVisibility(View.VISIBLE);
    }
}
