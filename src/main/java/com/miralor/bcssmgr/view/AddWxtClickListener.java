package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class AddWxtClickListener implements View.OnClickListener {

	AddWxtClickListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onClick(View view) {
		// 跳转到添加新微喜帖界面
		Intent intent = new Intent(activity, WxtAddUpdateActivity.class);

		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		// Started from the parent activity, so the result goes to the parent's onActivityResult
		// with request code REQ_CODE_ADDUPDATE.
		activity.getParent().startActivityForResult(intent, WxtListActivity.REQ_CODE_ADDUPDATE);
	}

	final WxtListActivity activity;
}
