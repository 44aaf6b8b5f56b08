/*
 * Lists notifications of one type. The "type" extra is posted as the filter, and the reply's
 * records are split into parallel id, date and message lists, indexed alike, for the adapter.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lorbera.conference.Adapter.NotiAdapter;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The notifications of the "type" extra. Type "1" lists shared cards, whose profiles open on a tap.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        final String type = getIntent().getStringExtra("type");
        ListRequest.post(this, ConstantUrl.notifications, Collections.singletonMap("type", type), new ListRequest.Listener() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                // Every record must have id, date and message. getString throws otherwise, and
                // ListRequest only logs the exception, which leaves the list empty.
                ArrayList<String> idList = new ArrayList<>(), dateList = new ArrayList<>(), messages = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    idList.add(o.getString("id"));
                    dateList.add(o.getString("date"));
                    messages.add(o.getString("message"));
                }
                // Only type "1" rows get the ids and a progress dialog, which a tap on a shared
                // card needs to fetch its profile. Other types get dates and messages alone.
                NotificationActivity activity = NotificationActivity.this;
                ((RecyclerView) findViewById(R.id.recycler)).setAdapter(type.equals("1")
                        ? new NotiAdapter(new ZProgressHUD(activity), idList, type, dateList, activity, messages)
                        : new NotiAdapter(type, dateList, activity, messages));
            }
        });
    }
}
