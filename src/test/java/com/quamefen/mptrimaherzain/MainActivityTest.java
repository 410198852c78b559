package com.quamefen.mptrimaherzain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startListsTheTracksInOrder() throws Exception {
        Activity activity = AppStart.launch();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.main_grid_view)).getAdapter();
        assertEquals(55, rows.getCount());
        assertEquals("Insha Allah", rows.getItem(0));
        assertEquals("Insha Allah Arabic Version", rows.getItem(1));
        assertEquals("Ummati (English Version)", rows.getItem(54));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
