package com.quamefen.javafile;

/**
 * Implemented by the activity that runs LoadRingtonThread, which hands it the tracks as they load.
 */
public interface ResultLoadListner {
    void onResultLoad(RingtoneDetails... details);
}
