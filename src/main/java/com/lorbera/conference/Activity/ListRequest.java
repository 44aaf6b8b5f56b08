/*
 * Form-POSTs a request through one shared Volley queue and routes the JSON reply. Code "1" passes
 * the "list" array to the caller's Listener, and any other code toasts the reply's message. Volley
 * delivers both callbacks on the main thread, so listeners may touch views directly.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lorbera.conference.Constant.ConstantUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Posts params to a list URL with the "Token" header. A reply whose "code" is "1" hands its
 * "list" to the listener; any other shows the server's "message" as a toast.
 */
public class ListRequest {

    private static RequestQueue queue;

    /** The app's one request queue, made on first use from the application context. */
    public static RequestQueue queue(Context context) {
        // The application context keeps the static queue from holding on to whichever activity
        // asked first.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public interface Listener {
        void onList(JSONArray list) throws JSONException;
    }

    public static void post(final Activity activity, String url, final Map<String, String> params, final Listener listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equalsIgnoreCase("1")) {
                                // A JSONException thrown by the listener, such as from a record
                                // lacking a required field, lands in the catch below, so the
                                // screen shows no list.
                                listener.onList(jsonObject.getJSONArray("list"));
                            } else {
                                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed replies, and replies missing the "code", "list" or
                            // "message" key, end here with only a stack trace and no toast.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for failed connections and non-2xx statuses alike, so
                        // every such failure shows the same text.
                        Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map into the POST body, so an empty map sends no
                // parameters.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return Collections.singletonMap("Token", ConstantUrl.header);
            }
        };

        queue(activity).add(stringRequest);
    }
}
