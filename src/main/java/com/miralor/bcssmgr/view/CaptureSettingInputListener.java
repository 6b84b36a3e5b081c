package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;

final class CaptureSettingInputListener implements OnClickListener {
	final CaptureSettingActivity activity;
    final EditText textInput;
    
    CaptureSettingInputListener(CaptureSettingActivity activity, EditText editText) {
        this.activity = activity;
        this.textInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Trimming makes whitespace-only input count as empty.
        String code = textInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
    		Toast.makeText(activity, "请输入二维码/条形码", Toast.LENGTH_SHORT).show();
            //让对话框保持显示，不随按钮关闭
    		setShowing(dialog, false);
        } else {
        	// Setting the flag back lets the dialog close.
        	setShowing(dialog, true);
        	// Only non-empty, trimmed codes reach the activity.
        	activity.returnScanResult(code);
        }
    }

    /**
     * Clearing Dialog's private mShowing flag makes the automatic dismiss treat the dialog as
     * already hidden; setting it back lets the dialog close. If the reflection fails, the dialog
     * just closes.
     */
    private static void setShowing(DialogInterface dialog, boolean showing) {
    		try{
                Field field = dialog.getClass().getSuperclass()
                        .getDeclaredField("mShowing");
        		field.setAccessible(true);
        		field.set(dialog, showing);
    		}catch(Exception ex){
    			
    		}
    }
}
