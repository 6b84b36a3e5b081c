/*
 * Links the camera, a single decoding thread and the main thread into a loop. The constructor asks
 * for one preview frame, and onPreviewFrame hands it to the executor. decode reads the frame with
 * the MultiFormatReader and posts DECODED or NOT_FOUND back to this handler on the main looper.
 * NOT_FOUND asks for the next frame, so at most one frame is in flight. DECODED clears running and
 * passes the result to the owning screen. quitSynchronously also clears running, so later messages
 * are dropped.
 */
package com.google.zxing.decodingsetting;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.CaptureActivity;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.miralor.bcssmgr.view.CaptureSettingActivity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the scan loop of a capture screen: each preview frame is decoded on a worker thread; a
 * frame without a code asks for the next one, and the first decoded code goes to the screen's
 * handleDecode on the main thread.
 */
public final class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {

	/**
	 * Message codes posted from the decoding thread to handleMessage.
	 */
	private static final int DECODED = 1, NOT_FOUND = 2;

	private final Activity activity;
	/**
	 * After setHints, used only from decode on the single executor thread, so decodes never
	 * overlap.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private final ExecutorService decoder = Executors.newSingleThreadExecutor();
	/**
	 * Read and written on the main thread; false ends the loop.
	 */
	private boolean running = true;

	/** Null formats or character set leave zxing's defaults. */
	public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		// Messages are handled on the main thread whatever thread builds this handler, so
		// handleDecode runs where views can be touched.
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		// Starts the loop; without this request no frame ever arrives.
		CameraManager.get().requestPreviewFrame(this);
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// The size is taken with the frame, so the worker needs no camera access.
		final Camera.Size size = camera.getParameters().getPreviewSize();
		decoder.execute(new Runnable() {
			@Override
			public void run() {
				decode(data, size.width, size.height);
			}
		});
	}

	/** The luminance plane at the start of the NV21 frame is read whole. */
	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// Example: a 640x480 NV21 frame holds 460800 bytes, of which only the first 307200
			// (luminance) are read.
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
		} catch (ReaderException e) {
			// No code in this frame.
		} finally {
			// Clears reader state after every frame, found or not.
			reader.reset();
		}
		// Posted either way, so the main thread always learns that the frame is done and can
		// request the next.
		obtainMessage(result != null ? DECODED : NOT_FOUND, result).sendToTarget();
	}

	@Override
	public void handleMessage(Message message) {
		// Drops messages that arrive after a result or after quitSynchronously.
		if (!running) {
			return;
		}
		if (message.what == DECODED) {
			// Cleared before handleDecode so an already queued message cannot deliver a second
			// result.
			running = false;
			Result result = (Result) message.obj;
			// Any owner that is not a CaptureActivity must be a CaptureSettingActivity, or the
			// cast fails.
			if (activity instanceof CaptureActivity) {
				((CaptureActivity) activity).handleDecode(result);
			} else {
				((CaptureSettingActivity) activity).handleDecode(result, null);
			}
		} else {
			CameraManager.get().requestPreviewFrame(this);
		}
	}

	/** Stops the loop and waits briefly for a decode in progress. */
	public void quitSynchronously() {
		running = false;
		// shutdownNow interrupts a running decode and discards queued frames; awaitTermination
		// then waits at most 500 ms.
		decoder.shutdownNow();
		try {
			decoder.awaitTermination(500, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller.
			Thread.currentThread().interrupt();
		}
		// Removes results already posted but not yet handled.
		removeMessages(DECODED);
		removeMessages(NOT_FOUND);
	}
}
