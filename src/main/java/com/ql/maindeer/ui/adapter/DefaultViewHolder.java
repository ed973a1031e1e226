/*
 * Caches the four child views of an item_home_default row, so HomeAdapter can set the name, the
 * icon and the badge area on each bind without repeated lookups.
 */
package com.ql.maindeer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ql.maindeer.R;

public class DefaultViewHolder extends RecyclerView.ViewHolder {
	public ImageView icon;
	public TextView nameText;
	/**
	 * Only one of dotText and dotImage is shown at a time; HomeAdapter picks which one from the
	 * item's dot value.
	 */
	public TextView dotText;
	public ImageView dotImage;

	public DefaultViewHolder(View itemView) {
		super(itemView);
		this.icon = (ImageView) itemView.findViewById(R.id.item_imageview_icon);
		this.nameText = (TextView) itemView
				.findViewById(R.id.item_home_default_tv_name);
		this.dotText = (TextView) itemView
				.findViewById(R.id.item_home_default_tv_dot);
		this.dotImage = (ImageView) itemView
				.findViewById(R.id.item_home_default_iv_dot);
	}
}
