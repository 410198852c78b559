package com.quamefen.mptrimaherzain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;

import com.quamefen.javafile.RingtonePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = AppStart.launchAndTapRow1();
    }

    private ShadowMediaPlayer player() {
        return shadowOf(RingtonePlayer.mediaPlayer);
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tapStreamsTheRowsTrackUntilItEnds() {
        Dialog preparing = ShadowDialog.getLatestDialog();
        assertEquals(DataSource.toDataSource(AppStart.LINK2), player().getDataSource());
        assertTrue(preparing.isShowing());

        idleFor(200);
        assertTrue(RingtonePlayer.mediaPlayer.isPlaying());
        assertFalse(preparing.isShowing());
        assertEquals("Insha Allah Arabic Version", activity.getTitle());

        idleFor(10000);
        assertEquals("Ringtones", activity.getTitle());
    }

    @Test
    public void pausePausesThePlayingTrack() {
        idleFor(200);
        assertTrue(AppStart.clickMenu(activity, R.id.pause));
        assertEquals(State.PAUSED, player().getState());
    }

    @Test
    public void stopStopsThePlayingTrack() {
        idleFor(200);
        assertTrue(AppStart.clickMenu(activity, R.id.stop));
        assertEquals(State.STOPPED, player().getState());
    }

    @Test
    public void streamErrorsCloseTheDialogAndTheNextTapPlays() {
        Dialog preparing = ShadowDialog.getLatestDialog();
        player().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertFalse(preparing.isShowing());

        AppStart.tapRow1(activity);
        preparing = ShadowDialog.getLatestDialog();
        MediaPlayer released = RingtonePlayer.mediaPlayer;
        player().invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertEquals("Data Error", ShadowToast.getTextOfLatestToast());
        assertFalse(preparing.isShowing());

        // A released player can never play again, so the next track needs another one.
        AppStart.tapRow1(activity);
        idleFor(200);
        assertNotSame(released, RingtonePlayer.mediaPlayer);
        assertTrue(RingtonePlayer.mediaPlayer.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
