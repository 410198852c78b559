/*
 * Offers a list dialog of actions for one audio file: make it the default ringtone, alarm or
 * notification sound, pick a contact, or share it. showDialog fills the list from a string
 * resource, and onItemClick maps the tapped position to an action and then dismisses the dialog.
 * The file path lives in a static field set by the constructor, so every instance uses the path of
 * the one built last.
 */
package com.quamefen.javafile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.quamefen.mptrimaherzain.R;

import java.io.File;

public class SettingDialog implements AdapterView.OnItemClickListener {
    private String[] optionArray;
    private Dialog dialog;
    private Activity act;
    /**
     * Static and overwritten by each constructor call; the actions read it when they run, not when
     * their dialog was made.
     */
    public static String filePath;
    /**
     * Passed to startActivityForResult so the Activity can tell the contact pick apart from its
     * other results.
     */
    public static final int CONTACT_CHOOSER_ACTIVITY_CODE = 0x00012001;

    public SettingDialog(Activity act, String path) {
        this.act = act;
        this.filePath = path;
        this.dialog = new Dialog(act);
        dialog.setTitle(R.string.set);

    }

    public void showDialog() {
        // The layout is set here and not in the constructor, so showDialog must run before any
        // item can be clicked.
        dialog.setContentView(R.layout.layout_listview);
        ListView listView = dialog.findViewById(R.id.main_grid_view);
        optionArray = act.getResources().getStringArray(R.array.setting_dialog);
        listView.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, optionArray));
        listView.setOnItemClickListener(this);
        listView.setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 sets the alarm and position 2 the notification, which is not the order of the
        // useToneAs parameters. Positions beyond 4 only close the dialog.
        switch (position) {
            case 0:
                useToneAs(true, false, false);
                break;
            case 1:
                useToneAs(false, false, true);
                break;
            case 2:
                useToneAs(false, true, false);
                break;
            case 3:
                // The contact result arrives later in the Activity, while the dialog is dismissed
                // right away.
                contactRingtone();
                break;
            case 4:
                shareRingtone();
                break;
        }
        dialog.dismiss();
    }

    public void shareRingtone() {
        File file = new File(filePath);
        // A file URI of the path is attached as the stream, for any app that accepts audio.
        Uri uri = Uri.fromFile(file);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("audio/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        act.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }

    public void contactRingtone() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        act.startActivityForResult(intent, CONTACT_CHOOSER_ACTIVITY_CODE);
    }

    public void useToneAs(boolean isRing, boolean isNotification, boolean isAlarm) {
        File file = new File(filePath);
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, "ring");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            // The elapsed-time suffix gives each inserted row a different artist value.
            values.put(MediaStore.Audio.Media.ARTIST, "tone" + SystemClock.elapsedRealtime());
            // All three type flags are stored as true whatever was chosen; only the flag passed in
            // decides which default is changed.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            // Picks the internal or external audio table according to whether the path lies on
            // external storage.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Uri newUri = act.getContentResolver().insert(uri, values);
            // setActualDefaultRingtoneUri can throw, for example a SecurityException without
            // settings-write access. Throwable catches it here, and "Set" is shown only without it.
            try {
                // If several flags are true, the ringtone wins over the notification and the
                // notification over the alarm. With none true, nothing is set, yet "Set" is still
                // shown.
                if (isRing) {
                    RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_RINGTONE, newUri);
                    Log.i("ring_path", "" + file.getAbsolutePath());
                } else if (isNotification) {
                    RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Log.i("notification_path", "" + file.getAbsolutePath());
                } else if (isAlarm) {
                    RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_ALARM, newUri);
                    Log.i("alarm_path", "" + file.getAbsolutePath());
                }
                Toast.makeText(act, "Set", Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
                t.printStackTrace();
                Toast.makeText(act, "Not Set", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A missing file only logs the path and shows an error Toast; nothing is inserted.
            Log.i("file path", "" + file.getAbsolutePath());
            Toast.makeText(act, "Error--404", Toast.LENGTH_SHORT).show();
        }
    }


}
