/*
 * Runs all printer work in order on one looper thread. connectBt and handleCmd only post messages,
 * and handleMessage carries them out in arrival order, so a print queued behind a connect waits
 * for that connect to finish. Each connect result reaches every handler registered with
 * WorkService. A failed print is not reported; it only drops the connection. out also serves as
 * the connected flag that isConnected reads, and rasterImage is a pure function that turns a
 * bitmap into printer bytes.
 */
package com.miralor.bcssmgr.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Talks to the Bluetooth printer over an SPP socket. Connecting and printing run on this thread.
 */
public class WorkThread extends HandlerThread implements Handler.Callback {

	static final int MSG_CONNECT_RESULT = 100005;
	static final int CMD_PRINT_PICTURE = 100306;
	private static final int CMD_CONNECT_BT = 100001;
	/**
	 * The well-known Bluetooth Serial Port Profile UUID, used to open an RFCOMM serial channel.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private Handler handler;
	private BluetoothSocket socket;
	/**
	 * isConnected reads this from caller threads, and volatile makes the looper thread's writes
	 * visible to them.
	 */
	private volatile OutputStream out;

	WorkThread() {
		super("WorkThread");
	}

	/**
	 * Created lazily on first use. HandlerThread.getLooper returns null until the thread has been
	 * started, so start() must run before the first command.
	 */
	private synchronized Handler handler() {
		if (handler == null) {
			handler = new Handler(getLooper(), this);
		}
		return handler;
	}

	public void connectBt(String address) {
		handler().obtainMessage(CMD_CONNECT_BT, address).sendToTarget();
	}

	public boolean isConnected() {
		return out != null;
	}

	public void handleCmd(int cmd, Bundle data) {
		handler().obtainMessage(cmd, data).sendToTarget();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Connect commands always run. Print commands run only while out is set, so prints sent
		// while unconnected are dropped.
		if (msg.what == CMD_CONNECT_BT) {
			// Closes any earlier socket before the field is replaced, so a reconnect does not
			// leave the old link open.
			disconnect();
			int result = 0;
			try {
				socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice((String) msg.obj)
						.createRfcommSocketToServiceRecord(SPP_UUID);
				// connect() blocks this thread until the link is up or fails, and later commands
				// wait in the queue meanwhile.
				socket.connect();
				out = socket.getOutputStream();
				result = 1;
			} catch (Exception e) {
				// After a failed connect, out and socket are both null and result stays 0.
				disconnect();
			}
			// Every registered handler gets arg1 1 on success and 0 on failure.
			WorkService.notifyHandlers(MSG_CONNECT_RESULT, result);
		} else if (msg.what == CMD_PRINT_PICTURE && out != null) {
			Bundle data = (Bundle) msg.obj;
			try {
				// The Bundle carries the picture under "parce1" and the target width in dots under
				// "intpara1".
				out.write(rasterImage((Bitmap) data.getParcelable("parce1"), data.getInt("intpara1")));
				out.flush();
			} catch (IOException e) {
				// After a write failure the connection is dropped, and later prints are ignored
				// until connectBt succeeds again.
				disconnect();
			}
		}
		// Returning true marks every message as handled, including unknown ones.
		return true;
	}

	void disconnect() {
		// out is cleared first, so isConnected turns false before the socket closes.
		out = null;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
			socket = null;
		}
	}

	/**
	 * ESC @, then the picture scaled to the width (rounded up to whole bytes) as one
	 * GS v 0 raster block of black/white dots, then three line feeds.
	 */
	static byte[] rasterImage(Bitmap bitmap, int width) {
		// Rounds the width up to a multiple of 8 so every row fills whole bytes; for example,
		// width 380 becomes 387 / 8 * 8 = 384 dots, which is 48 bytes per row.
		int w = (width + 7) / 8 * 8;
		// Keeps the picture's proportions, for example 600x300 at w 384 gives h = 300 * 384 / 600
		// = 192. The max keeps very wide pictures at least one row high.
		int h = Math.max(1, bitmap.getHeight() * w / bitmap.getWidth());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
		int[] pixels = new int[w * h];
		scaled.getPixels(pixels, 0, w, 0, 0, w, h);
		int rowBytes = w / 8;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The two size fields are little-endian, low byte first. For 48 bytes per row and 192 rows
		// this writes 0x30 0x00 then 0xC0 0x00.
		bytes.write(new byte[] { 0x1B, 0x40, 0x1D, 0x76, 0x30, 0x00, (byte) rowBytes,
				(byte) (rowBytes >> 8), (byte) h, (byte) (h >> 8) }, 0, 10);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x += 8) {
				int dots = 0;
				for (int bit = 0; bit < 8; bit++) {
					// Because w is a multiple of 8, x + bit never runs past the end of row y.
					int pixel = pixels[y * w + x + bit];
					// Integer luma with weights 299/587/114 per mille. Pure red gives 255 * 299 /
					// 1000 = 76, which is below 128, so it prints black.
					int gray = (((pixel >> 16) & 0xFF) * 299 + ((pixel >> 8) & 0xFF) * 587 + (pixel & 0xFF) * 114) / 1000;
					// Dark, not transparent dots are printed.
					if ((pixel >>> 24) >= 128 && gray < 128) {
						// The leftmost pixel of each group goes into the top bit: bit 0 sets 0x80
						// and bit 7 sets 0x01.
						dots |= 0x80 >> bit;
					}
				}
				bytes.write(dots);
			}
		}
		// The line feeds advance the paper past the printed image.
		bytes.write(new byte[] { 0x0A, 0x0A, 0x0A }, 0, 3);
		return bytes.toByteArray();
	}
}
