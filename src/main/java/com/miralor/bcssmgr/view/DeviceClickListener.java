package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.printer.Global;
import com.miralor.bcssmgr.printer.WorkService;

final class DeviceClickListener implements View.OnClickListener {

	DeviceClickListener(BluetoothDiscoveryReceiver btdr, String address) {
		self = btdr;
		this.address = address;
	}

	/**
	 * Shows a non-cancelable dialog, then asks the work thread to connect. ConnectResultHandler
	 * cancels the dialog when the connect result arrives.
	 */
	public final void onClick(View view) {
		self.activity.progressDialog.setMessage(Global.toast_connecting + " " + address);
		self.activity.progressDialog.setIndeterminate(true);
		self.activity.progressDialog.setCancelable(false);
		self.activity.progressDialog.show();
		
		try {
			WorkService.workThread.connectBt(address);
			return;
		} catch (Exception e) {
			// 0 is Toast.LENGTH_SHORT.
			Toast.makeText(self.activity, e.getMessage(), 0).show();
		}
	}

	final BluetoothDiscoveryReceiver self;
	final String address;
}
