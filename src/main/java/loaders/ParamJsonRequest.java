package loaders;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/** POST of one form field, subject_id (kind 0) or book_id (kind 1); the answer is a JSON array. */
public class ParamJsonRequest extends JsonArrayRequest {
    private final String body;

    public ParamJsonRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
                            String id, int kind) {
        super(Request.Method.POST, url, null, listener, errorListener);
        // Example: kind 0 and id "a b" give "subject_id=a%20b"; every kind other than 0 sends
        // book_id.
        body = (kind == 0 ? "subject_id=" : "book_id=") + Uri.encode(id);
        // Volley's cache is skipped, so each POST goes to the server.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        return body.getBytes();
    }
}
