/*
 * Lists the stored LinkInfo entries, and each row offers copy, delete and, for local entries,
 * edit. loadData(false) reloads synchronously from the database through MgrUtilDao. loadData(true)
 * shows a loading indicator and starts a LinkListLoadTask, first cancelling any task that has not
 * finished. The adapter reads the activity's linkInfos field on every call, so replacing that list
 * and calling notifyDataSetChanged refreshes the view. When MgrUtilDao.useMyListView is set, the
 * list also gets a load-more footer plus pull-to-refresh and scroll listeners.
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
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.LinkInfo;

import java.util.List;
import java.util.Vector;

/**
 * 描述：链接列表
 */
public class LinkListActivity extends Activity {
	public static final int REQ_ADD = 0;
	/**
	 * Shares the value 0 with REQ_ADD, so a result under either code is handled as add-or-update
	 * in onActivityResult.
	 */
	public static final int REQ_CODE_ADDUPDATE = 0;
	List<LinkInfo> linkInfos = new Vector<LinkInfo>();
	ListViewAdapter adapter = null;
	MyListView listView = null;
	int page = 1;
	int visibleItemCount; // 当前可见的条目数
	private int pageSize = 10;
	int lastVisiblePosition = 0;
	LinkListLoadTask loadTask = null;
	TextView loadMoreText;
	LinearLayout loadingLayout;

	/**
	 * 打开编辑界面修改指定的商家识别码
	 */
	void editLinkInfo(LinkInfo info) {
		// LinkAddActivity treats the "linkInfo" extra as edit mode and pre-fills its fields from
		// it.
		Bundle bundle = new Bundle();
		bundle.putSerializable("linkInfo", info);
		Intent intent = new Intent(this, LinkAddActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQ_CODE_ADDUPDATE);
	}

	final void loadData(boolean load) {
		try {
			if (!load) {
				linkInfos = MgrUtilDao.getInstance(this).queryLinkListFromDB();
				adapter.notifyDataSetChanged();
				// onRefreshComplete ends the pull-to-refresh state even for a plain reload.
				listView.onRefreshComplete();
			} else {
				// In footer mode the load-more text gives way to the spinner row; otherwise the
				// managed progress dialog is shown.
				if (MgrUtilDao.useMyListView) {
					loadMoreText.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.VISIBLE);
				} else {
					showDialog(BaseActivity.DIALOG_LOAD);
				}
				// An unfinished load is cancelled so that only the newest task works on the list.
				if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
					loadTask.cancel(true);
				}
				loadTask = new LinkListLoadTask(this, this);
				loadTask.execute();
			}
		} catch (Exception e) {
			// Failures from the query or from starting the task are shown in a toast instead of
			// being thrown.
			Toast.makeText(this, "数据加载错误," + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 弹出删除确认对话框
	 */
	void confirmDelete(LinkInfo info) {
		new AlertDialog.Builder(this).setTitle("删除")
				.setMessage("是否确认删除？")
				.setNegativeButton("取消", new LinkListDismissListener(this))
				.setPositiveButton("确认", new LinkListDeleteListener(this, info)).create().show();
	}

	/**
	 * 将商家识别码复制到剪贴板
	 */
	void copyLinkUrl(LinkInfo info) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(info.getLinkUrl());
		Toast.makeText(this, "商家识别码信息已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Reloads only when LinkAddActivity finishes with RESULT_OK, so a cancelled edit leaves
		// the list as it is.
		if (requestCode == REQ_CODE_ADDUPDATE && resultCode == RESULT_OK) { // 新增或修改结束
			loadData(false);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linklist);
		page = 1;
		listView = (MyListView) findViewById(R.id.listViewLinkList);
		adapter = new ListViewAdapter(this, this);
		listView.setAdapter(adapter);
		if (MgrUtilDao.useMyListView) {
			View v = LayoutInflater.from(this).inflate(R.layout.morelayout, null);
			loadMoreText = (TextView) v.findViewById(R.id.morDatatTextMoreLayout);
			loadingLayout = (LinearLayout) v.findViewById(R.id.loadingLayoutMoreLayout);
			loadMoreText.setOnClickListener(new LinkListLoadMoreListener(this));
			listView.addFooterView(v);
			// 为ListView绑定下拉刷新监听器代码
			listView.setOnRefreshListener(new LinkListRefreshListener(this));
			listView.setOnScrollListener(new LinkListScrollListener(this));
		}
		ImageView refreshButton = (ImageView) findViewById(R.id.addButton);
		refreshButton.setOnClickListener(new LinkListRefreshClickListener(this));
		ImageView newLinkButton = (ImageView) findViewById(R.id.reloadButton);
		newLinkButton.setOnClickListener(new LinkListAddListener(this));
		// The first fill is the synchronous database read, not the background task.
		loadData(false);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == BaseActivity.DIALOG_LOAD) {
			ProgressDialog waitDialog = ProgressDialog.show(this, "处理中..", "正在处理中，请稍后....", true, true);
			waitDialog.setOnCancelListener(new LinkListCancelListener(this));
			return waitDialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 为ListView下拉刷新自定义适配器
	public static class ListViewAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * This field holds only the row bound most recently, while each row keeps its own holder
		 * as its view tag.
		 */
		private LinkListViewHolder holder;
		final LinkListActivity activity;
		private Context context;

		public ListViewAdapter(LinkListActivity listActivity, Context context) {
			super();
			activity = listActivity;
			this.context = context;
			this.inflater = (LayoutInflater) listActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return activity.linkInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.linkInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.linkitem, null);
				TextView titleView = (TextView) convertView.findViewById(R.id.addressTitleLinkItem);
				TextView urlView = (TextView) convertView.findViewById(R.id.addressDateLinkItem);
				ImageView editView = (ImageView) convertView.findViewById(R.id.addressDataImageLinkItem);
				ImageView deleteView = (ImageView) convertView.findViewById(R.id.addressShareLinkItem);
				ImageView copyView = (ImageView) convertView.findViewById(R.id.addressCopyLinkItem);
				holder = new LinkListViewHolder(this);
				holder.titleView = titleView;
				holder.urlView = urlView;
				holder.editView = editView;
				holder.deleteView = deleteView;
				holder.copyView = copyView;
				// Listeners are attached once per inflated row and receive the adapter, not a
				// particular item.
				holder.editView.setOnClickListener(new LinkEditClickListener(this));
				holder.deleteView.setOnClickListener(new LinkDeleteClickListener(this));
				holder.copyView.setOnClickListener(new LinkCopyClickListener(this));
				convertView.setTag(holder);
			} else {
				holder = (LinkListViewHolder) convertView.getTag();
			}
			LinkInfo info = activity.linkInfos.get(position);
			// INVISIBLE rather than GONE keeps the row layout the same for entries that are not
			// local.
			holder.editView.setVisibility(info.isLocal() ? View.VISIBLE : View.INVISIBLE);
			holder.titleView.setText(info.getName());
			holder.urlView.setText(info.getLinkUrl());
			// The tags are reset on every bind because a recycled row would otherwise still carry
			// the item it showed before.
			holder.editView.setTag(info);
			holder.deleteView.setTag(info);
			holder.copyView.setTag(info);
			return convertView;
		}
	}
}
