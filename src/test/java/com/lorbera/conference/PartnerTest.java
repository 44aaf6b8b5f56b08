/*
 * Drives the partner screens from the launcher. Rows list only the requested kind, logos are
 * requested from the server, and a row's next button opens DetailActivity with the partner's
 * extras.
 */
package com.lorbera.conference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lorbera.conference.Activity.DetailActivity;
import com.lorbera.conference.Activity.PartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Test
    public void partnersListTheirKindAndOpenADetail() {
        PartnerActivity partners = App.open(R.id.partners, PartnerActivity.class);
        RecyclerView rows = App.rows(partners);
        assertEquals(1, rows.getChildCount());
        assertEquals("Acme", App.text(rows.getChildAt(0), R.id.title));
        // The server logs every path, so this waits until the row has requested its logo under
        // upload/ for the first kind.
        App.waitFor(() -> App.server.paths.contains("/upload/acme.png"));

        rows.getChildAt(0).findViewById(R.id.next).performClick();
        DetailActivity detail = App.next(partners, DetailActivity.class);
        assertEquals("5", detail.getIntent().getStringExtra("id"));
        // The image extra is the full URL, built from the server base plus upload/ and the
        // record's file name.
        assertEquals(App.server.url + "upload/acme.png", detail.getIntent().getStringExtra("image"));
        assertEquals("Acme", App.text(detail.getWindow().getDecorView(), R.id.name));
        assertEquals("Gold partner", App.text(detail.getWindow().getDecorView(), R.id.description));
        // The stand-in has no such file for the tests, so Picasso shows the error image.
        ImageView image = detail.findViewById(R.id.image);
        // Picasso loads off the main thread, so the drawable appears only after some idling.
        App.waitFor(() -> image.getDrawable() != null);
        assertEquals(R.drawable.load, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void otherKindTakesItsLogoFromUploads() {
        RecyclerView rows = App.rows(App.open(R.id.sponsors, PartnerActivity.class));
        assertEquals("Globex", App.text(rows.getChildAt(0), R.id.title));
        // Sponsors, the second kind, fetch their logos from uploads/ instead.
        App.waitFor(() -> App.server.paths.contains("/uploads/globex.png"));
    }
}
