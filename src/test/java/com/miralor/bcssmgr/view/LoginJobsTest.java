/*
 * Logs in through the real LoginActivity against the server that ServerJobsBase runs, whose
 * version and accounts the tests control. The tests check toasts, whether the screen finishes,
 * what starts next and what dao keeps. loginWith types into the fields, clicks the login button
 * and waits with idle before returning. The offline test does not idle and still sees the screen
 * finish, so that path completes inside the click.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.RegInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login jobs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerJobsBase {

	private LoginActivity loginWith(String user, String passwd) {
		LoginActivity login = start(LoginActivity.class, null);
		login.usernameInput.setText(user);
		login.passwordInput.setText(passwd);
		login.findViewById(R.id.loginImageButtonAction).performClick();
		idle();
		return login;
	}

	@Test
	public void onlineLoginGoesThroughVersionCheckToMainWebScreen() {
		LoginActivity login = loginWith("demo", "123456");
		assertEquals("登录成功", toast());
		assertTrue(login.isFinishing());
		// target reads the component named by the started intent, and more_url is stored as the
		// server gives it with the username in the query.
		assertEquals(MessageActivity.class.getName(), target(nextStarted()));
		assertEquals(base + "page/more_url?u=demo", dao.getMore_url());
	}

	@Test
	public void newerServerVersionAsksForUpgradeAndCancelKeepsAppClosed() {
		// Setting a server version above the app's makes login stop at the upgrade dialog instead
		// of opening the main screen.
		server.setVersion("1.1");
		LoginActivity login = loginWith("demo", "123456");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，需要升级后才能使用", shadowOf(dialog).getMessage().toString());
		// The negative button is the cancel button: the screen stays open and nothing is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(login.isFinishing());
		assertNull(nextStarted());

		login.findViewById(R.id.loginImageButtonAction).performClick();
		idle();
		// A second login shows the dialog again, and its positive button opens the server's
		// download page with ACTION_VIEW while login stays open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(base + "page/download", download.getDataString());
		assertFalse(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsServersError() {
		LoginActivity login = loginWith("demo", "654321");
		// The toast is a fixed prefix followed by the server's own error text.
		assertEquals("登录发生错误：密码错误", toast());
		assertFalse(login.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void emptyAccountOrPasswordIsRefused() {
		// A password made only of spaces counts as empty, so the input is trimmed before the check
		// and no username is saved.
		LoginActivity login = loginWith("demo", "  ");
		assertEquals("账号或密码不得为空", toast());
		assertFalse(login.isFinishing());
		assertEquals("", dao.getUsername());
	}

	@Test
	public void offlineLoginOpensCachedPages() {
		LoginActivity login = start(LoginActivity.class, null);
		login.offlineCheckBox.setChecked(true);
		// Checking offline disables the account field at once.
		assertFalse(login.usernameInput.isEnabled());
		login.findViewById(R.id.loginImageButtonAction).performClick();
		assertTrue(login.isFinishing());
		assertEquals(MessageActivity.class.getName(), target(nextStarted()));
		// Offline login stores login type 2 and sets the offline flag in the "setting"
		// preferences.
		assertEquals(2, dao.getLoginType());
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
				.getBoolean("offline", false));

		// the next start shows the stored offline type with the default account
		LoginActivity again = start(LoginActivity.class, null);
		// The spinner position follows the stored login type 2, and the account field shows the
		// default username.
		assertEquals(2, again.loginTypeSpinner.getSelectedItemPosition());
		assertEquals(MgrUtilDao.default_username, again.usernameInput.getText().toString());
	}

	@Test
	public void rememberedCredentialsAreFilledIn() throws Exception {
		RegInfo reg = new RegInfo();
		reg.setUsername("alice");
		reg.setPasswd("secret1");
		reg.setCompanyname("Alice Studio");
		// Registering through dao first creates an account that the server then accepts.
		dao.reg(reg);
		loginWith("alice", "secret1");
		assertEquals("登录成功", toast());

		LoginActivity again = start(LoginActivity.class, null);
		assertEquals("alice", again.usernameInput.getText().toString());
		// After a successful online login, the next start refills account and password with login
		// type 0 and the account field enabled.
		assertEquals("secret1", again.passwordInput.getText().toString());
		assertEquals(0, again.loginTypeSpinner.getSelectedItemPosition());
		assertTrue(again.usernameInput.isEnabled());
	}
}
