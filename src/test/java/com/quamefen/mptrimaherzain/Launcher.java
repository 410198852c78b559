package com.quamefen.mptrimaherzain;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: mvn -B -q test -Dtest=Launcher. Prints the title bar and the rows
 * that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Activity activity = AppStart.launch();
        System.out.println("[" + activity.getTitle() + "]");
        ListAdapter rows = ((ListView) activity.findViewById(R.id.main_grid_view)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println(rows.getItem(i));
        }
    }
}
