package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.printer.Global;
import com.miralor.bcssmgr.printer.WorkService;

final class DeviceClickListener implements View.OnClickListener {

	DeviceClickListener(BluetoothDiscoveryReceiver receiver, String address) {
		this.receiver = receiver;
		this.address = address;
	}

	/**
	 * Shows a non-cancelable dialog, then asks the work thread to connect. ConnectResultHandler
	 * cancels the dialog when the connect result arrives, and a failed request cancels it here.
	 */
	public final void onClick(View view) {
		receiver.activity.progressDialog.setMessage(Global.toast_connecting + " " + address);
		receiver.activity.progressDialog.setIndeterminate(true);
		receiver.activity.progressDialog.setCancelable(false);
		receiver.activity.progressDialog.show();
		
		try {
			WorkService.workThread.connectBt(address);
			return;
		} catch (Exception e) {
			// No result will come, so the dialog closes here.
			Toast.makeText(receiver.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
			receiver.activity.progressDialog.cancel();
		}
	}

	final BluetoothDiscoveryReceiver receiver;
	final String address;
}
