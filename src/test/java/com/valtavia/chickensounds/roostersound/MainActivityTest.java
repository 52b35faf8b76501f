/*
 * Drives MainActivity as a user does. launch resolves the package's launcher intent and builds the
 * activity from it, row scrolls the list until a row's view holder exists, and open taps that row
 * and returns the intent the tap recorded. DetailTest reuses that intent to build Detail.
 */
package com.valtavia.chickensounds.roostersound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent, as the phone does, and works its sound list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry no longer points at MainActivity.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    /** Scrolls the list to row n and returns that row's view. */
    static ProductAdapter.ProductViewHolder row(MainActivity main, int n) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Rows past the screen have no view holder until the list scrolls and the main looper runs
        // the pending layout; without the idle, the lookup returns null.
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        return (ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(n);
    }

    /** Opens row n and returns the intent that the tap started. */
    static Intent open(int n) {
        MainActivity main = launch();
        row(main, n).itemView.performClick();
        // Robolectric records the started intent rather than launching Detail, so callers decide
        // when to build it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listShowsTheSoundsInDetailOrder() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // 25 rows, one per sound; rows 23 and 24 check the end of the order.
        assertEquals(25, list.getAdapter().getItemCount());
        ProductAdapter.ProductViewHolder first = row(main, 0);
        assertEquals("Angry Chicken", first.title.getText().toString());
        assertNotNull(first.imageView.getDrawable());
        assertEquals("Rooster Ringtone", row(main, 23).title.getText().toString());
        assertEquals("Rooster", row(main, 24).title.getText().toString());
    }

    @Test
    public void tappingARowOpensDetailForIt() {
        Intent intent = open(7);
        assertEquals(Detail.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching row 0.
        assertEquals(7, intent.getIntExtra("position", -1));

        Detail detail = Robolectric.buildActivity(Detail.class, intent).setup().get();
        assertEquals("Hen Sounds", detail.getSupportActionBar().getTitle());
        assertNotNull(detail.mActionBarToolbar.getNavigationIcon());
        assertEquals("Set as ringtone", ((TextView) detail.findViewById(R.id.ring)).getText().toString());
    }
}
