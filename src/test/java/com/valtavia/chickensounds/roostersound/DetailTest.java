/*
 * Checks Detail's play, stop, ringtone, navigation and ad behaviour, opening each screen through
 * MainActivityTest.open so the position extra comes from a real tap on the launcher list. Every
 * test relies on the media-info provider set before it, so any sound Detail loads can play. State
 * is read through Detail's mp and mActionBarToolbar fields, Robolectric shadows, and reflection
 * for private fields.
 */
package com.valtavia.chickensounds.roostersound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** Detail's jobs, each entered as the app enters it: a tap on a row of the launcher's list. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Prefix of the raw-resource URIs that Detail plays; appending a resource id gives the
     * expected data source, for example RAW + R.raw.chicken12 for row 5.
     */
    private static final String RAW = "android.resource://com.valtavia.chickensounds.roostersound/";

    @BeforeClass
    public static void realMediaStoreInsert() {
        // The phone's part: Robolectric's fake media provider refuses the _data column.
        System.setProperty("robolectric.installFakeMediaProvider", "false");
    }

    @Before
    public void everySoundIsKnownMedia() {
        // Answers for every data source with a 500 ms duration and no preparation delay, so
        // playback starts at once without per-sound setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static Detail open(int n) {
        // setup() takes the activity through create, start and resume, so its buttons and ads are
        // ready before the first click.
        return Robolectric.buildActivity(Detail.class, MainActivityTest.open(n)).setup().get();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the named field must be
        // declared there, not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void playPlaysTheRowsSoundAndReleasesTheLastOne() {
        // Row 5 is Chicken 12, hence the chicken12 source.
        Detail detail = open(5);
        detail.findViewById(R.id.btn).performClick();
        assertTrue(detail.mp.isPlaying());
        assertEquals(DataSource.toDataSource(RAW + R.raw.chicken12), shadowOf(detail.mp).getDataSource());
        assertEquals("PLAY", ShadowToast.getTextOfLatestToast());

        MediaPlayer first = detail.mp;
        // A second play must release the earlier player, which then reaches END, before a new one
        // plays.
        detail.findViewById(R.id.btn).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(detail.mp.isPlaying());
    }

    @Test
    public void stopStopsAndReleasesTheSound() {
        Detail detail = open(20);
        // Stop with nothing playing must leave mp null without throwing.
        detail.findViewById(R.id.stop).performClick();
        assertNull(detail.mp);

        detail.findViewById(R.id.btn).performClick();
        MediaPlayer player = detail.mp;
        detail.findViewById(R.id.stop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(detail.mp);
        assertEquals("STOP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringCopiesTheSoundAndMakesItTheRingtone() throws Exception {
        Detail detail = open(2);
        detail.findViewById(R.id.ring).performClick();

        // Row 2 is Baby Chicks; the copy lands under hensounds in external storage and must match
        // the raw resource byte for byte.
        File copy = new File(Environment.getExternalStorageDirectory(), "hensounds/baby_chicks.mp3");
        try (InputStream raw = detail.getResources().openRawResource(R.raw.baby_chicks)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(detail.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals(copy.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(copy.length(), (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
        assertEquals("Hen Sounds", values.getAsString(MediaStore.Audio.Media.ARTIST));
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        String ringtone = Settings.System.getString(detail.getContentResolver(), Settings.System.RINGTONE);
        // The ringtone setting must start with the inserted row's URI followed by a slash, which
        // ties the setting to that one insert.
        assertTrue(ringtone, ringtone.startsWith(inserts.get(0).getUri() + "/"));
        // Exactly one toast in total, so no other message appears before the success one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arrowAndBackKeyLeaveDetail() {
        Detail byArrow = open(0);
        // The up arrow that Detail sets is an ImageButton child of the toolbar; clicking each such
        // child presses it.
        for (int i = 0; i < byArrow.mActionBarToolbar.getChildCount(); i++) {
            View child = byArrow.mActionBarToolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(byArrow.isFinishing());

        Detail byBack = open(0);
        byBack.findViewById(R.id.btn).performClick();
        // Back while playing must both finish the screen and release the player.
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());
        assertNull(byBack.mp);
    }

    @Test
    public void adsLoadAndTheInterstitialShowsOnTheFirstStop() throws Exception {
        // Row 24 is the second Rooster, the last in the list.
        Detail detail = open(24);
        // A non-null request shows that the banner's loadAd ran during setup.
        assertNotNull(field(detail.findViewById(R.id.adView), "request"));
        InterstitialAd interstitial = (InterstitialAd) field(detail, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());

        // The interstitial is loaded after setup; the stop press must use it, which leaves
        // isLoaded false until another loadAd.
        detail.findViewById(R.id.stop).performClick();
        assertFalse(interstitial.isLoaded());
    }
}
