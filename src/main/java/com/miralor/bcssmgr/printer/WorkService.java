/*
 * Starts one WorkThread when the service is created and shuts it down when the service is
 * destroyed. Screens reach it through the static field rather than by binding. Handlers kept in a
 * static, lock-guarded list receive the messages that WorkThread sends through notifyHandlers from
 * its own looper thread.
 */
package com.miralor.bcssmgr.printer;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the printer work thread alive. Screens register handlers to receive the connect results.
 */
public class WorkService extends Service {

	public static WorkThread workThread = null;

	private static final List<Handler> handlers = new ArrayList<Handler>();

	@Override
	public void onCreate() {
		super.onCreate();
		workThread = new WorkThread();
		workThread.start();
	}

	@Override
	public void onDestroy() {
		workThread.disconnect();
		workThread.quit();
		workThread = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void addHandler(Handler handler) {
		synchronized (handlers) {
			// Null handlers and handlers already in the list are ignored, so each handler gets
			// exactly one message per notify.
			if (handler != null && !handlers.contains(handler)) {
				handlers.add(handler);
			}
		}
	}

	public static void delHandler(Handler handler) {
		synchronized (handlers) {
			handlers.remove(handler);
		}
	}

	/** Sends what/arg1 to every registered handler. */
	static void notifyHandlers(int what, int arg1) {
		synchronized (handlers) {
			for (Handler handler : handlers) {
				handler.obtainMessage(what, arg1, 0).sendToTarget();
			}
		}
	}
}
