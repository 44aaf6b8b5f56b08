package com.lorbera.conference.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.lorbera.conference.R;
import com.squareup.picasso.Picasso;

/**
 * A partner: its name and description, and the image at the full URL in "image".
 */
public class DetailActivity extends ScheduleDescActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Picasso.with(this).load(getIntent().getStringExtra("image")).error(R.drawable.load).into((ImageView) findViewById(R.id.image));
    }
}
