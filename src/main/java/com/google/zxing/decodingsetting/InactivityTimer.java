/*
 * Posts itself on the main looper with a five-minute delay and finishes the activity when run.
 * onActivity moves the deadline. shutdown must be called when the activity ends, so the pending
 * finish is removed.
 */
package com.google.zxing.decodingsetting;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes a scan screen that has seen no activity for five minutes.
 */
public final class InactivityTimer implements Runnable {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/** Starts the five minutes again. */
	public void onActivity() {
		// Removing first keeps at most one pending run.
		handler.removeCallbacks(this);
		handler.postDelayed(this, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
