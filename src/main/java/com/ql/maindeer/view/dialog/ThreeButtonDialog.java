/*
 * Shows a dialog with a title and content that offers either a bar of buttons or, in single mode,
 * one standalone button, chosen once at construction. Each button dismisses the dialog and then
 * calls its own listener, and the three listeners use three different listener interfaces. The
 * text setters write straight into the views found in initViews.
 */
package com.ql.maindeer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ql.maindeer.R;
import com.ql.maindeer.listener.OnSimpleClickListener;
import com.ql.maindeer.listener.OnViewClickListener;
import com.ql.maindeer.listener.OnViewTagClickListener;

public class ThreeButtonDialog extends Dialog implements View.OnClickListener {
	private LinearLayout buttonBar;
	private TextView titleText;
	private TextView contentText;
	private Button firstButton;
	private Button secondButton;
	private Button singleButton;
	/** 单按钮模式 */
	private boolean singleMode = false;
	private OnViewClickListener firstListener = null;
	private OnViewTagClickListener secondListener = null;
	private OnSimpleClickListener thirdListener = null;
	private Context context;

	public ThreeButtonDialog(Context context) {
		// 自定义弹出框
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dialog_three);
		this.context = context;
		initViews();
	}

	public ThreeButtonDialog(Context context, boolean singleMode) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dialog_three);
		this.context = context;
		// Must be assigned before initViews, which reads it to choose between the button bar and
		// the single button.
		this.singleMode = singleMode;
		initViews();
	}

	private void initViews() {
		// 点击对话框外部不能取消对话框
		setCanceledOnTouchOutside(false);
		buttonBar = (LinearLayout) findViewById(R.id.dialog_three_ll_buttons);
		titleText = (TextView) findViewById(R.id.dialog_three_tv_title);
		contentText = (TextView) findViewById(R.id.dialog_three_tv_content);
		firstButton = (Button) findViewById(R.id.dialog_three_bt_first);
		// The second button uses the id dialog_one_bt_confirm, which onClick matches in its second
		// case.
		secondButton = (Button) findViewById(R.id.dialog_one_bt_confirm);
		singleButton = (Button) findViewById(R.id.dialog_three_bt_single);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		singleButton.setOnClickListener(this);
		// Both visibilities are set in each branch, so the result does not depend on the layout's
		// defaults.
		if (singleMode) {
			buttonBar.setVisibility(View.GONE);
			singleButton.setVisibility(View.VISIBLE);
		} else {
			buttonBar.setVisibility(View.VISIBLE);
			singleButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The int overloads here and below take string resource ids.
	 */
	public void setTitleText(int resId) {
		titleText.setText(resId);
	}

	public void setTitleText(String text) {
		titleText.setText(text);
	}

	public void setContentText(int resId) {
		contentText.setText(resId);
	}

	public void setSecondButtonText(int resId) {
		secondButton.setText(resId);
	}

	public void setSingleButtonText(int resId) {
		singleButton.setText(resId);
	}

	public void setFirstListener(OnViewClickListener firstListener) {
		this.firstListener = firstListener;
	}

	public void setSecondListener(OnViewTagClickListener secondListener) {
		this.secondListener = secondListener;
	}

	public void setThirdListener(OnSimpleClickListener thirdListener) {
		this.thirdListener = thirdListener;
	}

	@Override
	public void onClick(View v) {
		// When a listener is null, the click only dismisses the dialog.
		switch (v.getId()) {
		case R.id.dialog_three_bt_first:
			dismiss();
			if (firstListener != null) {
				firstListener.onClick(v);
			}
			break;
		case R.id.dialog_one_bt_confirm:
			dismiss();
			if (secondListener != null) {
				secondListener.onClick(v);
			}
			break;
		case R.id.dialog_three_bt_single:
			dismiss();
			if (thirdListener != null) {
				thirdListener.onSingleClick(v);
			}
			break;
		default:
			break;
		}
	}

}
