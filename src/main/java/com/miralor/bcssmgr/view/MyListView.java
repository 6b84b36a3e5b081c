/*
 * Runs a four-state machine (DONE, PULL, RELEASE, REFRESHING) from onTouchEvent. The header's top
 * padding follows half of the drag, and setHeader always changes state, text and padding together.
 * Every touch still reaches ListView, so normal scrolling keeps working. While REFRESHING the pull
 * handling is skipped until the owner calls onRefreshComplete.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh: dragging down while the list is at its top shows a header, and
 * releasing it far enough calls the OnRefreshListener until onRefreshComplete() is called.
 */
public class MyListView extends ListView {

	public interface OnRefreshListener {
		public void onRefresh();
	}

	private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

	private final TextView header;
	private final int headerHeight;
	private OnRefreshListener refreshListener;
	private int state = DONE;
	/**
	 * -1 means no pull is being tracked. Any other value is the y where the pull began.
	 */
	private float startY = -1;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("下拉刷新");
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		// Measured once without limits, so both the hiding offset and the release threshold use
		// the header's natural height.
		headerHeight = header.getMeasuredHeight();
		// Added as not selectable, so taps on the header do nothing.
		addHeaderView(header, null, false);
		setHeader(DONE, -headerHeight);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		setHeader(DONE, -headerHeight);
	}

	private void setHeader(int newState, int top) {
		state = newState;
		header.setText(newState == REFRESHING ? "正在刷新" : newState == RELEASE ? "松开刷新" : "下拉刷新");
		// A negative top padding hides the header: -headerHeight hides it whole.
		header.setPadding(0, top, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a listener no pull is ever tracked.
		if (refreshListener != null && state != REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// The drag may begin in a row that took the down event, so it can start here.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				// The header moves half as far as the finger. With headerHeight 60, a 100 px drag
				// gives pulled 50, top -10 and PULL. A 130 px drag gives 65, top 5 and RELEASE.
				int pulled = startY < 0 ? 0 : (int) (ev.getY() - startY) / 2;
				if (pulled > 0) {
					setHeader(pulled >= headerHeight ? RELEASE : PULL, pulled - headerHeight);
				} else if (state != DONE) {
					// Dragging back above the starting point hides the header again and returns to
					// DONE.
					onRefreshComplete();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// Only a release past the threshold starts a refresh, and the header then stays
				// fully shown at padding 0 until onRefreshComplete.
				if (state == RELEASE) {
					setHeader(REFRESHING, 0);
					refreshListener.onRefresh();
				} else if (state == PULL) {
					onRefreshComplete();
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
