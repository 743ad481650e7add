/*
 * Boots MainActivity under Robolectric and prints the class name and text of every TextView in its
 * content view, depth-first, so the start screen can be read from the test output.
 */
package com.bpva.superhero.photosuit.photoeditor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): Robolectric hosts MainActivity, and this prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        print(Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        // The instanceof check in the loop condition makes leaf views run zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
