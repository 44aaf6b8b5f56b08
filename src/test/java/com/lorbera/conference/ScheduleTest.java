/*
 * Follows the schedule path from the launcher. Days listed from the server open a ScheduleActivity
 * carrying id, name and descp extras, that day's sessions open ScheduleDescActivity, and a day
 * with no sessions gets the server's refusal as a toast.
 */
package com.lorbera.conference;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lorbera.conference.Activity.MainActivity;
import com.lorbera.conference.Activity.ScheduleActivity;
import com.lorbera.conference.Activity.ScheduleDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void launcherListsTheDaysAndOpensOne() {
        MainActivity main = App.launch(MainActivity.class, null);
        RecyclerView days = App.rows(main);
        assertEquals(3, days.getChildCount());
        assertEquals("Day 1 & keynotes", App.text(days.getChildAt(0), R.id.title));
        assertEquals("Day 2", App.text(days.getChildAt(1), R.id.title));

        // A tap on the whole day row starts ScheduleActivity, and the test reads the Intent it was
        // given rather than the screen's views.
        days.getChildAt(1).performClick();
        Intent intent = App.next(main, ScheduleActivity.class).getIntent();
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("Day 2", intent.getStringExtra("name"));
        assertEquals("Workshops", intent.getStringExtra("descp"));
    }

    @Test
    public void dayListsItsOwnSessionsAndOpensOne() {
        MainActivity main = App.launch(MainActivity.class, null);
        // Here the tap goes to the title view inside the row, which must open the day just as the
        // row does.
        App.rows(main).getChildAt(0).findViewById(R.id.title).performClick();
        ScheduleActivity day = App.next(main, ScheduleActivity.class);
        assertEquals("Day 1 & keynotes", App.text(day.getWindow().getDecorView(), R.id.name));
        assertEquals("Opening day", App.text(day.getWindow().getDecorView(), R.id.descp));

        RecyclerView sessions = App.rows(day);
        assertEquals(2, sessions.getChildCount());
        assertEquals("Keynote", App.text(sessions.getChildAt(0), R.id.title));
        assertEquals("Panel", App.text(sessions.getChildAt(1), R.id.title));

        // Sessions are opened through the row's next view, and the id extra is the session's own
        // id.
        sessions.getChildAt(1).findViewById(R.id.next).performClick();
        ScheduleDescActivity session = App.next(day, ScheduleDescActivity.class);
        assertEquals("12", session.getIntent().getStringExtra("id"));
        assertEquals("Panel", App.text(session.getWindow().getDecorView(), R.id.name));
        assertEquals("Questions", App.text(session.getWindow().getDecorView(), R.id.description));
    }

    @Test
    public void dayWithoutSessionsShowsTheServersMessage() {
        MainActivity main = App.launch(MainActivity.class, null);
        // The third day has no sessions, so the sessions reply carries code "0" and ListRequest
        // toasts its message instead of calling the listener.
        App.rows(main).getChildAt(2).performClick();
        ScheduleActivity day = App.next(main, ScheduleActivity.class);
        App.waitFor(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        // App.rows waits for at least one row and would time out here, so the list is read
        // directly once the toast has appeared.
        assertEquals(0, ((RecyclerView) day.findViewById(R.id.recycler)).getChildCount());
    }
}
