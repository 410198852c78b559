package com.quamefen.javafile;

/**
 * One track of the list: its number (1 to 55, the link number in RingtonePlayer) and the string
 * resource id of its title.
 */
public class RingtoneDetails {
    private int ringtoneid;
    private int title;

    public int getRingtoneid() {
        return ringtoneid;
    }

    public void setRingtoneid(int ringtoneid) {
        this.ringtoneid = ringtoneid;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
