package com.bpva.superhero.photosuit.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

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

    /** A photo with a different colour in each quarter. */
    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        int[] colors = {Color.rgb(200, 40, 40), Color.rgb(40, 180, 60), Color.rgb(30, 60, 220), Color.rgb(230, 210, 90)};
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, colors[(x / 20) + 2 * (y / 20)]);
            }
        }
        return bitmap;
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        // What earlier screens started is done with: next() tells what this one starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return controller.get();
    }

    /** Forgets the screens of earlier tests. */
    static void forget() {
        started.clear();
    }

    /** Ends the screens this test opened, as the system would: the editor's static warning flag resets. */
    static void destroyAll() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks the photo in MainActivity as the gallery hands it over. */
    static MainActivity pickPhoto(Bitmap photo) {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.gallery_btn).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return main;
    }

    /** Taps item p of the RecyclerView. */
    static void tap(RecyclerView recycler, int p, int viewId) {
        recycler.scrollToPosition(p);
        idle();
        View item = recycler.findViewHolderForAdapterPosition(p).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        idle();
    }

    /** From the start screen to the editor with suit p. */
    static SuitEdit_Activity editor(int p) {
        MainActivity main = pickPhoto(photo());
        SuitSelection_Activity selection = start(SuitSelection_Activity.class, next(main));
        tap(selection.findViewById(R.id.suit_recycler), p, R.id.imageview);
        return start(SuitEdit_Activity.class, next(selection));
    }
}
