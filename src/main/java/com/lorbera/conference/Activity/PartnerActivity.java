/*
 * Lists partners of one kind. The "uniq" extra is posted as the filter, and each returned record
 * becomes a Pojo1 for the adapter.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lorbera.conference.Adapter.PartnerAdapter;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The partners of the kind given by the "uniq" extra.
 */
public class PartnerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared list layout supplies the recycler that onList fills later.
        setContentView(R.layout.activity_list);

        ListRequest.post(this, ConstantUrl.partners, Collections.singletonMap("uniq", getIntent().getStringExtra("uniq")), new ListRequest.Listener() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                ArrayList<Pojo1> partners = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    // getString makes id, name, image and desc all required, so one missing field
                    // aborts the whole list, since ListRequest only logs the exception. The
                    // argument order must match Pojo1's constructor.
                    partners.add(new Pojo1(o.getString("id"), o.getString("name"), o.getString("image"), o.getString("desc")));
                }
                ((RecyclerView) findViewById(R.id.recycler)).setAdapter(new PartnerAdapter(PartnerActivity.this, partners));
            }
        });
    }
}
