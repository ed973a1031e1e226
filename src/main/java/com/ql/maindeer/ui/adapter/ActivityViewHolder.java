/*
 * Holds the one image view of a home row inflated from item_home_activity, so HomeAdapter can bind
 * an icon without looking it up again.
 */
package com.ql.maindeer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ql.maindeer.R;

/**
 * 首页活动类型条目的ViewHolder
 */
public class ActivityViewHolder extends RecyclerView.ViewHolder {
	public ImageView icon;

	public ActivityViewHolder(View itemView) {
		super(itemView);
		this.icon = (ImageView) itemView
				.findViewById(R.id.item_home_activity_image);
	}
}
