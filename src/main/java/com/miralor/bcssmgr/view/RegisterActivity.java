/*
 * Shows the main layout and writes a fixed example message into its textview_per text view.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.miralor.bcssmgr.R;

public class RegisterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        TextView textView = (TextView) findViewById(R.id.textview_per);
        textView.setText("This is Example 2 Activity");
    }
}
