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
	 * cancels the dialog when the connect result arrives, and a failed request cancels it here.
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
			// 0 is Toast.LENGTH_SHORT. No result will come, so the dialog closes here.
			Toast.makeText(self.activity, e.getMessage(), 0).show();
			self.activity.progressDialog.cancel();
		}
	}

	final BluetoothDiscoveryReceiver self;
	final String address;
}
