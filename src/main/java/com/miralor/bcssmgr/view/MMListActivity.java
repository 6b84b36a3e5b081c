/*
 * Shows the messages of one MMCInfo, passed in the launching intent, as a list with edit and copy
 * buttons on each row. A context menu offers copy, edit and share, and a sync button runs a
 * refresh task behind a progress dialog. The adapter and every action share the microMsgs field,
 * which onCreate replaces with the info's own list. Edit and back do not open new windows: they
 * start another activity through MMGroupTab.group's local activity manager and make its decor view
 * the group's content.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;

import java.util.List;
import java.util.Vector;

public class MMListActivity extends Activity{
	
	/**
	 * Starts as an empty Vector, so getCount returns 0 before onCreate. onCreate replaces it with
	 * mmcInfo's list, and the adapter, copy, edit and share all index into that list by position.
	 */
	List<MicroMsgInfo> microMsgs = new Vector<MicroMsgInfo>();
	
	MMListAdapter adapter = null;
	
	ListView listView = null;
	
	MMCInfo mmcInfo = null;
	
	MMListRefreshTask refreshTask = null;
	
	/**
	 * Adapter over the enclosing activity's microMsgs. Item ids are plain positions, so they shift
	 * whenever the list changes.
	 */
	public class MMListAdapter extends BaseAdapter{

		private Context context;
		
		private LayoutInflater inflater;
		
		/**
		 * A field, not a local: each getView call overwrites it with the holder of the row being
		 * bound.
		 */
		MMListItemHolder holder;

		final MMListActivity activity = MMListActivity.this;
		
		public MMListAdapter(Context context){
			this.context = context;
			inflater =  (LayoutInflater)MMListActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount() {
			return microMsgs.size();
		}

		@Override
		public Object getItem(int position) {
			return microMsgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
	        // Rows are recycled. A new row is inflated and its four child views are cached in a
	        // tag holder once; later calls read the holder back instead of calling findViewById
	        // again.
	        if (convertView == null){
	        	convertView = inflater.inflate(2130903055, null);
	        	TextView question = (TextView) convertView.findViewById(R.id.mmItemQuestion);
				TextView answer = (TextView) convertView.findViewById(R.id.txt_title);
				MyImageButton edit = (MyImageButton)convertView.findViewById(R.id.mmItemEdit);
				MyImageButton copyButton = (MyImageButton)convertView.findViewById(R.id.mmItemCP);
				
				holder = new MMListItemHolder(this);
				holder.questionView = question;
				holder.answerView = answer;
				holder.editButton = edit;
				holder.copyButton = copyButton;
				convertView.setTag(holder);
				
	        }else{
	            holder = (MMListItemHolder)convertView.getTag();
	        }
			// Rows alternate: odd positions get near-opaque white (alpha 250) and even ones an
			// opaque light blue, so position 3 is white and 4 is blue. Both branches must set a
			// colour, because a recycled row keeps its previous background.
			if(position%2 == 1){
	        	convertView.setBackgroundColor(Color.argb(250, 255, 255, 255));
	        }
	        else{
	        	convertView.setBackgroundColor(Color.argb(0xff, 0xe0, 0xf3, 0xfa));
	        }
			
			MicroMsgInfo info = microMsgs.get(position);
			holder.questionView.setText(info.getQuestion());
			holder.answerView.setText(info.getTitle());
			
			// Both listeners are replaced on every bind, so a recycled row's buttons act on its
			// current position rather than the one it was first created for.
			holder.editButton.setOnClickListener(new MMListItemButtonListener(this, position)); 
			holder.copyButton.setOnClickListener(new MMListItemButtonListener(this, position)); 
			
			return convertView;
		}
		
	}
	
	/**
	 * Puts the message's getCopyStr text on the clipboard through the android.text
	 * ClipboardManager and shows a short toast. pos must be a valid index into microMsgs.
	 */
	final void copyMessage(int pos){
		MicroMsgInfo info = microMsgs.get(pos);
		ClipboardManager cb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		cb.setText(info.getCopyStr());
		Toast.makeText(MMListActivity.this, "\u6539\u5fae\u8bed\u5f55\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_SHORT).show();
	}
	
	// 显示等待框，取消未完成的任务后重新启动同步任务
	void syncMessages(){
		// Dialog id 1 is the progress dialog built in onCreateDialog.
		showDialog(1);
		if(refreshTask != null && refreshTask.getStatus() != AsyncTask.Status.FINISHED){
			refreshTask.cancel(true);
		}
		refreshTask = new MMListRefreshTask(this, this);
		refreshTask.execute();
	}
	
	/**
	 * Passes the selected MicroMsgInfo, serialised under the key mmInfo, to MMAddUpdateActivity
	 * started inside the MMGroupTab container. The started window's decor view then replaces the
	 * group's content.
	 */
	final void editMessage(int pos){
		MicroMsgInfo info = microMsgs.get(pos);
		Intent intent = new Intent(MMListActivity.this, 
				MMAddUpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putSerializable("mmInfo", info); 
		intent.putExtras(bundle);
		Window window=MMGroupTab.group.getLocalActivityManager()
				.startActivity("MMAddUpdateActivity", intent);
		
		View view=window.getDecorView();
		MMGroupTab.group.setContentView(view);
	}
	
	/**
	 * Back does not finish this activity. It starts MMCListActivity under the fixed id
	 * MMCListActivity and shows that in the group.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(MMListActivity.this, 
				MMCListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window window=MMGroupTab.group.getLocalActivityManager()
				.startActivity("MMCListActivity", intent);
		View view=window.getDecorView();
		MMGroupTab.group.setContentView(view);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu info carries the long-pressed row's position, which indexes microMsgs directly.
		// Item ids 0, 1 and 2 copy, edit and share; any other id only reaches the superclass.
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		int pos = menuInfo.position;
		switch (item.getItemId()) {
		case 0:
			copyMessage(pos);
			break;
		case 1:
			editMessage(pos);
			break;
		case 2:
			MicroMsgInfo info = microMsgs.get(pos);
			// Sharing sends getCopyStr as plain text through the system chooser, with
			// FLAG_ACTIVITY_NEW_TASK on the inner intent.
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab");
			intent.putExtra(Intent.EXTRA_TEXT, info.getCopyStr());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, "\u5206\u4eab"));
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(2130903054);
		
		// The caller must pass an MMCInfo under the key mmcInfo. With no extras, or no such value,
		// onBackPressed switches the group to MMCListActivity and onCreate returns before any view
		// is wired.
		Bundle bundle = this.getIntent().getExtras();
        if(bundle == null){
        	onBackPressed();
        	return;
        }
        mmcInfo = (MMCInfo)bundle.getSerializable("mmcInfo");
        if(mmcInfo== null){
        	onBackPressed();
        	return;
        }
        
        microMsgs = mmcInfo.getMmList();
		
		listView = (ListView) findViewById(R.id.listView);
		adapter = new MMListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MMListItemClickListener(this));
		listView.setOnCreateContextMenuListener(new MMListContextMenuListener(this)); 
		
		MyImageButton button = (MyImageButton) findViewById(R.id.imageButtonBack);
		button.setOnClickListener(new MMListBackClickListener(this));
		
		button = (MyImageButton) findViewById(R.id.imageButtonSync);
		button.setOnClickListener(new MMListSyncClickListener(this));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The progress dialog is built on getParent()'s context and is indeterminate and
		// cancellable. Cancelling it goes to MMListCancelListener.
		if(id == 1){
			ProgressDialog loadingDialog;
			loadingDialog = ProgressDialog.show(getParent(), "\u5904\u7406\u4e2d..","\u6b63\u5728\u66f4\u65b0\u5fae\u8bed\u5f55\uff0c\u8bf7\u7a0d\u540e....",true,true);
			loadingDialog.setOnCancelListener(new MMListCancelListener(this));
			return loadingDialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
