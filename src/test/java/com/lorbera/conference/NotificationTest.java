/*
 * Checks both notification screens end to end against the test server. Plain notifications show
 * their text and date and ignore taps. A tap on a shared card shows a progress dialog and then a
 * card dialog filled from the profile reply, or a toast when no profile matches.
 */
package com.lorbera.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.lorbera.conference.Activity.NotificationActivity;
import com.lorbera.conference.Activity.ZProgressHUD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** The progress HUD is the first dialog that a tap on a shared card shows. */
    private static boolean hudShowing() {
        // get(0) fails if no dialog was shown. The expression is true unless that first dialog is
        // a ZProgressHUD that is no longer showing, so assertFalse demands a HUD that was shown
        // and then dismissed.
        Dialog hud = ShadowDialog.getShownDialogs().get(0);
        return !(hud instanceof ZProgressHUD) || hud.isShowing();
    }

    private static long dispatcherThreads() {
        // Volley runs each queue's network work on NetworkDispatcher threads, so an unchanged
        // count shows the tap reused the existing queue instead of creating one.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void notificationsShowTheirTextAndDateOnly() {
        NotificationActivity screen = App.open(R.id.notifications, NotificationActivity.class);
        RecyclerView rows = App.rows(screen);
        assertEquals(1, rows.getChildCount());
        assertEquals("Lunch at noon", App.text(rows.getChildAt(0), R.id.message));
        assertEquals("12 May", App.text(rows.getChildAt(0), R.id.date));

        rows.getChildAt(0).performClick();
        App.idle();
        // A plain notification tap must open no dialog and start no screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void sharedCardOpensTheProfile() {
        RecyclerView rows = App.rows(App.open(R.id.cards, NotificationActivity.class));
        assertEquals(2, rows.getChildCount());
        assertEquals("Card shared with Ann Lee", App.text(rows.getChildAt(0), R.id.message));

        long threads = dispatcherThreads();
        rows.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        View view = card.getWindow().getDecorView();
        assertTrue(card.isShowing());
        assertEquals("Card Shared", App.text(view, R.id.tool_title));
        // The profile reply arrives asynchronously, so the test waits until the first field is
        // filled before reading them all.
        App.waitFor(() -> App.text(view, R.id.txt_info1).length() > 0);
        assertEquals("Name: Ann Lee", App.text(view, R.id.txt_info1).trim());
        assertEquals("Email: ann@example.com", App.text(view, R.id.txt_info2).trim());
        assertEquals("Mobile No.: 555 0100", App.text(view, R.id.txt_info3).trim());
        assertEquals("Designation: CTO", App.text(view, R.id.txt_info4).trim());
        assertEquals("Company Name: Acme", App.text(view, R.id.txt_info5).trim());
        assertFalse(hudShowing());
        assertEquals("a tap starts no request queue", threads, dispatcherThreads());

        view.findViewById(R.id.ok).performClick();
        assertFalse(card.isShowing());
    }

    @Test
    public void unknownProfileShowsTheServersMessage() {
        App.rows(App.open(R.id.cards, NotificationActivity.class)).getChildAt(1).performClick();
        // The second card's profile lookup finds no record, so the test waits for the server's
        // message to appear as a toast.
        App.waitFor(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hudShowing());
    }
}
