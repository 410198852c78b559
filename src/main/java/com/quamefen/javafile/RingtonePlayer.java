/*
 * Streams one of fifty-five fixed web audio tracks through a single static MediaPlayer that every
 * instance shares. The constructor shows a progress dialog, stops any playing track and fills the
 * static link array. startPlaying then resets the player, picks a URL by the track number and
 * prepares it asynchronously. The player calls back onPrepared to start playback and close the
 * dialog, onError to close it, and onCompletion at the end. Start and end are passed through
 * TaskCompleted to the Activity, which must implement OnTaskCompleted, while the static
 * pausePlaying and stopPlaying act on whichever player is current.
 */
package com.quamefen.javafile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

public class RingtonePlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    /**
     * Created when the class loads, and again when onError releases it, so pause and stop can be
     * static and reach the current track without an instance.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Static, so it holds the array built by the most recently constructed instance; it stays null
     * until the first constructor call.
     */
    public static String[] link;
    int pos, source;
    /**
     * Owns the dialog and Toast and receives the callbacks; it is cast to OnTaskCompleted each
     * time a TaskCompleted is made.
     */
    Activity act;
    public ProgressDialog dialog;
    final String link1= "https://archive.org/download/MaherZain_20160616/Insha%20Allah.mp3";
    final String link2= "https://archive.org/download/ThankYouAllah_201310/3-%20Insha%20Allah%20%20Arabic%20Version.mp3";
    final String link3= "https://archive.org/download/MaherZain_201609/Insya%20Allah.mp3";
    final String link4= "https://archive.org/download/MaherZain_20160616/Allah%20Ya%20Moulana.mp3";
    final String link5= "https://archive.org/download/MaherZain_20160616/Allahi%20Allah%20Kiya%20Karo.mp3";
    final String link6= "https://archive.org/download/MaherZain_20160616/Always%20Be%20There.mp3";
    final String link7= "https://archive.org/download/MaherZain_20160616/Assalamu%20Alayka.mp3";
    final String link8= "https://archive.org/download/MaherZain_20160616/Awaken.mp3";
    final String link9= "https://archive.org/download/MaherZain_20160616/Baraka%20Allahu%20Lakuma.mp3";
    final String link10= "https://archive.org/download/MaherZain_20160616/For%20The%20Rest%20Of%20My%20Life.mp3";
    final String link11= "https://archive.org/download/MaherZain_20160616/Forgive%20Me.mp3";
    final String link12= "https://archive.org/download/MaherZain_20160616/Freedom.mp3";
    final String link13= "https://archive.org/download/MaherZain_20160616/Guide%20Me%20All%20The%20Way.mp3";
    final String link14= "https://archive.org/download/MaherZain_20160616/Hold%20My%20Hand.mp3";
    final String link15= "https://archive.org/download/MaherZain_20160616/I%20Love%20You%20So.mp3";
    final String link16= "https://archive.org/download/MaherZain_20160616/Love%20Will%20Prevail.mp3";
    final String link17= "https://archive.org/download/MaherZain_20160616/Masha%20Allah.mp3";
    final String link18= "https://archive.org/download/MaherZain_20160616/Mawlaya.mp3";
    final String link19= "https://archive.org/download/MaherZain_20160616/Medina.mp3";
    final String link20= "https://archive.org/download/MaherZain_20160616/Muhammad.mp3";
    final String link21= "https://archive.org/download/MaherZain_20160616/Nas%20Teshbehlena.mp3";
    final String link22= "https://archive.org/download/MaherZain_20160616/Neredesin.mp3";
    final String link23= "https://archive.org/download/MaherZain_20160616/Number%20One%20For%20Me.mp3";
    final String link24= "https://archive.org/download/MaherZain_20160616/One%20Big%20Family.mp3";
    final String link25= "https://archive.org/download/MaherZain_20160616/Open%20Your%20Eyes.mp3";
    final String link26= "https://archive.org/download/MaherZain_20160616/Palestine%20Will%20Be%20Free.mp3";
    final String link27= "https://archive.org/download/MaherZain_20160616/Radhitu%20Billahi%20Rabba.mp3";
    final String link28= "https://archive.org/download/MaherZain_20160616/Ramadan.mp3";
    final String link29= "https://archive.org/download/MaherZain_20160616/Sepanjang%20Hidup.mp3";
    final String link30= "https://archive.org/download/MaherZain_20160616/So%20Soon.mp3";
    final String link31= "https://archive.org/download/MaherZain_20160616/Subhana%20Allah.mp3";
    final String link32= "https://archive.org/download/MaherZain_20160616/The%20Chosen%20One.mp3";
    final String link33= "https://archive.org/download/MaherZain_20160616/Ya%20Nabi%20Salam%20Alayka.mp3";
    final String link34="https://archive.org/download/MaherZain_201609/I%20Believe.mp3";
    final String link35="https://archive.org/download/MaherZain_201609/Ku%20Milikmu.mp3";
    final String link36="https://archive.org/download/MaherZain_201609/My%20Little%20Girl.mp3";
    final String link37="https://archive.org/download/MaherZain_201609/Paradise.mp3";
    final String link38="https://archive.org/download/MaherZain_201609/Ramadan%20(English%20Version).mp3";
    final String link39="https://archive.org/download/MaherZain_201609/Ramadhan.mp3";
    final String link40="https://archive.org/download/MaherZain_201609/Salam%20Alayka.mp3";
    final String link41="https://archive.org/download/MaherZain_201609/This%20Worldly%20Life.mp3";
    final String link42="https://archive.org/download/MaherZain_201609/Tuntunku%20KepadaMu.mp3";
    final String link43="https://archive.org/download/MaherZain_201610/01%20The%20Power%20Ft.%20Amakhono%20We%20Sintu.mp3";
    final String link44="https://archive.org/download/MaherZain_201610/02%20Medina.mp3";
    final String link45="https://archive.org/download/MaherZain_201610/03%20Peace%20Be%20Upon%20You.mp3";
    final String link46="https://archive.org/download/MaherZain_201610/04%20Good%20Day%20(Feat.%20Issam%20Kamal).mp3";
    final String link47="https://archive.org/download/MaherZain_201610/05%20By%20My%20Side.mp3";
    final String link48="https://archive.org/download/MaherZain_201610/06%20Jannah%20(English%20Version).mp3";
    final String link49="https://archive.org/download/MaherZain_201610/07%20I%60m%20Alive%20(Feat.%20Atif%20Aslam).mp3";
    final String link50="https://archive.org/download/MaherZain_201610/08%20Allah%20Ya%20Moulana.mp3";
    final String link51="https://archive.org/download/MaherZain_201610/09%20Rabbee%20Yebarik%20(English%20Version).mp3";
    final String link52="https://archive.org/download/MaherZain_201610/10%20True%20Love.mp3";
    final String link53="https://archive.org/download/MaherZain_201610/11%20Let%20It%20Go.mp3";
    final String link54="https://archive.org/download/MaherZain_201610/12%20One%20Day.mp3";
    final String link55="https://archive.org/download/MaherZain_201610/13%20Ummati%20(English%20Version).mp3";
    /**
     * Shows the progress dialog at once. It is dismissed only in onPrepared or in onError.
     */
    public RingtonePlayer(int pos, Activity act) {
        dialog= new ProgressDialog(act);
        dialog.setMessage("Preparing...");
        dialog.show();
        // All instances share one player, so a track started by an earlier instance is halted here
        // before the new one is prepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // This applies only to the current player; a player created by onError does not get this
        // stream type until another RingtonePlayer is constructed.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The constructor argument becomes the track number that startPlaying reads.
        this.source = pos;
        this.act = act;
        // link[n - 1] is track n, for readers without an instance.
        link = new String[]{link1, link2, link3, link4, link5, link6, link7, link8, link9, link10, link11,
                link12, link13, link14, link15, link16, link17, link18, link19, link20, link21, link22,
                link23, link24, link25, link26, link27, link28, link29, link30, link31, link32, link33,
                link34, link35, link36, link37, link38, link39, link40, link41, link42, link43, link44,
                link45, link46, link47, link48, link49, link50, link51, link52, link53, link54, link55};
    }

    public void startPlaying() {
        try {
            // reset returns the shared player to the idle state from whatever state it was left
            // in, which setDataSource requires; without it a second track on the same player would
            // throw IllegalStateException.
            mediaPlayer.reset();
            // Track numbers are 1-based: 1 plays link1 and 55 plays link55, the same URL as
            // link[54].
            if(source==1){
                mediaPlayer.setDataSource(link1);
            }else if(source==2){
                mediaPlayer.setDataSource(link2);
            } else if(source==3){
                mediaPlayer.setDataSource(link3);
            }else if(source==4){
                mediaPlayer.setDataSource(link4);
            }else if(source==5){
                mediaPlayer.setDataSource(link5);
            }else if(source==6){
                mediaPlayer.setDataSource(link6);
            }else if(source==7){
                mediaPlayer.setDataSource(link7);
            }else if(source==8){
                mediaPlayer.setDataSource(link8);
            }else if(source==9){
                mediaPlayer.setDataSource(link9);
            }else if(source==10){
                mediaPlayer.setDataSource(link10);
            }else if(source==11){
                mediaPlayer.setDataSource(link11);
            }else if(source==12){
                mediaPlayer.setDataSource(link12);
            }else if(source==13){
                mediaPlayer.setDataSource(link13);
            }else if(source==14){
                mediaPlayer.setDataSource(link14);
            }else if(source==15){
                mediaPlayer.setDataSource(link15);
            }else if(source==16){
                mediaPlayer.setDataSource(link16);
            }else if(source==17){
                mediaPlayer.setDataSource(link17);
            }else if(source==18){
                mediaPlayer.setDataSource(link18);
            }else if(source==19){
                mediaPlayer.setDataSource(link19);
            }else if(source==20){
                mediaPlayer.setDataSource(link20);
            }else if(source==21){
                mediaPlayer.setDataSource(link21);
            }else if(source==22){
                mediaPlayer.setDataSource(link22);
            }else if(source==23){
                mediaPlayer.setDataSource(link23);
            }else if(source==24){
                mediaPlayer.setDataSource(link24);
            }else if(source==25){
                mediaPlayer.setDataSource(link25);
            }else if(source==26){
                mediaPlayer.setDataSource(link26);
            }else if(source==27){
                mediaPlayer.setDataSource(link27);
            }else if(source==28){
                mediaPlayer.setDataSource(link28);
            }else if(source==29){
                mediaPlayer.setDataSource(link29);
            }else if(source==30){
                mediaPlayer.setDataSource(link30);
            }else if(source==31){
                mediaPlayer.setDataSource(link31);
            }else if(source==32){
                mediaPlayer.setDataSource(link32);
            }else if(source==33){
                mediaPlayer.setDataSource(link33);
            }else if(source==34){
                mediaPlayer.setDataSource(link34);
            }else if(source==35){
                mediaPlayer.setDataSource(link35);
            }else if(source==36){
                mediaPlayer.setDataSource(link36);
            }else if(source==37){
                mediaPlayer.setDataSource(link37);
            }else if(source==38){
                mediaPlayer.setDataSource(link38);
            }else if(source==39){
                mediaPlayer.setDataSource(link39);
            }else if(source==40){
                mediaPlayer.setDataSource(link40);
            }else if(source==41){
                mediaPlayer.setDataSource(link41);
            }else if(source==42){
                mediaPlayer.setDataSource(link42);
            }else if(source==43){
                mediaPlayer.setDataSource(link43);
            }else if(source==44){
                mediaPlayer.setDataSource(link44);
            }else if(source==45){
                mediaPlayer.setDataSource(link45);
            }else if(source==46){
                mediaPlayer.setDataSource(link46);
            }else if(source==47){
                mediaPlayer.setDataSource(link47);
            }else if(source==48){
                mediaPlayer.setDataSource(link48);
            }else if(source==49){
                mediaPlayer.setDataSource(link49);
            }else if(source==50){
                mediaPlayer.setDataSource(link50);
            }else if(source==51){
                mediaPlayer.setDataSource(link51);
            }else if(source==52){
                mediaPlayer.setDataSource(link52);
            }else if(source==53){
                mediaPlayer.setDataSource(link53);
            }else if(source==54){
                mediaPlayer.setDataSource(link54);
            }else if(source==55){
                mediaPlayer.setDataSource(link55);
            }else {
                mediaPlayer.setDataSource(link1);
            }
            // Listeners are registered on every call because onError may have swapped in a fresh
            // player that has none.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Returns at once; loading runs in the background and onPrepared starts playback when
            // it is ready.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            // A failure here, such as a data source that cannot be set, is only logged;
            // prepareAsync is not reached, so no player callback follows.
            ex.printStackTrace();
        }
    }

    /**
     * Acts on whatever track the shared player holds, including one started by another instance.
     */
    public static void pausePlaying() {
        mediaPlayer.pause();
    }

    public static void stopPlaying() {
        mediaPlayer.stop();
    }

    /**
     * Also reached after an error, because onError returns false; the Activity is told the track
     * ended either way.
     */
    public void onCompletion(MediaPlayer mp) {
        new TaskCompleted().onTaskCompleted();
    }

    /**
     * Required by the listener interface; the buffering percentages are received but ignored.
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public void onPrepared(MediaPlayer mp) {
        // Playback starts before the Activity is told through onTaskStart.
        mp.start();
        new TaskCompleted().onTaskStart();

        // The check skips dismissing a dialog that is no longer shown.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void putExtra(String finished, int x) {
    }

    /**
     * Every error closes the dialog. Only MEDIA_ERROR_SERVER_DIED also shows a message and
     * releases the player, which is replaced by a new one for the next track.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            Toast.makeText(act, "Data Error", Toast.LENGTH_SHORT).show();
            mediaPlayer.release();
            // Reassigning the static field makes pausePlaying and stopPlaying reach the new
            // player, which has no listeners or data source until startPlaying runs again.
            mediaPlayer = new MediaPlayer();
        }
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion.
        return false;
    }

    /**
     * Implemented by the Activity passed to the constructor: onTaskStart fires when a prepared
     * track begins, and onTaskCompleted fires when it ends or fails.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted();

        void onTaskStart();
    }

    /**
     * An inner class, so it reads act from the enclosing player; a new one is made for each
     * callback.
     */
    class TaskCompleted implements OnTaskCompleted {
        /**
         * The cast runs when the object is built, so an Activity that does not implement
         * OnTaskCompleted throws ClassCastException at the first start or completion.
         */
        OnTaskCompleted listener = (OnTaskCompleted) act;
        public TaskCompleted() {
            // blank constructor
        }

        @Override
        public void onTaskCompleted() {
            listener.onTaskCompleted();
        }

        @Override
        public void onTaskStart() {
            listener.onTaskStart();
        }
    }
}
