package com.quamefen.mptrimaherzain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.ListView;

import com.quamefen.javafile.SettingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static final String[] DEFAULTS = {Settings.System.RINGTONE, Settings.System.ALARM_ALERT,
            Settings.System.NOTIFICATION_SOUND};
    private Activity activity;
    private File file;

    @Before
    public void setUp() throws Exception {
        activity = AppStart.launchAndTapRow1();
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES),
                "Insha Allah Arabic Version.mp3");
    }

    /** Leaves the file where the download puts it. */
    private void download() throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    private ListView openDialog() {
        assertTrue(AppStart.clickMenu(activity, R.id.set));
        return ShadowDialog.getLatestDialog().findViewById(R.id.main_grid_view);
    }

    @Test
    public void setWithoutTheFileDownloadsTheTrackThere() {
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.clickMenu(activity, R.id.set));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse(AppStart.LINK2), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(file), shadowOf(request).getDestination());
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void setWithTheFileOpensTheFiveOptions() throws Exception {
        download();
        ListView options = openDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, options.getAdapter().getCount());
        assertEquals("Share", options.getAdapter().getItem(4));
    }

    @Test
    public void eachToneSetsOnlyItsOwnDefault() throws Exception {
        download();
        ContentResolver resolver = activity.getContentResolver();
        for (int position = 0; position < 3; position++) {
            for (String name : DEFAULTS) {
                Settings.System.putString(resolver, name, null);
            }
            openDialog().performItemClick(null, position, position);
            ShadowContentResolver.InsertStatement insert = shadowOf(resolver).getInsertStatements()
                    .get(shadowOf(resolver).getInsertStatements().size() - 1);
            assertEquals(file.getAbsolutePath(), insert.getContentValues().getAsString("_data"));
            for (int i = 0; i < DEFAULTS.length; i++) {
                String value = Settings.System.getString(resolver, DEFAULTS[i]);
                if (i == position) {
                    assertTrue(value, value.startsWith(insert.getUri() + "/"));
                } else {
                    assertNull(DEFAULTS[i], value);
                }
            }
        }
        assertEquals("Set", ShadowToast.getTextOfLatestToast());
    }

    /** The device refuses the app's write to the system settings. */
    @Implements(RingtoneManager.class)
    public static class RefusingRingtoneManager {
        @Implementation
        protected static void setActualDefaultRingtoneUri(Context context, int type, Uri ringtoneUri) {
            throw new SecurityException("no settings-write access");
        }
    }

    @Test
    @Config(shadows = RefusingRingtoneManager.class)
    public void aRefusedDefaultIsNotShownAsSet() throws Exception {
        download();
        openDialog().performItemClick(null, 0, 0);
        assertEquals("Not Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatHasGoneGivesError404() throws Exception {
        download();
        ListView options = openDialog();
        assertTrue(file.delete());
        options.performItemClick(null, 0, 0);
        assertEquals("Error--404", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void contactRingtoneSetsThePickedContactsRingtone() throws Exception {
        download();
        openDialog().performItemClick(null, 3, 3);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(SettingDialog.CONTACT_CHOOSER_ACTIVITY_CODE, pick.requestCode);

        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, resolver.getUpdateStatements().size());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        assertEquals(Uri.fromFile(file).toString(),
                update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals("Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        download();
        openDialog().performItemClick(null, 4, 4);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
