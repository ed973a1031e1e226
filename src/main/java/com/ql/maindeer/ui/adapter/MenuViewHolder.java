/*
 * Caches a menu row's icon, title and badge views for MenuAdapter to reuse on recycled rows.
 */
package com.ql.maindeer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	final MenuAdapter adapter;
	ImageView icon;
	TextView titleText;
	TextView badgeText;

	MenuViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
