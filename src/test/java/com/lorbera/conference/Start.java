/*
 * Interactive driver: keeps the opened screens on a stack, lets pending replies land, then prints
 * either the showing dialog or the top screen and acts on one typed command. Robolectric only
 * records started activities, so each tap that starts one is followed by launching it by hand and
 * pushing it.
 */
package com.lorbera.conference;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbera.conference.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Scanner;

/**
 * The app's start (see the README): the launcher under Robolectric against the stand-in server.
 * It prints each screen's text, numbering what can be tapped, and reads one command a line:
 * a number taps that view, b goes back, q quits.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(App.launch(MainActivity.class, null));
        Scanner in = new Scanner(System.in);
        String command = "";
        while (!screens.isEmpty() && !command.equals("q")) {
            // Fifty idle rounds, each 50 ms of looper time plus a 10 ms park, give replies and
            // image loads time before printing.
            for (int i = 0; i < 50; i++) {
                App.idle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is still showing covers the screen, so its views are the ones printed
            // and tapped.
            View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
            List<View> taps = new ArrayList<>();
            print(screen, taps);
            System.out.print("toast: " + ShadowToast.getTextOfLatestToast() + "\ntap number, b(ack) or q(uit)> ");
            // End of input acts like q, so a piped script ends the loop when it runs out.
            command = in.hasNextLine() ? in.nextLine().trim() : "q";
            if (command.equals("b")) {
                // Finishing the popped screen reveals the one below, and popping the launcher
                // empties the stack and ends the loop.
                screens.pop().finish();
            } else if (command.matches("\\d+") && Integer.parseInt(command) < taps.size()) {
                taps.get(Integer.parseInt(command)).performClick();
                // getNextStartedActivity consumes the intent, so the same screen is not launched
                // again next round.
                Intent intent = shadowOf(screens.peek()).getNextStartedActivity();
                if (intent != null) {
                    screens.push(App.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
                }
            }
        }
    }

    private static void print(View view, List<View> taps) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Clickable views are numbered in depth-first order whatever their visibility, labelled by
        // their text or else their class name. The printed number equals the view's index in taps.
        if (view.hasOnClickListeners()) {
            taps.add(view);
            System.out.println("[" + (taps.size() - 1) + "] " + (text.isEmpty() ? view.getClass().getSimpleName() : text));
        } else if (!text.isEmpty() && view.getVisibility() == View.VISIBLE) {
            System.out.println(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), taps);
        }
    }
}
