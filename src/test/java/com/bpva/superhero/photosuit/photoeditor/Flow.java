/*
 * Drives the app's screens under Robolectric as a user would, from MainActivity to the suit
 * editor. Each start sets up an activity and records its controller in one static list shared by
 * every test, so destroyAll must run after each test to tear them down. It also drops launches
 * queued during set-up, so next only returns intents fired by later clicks. Each action is
 * followed by idle, so posted work runs before the next step.
 */
package com.bpva.superhero.photosuit.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanbera.SuitEdit_Activity;

/** Walks the app as a user would, from MainActivity on. */
final class Flow {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** A different colour in each quarter. */
    static Bitmap photo() {
        int[] colors = {Color.rgb(200, 40, 40), Color.rgb(40, 180, 60), Color.rgb(30, 60, 220), Color.rgb(230, 210, 90)};
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Pixel i sits at x = i % 40, y = i / 40, and i / 800 equals y / 20, so the index is the
        // quadrant's column plus twice its row; i = 845 gives x 5, y 21, index 0 + 2 = 2, the
        // bottom-left quadrant.
        for (int i = 0; i < 1600; i++) bitmap.setPixel(i % 40, i / 40, colors[i % 40 / 20 + i / 800 * 2]);
        return bitmap;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return controller.get();
    }

    /** Ends the test's screens as the system would. */
    static void destroyAll() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        // Runs main-looper tasks, including those posted with delays of up to one second of
        // simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tap(RecyclerView list, int p, int viewId) {
        list.scrollToPosition(p);
        // The row must be laid out first, since findViewHolderForAdapterPosition gives null for an
        // unbound position; a viewId of 0 clicks the whole row.
        idle();
        View row = list.findViewHolderForAdapterPosition(p).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Bitmap render(View view) {
        // The view must already be laid out, as a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Picks the photo as a gallery hands it over, then taps suit p. */
    static SuitEdit_Activity editor(int p) {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.gallery_btn).performClick();
        // The gallery request is read back so that receiveResult can match the result to it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        // Opening the uri through the content resolver now yields the PNG of photo().
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // next(main) is the intent MainActivity fired on getting the photo; next(selection) below
        // is the one the tap fired.
        SuitSelection_Activity selection = start(SuitSelection_Activity.class, next(main));
        tap(list(selection), p, R.id.imageview);
        return start(SuitEdit_Activity.class, next(selection));
    }
}
