/*
 * Caches a task row's icon and title views for TaskAdapter to reuse on recycled rows.
 */
package com.ql.maindeer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TaskViewHolder {
	final TaskAdapter adapter;
	ImageView icon;
	TextView titleText;

	TaskViewHolder(TaskAdapter adapter) {
		this.adapter = adapter;
	}
}
