/*
 * Shows a message with one OK button, which dismisses the dialog and then notifies an optional
 * listener; touching outside does not close it, but the back key can.
 */
package com.ql.maindeer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ql.maindeer.R;
import com.ql.maindeer.listener.OnViewTagClickListener;

public class MessageDialog extends Dialog implements View.OnClickListener {
	private Button okButton;
	private TextView messageText;
	private String message = "0";
	private OnViewTagClickListener okListener = null;

	public MessageDialog(Context context, String message) {
		// 自定义弹出框
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dialog_message);
		this.message = message;
		initViews();
	}

	private void initViews() {
		// 点击对话框外部不能取消对话框
		setCanceledOnTouchOutside(false);
		okButton = (Button) findViewById(R.id.dialog_one_bt_confirm);
		messageText = (TextView) findViewById(R.id.dialog_message_tv_message);
		okButton.setOnClickListener(this);
		// String.valueOf turns a null message into the text null instead of failing.
		messageText.setText(String.valueOf(message));
	}

	public void setOkListener(OnViewTagClickListener oneListener) {
		this.okListener = oneListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_one_bt_confirm:
			// Dismissing first means the listener runs after the dialog is already closed.
			dismiss();
			if (okListener != null) {
				okListener.onClick(v);
			}
			break;
		default:
			break;
		}
	}
}
