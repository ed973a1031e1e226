/*
 * Shows a dialog with an image loaded from a URL, in which one button reveals an input panel. The
 * submit button passes the typed text to a listener only when StringUtils.isNumeric accepts it;
 * otherwise a toast reports the wrong format. Neither submit nor cancel dismisses the dialog, so
 * closing it falls to the listeners set through the two setters.
 */
package com.ql.maindeer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ql.maindeer.R;
import com.ql.maindeer.listener.OnViewTagClickListener;
import com.ql.maindeer.network.ImageLoaderHelper;
import com.ql.maindeer.network.StringUtils;

public class InputDialog extends Dialog implements View.OnClickListener {
	private ImageView icon;
	private Button showInputButton;
	private RelativeLayout inputPanel;
	private EditText inputField;
	private Button submitButton;
	private Button cancelButton;
	private OnViewTagClickListener submitListener = null;
	private OnViewTagClickListener cancelListener = null;
	private String imageUrl = "";
	private Context context;

	public InputDialog(Context context, String imageUrl) {
		// 自定义弹出框
		super(context, R.style.Theme_dialog);
		// The layout must be set before initViews, because its findViewById calls search this
		// content view.
		setContentView(R.layout.dialog_input);
		this.context = context;
		this.imageUrl = imageUrl;
		initViews();
	}

	private void initViews() {
		// 不能通过点击外部或物理返回键取消对话框
		setCanceledOnTouchOutside(false);
		// With both settings off, only a call such as dismiss can close the dialog.
		setCancelable(false);
		icon = (ImageView) findViewById(R.id.dialog_input_imageview_icon);
		showInputButton = (Button) findViewById(R.id.dialog_one_bt_confirm);
		inputPanel = (RelativeLayout) findViewById(R.id.dialog_input_panel);
		inputField = (EditText) findViewById(R.id.dialog_input_et_account);
		submitButton = (Button) findViewById(R.id.dialog_input_bt_submit);
		cancelButton = (Button) findViewById(R.id.dialog_input_bt_cancel);
		new ImageLoaderHelper(context).display(icon, imageUrl,
				R.mipmap.default_bg, R.mipmap.default_bg);
		showInputButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void setSubmitListener(OnViewTagClickListener submitListener) {
		this.submitListener = submitListener;
	}

	public void setCancelListener(OnViewTagClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_one_bt_confirm:
			// Reveals the input panel and hides the button that revealed it, so this step can run
			// only once per dialog.
			inputPanel.setVisibility(View.VISIBLE);
			showInputButton.setVisibility(View.GONE);
			break;
		case R.id.dialog_input_bt_submit:
			String content = inputField.getText().toString();
			if (StringUtils.isNumeric(content)) {
				if (submitListener != null) {
					// The checked text is passed as the tag, and the dialog stays open.
					submitListener.onClickWithTag(v, content);
				}
			} else {
				Toast.makeText(context, R.string.toast_wrong_format,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.dialog_input_bt_cancel:
			if (cancelListener != null) {
				cancelListener.onClick(v);
			}
			break;
		default:
			break;
		}
	}
}
