/*
 * Builds a fixed catalogue of 55 RingtoneDetails entries on a background thread and hands them,
 * one entry per callback, to the Activity that created the task. The constructor casts that
 * Activity to ResultLoadListner and shows a progress dialog straight away. doInBackground calls
 * getRingtoneDetails, then calls publishProgress once per entry, so AsyncTask replays each entry
 * on the main thread through onProgressUpdate, which forwards it to the listener. After the loop
 * ends, onPostExecute dismisses the dialog on the main thread. Entry n always carries ringtone id
 * n and the string resource id held in RINGTONE_TITLE_n, for n from 1 to 55.
 */
package com.quamefen.javathread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.quamefen.javafile.ResultLoadListner;
import com.quamefen.javafile.RingtoneDetails;
import com.quamefen.mptrimaherzain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments mean the task is started with String arguments, reports RingtoneDetails
 * objects as progress, and produces no result value (Void).
 */
public class LoadRingtonThread extends AsyncTask<String, RingtoneDetails, Void> {

	/**
	 * Created and shown in the constructor and dismissed in onPostExecute, so it stays visible for
	 * the whole time entries are being delivered.
	 */
	private ProgressDialog dialog;

	/**
	 * Holds the same Activity passed to the constructor, seen through the ResultLoadListner
	 * interface; every published entry is passed to it on the main thread.
	 */
	private ResultLoadListner resultLoadListner;

	/**
	 * Each constant stores an int resource id from the generated R class, not the title text
	 * itself; getRingtoneDetails pairs RINGTONE_TITLE_n with ringtone id n, so RINGTONE_TITLE_7
	 * ends up on the entry whose id is 7.
	 */
	private static final int RINGTONE_TITLE_1 = R.string.title1;
	private static final int RINGTONE_TITLE_2 = R.string.title2;
	private static final int RINGTONE_TITLE_3 = R.string.title3;
	private static final int RINGTONE_TITLE_4 = R.string.title4;
	private static final int RINGTONE_TITLE_5 = R.string.title5;
	private static final int RINGTONE_TITLE_6 = R.string.title6;
	private static final int RINGTONE_TITLE_7 = R.string.title7;
	private static final int RINGTONE_TITLE_8 = R.string.title8;
	private static final int RINGTONE_TITLE_9 = R.string.title9;
	private static final int RINGTONE_TITLE_10 = R.string.title10;
	private static final int RINGTONE_TITLE_11 = R.string.title11;
	private static final int RINGTONE_TITLE_12 = R.string.title12;
	private static final int RINGTONE_TITLE_13 = R.string.title13;
	private static final int RINGTONE_TITLE_14 = R.string.title14;
	private static final int RINGTONE_TITLE_15 = R.string.title15;
	private static final int RINGTONE_TITLE_16 = R.string.title16;
	private static final int RINGTONE_TITLE_17 = R.string.title17;
	private static final int RINGTONE_TITLE_18 = R.string.title18;
	private static final int RINGTONE_TITLE_19 = R.string.title19;
	private static final int RINGTONE_TITLE_20 = R.string.title20;
	private static final int RINGTONE_TITLE_21 = R.string.title21;
	private static final int RINGTONE_TITLE_22 = R.string.title22;
	private static final int RINGTONE_TITLE_23 = R.string.title23;
	private static final int RINGTONE_TITLE_24 = R.string.title24;
	private static final int RINGTONE_TITLE_25 = R.string.title25;
	private static final int RINGTONE_TITLE_26 = R.string.title26;
	private static final int RINGTONE_TITLE_27 = R.string.title27;
	private static final int RINGTONE_TITLE_28 = R.string.title28;
	private static final int RINGTONE_TITLE_29 = R.string.title29;
	private static final int RINGTONE_TITLE_30 = R.string.title30;
	private static final int RINGTONE_TITLE_31 = R.string.title31;
	private static final int RINGTONE_TITLE_32 = R.string.title32;
	private static final int RINGTONE_TITLE_33 = R.string.title33;
	private static final int RINGTONE_TITLE_34 = R.string.title34;
	private static final int RINGTONE_TITLE_35 = R.string.title35;
	private static final int RINGTONE_TITLE_36 = R.string.title36;
	private static final int RINGTONE_TITLE_37 = R.string.title37;
	private static final int RINGTONE_TITLE_38 = R.string.title38;
	private static final int RINGTONE_TITLE_39 = R.string.title39;
	private static final int RINGTONE_TITLE_40 = R.string.title40;
	private static final int RINGTONE_TITLE_41 = R.string.title41;
	private static final int RINGTONE_TITLE_42 = R.string.title42;
	private static final int RINGTONE_TITLE_43 = R.string.title43;
	private static final int RINGTONE_TITLE_44 = R.string.title44;
	private static final int RINGTONE_TITLE_45 = R.string.title45;
	private static final int RINGTONE_TITLE_46 = R.string.title46;
	private static final int RINGTONE_TITLE_47 = R.string.title47;
	private static final int RINGTONE_TITLE_48 = R.string.title48;
	private static final int RINGTONE_TITLE_49 = R.string.title49;
	private static final int RINGTONE_TITLE_50 = R.string.title50;
	private static final int RINGTONE_TITLE_51 = R.string.title51;
	private static final int RINGTONE_TITLE_52 = R.string.title52;
	private static final int RINGTONE_TITLE_53 = R.string.title53;
	private static final int RINGTONE_TITLE_54 = R.string.title54;
	private static final int RINGTONE_TITLE_55 = R.string.title55;

	/**
	 * Showing the dialog here, not in onPreExecute, means it appears as soon as the task object is
	 * constructed, even before execute is called; because it creates and shows a dialog,
	 * construction belongs on the main thread.
	 */
	public LoadRingtonThread(Activity activity) {
		// The Activity must implement ResultLoadListner; if it does not, this cast throws
		// ClassCastException and no dialog is created.
		resultLoadListner = (ResultLoadListner) activity;
		dialog = new ProgressDialog(activity);
		// The message is a fixed literal, not a string resource, so it is not localised like the
		// ringtone titles.
		dialog.setMessage("Loading...");
		dialog.show();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Void doInBackground(String... params) {
		// Only plain objects are built here, and each title is kept as an int resource id, so this
		// step reads no strings from the Activity while on the worker thread.
		List<RingtoneDetails> details = getRingtoneDetails();

		// The size is read once before the loop. The list is built fresh and is local to this
		// method, so it cannot change while the loop runs. Each pass publishes exactly one entry,
		// so the listener is called 55 times, in id order from 1 to 55.
		for (int i = 0, length = details.size(); i < length; i++) {
			// publishProgress returns right away and queues the entry for the main thread. The
			// loop can therefore finish before the listener has seen every entry, but AsyncTask
			// still delivers them in the order they were published.
			publishProgress(details.get(i));
		}
		// Void can only be null; this return is what lets AsyncTask go on to call onPostExecute.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(RingtoneDetails... values) {
		// Runs on the main thread, so the listener may update views directly. Because each
		// publishProgress call passes one entry, values here holds exactly one element; for
		// example, the seventh call carries only the entry with id 7.
		resultLoadListner.onResultLoad(values);
		// The base AsyncTask implementation has an empty body, so this call adds no behaviour; the
		// listener has already been notified.
		super.onProgressUpdate(values);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		// The isShowing check stops dismiss from running on a dialog that is no longer visible. If
		// the task is cancelled, AsyncTask calls onCancelled instead of this method, so this
		// dismissal does not run on that path.
		if (dialog.isShowing())
			dialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * Public and free of side effects, so it can also be called directly without running the task.
	 * Each call returns a new, mutable ArrayList of 55 entries in ascending id order, and every id
	 * equals the number in its title constant's name.
	 */
	public List<RingtoneDetails> getRingtoneDetails() {
		// Built up by appending, so the list index of an entry is always its ringtone id minus
		// one; for example, get(0) has id 1 and get(54) has id 55.
		List<RingtoneDetails> details = new ArrayList<RingtoneDetails>();

		// Every block below repeats the same three steps: create an empty entry, set its numeric
		// id, set its title resource id, then append it. Changing the order of the blocks changes
		// the order in which the listener receives them.
		RingtoneDetails ringtone_1 = new RingtoneDetails();
		ringtone_1.setRingtoneid(1);
		ringtone_1.setTitle(RINGTONE_TITLE_1);
		details.add(ringtone_1);

		// For the second block, the entry gets id 2 and the resource id from RINGTONE_TITLE_2, and
		// it lands at index 1.
		RingtoneDetails ringtone_2 = new RingtoneDetails();
		ringtone_2.setRingtoneid(2);
		ringtone_2.setTitle(RINGTONE_TITLE_2);
		details.add(ringtone_2);

		RingtoneDetails ringtone_3 = new RingtoneDetails();
		ringtone_3.setRingtoneid(3);
		ringtone_3.setTitle(RINGTONE_TITLE_3);
		details.add(ringtone_3);

		RingtoneDetails ringtone_4 = new RingtoneDetails();
		ringtone_4.setRingtoneid(4);
		ringtone_4.setTitle(RINGTONE_TITLE_4);
		details.add(ringtone_4);

		RingtoneDetails ringtone_5 = new RingtoneDetails();
		ringtone_5.setRingtoneid(5);
		ringtone_5.setTitle(RINGTONE_TITLE_5);
		details.add(ringtone_5);

		RingtoneDetails ringtone_6 = new RingtoneDetails();
		ringtone_6.setRingtoneid(6);
		ringtone_6.setTitle(RINGTONE_TITLE_6);
		details.add(ringtone_6);

		RingtoneDetails ringtone_7 = new RingtoneDetails();
		ringtone_7.setRingtoneid(7);
		ringtone_7.setTitle(RINGTONE_TITLE_7);
		details.add(ringtone_7);

		RingtoneDetails ringtone_8 = new RingtoneDetails();
		ringtone_8.setRingtoneid(8);
		ringtone_8.setTitle(RINGTONE_TITLE_8);
		details.add(ringtone_8);

		RingtoneDetails ringtone_9 = new RingtoneDetails();
		ringtone_9.setRingtoneid(9);
		ringtone_9.setTitle(RINGTONE_TITLE_9);
		details.add(ringtone_9);

		RingtoneDetails ringtone_10 = new RingtoneDetails();
		ringtone_10.setRingtoneid(10);
		ringtone_10.setTitle(RINGTONE_TITLE_10);
		details.add(ringtone_10);

		RingtoneDetails ringtone_11 = new RingtoneDetails();
		ringtone_11.setRingtoneid(11);
		ringtone_11.setTitle(RINGTONE_TITLE_11);
		details.add(ringtone_11);

		RingtoneDetails ringtone_12 = new RingtoneDetails();
		ringtone_12.setRingtoneid(12);
		ringtone_12.setTitle(RINGTONE_TITLE_12);
		details.add(ringtone_12);

		RingtoneDetails ringtone_13 = new RingtoneDetails();
		ringtone_13.setRingtoneid(13);
		ringtone_13.setTitle(RINGTONE_TITLE_13);
		details.add(ringtone_13);

		RingtoneDetails ringtone_14 = new RingtoneDetails();
		ringtone_14.setRingtoneid(14);
		ringtone_14.setTitle(RINGTONE_TITLE_14);
		details.add(ringtone_14);

		RingtoneDetails ringtone_15 = new RingtoneDetails();
		ringtone_15.setRingtoneid(15);
		ringtone_15.setTitle(RINGTONE_TITLE_15);
		details.add(ringtone_15);

		RingtoneDetails ringtone_16 = new RingtoneDetails();
		ringtone_16.setRingtoneid(16);
		ringtone_16.setTitle(RINGTONE_TITLE_16);
		details.add(ringtone_16);

		RingtoneDetails ringtone_17 = new RingtoneDetails();
		ringtone_17.setRingtoneid(17);
		ringtone_17.setTitle(RINGTONE_TITLE_17);
		details.add(ringtone_17);

		RingtoneDetails ringtone_18 = new RingtoneDetails();
		ringtone_18.setRingtoneid(18);
		ringtone_18.setTitle(RINGTONE_TITLE_18);
		details.add(ringtone_18);

		RingtoneDetails ringtone_19 = new RingtoneDetails();
		ringtone_19.setRingtoneid(19);
		ringtone_19.setTitle(RINGTONE_TITLE_19);
		details.add(ringtone_19);

		// The id and the constant suffix must stay equal when blocks are added or removed; here
		// both are 20.
		RingtoneDetails ringtone_20 = new RingtoneDetails();
		ringtone_20.setRingtoneid(20);
		ringtone_20.setTitle(RINGTONE_TITLE_20);
		details.add(ringtone_20);

		RingtoneDetails ringtone_21 = new RingtoneDetails();
		ringtone_21.setRingtoneid(21);
		ringtone_21.setTitle(RINGTONE_TITLE_21);
		details.add(ringtone_21);

		RingtoneDetails ringtone_22 = new RingtoneDetails();
		ringtone_22.setRingtoneid(22);
		ringtone_22.setTitle(RINGTONE_TITLE_22);
		details.add(ringtone_22);

		RingtoneDetails ringtone_23 = new RingtoneDetails();
		ringtone_23.setRingtoneid(23);
		ringtone_23.setTitle(RINGTONE_TITLE_23);
		details.add(ringtone_23);

		RingtoneDetails ringtone_24 = new RingtoneDetails();
		ringtone_24.setRingtoneid(24);
		ringtone_24.setTitle(RINGTONE_TITLE_24);
		details.add(ringtone_24);

		RingtoneDetails ringtone_25 = new RingtoneDetails();
		ringtone_25.setRingtoneid(25);
		ringtone_25.setTitle(RINGTONE_TITLE_25);
		details.add(ringtone_25);

		RingtoneDetails ringtone_26 = new RingtoneDetails();
		ringtone_26.setRingtoneid(26);
		ringtone_26.setTitle(RINGTONE_TITLE_26);
		details.add(ringtone_26);

		RingtoneDetails ringtone_27 = new RingtoneDetails();
		ringtone_27.setRingtoneid(27);
		ringtone_27.setTitle(RINGTONE_TITLE_27);
		details.add(ringtone_27);

		RingtoneDetails ringtone_28 = new RingtoneDetails();
		ringtone_28.setRingtoneid(28);
		ringtone_28.setTitle(RINGTONE_TITLE_28);
		details.add(ringtone_28);

		RingtoneDetails ringtone_29 = new RingtoneDetails();
		ringtone_29.setRingtoneid(29);
		ringtone_29.setTitle(RINGTONE_TITLE_29);
		details.add(ringtone_29);

		RingtoneDetails ringtone_30 = new RingtoneDetails();
		ringtone_30.setRingtoneid(30);
		ringtone_30.setTitle(RINGTONE_TITLE_30);
		details.add(ringtone_30);

		RingtoneDetails ringtone_31 = new RingtoneDetails();
		ringtone_31.setRingtoneid(31);
		ringtone_31.setTitle(RINGTONE_TITLE_31);
		details.add(ringtone_31);

		RingtoneDetails ringtone_32 = new RingtoneDetails();
		ringtone_32.setRingtoneid(32);
		ringtone_32.setTitle(RINGTONE_TITLE_32);
		details.add(ringtone_32);

		RingtoneDetails ringtone_33 = new RingtoneDetails();
		ringtone_33.setRingtoneid(33);
		ringtone_33.setTitle(RINGTONE_TITLE_33);
		details.add(ringtone_33);

		RingtoneDetails ringtone_34 = new RingtoneDetails();
		ringtone_34.setRingtoneid(34);
		ringtone_34.setTitle(RINGTONE_TITLE_34);
		details.add(ringtone_34);

		RingtoneDetails ringtone_35 = new RingtoneDetails();
		ringtone_35.setRingtoneid(35);
		ringtone_35.setTitle(RINGTONE_TITLE_35);
		details.add(ringtone_35);

		RingtoneDetails ringtone_36 = new RingtoneDetails();
		ringtone_36.setRingtoneid(36);
		ringtone_36.setTitle(RINGTONE_TITLE_36);
		details.add(ringtone_36);

		RingtoneDetails ringtone_37 = new RingtoneDetails();
		ringtone_37.setRingtoneid(37);
		ringtone_37.setTitle(RINGTONE_TITLE_37);
		details.add(ringtone_37);

		RingtoneDetails ringtone_38 = new RingtoneDetails();
		ringtone_38.setRingtoneid(38);
		ringtone_38.setTitle(RINGTONE_TITLE_38);
		details.add(ringtone_38);

		RingtoneDetails ringtone_39 = new RingtoneDetails();
		ringtone_39.setRingtoneid(39);
		ringtone_39.setTitle(RINGTONE_TITLE_39);
		details.add(ringtone_39);

		RingtoneDetails ringtone_40 = new RingtoneDetails();
		ringtone_40.setRingtoneid(40);
		ringtone_40.setTitle(RINGTONE_TITLE_40);
		details.add(ringtone_40);

		RingtoneDetails ringtone_41 = new RingtoneDetails();
		ringtone_41.setRingtoneid(41);
		ringtone_41.setTitle(RINGTONE_TITLE_41);
		details.add(ringtone_41);

		RingtoneDetails ringtone_42 = new RingtoneDetails();
		ringtone_42.setRingtoneid(42);
		ringtone_42.setTitle(RINGTONE_TITLE_42);
		details.add(ringtone_42);

		RingtoneDetails ringtone_43 = new RingtoneDetails();
		ringtone_43.setRingtoneid(43);
		ringtone_43.setTitle(RINGTONE_TITLE_43);
		details.add(ringtone_43);

		RingtoneDetails ringtone_44 = new RingtoneDetails();
		ringtone_44.setRingtoneid(44);
		ringtone_44.setTitle(RINGTONE_TITLE_44);
		details.add(ringtone_44);

		RingtoneDetails ringtone_45 = new RingtoneDetails();
		ringtone_45.setRingtoneid(45);
		ringtone_45.setTitle(RINGTONE_TITLE_45);
		details.add(ringtone_45);

		RingtoneDetails ringtone_46 = new RingtoneDetails();
		ringtone_46.setRingtoneid(46);
		ringtone_46.setTitle(RINGTONE_TITLE_46);
		details.add(ringtone_46);

		RingtoneDetails ringtone_47 = new RingtoneDetails();
		ringtone_47.setRingtoneid(47);
		ringtone_47.setTitle(RINGTONE_TITLE_47);
		details.add(ringtone_47);

		RingtoneDetails ringtone_48 = new RingtoneDetails();
		ringtone_48.setRingtoneid(48);
		ringtone_48.setTitle(RINGTONE_TITLE_48);
		details.add(ringtone_48);

		RingtoneDetails ringtone_49 = new RingtoneDetails();
		ringtone_49.setRingtoneid(49);
		ringtone_49.setTitle(RINGTONE_TITLE_49);
		details.add(ringtone_49);

		RingtoneDetails ringtone_50 = new RingtoneDetails();
		ringtone_50.setRingtoneid(50);
		ringtone_50.setTitle(RINGTONE_TITLE_50);
		details.add(ringtone_50);

		RingtoneDetails ringtone_51 = new RingtoneDetails();
		ringtone_51.setRingtoneid(51);
		ringtone_51.setTitle(RINGTONE_TITLE_51);
		details.add(ringtone_51);

		RingtoneDetails ringtone_52 = new RingtoneDetails();
		ringtone_52.setRingtoneid(52);
		ringtone_52.setTitle(RINGTONE_TITLE_52);
		details.add(ringtone_52);

		RingtoneDetails ringtone_53 = new RingtoneDetails();
		ringtone_53.setRingtoneid(53);
		ringtone_53.setTitle(RINGTONE_TITLE_53);
		details.add(ringtone_53);

		RingtoneDetails ringtone_54 = new RingtoneDetails();
		ringtone_54.setRingtoneid(54);
		ringtone_54.setTitle(RINGTONE_TITLE_54);
		details.add(ringtone_54);

		// Last entry: id 55 with RINGTONE_TITLE_55, at index 54, which makes the list size 55 and
		// sets how many times doInBackground publishes progress.
		RingtoneDetails ringtone_55 = new RingtoneDetails();
		ringtone_55.setRingtoneid(55);
		ringtone_55.setTitle(RINGTONE_TITLE_55);
		details.add(ringtone_55);

		// The caller owns the returned list; doInBackground only reads it, by index.
		return details;
	}

}
