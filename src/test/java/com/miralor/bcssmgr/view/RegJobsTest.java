/*
 * Drives RegActivity through the helpers inherited from ServerJobsBase. fill sets all six form
 * fields, and submit clicks OK, drains the looper and returns the latest toast, so every check
 * reads the screen's reply as toast text. The tests cover the province and city spinners, the
 * order of field checks, and a full registration followed by a login.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miralor.bcssmgr.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Registration jobs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegJobsTest extends ServerJobsBase {

	private static void fill(RegActivity reg, String user, String passwd, String confirm, String studio) {
		reg.userNameEdit.setText(user);
		reg.passwordEdit.setText(passwd);
		reg.passwordConfirmEdit.setText(confirm);
		reg.buildingEdit.setText(studio);
		reg.contactEdit.setText("李四");
		reg.phoneEdit.setText("13900000000");
	}

	private static String submit(RegActivity reg) {
		reg.findViewById(R.id.ok).performClick();
		idle();
		return toast();
	}

	@Test
	public void provincesAndCitiesLoadAndFollowTheProvince() {
		RegActivity reg = start(RegActivity.class, null);
		assertEquals("获得省市信息成功", toast());
		// The cities belong to the first province until another is picked; selecting index 2 must
		// replace them with that province's cities.
		assertEquals(Arrays.asList("北京", "上海", "广东"), reg.provList);
		assertEquals(Arrays.asList("东城区", "海淀区"), reg.cityList);
		reg.provSpinner.setSelection(2);
		idle();
		assertEquals(Arrays.asList("广州", "深圳", "佛山"), reg.cityList);

		// a server that has no provinces yet leaves both lists empty
		ReflectionHelpers.<List<?>>getField(server, "cities").clear();
		RegActivity empty = start(RegActivity.class, null);
		assertEquals("获得省市信息成功", toast());
		assertTrue(empty.provList.isEmpty() && empty.cityList.isEmpty());
	}

	@Test
	public void formChecksStopAtTheFirstBadField() {
		RegActivity reg = start(RegActivity.class, null);
		fill(reg, "bob", "secret1", "secret1", "Bob Studio");
		// Each fill breaks one field while keeping the earlier ones valid, so the toasts prove the
		// order of checks. The account is first checked for at least 4 characters, then the
		// password for at least 6 ('12345' has 5), then the confirmation for a match, and last the
		// studio name for being non-empty.
		assertEquals("请输入账号，长度不小于4位", submit(reg));
		fill(reg, "bobby", "12345", "12345", "Bob Studio");
		assertEquals("请输入密碼，长度不小于6位", submit(reg));
		fill(reg, "bobby", "secret1", "secret2", "Bob Studio");
		assertEquals("两次密码输入不一致", submit(reg));
		fill(reg, "bobby", "secret1", "secret1", "");
		assertEquals("请输入影楼名称", submit(reg));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void registeredAccountCanLogIn() throws Exception {
		RegActivity reg = start(RegActivity.class, null);
		reg.provSpinner.setSelection(1);
		idle();
		fill(reg, "bobby", "secret1", "secret1", "Bob Studio");
		// Success finishes the screen, and the new account can log in with a more url built from
		// base and its user name.
		assertEquals("注册成功", submit(reg));
		assertTrue(reg.isFinishing());
		dao.login("bobby", "secret1", true);
		assertEquals(base + "page/more_url?u=bobby", dao.getMore_url());

		RegActivity again = start(RegActivity.class, null);
		fill(again, "bobby", "secret2", "secret2", "Other");
		// Registering the same account name again returns an error toast, and the form stays open.
		assertEquals("发生错误：账号已存在", submit(again));
		assertFalse(again.isFinishing());
	}
}
