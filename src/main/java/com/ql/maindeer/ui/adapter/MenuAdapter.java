/*
 * Backs a menu list of fixed rows whose icons come from a hard-coded array and whose titles come
 * from the menu_list string resource. Row views are recycled through a MenuViewHolder stored in
 * each view's tag. Only the third row can show a badge, and the sp_is_update preference decides
 * whether it does.
 */
package com.ql.maindeer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ql.maindeer.R;
import com.ql.maindeer.network.PrefsManager;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private int[] iconIds;
	private String[] titles;

	public MenuAdapter() {
	}

	public MenuAdapter(Context context) {
		this.context = context;
		iconIds = new int[] { R.mipmap.menu_lucky_backview,
				R.mipmap.menu_lottery_settings, R.mipmap.menu_update,
				R.mipmap.menu_share, R.mipmap.menu_help,
				R.mipmap.menu_exit };
		// getCount uses this array's length while icons are indexed by the same position, so
		// menu_list must have no more entries than the six icons.
		titles = context.getResources().getStringArray(R.array.menu_list);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_menu, parent, false);
			viewHolder = new MenuViewHolder(this);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.item_imageview_icon);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.item_menu_tv_title);
			viewHolder.badgeText = (TextView) convertView
					.findViewById(R.id.item_menu_tv_badge);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MenuViewHolder) convertView.getTag();
		}
		viewHolder.icon.setImageResource(iconIds[position]);
		viewHolder.titleText.setText(titles[position]);
		//小黑点
		if (2 == position) {
			//检测更新  是否开启提示
			PrefsManager prefsManager = PrefsManager.getInstance(context);
			// Read on every bind, so the badge follows the preference whenever the list redraws.
			boolean boo = prefsManager.getBoolean("sp_is_update");
			if(boo){
				viewHolder.badgeText.setVisibility(View.VISIBLE);
			}else{
				viewHolder.badgeText.setVisibility(View.GONE);
			}
		} else {
			// Hidden explicitly because a recycled view may come from the badge row.
			viewHolder.badgeText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
