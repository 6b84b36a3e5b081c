/*
 * Add or edit form for a WxtInfo: text fields, a date, a time, a mid spinner and three image
 * slots. The launching Intent's extras pick the mode: a null "wxtInfo" means add, while a WxtInfo
 * means edit, with the fields prefilled, the mid spinner matched by id and a load task run. No
 * extras closes the screen. Each slot is an ImageInfo with its own image button, status 2 when
 * empty or cleared and 1 once a new picture is set here. Context-menu items start the camera or an
 * image picker, and their results fill the slot at selectedImageIndex. Loading and saving both use
 * WxtSaveTask.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.ImageInfo;
import com.miralor.bcssmgr.info.WxtInfo;
import com.miralor.bcssmgr.info.WxtMidInfo;
import com.miralor.bcssmgr.utils.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class WxtAddUpdateActivity  extends Activity {
	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell camera results
	 * from gallery results.
	 */
	public static final int REQ_CODE_CAPTURE = 0;
	public static final int REQ_CODE_IMAGE = 1;
	
	/**
	 * Size bounds passed to Utils.getBitmap when a picture is read from a file path; a bitmap
	 * taken from the "data" extra is used as returned.
	 */
	public static final int IMAGE_WIDTH_MAX = 600;
	public static final int IMAGE_HEIGHT_MAX = 600;
	
	EditText titleEdit;
	EditText telEdit;
	EditText wineShopEdit;
	EditText addressEdit;
	EditText dateEdit;
	EditText timeEdit;
	Spinner  midSpinner = null;
	
	WxtInfo wxtInfo = null;
	boolean isAddMode = false;
	/**
	 * Serves both load and update runs; runTask cancels it if unfinished before replacing it.
	 */
	WxtSaveTask loadTask = null;

	DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this); 
	TimePickerDialog.OnTimeSetListener timeListener = new TimeSetListener(this);
	
	List<ImageInfo> imageList = new Vector<ImageInfo>();
	/**
	 * Starts at -1; handleImageResult and the delete item index imageList with it, so it must name
	 * slot 0, 1 or 2 by then.
	 */
	int selectedImageIndex = -1;


	/**
	 * Shows progress dialog 1, cancels an unfinished task, then starts a new WxtSaveTask of the
	 * given type, because an AsyncTask runs only once.
	 */
	private void runTask(int taskType) {
		showDialog(1);
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask =new WxtSaveTask(this, this);
		loadTask.setTaskType(taskType);
		loadTask.execute();
	}
	
	static void saveWxt(WxtAddUpdateActivity activity) {
		activity.runTask(WxtSaveTask.TASK_TYPE_UPDATE);
	}
	
	// 处理新增图片加到List中.
	private void handleImageResult(Intent data){
		// With a content Uri, the file path is read from the MediaStore DATA column and decoded
		// within the 600 by 600 bounds; the extra bitmap is taken only when there is no Uri.
		Uri uri = data.getData();
		// The camera, started without an output location, hands back its picture as "data".
		Cursor cursor = uri == null ? null : this.managedQuery(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		String filePath = null;
		Bitmap bmp = uri == null ? (Bitmap) data.getParcelableExtra("data") : null;
		if (cursor != null) {
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			filePath = cursor.getString(columnIndex); // 图片文件路径
			
			// low version, close the cursor.
			try {
				// Build.VERSION.SDK is a string; the cursor from managedQuery is closed here only
				// below ICE_CREAM_SANDWICH, and a parse failure leaves it open.
				if ( Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
					cursor.close();
				}
			}catch ( Exception e ) {
				
			}
			
			bmp = Utils.getBitmap(filePath, IMAGE_WIDTH_MAX, IMAGE_HEIGHT_MAX);
		}
		// The selected slot is updated whenever a cursor was found or a bitmap came back: it gets
		// status 1 and a name from the clock, e.g. 123456789 ms gives "123456789.png".
		if (cursor != null || bmp != null) {
			ImageInfo image = imageList.get(selectedImageIndex);
			image.setBitmap(bmp);
			image.getBtnImg().setImageBitmap(bmp);
			image.setStatus(1);// 1表示新增的.
			image.setImageName(System.currentTimeMillis()+".png");
		}
		
		
	}
	
	private void bindImageButton(ImageButton btn){
		btn.setOnClickListener(new ShowContextMenuClickListener(this));
		btn.setOnCreateContextMenuListener(new ImageContextMenuListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick returns early and leaves every slot as it was.
		if (Activity.RESULT_OK != resultCode) {
			return;
		}
		
		switch ( requestCode ) {
		case REQ_CODE_CAPTURE: // 相机
			// Both branches handle the result the same way; any exception becomes a toast with its
			// message, naming the camera or the album as the source.
			try {
				handleImageResult(data);
			}catch ( Exception e ) {
				Toast.makeText(this, "从相机获取图片错误," + e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		case REQ_CODE_IMAGE: // 相库
			try {
				handleImageResult(data);
			}catch ( Exception e ) {
				Toast.makeText(this, "从相册获取图片错误," + e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent i = null;
		switch ( item.getItemId() ) {
		case 0:
			i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(i, REQ_CODE_CAPTURE);
			break;
		case 1:
			i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType("image/*");
			startActivityForResult(i, REQ_CODE_IMAGE);
			break;
		case 2: // 删除: the slot is empty again and is left out when saving
			ImageInfo image = imageList.get(selectedImageIndex);
			image.setStatus(2);
			image.setBitmap(null);
			image.getBtnImg().setImageResource(android.R.drawable.ic_menu_gallery);
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxt_add_update);
		
		TextView title = (TextView)findViewById(R.id.hea_tv_title);
		
		titleEdit = (EditText)findViewById(R.id.wxt_title);
		telEdit = (EditText)findViewById(R.id.wxt_tel);
		wineShopEdit = (EditText)findViewById(R.id.wxt_ws_mc);
		addressEdit = (EditText)findViewById(R.id.wxt_address);
		dateEdit = (EditText)findViewById(R.id.wxt_date);
		timeEdit = (EditText)findViewById(R.id.wxt_time);
		ImageButton btn ;
		
		// 默认3个图片按钮
		for ( int i=0; i<3; i++ ) {
			ImageInfo imageinfo = new ImageInfo();
			imageinfo.setStatus(2);
			imageList.add(imageinfo);
		}
		btn = (ImageButton)findViewById(R.id.img_1);
		imageList.get(0).setBtnImg(btn);
		bindImageButton(btn);
		
		btn = (ImageButton)findViewById(R.id.img_2);
		imageList.get(1).setBtnImg(btn);
		bindImageButton(btn);
		
		btn = (ImageButton)findViewById(R.id.img_3);
		imageList.get(2).setBtnImg(btn);
		bindImageButton(btn);

		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		// Titles shown in the spinner; edit mode selects by index in getWxtMidList, so the two
		// lists are taken to share one order.
		List<String> midList = dao.getWxtMidTitleList();

		midSpinner = (Spinner)findViewById(R.id.wxt_mid);
		
		ArrayAdapter<String> midAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, midList);
		midAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		midSpinner.setAdapter(midAdapter);
		
		midSpinner.setOnItemSelectedListener(new MidSelectListener(this));	
		midSpinner.setVisibility(View.VISIBLE);
		
		MyImageButton saveBtn = (MyImageButton)findViewById(R.id.common_save_btn);
		saveBtn.setOnClickListener(new SaveWxtClickListener(this));
		
		MyImageButton closeBtn = (MyImageButton)findViewById(R.id.common_close_btn);
		closeBtn.setOnClickListener(new FinishClickListener(this));
		
		// dialog
		Button dateBtn = (Button)findViewById(R.id.btn_date);
		dateBtn.setOnClickListener(new ShowDatePickerListener(this));
		
		Button timeBtn = (Button)findViewById(R.id.btn_time);
		timeBtn.setOnClickListener(new ShowTimePickerListener(this));
		
		// check mode.
		Bundle bundle = this.getIntent().getExtras();
		if ( bundle != null ) {
			wxtInfo = (WxtInfo) bundle.getSerializable("wxtInfo");
			if ( wxtInfo == null ) { // 添加Activity模式，传递null
				isAddMode = true;
				title.setText("添加微请柬/相册");
				saveBtn.setBackgroundResource(R.drawable.save);
			}else { // 修改模式
				isAddMode = false;
				title.setText("修改微请柬/相册");

				titleEdit.setText(wxtInfo.getTitle());
				telEdit.setText(wxtInfo.getTel());
				dateEdit.setText(wxtInfo.getDateStr());
				timeEdit.setText(wxtInfo.getTimeStr());
				wineShopEdit.setText(wxtInfo.getWineShop());
				addressEdit.setText(wxtInfo.getAddress());
				
				// init mid
				List<WxtMidInfo> wxtMidList = dao.getWxtMidList();
				String mid = wxtInfo.getMid();
				if ( wxtMidList != null ) {
					// Linear search for the entry whose id equals the record's mid; if none
					// matches, i ends at the list size and the spinner keeps its default
					// selection.
					int i=0;
					for ( ;i<wxtMidList.size(); i++ ) {
						if ( wxtMidList.get(i).getId().equals(mid) )
							break;
					}
					if ( i<wxtMidList.size() ) {
						midSpinner.setSelection(i);
					}

				}
				
				saveBtn.setBackgroundResource(R.drawable.done);
				// Loading runs only in edit mode.
				runTask(WxtSaveTask.TASK_TYPE_LOAD);
			}
		}else {
			// With no extras at all, the screen just finishes, because onBackPressed here does
			// only that.
			onBackPressed();
		}

	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 is the cancelable progress dialog from runTask, 2 a date picker and 3 a 12-hour
		// time picker, both opening at the current moment; Calendar months start at 0, as
		// DatePickerDialog expects.
		switch ( id ) {
		case 1:
			ProgressDialog dialog = ProgressDialog.show(this,
					"处理中..", "正在更新数据，请稍后....", true, true);

			dialog.setOnCancelListener(new DialogCancelListener(this));
			return dialog;
		case 2:
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, dateListener, c
				.get(Calendar.YEAR), c.get(Calendar.MONTH), c
				.get(Calendar.DAY_OF_MONTH));
		case 3:
			c = Calendar.getInstance();
			return new TimePickerDialog(this, timeListener, c
				.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false); 
		}

		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
