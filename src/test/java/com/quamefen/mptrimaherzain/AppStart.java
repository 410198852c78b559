package com.quamefen.mptrimaherzain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Window;
import android.widget.ListView;

import com.quamefen.javafile.RingtonePlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app in Robolectric as the launcher does (its MAIN/LAUNCHER intent) and lets the
 * loading task finish. Used by the launcher and the tests.
 */
final class AppStart {
    /** The link of track 2, the list's row 1. */
    static final String LINK2 =
            "https://archive.org/download/ThankYouAllah_201310/3-%20Insha%20Allah%20%20Arabic%20Version.mp3";

    private AppStart() {
    }

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        // The loading task runs on a background thread; its results are posted to the main looper.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Starts the app as a fresh process and taps row 1. The remote server is stood in for by a
     * media info: a 10 s track that is prepared after 200 ms.
     */
    static Activity launchAndTapRow1() throws Exception {
        RingtonePlayer.mediaPlayer = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK2), new ShadowMediaPlayer.MediaInfo(10000, 200));
        Activity activity = launch();
        tapRow1(activity);
        return activity;
    }

    static void tapRow1(Activity activity) {
        ((ListView) activity.findViewById(R.id.main_grid_view)).performItemClick(null, 1, 1);
    }

    /** Picks an options menu item as a user's tap does. */
    static boolean clickMenu(Activity activity, int id) {
        return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
    }
}
