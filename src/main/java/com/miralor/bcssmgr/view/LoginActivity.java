/*
 * Drives the login screen: onCreate binds the widgets and listeners, picks between the link
 * spinner and the merchant-code text from dao.useCodeList, and restores the saved login type
 * through applyLoginType(-1). All persistent state (code, links, credentials, login type, offline
 * flag) lives in the MgrUtilDao singleton, which every method re-fetches. onResume reloads the
 * link list and selects the stored link. login either goes straight to MessageActivity when
 * offline or shows progress dialog 1 and starts a LoginTask. Scan and add-link screens report back
 * through onActivityResult, which updates and redraws the merchant code.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.LinkInfo;
import com.miralor.bcssmgr.utils.Utils;

import java.util.List;
import java.util.Vector;

public class LoginActivity extends Activity {

	/**
	 * Both request codes must stay distinct because onActivityResult tells the two returning
	 * screens apart only by this value.
	 */
	public static final int REQUEST_SETTING_SCAN = 0; // 扫描商家识别码标识
	public static final int REQUEST_SETTING_ADDLINK = 1; // 添加/编辑扫描商家识别码
	MyImageButton scanButton, addLinkButton;
	CheckBox offlineCheckBox;
	EditText usernameInput, passwordInput;
	ArrayAdapter<String> linkNameAdapter;
	Spinner linkSpinner;
	/**
	 * Set by login from the trimmed input text just before a LoginTask is created.
	 */
	String username = "", password = "";
	/**
	 * offline mirrors the checkbox as read at the moment login runs, not as it changes.
	 */
	boolean initialized = true, offline = false; // 初始化
	TextView merchantCodeView = null;

	Spinner loginTypeSpinner = null;
	LoginTask loginTask = null;
	/**
	 * Backs linkNameAdapter; selectLink clears and refills this same list object, so the adapter
	 * must never be given a different list.
	 */
	List<String> linkNames = new Vector<String>();
	/**
	 * Positions line up with the login type numbers 0, 1 and 2 that applyLoginType passes to
	 * loginTypeSpinner.setSelection.
	 */
	String loginTypeNames[] = { "个性定制", "免费体验", "离线登录" };
	LinkInfo selectedLink = null;
	
	/**
	 * Replaced on every onResume with a fresh query result.
	 */
	List<LinkInfo> linkList = new Vector<LinkInfo>();

	/**
	 * Shows the "unverified" prompt when the stored code is null or empty; otherwise shows at most
	 * the first 8 characters followed by "...", e.g. a 12-character code ABCDEFGH1234 appears as
	 * ABCDEFGH....
	 */
	final void refreshCodeText() {
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		if (TextUtils.isEmpty(dao.getCode())) {
			merchantCodeView.setText("未验证(单击设置进行验证)");
		} else {
			String code = dao.getCode();
			String desc = code;
			if (code.length() > 8) {
				desc = code.substring(0, 8) + "...";
			}
			merchantCodeView.setText(String.format("商家识别码%s(单击设置修改)", desc));
		}
	}

	/**
	 * A negative index empties the spinner and leaves selectedLink unchanged. Otherwise the names
	 * are reloaded from the dao, and selectedLink is taken from dao.getLinkList() at the same
	 * index, so the name list and link list must share one order.
	 */
	private void selectLink(int linkIndex) {
		MgrUtilDao dao = MgrUtilDao.getInstance(this);

		linkNames.clear();

		if (linkIndex < 0) {
			linkNameAdapter.notifyDataSetChanged();
			return;
		}

		linkNames.addAll(dao.getLinkNameList());
		linkNameAdapter.notifyDataSetChanged();

		// Must follow the refill and notify, otherwise the index may not exist yet in the adapter.
		linkSpinner.setSelection(linkIndex, true);

		List<LinkInfo> linkInfos = dao.getLinkList();
		if (linkInfos == null) {
			return;
		}
		selectedLink = linkInfos.get(linkIndex);
	}

	// Offline mode opens the message screen directly; otherwise the
	// credentials are checked and the login task is started.
	static void login(LoginActivity activity) {
		// The offline choice goes into the dao before branching, so a later applyLoginType
		// restores the checkbox from it.
		activity.offline = activity.offlineCheckBox.isChecked();
		MgrUtilDao dao = MgrUtilDao.getInstance(activity);
		dao.setOffline(activity.offline);
		if (!activity.offline) {
			// A non-offline login is always recorded as type 0, whatever the type spinner was
			// showing.
			dao.setLoginType(0);
			activity.username = activity.usernameInput.getText().toString().trim();
			activity.password = activity.passwordInput.getText().toString().trim();
			// Both fields must be non-empty after trimming; otherwise a toast is shown and nothing
			// else happens.
			if (!activity.username.equals("") && !activity.password.equals("")) {
				// Dialog id 1 is the cancellable progress dialog built in onCreateDialog.
				activity.showDialog(1);
				// An unfinished earlier task is cancelled so only one login runs; a new LoginTask
				// is built each time because an AsyncTask instance can execute only once.
				if (activity.loginTask != null
						&& activity.loginTask.getStatus() != AsyncTask.Status.FINISHED) {
					activity.loginTask.cancel(true);
				}
				activity.loginTask = new LoginTask(activity, activity);
				activity.loginTask.execute();
				return;
			}
			Toast.makeText(activity, "账号或密码不得为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Offline login records type 2, saves the settings, and finishes this activity so Back
		// does not return to the login screen.
		dao.setLoginType(2);
		dao.saveSetting();
		activity.startActivity(new Intent(activity, MessageActivity.class));
		activity.finish();
	}

	/**
	 * Static bridge that lets helper classes reach the private setInputsEnabled.
	 */
	static void enableInputs(LoginActivity activity, boolean enabled) {
		activity.setInputsEnabled(enabled);
	}

	private void setInputsEnabled(boolean enabled) {
		usernameInput.setEnabled(enabled);
		passwordInput.setEnabled(enabled);
	}

	/**
	 * A negative argument means "use the stored type". Type 0 and unknown values leave the fields
	 * editable and fill remembered credentials. Type 1 locks the fields and fills the default
	 * account. Type 2 locks them, fills remembered credentials, and falls back to the defaults
	 * when the username is still blank, e.g. a fresh screen with remember off shows the defaults.
	 */
	final void applyLoginType(int loginType) {
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		// The checkbox and spinner state always come from the dao's offline flag, independent of
		// the loginType argument.
		offlineCheckBox.setChecked(dao.isOffline());
		loginTypeSpinner.setEnabled(!dao.isOffline());
		if (loginType < 0) {
			loginType = dao.getLoginType();
		}
		switch (loginType) {
		case 0:
			setInputsEnabled(true);
			loginTypeSpinner.setSelection(0);
			if (dao.isRemember()) {
				usernameInput.setText(dao.getUsername());
				passwordInput.setText(dao.getPasswd());
			}
			break;
		case 1:
			setInputsEnabled(false);
			loginTypeSpinner.setSelection(1);
			usernameInput.setText(MgrUtilDao.default_username);
			passwordInput.setText(MgrUtilDao.default_passwd);
			break;
		case 2:
			setInputsEnabled(false);
			loginTypeSpinner.setSelection(2);
			if (dao.isRemember()) {
				usernameInput.setText(dao.getUsername());
				passwordInput.setText(dao.getPasswd());
			}
			// Checks the field contents, so text left over from an earlier call also counts as
			// filled.
			if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
				usernameInput.setText(MgrUtilDao.default_username);
				passwordInput.setText(MgrUtilDao.default_passwd);
			}
			break;
		default:
			setInputsEnabled(true);
			loginTypeSpinner.setSelection(0);
			if (dao.isRemember()) {
				usernameInput.setText(dao.getUsername());
				passwordInput.setText(dao.getPasswd());
			}
			break;
		}
	}

	/**
	 * Each field is checked on its own; only the focused one loses its cursor and has the keyboard
	 * hidden through its window token.
	 */
	static void hideSoftInput(LoginActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (activity.usernameInput.isFocused()) {
			activity.usernameInput.setCursorVisible(false);
			imm.hideSoftInputFromWindow(activity.usernameInput.getWindowToken(), 0);
		}
		if (activity.passwordInput.isFocused()) {
			activity.passwordInput.setCursorVisible(false);
			imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
		}
	}

	// A newer version must be installed before the app can be used.
	static void checkNewVersion(LoginActivity activity) {
		// With no newer version than the dao's version, the app proceeds to MessageActivity and
		// this screen closes; otherwise the user must answer the upgrade dialog.
		if (!Utils.hasNewVersion(activity, MgrUtilDao.getInstance(activity).getVersion())) {
			activity.startActivity(new Intent(activity, MessageActivity.class));
			activity.finish();
			return;
		}
		new AlertDialog.Builder(activity).setTitle("提示").setIcon(2130837526)
				.setMessage("发现新版本，需要升级后才能使用")
				.setNegativeButton("取消", new UpgradeCancelClickListener(activity))
				.setPositiveButton("确认", new DownloadLinkOpenListener(activity))
				.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A scan result is read from the "scanId" extra, stored and saved as the merchant code; an
		// OK from the add-link screen only redraws the code from the dao.
		switch (requestCode) {
		case REQUEST_SETTING_SCAN:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String code = bundle.getString("scanId");
				Toast.makeText(this, "扫描商家身份识别码:" + code, Toast.LENGTH_LONG).show();
				MgrUtilDao dao = MgrUtilDao.getInstance(this);
				dao.setCode(code);
				dao.saveSetting();
				refreshCodeText();
			}
			break;
		case REQUEST_SETTING_ADDLINK:
			if (resultCode == RESULT_OK) {
				refreshCodeText();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.login);

		scanButton = (MyImageButton) findViewById(R.id.loginButtonScan);
		addLinkButton = (MyImageButton) findViewById(R.id.loginButtonAddLink);

		usernameInput = (EditText) findViewById(R.id.loginUsernameEdit);
		passwordInput = (EditText) findViewById(R.id.loginPasswdEdit);

		// The views must be looked up before refreshCodeText and applyLoginType below, which
		// dereference them.
		initialized = true;

		offlineCheckBox = (CheckBox) findViewById(R.id.loginOfflineCheck);
		offlineCheckBox
				.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));

		// This reset is not final: applyLoginType(-1) at the end sets the checkbox again from the
		// dao.
		offlineCheckBox.setChecked(false);
		offline = false;

		loginTypeSpinner = (Spinner) findViewById(R.id.loginTypeSpinner);

		ArrayAdapter<String> loginTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, loginTypeNames);
		loginTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		loginTypeSpinner.setAdapter(loginTypeAdapter);

		loginTypeSpinner.setOnItemSelectedListener(new LoginSpinnerSelectedListener(
				this));

		scanButton.setOnClickListener(new LoginHideKeyboardClickListener(this));
		addLinkButton.setOnClickListener(new LoginRegisterClickListener(this));

		findViewById(R.id.loginImageButtonAction)
				.setOnClickListener(new LoginActionClickListener(this));

		TextView title = (TextView)findViewById(R.id.loginLongNameText);
		title.setVisibility(TextView.INVISIBLE);
		title.setOnClickListener(new ShareAppClickListener(this));
		
		ImageButton shareButton = (ImageButton) findViewById(R.id.loginImageButtonFlare);
		shareButton
				.setOnClickListener(new ShareDownloadLinkClickListener(this));

		ImageButton linkEdit = (ImageButton) findViewById(R.id.loginImageButtonPlus);
		linkEdit.setOnClickListener(new LinkListOpenClickListener(this));

		merchantCodeView = (TextView) findViewById(R.id.loginMerchantCodeText);
		merchantCodeView.setOnClickListener(new LinkAddOpenClickListener(this));

		refreshCodeText();

		linkSpinner = (Spinner) findViewById(R.id.loginLinkSpinner);
		linkNameAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, linkNames);
		linkNameAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		linkSpinner.setAdapter(linkNameAdapter);
		linkSpinner
				.setOnItemSelectedListener(new LoginLinkSelectedListener(this));
		// Overridden just below by the useCodeList choice.
		linkSpinner.setVisibility(View.VISIBLE);

		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		if (dao.useCodeList) {
			linkSpinner.setVisibility(View.VISIBLE);
			merchantCodeView.setVisibility(View.GONE);
		} else {
			linkSpinner.setVisibility(View.GONE);
			merchantCodeView.setVisibility(View.VISIBLE);
		}

		// -1 selects the login type stored in the dao.
		applyLoginType(-1);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case 1:
			dialog = ProgressDialog.show(this,
					"登录中..",
					"登录中，请稍后....", true,
					true);
			((ProgressDialog) dialog)
					.setOnCancelListener(new LoginCancelListener(this));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		try {
			MgrUtilDao dao = MgrUtilDao.getInstance(this);
			linkList = dao.queryLinkListFromDB();

			// The size check uses the dao's list, the same list selectLink indexes into.
			if (dao.getLinkList().size() <= 0) { // 没有链接
				selectLink(-1);
			} else {
				LinkInfo cur = dao.queryLinkListFromDBById(dao.getCodeId());

				if (cur != null) {
					selectLink(dao.getLinkListIndex(cur));
				} else {
					selectLink(0);
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "初始化错误," + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

		super.onResume();
	}

}
