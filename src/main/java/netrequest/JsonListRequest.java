/*
 * Volley GET for a JSON array, with no request body. SubjectActivity passes one listener object as
 * both callbacks.
 */
package netrequest;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/** GET of a JSON array. */
public class JsonListRequest extends JsonArrayRequest {
    public JsonListRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
