/*
 * Shows a dialog with two buttons that cannot be closed by touching outside; either button
 * dismisses it and then calls its optional listener, confirm through an OnViewClickListener and
 * cancel through an OnViewTagClickListener.
 */
package com.ql.maindeer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ql.maindeer.R;
import com.ql.maindeer.listener.OnViewClickListener;
import com.ql.maindeer.listener.OnViewTagClickListener;

public class TwoButtonDialog extends Dialog implements View.OnClickListener {
	private Button confirmButton;
	private Button cancelButton;
	private OnViewClickListener confirmListener = null;
	private OnViewTagClickListener cancelListener = null;

	public TwoButtonDialog(Context context) {
		// 自定义弹出框
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dialog_two);
		initViews();
	}

	private void initViews() {
		// 点击对话框外部不能取消对话框
		setCanceledOnTouchOutside(false);
		// The ids match those in the three-button dialog: confirm is dialog_three_bt_first and
		// cancel is dialog_one_bt_confirm, and onClick switches on the same ids.
		confirmButton = (Button) findViewById(R.id.dialog_three_bt_first);
		cancelButton = (Button) findViewById(R.id.dialog_one_bt_confirm);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void setConfirmListener(OnViewClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setCancelListener(OnViewTagClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_three_bt_first:
			// In both cases dismissal runs before the callback.
			dismiss();
			if (confirmListener != null) {
				confirmListener.onClick(v);
			}
			break;
		case R.id.dialog_one_bt_confirm:
			dismiss();
			if (cancelListener != null) {
				cancelListener.onClick(v);
			}
			break;
		default:
			break;
		}
	}
}
