/*
 * Base class for tests that run against MgrServer: each test gets a freshly started server, its
 * base address and the app's MgrUtilDao already pointed there. start, idle and nextStarted work
 * together so that background results have arrived before checks. assertBackToLogin expects
 * nextStarted to return the login intent, so an unread started intent left before it makes it
 * fail.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.miralor.bcssmgr.dao.MgrUtilDao;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import mgrserver.MgrServer;

/**
 * Starts the management server stand-in on a free port for each test and points the app's server
 * setting at it. Background tasks run at once on the caller's thread; their results arrive with
 * idle().
 */
abstract class ServerJobsBase {
	MgrServer server;
	MgrUtilDao dao;
	String base;

	@Before
	public void startServer() throws Exception {
		// Must be set before any screen starts a task.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the server pick a free port; base ends with a slash so subclasses append
		// paths such as page/second.
		server = MgrServer.start(0);
		base = "http://127.0.0.1:" + server.port() + "/";
		dao = MgrUtilDao.getInstance(RuntimeEnvironment.getApplication());
		dao.setServer(base);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs what the screen posted while it was set up, so it has its data when returned.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The next activity any screen started, or null. */
	static Intent nextStarted() {
		// Each call removes and returns the oldest started intent not yet read.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The dialog's positive button (返回登录) starts the login screen and closes the screen. */
	static void assertBackToLogin(AlertDialog dialog, Activity screen) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(LoginActivity.class.getName(), target(nextStarted()));
		assertTrue(screen.isFinishing());
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}
}
