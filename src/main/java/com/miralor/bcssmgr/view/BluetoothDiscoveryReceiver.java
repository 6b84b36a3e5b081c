/*
 * Turns Bluetooth discovery broadcasts into changes on SearchBTActivity. Each found device becomes
 * a new button in the activity's deviceList, and a tap on that button connects to the device's
 * address. The discovery start and finish broadcasts switch the progress bar's indeterminate mode
 * on and off.
 */
package com.miralor.bcssmgr.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;

final class BluetoothDiscoveryReceiver extends BroadcastReceiver {

	BluetoothDiscoveryReceiver(SearchBTActivity searchBTActivity) {
		activity = searchBTActivity;
	}

	public final void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		BluetoothDevice dev = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			if (dev == null)
				return;
			String address = dev.getAddress();
			String name = dev.getName();
			// A missing name, or one that only repeats the address, is shown as "BT", so the label
			// reads "BT: " followed by the address.
			if (name == null || name.equals(address)) {
				name = "BT";
			}
			
			Button btn = new Button(context);
			btn.setText(name + ": " + address);
			btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Each button carries its own address. The receiver gives the listener access to the
			// activity's progress dialog.
			btn.setOnClickListener(new DeviceClickListener(this, address));
			Drawable bg = btn.getBackground();
			// An alpha of 100 out of 255 keeps the button background partly see-through.
			bg.setAlpha(100);
			// No existing button is checked first, so a device reported twice appears twice.
			activity.deviceList.addView(btn);
			
		} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
			activity.progressBar.setIndeterminate(true);
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			activity.progressBar.setIndeterminate(false);
		}
	}

	final SearchBTActivity activity;
}
