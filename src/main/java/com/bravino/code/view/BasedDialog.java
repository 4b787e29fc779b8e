/*
 * Dialog whose Builder inflates a given layout resource into a new dialog of a given theme, with
 * the content filling the width and wrapping its height.
 */
package com.bravino.code.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BasedDialog extends Dialog{

	public BasedDialog(Context context, int theme) {
		super(context, theme);
	}

	public BasedDialog(Context context) {
		super(context);
	}

	static public class Builder{	
		private Context context;
		private BasedDialog dialog;
		private int theme;
		private int dialogLayoutId;
		
		public Builder(Context context, int theme, int dialogLayoutId){
			this.context = context;
			this.theme = theme;
			this.dialogLayoutId = dialogLayoutId;
		}
		
		public BasedDialog create(){
			dialog = new BasedDialog(context, theme);
			// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this call
			// returns a LayoutInflater.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
			View layout = inflater.inflate(dialogLayoutId, null);
			dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return dialog;
		}
		
		/**
		 * Returns null until create() has run; after several create() calls, it returns the latest
		 * dialog.
		 */
		public Dialog getDialog(){
			return dialog;
		}
		
	}
}
