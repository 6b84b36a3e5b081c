/*
 * Registration screen: it collects an account name, a password with its confirmation, a company
 * name, a contact, a phone number and a province and city from two spinners, checks them, and
 * hands a filled RegInfo to a RegTask that runs in the background. onCreate builds the form with
 * empty spinner lists and runs a load task straight away. The submit, close and hide-keyboard
 * buttons and the province spinner each get their own listener object that holds this activity.
 * Submission turns the chosen spinner positions back into codes through the MgrUtilDao province
 * and city lists, so those lists must be in the same order as what the spinners show.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.CityInfo;
import com.miralor.bcssmgr.info.RegInfo;

import java.util.List;
import java.util.Vector;

public class RegActivity extends Activity {
	MyImageButton returnButton;
	MyImageButton hideKeyboardButton;
	EditText userNameEdit;
	EditText passwordEdit;
	EditText passwordConfirmEdit;
	EditText buildingEdit;
	EditText phoneEdit;
	EditText contactEdit;
	Spinner  provSpinner;
	Spinner  citySpinner;
	ArrayAdapter<String> provAdapter;
	ArrayAdapter<String> cityAdapter;
	
	/**
	 * Null until a submission passes every check; each valid submission replaces it with a new
	 * object.
	 */
	RegInfo regInfo =null;
	/**
	 * At most one task is kept; runTask cancels an unfinished one before replacing it.
	 */
	RegTask regTask =null;
	/**
	 * Backing lists for the two spinner adapters, which wrap these same objects, so whatever fills
	 * them sets what the spinners offer.
	 */
	List<String> provList = new Vector<String>();
	List<String> cityList = new Vector<String>();
	
	/**
	 * Shows progress dialog 1 first, then cancels any task that has not finished and starts a new
	 * RegTask of the given type; a new task is needed each time because an AsyncTask instance can
	 * be executed only once.
	 */
	final void runTask(int taskType) {
		showDialog(1);
		if (regTask != null && regTask.getStatus() != AsyncTask.Status.FINISHED) {
			regTask.cancel(true);
		}
		regTask =new RegTask(this, this);
		regTask.setTaskType(taskType);
		regTask.execute();
	}
	
	// Validates the form fields and starts the registration task.
	static void submitRegistration(RegActivity activity) {
		// Checks run in a fixed order, and the first failure shows its own toast and stops: an
		// account of at least 4 characters after trimming, a password of at least 6, a non-empty
		// confirmation equal to the password, then a non-empty company, contact and phone. For
		// example, account "abc" gets the account toast at the end, whatever the other fields
		// hold.
		String userName = activity.userNameEdit.getText().toString().trim();
		if (!userName.equals("") && userName.length() >= 4) {
			String password = activity.passwordEdit.getText().toString().trim();
			if (!password.equals("") && password.length() >= 6) {
				String passwordConfirm = activity.passwordConfirmEdit.getText().toString().trim();
				if (passwordConfirm.equals("")) {
					Toast.makeText(activity, "请再次输入密碼", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!password.equals(passwordConfirm)) {
					Toast.makeText(activity, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				String building = activity.buildingEdit.getText().toString().trim();
				if (building.equals("")) {
					Toast.makeText(activity, "请输入影楼名称", Toast.LENGTH_SHORT).show();
					return;
				}
				String contact = activity.contactEdit.getText().toString().trim();
				if (contact.equals("")) {
					Toast.makeText(activity, "请输入联系人", Toast.LENGTH_SHORT).show();
					return;
				}
				String phone = activity.phoneEdit.getText().toString().trim();
				if (phone.equals("")) {
					Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
					return;
				}
				activity.regInfo = new RegInfo();
				activity.regInfo.setUsername(userName);
				activity.regInfo.setPasswd(password);
				activity.regInfo.setCompanyname(building);
				activity.regInfo.setRealname(contact);
				activity.regInfo.setTel(phone);
				// The spinner position indexes the DAO province list directly, so a province must
				// be selected and the list must match the spinner order.
				int provPosition = activity.provSpinner.getSelectedItemPosition();
				MgrUtilDao dao = MgrUtilDao.getInstance(activity);
				CityInfo prov = dao.getProvList().get(provPosition);
				activity.regInfo.setProv(prov.getCode());
				int cityPosition = activity.citySpinner.getSelectedItemPosition();
				// City codes come from the cities of the chosen province, indexed by the city
				// spinner position.
				CityInfo city = dao.getCityListByPcode(prov.getCode()).get(cityPosition);
				activity.regInfo.setCity(city.getCode());
				// Sends the filled regInfo.
				activity.runTask(RegTask.TASK_TYPE_UPDATE);
				return;
			}
			// Reached when the trimmed password is shorter than 6 characters, e.g. "12345".
			Toast.makeText(activity, "请输入密碼，长度不小于6位", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, "请输入账号，长度不小于4位", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Only the account and password fields are handled: whichever has focus loses its cursor, and
	 * the soft keyboard is hidden for its window.
	 */
	static void hideSoftKeyboard(RegActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		if (activity.userNameEdit.isFocused()) {
			activity.userNameEdit.setCursorVisible(false);
			imm.hideSoftInputFromWindow(activity.userNameEdit.getWindowToken(), 0);
		}
		if (activity.passwordEdit.isFocused()) {
			activity.passwordEdit.setCursorVisible(false);
			imm.hideSoftInputFromWindow(activity.passwordEdit.getWindowToken(), 0);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, otherwise Android throws when the window feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.reg);
		
		returnButton = (MyImageButton) findViewById(R.id.registe);
		hideKeyboardButton = (MyImageButton) findViewById(R.id.back);
		userNameEdit = (EditText) findViewById(R.id.user);
		passwordEdit = (EditText) findViewById(R.id.password);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm);
		buildingEdit = (EditText) findViewById(R.id.building);
		contactEdit = (EditText) findViewById(R.id.contacts);
		phoneEdit = (EditText) findViewById(R.id.telphone);
		provSpinner = (Spinner) findViewById(R.id.province);
		citySpinner = (Spinner)findViewById(R.id.city);
		
		
		provList.clear();
		provAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, provList);
		provAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provSpinner.setAdapter(provAdapter);
		provSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));	
		provSpinner.setVisibility(View.VISIBLE);
		
		
		cityList.clear();
		cityAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, cityList);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		citySpinner.setAdapter(cityAdapter);
		citySpinner.setOnItemSelectedListener(new RegSpinnerListener(this));	
		citySpinner.setVisibility(View.VISIBLE);
		
		// button listener
		returnButton.setOnClickListener(new RegCloseClickListener(this));
		hideKeyboardButton.setOnClickListener(new RegHideKeyboardClickListener(this));
		findViewById(R.id.ok).setOnClickListener(new RegSubmitClickListener(this));
		// The load task starts as soon as the form is built, while both spinner lists are still
		// empty.
		runTask(RegTask.TASK_TYPE_LOAD);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Id 1 is the progress dialog that runTask shows; it is indeterminate and cancelable, and
		// cancelling reaches RegCancelListener.
		case 1:
			ProgressDialog dialog = ProgressDialog.show(this,
					"处理中..", "处理中，请稍后....", true, true);

			dialog.setOnCancelListener(new RegCancelListener(this));
			return dialog;
		}
		return super.onCreateDialog(id);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	

}
