/*
 * Image and version helpers with no shared state. getBitmap decodes a file in two passes: first it
 * reads only the bounds, then it decodes with a power-of-two sample size and, when needed, an
 * exact final scale. hasNewVersion compares dotted versions number by number.
 */
package com.miralor.bcssmgr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class Utils {

	/**
	 * Decodes an image file scaled down to fit within width x height, keeping its proportions;
	 * null if the file cannot be decoded.
	 */
	public static Bitmap getBitmap(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		// Doubles the sample while halving again would still leave a side at or above the target.
		// For 4000x3000 into 800x600: 2000 ≥ 800 gives 2, 1000 ≥ 800 gives 4, then 500 and 375
		// stop the loop, so about 1000x750 is decoded.
		while (opts.outWidth / (sample * 2) >= width || opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		Bitmap bmp = BitmapFactory.decodeFile(path, opts);
		// A bitmap that already fits after sampling is returned without a second scale.
		if (bmp == null || (bmp.getWidth() <= width && bmp.getHeight() <= height)) {
			return bmp;
		}
		// The smaller ratio fits both sides and keeps the proportions. For 1000x750 into 800x600
		// it is 0.8, giving 800x600. The max keeps a thin side at least one pixel.
		float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
		return Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
				Math.max(1, Math.round(bmp.getHeight() * scale)), true);
	}

	/** The bitmap as PNG bytes. */
	public static byte[] bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * True when the server's version (dotted numbers, e.g. "1.2") is above the app's versionName;
	 * an empty version is never newer.
	 */
	public static boolean hasNewVersion(Context context, String version) {
		if (version == null || version.trim().length() == 0) {
			return false;
		}
		String current;
		try {
			// If the package info or versionName is missing, current is treated as null and counts
			// as all zeros, so any nonzero server version is newer.
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			current = null;
		}
		String[] serverParts = version.trim().split("\\."), currentParts = current == null ? new String[0] : current.split("\\.");
		for (int i = 0; i < Math.max(serverParts.length, currentParts.length); i++) {
			// Missing parts count as 0, so "1.2" equals "1.2.0". The first part that differs
			// decides: "1.10" against "1.9" compares 10 with 9, so it is newer.
			int serverPart = i < serverParts.length ? number(serverParts[i]) : 0, currentPart = i < currentParts.length ? number(currentParts[i]) : 0;
			if (serverPart != currentPart) {
				return serverPart > currentPart;
			}
		}
		return false;
	}

	private static int number(String s) {
		// Non-digits are dropped, so "2b" reads as 2 and "beta" as 0. A part too large for an int
		// makes parseInt throw NumberFormatException.
		String digits = s.replaceAll("[^0-9]", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}
}
