/*
 * Shows one day. Its name and description come from the extras the day row passed, while its
 * sessions are fetched by posting the day's "id" extra as date_id.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.lorbera.conference.Adapter.ScheduleAdapter;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;

/**
 * One conference day: its date and description, and its sessions, fetched by the day's id.
 */
public class ScheduleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the name and description lookups below, which would
        // otherwise find no views.
        setContentView(R.layout.activity_list);

        ((TextView) findViewById(R.id.name)).setText(Html.fromHtml(getIntent().getStringExtra("name")));
        ((TextView) findViewById(R.id.descp)).setText(Html.fromHtml(getIntent().getStringExtra("descp")));

        // Pojo.list tolerates missing fields, so a session record without some key still yields a
        // row with that field empty.
        ListRequest.post(this, ConstantUrl.sessions, Collections.singletonMap("date_id", getIntent().getStringExtra("id")), new ListRequest.Listener() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                ((RecyclerView) findViewById(R.id.recycler)).setAdapter(new ScheduleAdapter(ScheduleActivity.this, Pojo.list(list)));
            }
        });
    }
}
