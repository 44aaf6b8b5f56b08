/*
 * Renders the "name" and "description" extras as HTML into the detail layout. DetailActivity
 * reuses it by calling super.onCreate first, then adds its image to the same layout.
 */
package com.lorbera.conference.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.lorbera.conference.R;

/**
 * Shows the "name" and "description" it is opened with.
 */
public class ScheduleDescActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        ((TextView) findViewById(R.id.name)).setText(Html.fromHtml(getIntent().getStringExtra("name")));
        ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(getIntent().getStringExtra("description")));
    }
}
