/*
 * Media completion listener that rewinds a finished player so that the same clip can be started
 * again.
 */
package com.miralor.bcssmgr.view;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class CaptureSettingReplayListener implements OnCompletionListener {
	
	final CaptureSettingActivity activity;
	
	CaptureSettingReplayListener(CaptureSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		// This only rewinds the player; playback restarts only when something calls start again.
		mediaPlayer.seekTo(0);
	}
}
