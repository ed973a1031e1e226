/*
 * Feeds a RecyclerView with home entries of two row kinds, chosen per entry by its typ value: type
 * 1 rows show a name, an icon and an optional badge, and all other rows show only an image.
 * getItemViewType picks the kind and onCreateViewHolder inflates the matching layout, with the
 * adapter itself as click and long-click handler. onBindViewHolder fills the row and stores its
 * position in the row's tag, which the click handlers read back and pass to the listeners. After
 * setItems, the caller must call refreshData.
 */
package com.ql.maindeer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ql.maindeer.R;
import com.ql.maindeer.bean.IndexInfoDataMenu;
import com.ql.maindeer.listener.OnPositionClickListener;
import com.ql.maindeer.listener.OnPositionLongClickListener;
import com.ql.maindeer.network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
		View.OnLongClickListener {
	private OnPositionClickListener clickListener;
	private OnPositionLongClickListener longClickListener;
	public List<IndexInfoDataMenu> items = new ArrayList<IndexInfoDataMenu>();
	public Context context;
	public LayoutInflater inflater;

	public HomeAdapter(Context context, List<IndexInfoDataMenu> contents) {
		this.context = context;
		this.items = contents;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Empties the list object currently held, then keeps the given list by reference instead of
	 * copying it; nothing is redrawn until refreshData runs.
	 */
	public void setItems(List<IndexInfoDataMenu> list) {
		this.items.clear();
		this.items = list;
	}

	/**
	 * Shows the current items.
	 */
	public void refreshData() {
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// The view type is the enum ordinal from getItemViewType, so ITEM_TYPE_DEFAULT (1) gets
		// the default layout and any other value, such as ITEM_TYPE_ACTIVITY (0), gets the
		// activity layout.
		if (viewType == ITEM_TYPE.ITEM_TYPE_DEFAULT.ordinal()) {
			View view = inflater.inflate(R.layout.item_home_default, viewGroup,
					false);
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
			holder = new DefaultViewHolder(view);
		} else {
			View view = inflater.inflate(R.layout.item_home_activity,
					viewGroup, false);
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
			holder = new ActivityViewHolder(view);
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		if (items.get(position).getTyp() == 1) {
			return ITEM_TYPE.ITEM_TYPE_DEFAULT.ordinal();
		} else {
			return ITEM_TYPE.ITEM_TYPE_ACTIVITY.ordinal();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Rewritten on every bind because recycled rows move to new positions; onClick and
		// onLongClick cast this tag back to Integer.
		holder.itemView.setTag(position);
		if (holder instanceof DefaultViewHolder) {
			((DefaultViewHolder) holder).nameText.setText(items.get(position)
					.getName());
			String dot = items.get(position).getDot();
			// A null, empty or "0" dot hides both badge views; every branch sets both
			// visibilities, so a recycled row never keeps a badge from its previous item.
			if ("0".equals(dot) || TextUtils.isEmpty(dot)) {
				//非活动的  不显示任何标志
				((DefaultViewHolder) holder).dotText.setVisibility(View.GONE);
				((DefaultViewHolder) holder).dotImage.setVisibility(View.GONE);
			} else {
				// Any dot containing http is loaded as an image address; other values, for example
				// "5", are shown as badge text.
				if (dot.contains("http")) {
					//活动的在线图片，需要加载
					((DefaultViewHolder) holder).dotText.setVisibility(View.GONE);
					((DefaultViewHolder) holder).dotImage.setVisibility(View.VISIBLE);
					new ImageLoaderHelper(context).display(((DefaultViewHolder) holder).dotImage, dot, R.drawable.task_activity_red, R.drawable.task_activity_red);
				} else {
					//活动的徽章类型
					((DefaultViewHolder) holder).dotImage.setVisibility(View.GONE);
					((DefaultViewHolder) holder).dotText.setVisibility(View.VISIBLE);
					((DefaultViewHolder) holder).dotText.setText(items.get(
							position).getDot());
				}
			}
			new ImageLoaderHelper(context).display(
					((DefaultViewHolder) holder).icon,
					items.get(position).getIcon(), R.mipmap.default_avatar,
					R.mipmap.default_avatar);
		} else if (holder instanceof ActivityViewHolder) {
			new ImageLoaderHelper(context).display(
					((ActivityViewHolder) holder).icon,
					items.get(position).getIcon(), R.mipmap.default_avatar,
					R.mipmap.default_avatar);
		}
	}

	@Override
	public int getItemCount() {
		// A null list reports zero rows instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onPositionClick(v, (Integer) v.getTag());
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (longClickListener != null) {
			longClickListener.onPositionLongClick(v, (Integer) v.getTag());
		}
		// Always consumes the long press, so no normal click is also delivered for it, even when
		// no long-click listener is set.
		return true;
	}

	public void setOnItemClickListener(OnPositionClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOnItemLongClickListener(OnPositionLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	/**
	 * Home  RecyclerView 两种类型 <br/>
	 * 正常和活动
	 */
	public enum ITEM_TYPE {
		/**
		 * Declaration order fixes the ordinals used as view types: ITEM_TYPE_ACTIVITY is 0 and
		 * ITEM_TYPE_DEFAULT is 1.
		 */
		ITEM_TYPE_ACTIVITY, ITEM_TYPE_DEFAULT
	}

}
