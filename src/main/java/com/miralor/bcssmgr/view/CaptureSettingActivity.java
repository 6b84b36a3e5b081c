/*
 * Scans a QR or bar code with the camera and returns its text to the caller. onCreate initializes
 * the shared CameraManager. initCamera opens the camera either directly from onResume, when a
 * preview surface already exists, or from surfaceCreated once one appears, and builds a
 * CaptureActivityHandler on the first successful open. onPause quits that handler and closes the
 * camera, so each resume starts fresh. A decode through handleDecode, or text typed into the
 * manual-input dialog, ends the activity with the code under the scanId extra.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.EditText;

import com.miralor.bcssmgr.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decodingsetting.CaptureActivityHandler;
import com.google.zxing.decodingsetting.InactivityTimer;
import com.google.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 描述：扫描设置界面
 */
public class CaptureSettingActivity extends Activity implements SurfaceHolder.Callback {
	public final static int REQUEST_CODE_RECORD = 0;
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;

	/** 提示音播放结束时的监听 */
	private final MediaPlayer.OnCompletionListener beepListener = new CaptureSettingReplayListener(this);

	/**
	 * Open failures are swallowed, so handler stays null, no decoding starts, and getHandler
	 * returns null until a later resume succeeds.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps one handler per resume, and onPause clears it.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	/**
	 * 弹出手动输入二维码/条形码的对话框
	 */
	void showInputDialog() {
		EditText inputEdit = new EditText(this);
		inputEdit.setText("");
		new AlertDialog.Builder(this).setCancelable(true).setTitle("手动输入")
				.setMessage("请输入二维码/条形码").setView(inputEdit)
				.setPositiveButton("确定", new CaptureSettingInputListener(this, inputEdit))
				.setNegativeButton("取消", new CaptureSettingDismissListener(this))
				.setOnKeyListener(new CaptureSettingKeyListener(this)).show();
	}

	/**
	 * LinkAddActivity's onActivityResult reads the code back from this same scanId key.
	 */
	void returnScanResult(String resultString) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("scanId", resultString);
		intent.putExtras(bundle);
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return handler;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Resets the inactivity timer first. It beeps only if the ringer was in normal mode and the
	 * player was prepared, vibrates for 200 ms, and then finishes with the decoded text.
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
		returnScanResult(result.getText());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scanactivity);
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		MyImageButton myBackButton = (MyImageButton) findViewById(R.id.backbutton);
		myBackButton.setOnClickListener(new CaptureSettingFinishListener(this));
		MyImageButton manualInputButton = (MyImageButton) findViewById(R.id.togglebutton);
		manualInputButton.setOnClickListener(new CaptureSettingManualInputListener(this));
	}

	@Override
	protected void onDestroy() {
		// The timer stops, and the beep and the scan line drawable are freed, before the activity
		// is torn down.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		viewfinderView.recycleLineDrawable();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// Before any surface exists, this registers for the callback so that surfaceCreated opens
		// the camera once the preview is ready.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push-buffer surfaces are what camera preview needs on older platform versions; newer
			// versions set the type automatically.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		// The beep is enabled on each resume, then turned off when the ringer is silent or
		// vibrate-only.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is built once and kept across resumes, and onDestroy releases it.
		if (playBeep && mediaPlayer == null) {
			// The hardware volume keys then adjust the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				// Left and right volume at 0.1 keep the beep quiet.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException ioe) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The callback stays registered, so the flag keeps the camera from being opened twice for
		// the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
		// camera at once.
		hasSurface = false;
	}
}
