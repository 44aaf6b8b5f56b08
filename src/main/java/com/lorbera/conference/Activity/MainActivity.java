/*
 * Launcher screen: wires four buttons to the partner and notification screens, each with the one
 * extra that selects what they fetch, and fills the day list from an unfiltered days request. The
 * list appears only after the reply arrives.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbera.conference.Adapter.ItemsAdapter;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;

/**
 * The launcher: lists the conference days, and opens the partners and notifications screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The "uniq" value picks the partner kind that PartnerActivity posts: "1" for partners,
        // "2" for sponsors. "type" does the same for NotificationActivity: "1" for shared cards,
        // "0" for plain notifications.
        open(R.id.partners, PartnerActivity.class, "uniq", "1");
        open(R.id.sponsors, PartnerActivity.class, "uniq", "2");
        open(R.id.cards, NotificationActivity.class, "type", "1");
        open(R.id.notifications, NotificationActivity.class, "type", "0");

        ListRequest.post(this, ConstantUrl.days, Collections.<String, String>emptyMap(), new ListRequest.Listener() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                ((RecyclerView) findViewById(R.id.recycler)).setAdapter(new ItemsAdapter(MainActivity.this, Pojo.list(list)));
            }
        });
    }

    /**
     * key and value are captured per button, so each click builds a fresh Intent carrying just
     * that one extra.
     */
    private void open(int button, final Class<? extends Activity> screen, final String key, final String value) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen).putExtra(key, value));
            }
        });
    }
}
