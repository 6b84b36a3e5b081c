/*
 * Holds one process-wide CameraManager, created by init and returned by get, around a single
 * android.hardware.Camera. openDriver opens the camera on a preview surface. requestPreviewFrame
 * asks for one frame at a time, and closeDriver releases the camera. camera is null whenever the
 * device is free, so repeated calls to openDriver or closeDriver do nothing.
 */
package com.google.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the device camera for the scan screens: opens it on a preview surface and hands single
 * preview frames (NV21) to a callback.
 */
public final class CameraManager {

	/**
	 * Null until init runs; get returns null before that.
	 */
	private static CameraManager cameraManager;

	private Camera camera;

	/**
	 * The context is not kept, and later calls keep the first instance.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/**
	 * Opens the camera, shows its preview on the holder and starts focusing. A camera that is
	 * already open is kept.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera != null) {
			return;
		}
		// Camera.open returns null on a device without a back-facing camera, hence the check.
		camera = Camera.open();
		if (camera == null) {
			throw new IOException("no camera");
		}
		camera.setPreviewDisplay(holder);
		Camera.Parameters parameters = camera.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Autofocus needs a running preview, so the preview starts before focusing.
		camera.startPreview();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(parameters);
		} else {
			// Without continuous focus there is one focus pass when the camera opens, with no
			// callback.
			camera.autoFocus(null);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			// Clears a pending one-shot request so no frame arrives after release.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** The next preview frame goes to the callback, once. */
	public void requestPreviewFrame(Camera.PreviewCallback callback) {
		if (camera != null) {
			camera.setOneShotPreviewCallback(callback);
		}
	}
}
