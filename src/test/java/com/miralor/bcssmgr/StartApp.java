/*
 * main runs JUnit by hand so that one Robolectric test method acts as a program, and the exit code
 * is 0 only when that run succeeds. The test saves the server URL in MgrUtilDao before
 * LoginActivity is built, so the screen reads it during setup. It then prints the visible content
 * tree depth first, indenting two spaces per level.
 */
package com.miralor.bcssmgr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.view.LoginActivity;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mgrserver.MgrServer;

/**
 * Start class, no test: starts the management server stand-in on a free loopback port, points
 * the app at it, launches the launcher screen (LoginActivity) in the Robolectric host and prints
 * the views it shows. Run with `mvn -q test-compile exec:exec`.
 */
public class StartApp {
	public static void main(String[] args) {
		JUnitCore core = new JUnitCore();
		core.addListener(new TextListener(System.out));
		// TextListener prints failures and a summary to standard output, and wasSuccessful decides
		// the exit code.
		System.exit(core.run(LoginScreen.class).wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class LoginScreen {
		@Test
		public void show() throws Exception {
			MgrServer server = MgrServer.start(0);
			MgrUtilDao.getInstance(RuntimeEnvironment.getApplication())
					.setServer("http://127.0.0.1:" + server.port() + "/");
			LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
			System.out.println("Screen: " + activity.getClass().getSimpleName());
			print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
			server.stop();
		}

		static void print(View view, String indent) {
			// A view that is invisible or gone is skipped together with all its children.
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			// Only positive ids are looked up, so views with NO_ID (-1) print without a name.
			String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
			// Buttons and text fields extend TextView, so their text is printed as well.
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int i = 0; i < group.getChildCount(); i++) {
					print(group.getChildAt(i), indent + "  ");
				}
			}
		}
	}
}
