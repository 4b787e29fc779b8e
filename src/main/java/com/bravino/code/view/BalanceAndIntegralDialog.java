/*
 * Dialog that shows a title and a message, sized to 80% of the screen width and cancelable. The
 * two TextViews are looked up in onCreate, so setConten works only after the dialog has been
 * created, such as after show().
 */
package com.bravino.code.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravino.code.R;

public class BalanceAndIntegralDialog extends Dialog{

	Activity context;
	private TextView title, content;
	
	public BalanceAndIntegralDialog(Activity context){
		super(context);
		this.context = context;
		
	}

	public BalanceAndIntegralDialog(Activity context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balanceandintegral_dialog);
		
		Window window = getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Only the width is set, and the height stays as the layout and theme give it; a screen
		// 1080 pixels wide gives a dialog 864 wide.
		lp.width = (int) (display.getWidth() * 0.8 );
		window.setAttributes(lp);
		
		title = (TextView) findViewById(R.id.tv_title);
		content = (TextView) findViewById(R.id.tv_content);
		
		setCancelable(true);
	}

	public void setConten(String title,String content){
		this.title.setText(title);
		this.content.setText(content);
	}
	
}
