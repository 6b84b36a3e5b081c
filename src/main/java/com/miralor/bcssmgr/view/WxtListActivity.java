/*
 * Shows a paged list of WxtInfo entries inside a parent activity group, with a footer button that
 * loads further pages through WxtListLoadTask. The list object is shared with MgrUtilDao as a
 * cache: on the first creation the empty list is handed to the DAO and the first page is
 * requested, while later creations reuse the cached list. Long-press actions edit, share, open or
 * copy an entry.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.WxtInfo;

import java.util.List;
import java.util.Vector;

public class WxtListActivity extends Activity implements OnTabActivityResultListener {
    /**
     * Message code the handler receives to reload; it has the same value 0 as REQ_CODE_ADDUPDATE,
     * but message codes and request codes are never compared.
     */
    public static final int MSG_LOADDATA = 0;
    public static final int REQ_CODE_ADDUPDATE = 0;
    /**
     * Rows the adapter reads; on the first creation this exact instance is stored in MgrUtilDao as
     * the cache, and Vector's methods are synchronized.
     */
    List<WxtInfo> wxtList = new Vector<WxtInfo>();
    WxtListAdapter adapter = null;
    ListView listView = null;
    Button loadMoreButton;
    int pageIndex = 1;
    int visibleItemCount;
    int lastVisibleIndex = 0;
    public Handler handler = new WxtListHandler(this);
    /**
     * Most recent page load, kept so loadNextPage can cancel it if it is still unfinished.
     */
    WxtListLoadTask loadTask = null;

    /**
     * An inner class, so every call reads the activity's current wxtList field; replacing that
     * field in onCreate takes effect after notifyDataSetChanged.
     */
    public class WxtListAdapter extends BaseAdapter {
        final WxtListActivity owner;
        private Context context;

        public WxtListAdapter(WxtListActivity activity, Context c) {
            owner = activity;
            context = c;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private LayoutInflater inflater;
        private WxtListViewHolder holder;

        @Override
        public int getCount() {
            return wxtList.size();
        }

        @Override
        public Object getItem(int position) {
            return wxtList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its views are cached in a holder set as the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.wyx_item, null);
                TextView titleView = (TextView) convertView.findViewById(R.id.title);
                TextView usernameView = (TextView) convertView.findViewById(R.id.username);
                TextView timeView = (TextView) convertView.findViewById(R.id.time);
                holder = new WxtListViewHolder(this);
                holder.titleView = titleView;
                // The view with id username becomes subtitleView and is filled with the date
                // string; the view with id time becomes timeView and is filled with the tel value.
                holder.subtitleView = usernameView;
                holder.timeView = timeView;
                convertView.setTag(holder);
            } else {
                holder = (WxtListViewHolder) convertView.getTag();
            }
            // Rows alternate colours: even positions get opaque (224, 243, 250) and odd positions
            // white at alpha 250, so position 0 is tinted, 1 white and 2 tinted.
            int color = Color.argb(255, 224, 243, 250);
            if (position % 2 == 1)
                color = Color.argb(250, 255, 255, 255);
            convertView.setBackgroundColor(color);
            WxtInfo info = wxtList.get(position);
            // String.format with %s turns a null value into the text "null" instead of throwing.
            String s = String.format("%s", info.getTitle());
            holder.titleView.setText(s);
            s = String.format("%s", info.getDateStr());
            holder.subtitleView.setText(s);
            s = String.format("%s", info.getTel());
            holder.timeView.setText(s);
            return convertView;
        }
    }

    /**
     * Shows a toast and stops when MgrUtilDao reports no more rows; otherwise it relabels the
     * footer, shows dialog 1, cancels any unfinished earlier load and starts a new task, since an
     * AsyncTask instance runs only once.
     */
    final void loadNextPage() {
            MgrUtilDao util = MgrUtilDao.getInstance(this);
            if (!util.hasMoreWxtList()) {
                Toast.makeText(this, "已经加载完成", Toast.LENGTH_SHORT).show();
                return;
            } else {
                loadMoreButton.setText("加载中...");
                showDialog(1);
                if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
                    loadTask.cancel(true);
                loadTask = new WxtListLoadTask(this, this);
                loadTask.execute();
                return;
            }
    }

    public void onBackPressed() {
    }

    /**
     * Item ids 1, 2, 3 and 0 map to edit, share, open URL and copy; the row position from the menu
     * info indexes wxtList directly.
     */
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = menuInfo.position;
        switch (item.getItemId()) {
            case 1:
                WxtInfo editInfo = wxtList.get(position);
                Intent editIntent = new Intent(this, WxtAddUpdateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wxtInfo", editInfo);
                editIntent.putExtras(bundle);
                // The edit screen is started from the parent activity, so its result goes to that
                // parent rather than to this activity's onActivityResult.
                Activity parent = getParent();
                parent.startActivityForResult(editIntent, REQ_CODE_ADDUPDATE);
                break;
            case 2:
                WxtInfo shareInfo = wxtList.get(position);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.getShareMsg());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "\u5206\u4eab"));
                break;
            case 3:
                WxtInfo viewInfo = wxtList.get(position);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewInfo.getUrl()));
                startActivity(viewIntent);
                break;
            case 0:
                WxtInfo copyInfo = wxtList.get(position);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyInfo.getShareMsg());
                Toast.makeText(this, "\u6539\u5fae\u8bed\u5f55\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_SHORT).show();
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Sets up the footer, adapter and listeners before touching data; the footer is added before
     * setAdapter, which older ListView versions require.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wyx_list);
        pageIndex = 1;
        LayoutInflater inflater = getLayoutInflater();
        View footerView = inflater.inflate(R.layout.loadmore_footer, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new WxtListLoadMoreClickListener(this));
        adapter = new WxtListAdapter(this, this);
        listView = (ListView) findViewById(R.id.wyxlist);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new WxtListScrollListener(this));
        listView.setOnItemClickListener(new WxtListItemClickListener(this));
        listView.setOnCreateContextMenuListener(new WxtListContextMenuListener(this));
        MyImageButton newButton = (MyImageButton) findViewById(R.id.newwyx);
        newButton.setOnClickListener(new AddWxtClickListener(this));
        MgrUtilDao util = MgrUtilDao.getInstance(this);
        List<WxtInfo> cachedList = util.getWxtList();
        // A null cache marks the first load: the empty wxtList is registered with the DAO before
        // loadNextPage, so later creations find the same list object.
        if(cachedList==null){
            util.setWxtList(wxtList);
            loadNextPage();
        }
        else{//如果缓存有数据了，就显示缓存
            // The adapter reads the wxtList field on every call, so notifyDataSetChanged is enough
            // to show the cached rows.
            wxtList = util.getWxtList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                // The dialog uses the parent activity as its context; the final true makes it
                // cancellable, and a cancel goes to WxtListCancelListener.
                ProgressDialog pd = ProgressDialog.show(getParent(), "处理中..", "正在更新微喜帖，请稍后....", true, true);
                pd.setOnCancelListener(new WxtListCancelListener(this));
                return pd;
            case 0:
        }
        return super.onCreateDialog(id);
    }

    protected void onResume() {
        super.onResume();
    }

    public void onTabActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            // Only RESULT_OK for REQ_CODE_ADDUPDATE triggers a reload. Cancelled and other
            // results are ignored.
            case RESULT_CANCELED:
            default:
                break;
            case RESULT_OK:
                switch (requestCode) {
                    case REQ_CODE_ADDUPDATE:
                        Message message = new Message();
                        message.what = MSG_LOADDATA;
                        handler.sendMessage(message);
                        break;
                }
                break;
        }
    }
}
