/*
 * Bluetooth device search screen: the start button switches the adapter on if needed and begins a
 * fresh discovery with an empty device list. Broadcasts for found devices and for discovery start
 * and finish go to a BluetoothDiscoveryReceiver, and a ConnectResultHandler is registered with
 * WorkService. Both registrations are made in onCreate and undone in onDestroy.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.printer.WorkService;

public class SearchBTActivity extends  Activity
implements View.OnClickListener{
	static String logTag = "SearchBTActivity";
	ProgressBar progressBar;
	LinearLayout deviceList;
	ProgressDialog progressDialog;
	private BroadcastReceiver receiver = null;
	private IntentFilter filter = null;
	/**
	 * Static, so it is shared by every instance; onDestroy removes it from WorkService and then
	 * clears it.
	 */
	private static Handler handler= null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_bt);
		
		findViewById(R.id.start).setOnClickListener(this);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		deviceList = (LinearLayout)findViewById(R.id.device_list);
		progressDialog = new ProgressDialog(this);
		
		receiver = new  BluetoothDiscoveryReceiver(this) ;
		filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(receiver, filter);
		
		handler = new ConnectResultHandler(this);
		WorkService.addHandler(handler);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WorkService.delHandler(handler);
        handler = null;
		if(receiver != null)
			unregisterReceiver(receiver);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start:
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null ) {
				// The device has no Bluetooth adapter, so the screen closes.
				finish();
				return;
			}
			
			if (!adapter.isEnabled()) {
				// If the enable request cannot be started, the screen closes.
				if (!adapter.enable()) {
					finish();
					return ;
				}
				
				// Spins until the adapter reports enabled, so discovery below only starts on an
				// enabled adapter.
				do {
					;
				} while (!adapter.isEnabled());
				Log.v(logTag, "Enable BluetoothAdapter");
			}
			// Cancelling first restarts any scan already running, and the old device views are
			// cleared before new results arrive.
			adapter.cancelDiscovery();
			deviceList.removeAllViews();
			adapter.startDiscovery();
			break;
		}
	}
	

}
