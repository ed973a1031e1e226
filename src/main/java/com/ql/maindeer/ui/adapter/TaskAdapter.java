/*
 * Builds list rows for union tasks from a JSON string saved in preferences, keeping only tasks
 * whose show flag is 1 and picking each row's icon from its ad id. When no such task remains, it
 * falls back to five built-in rows made from defaultIcons and the union_task_list titles.
 * getCount, getItem and getView all test the task list in the same way, so they agree on which
 * source is in use.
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
import com.ql.maindeer.bean.UnionTaskBean;
import com.ql.maindeer.bean.UnionTaskData;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * 
 * 联盟任务 按广告id显示对应图标, 目前就是5种
 *
 */
public class TaskAdapter extends BaseAdapter {
	public Context context;
	private String[] defaultTitles;
	/**
	 * Has five entries; in fallback mode, positions 0 to 4 index both this array and
	 * defaultTitles.
	 */
	private int[] defaultIcons = { R.mipmap.union_activity, R.mipmap.union_blue,
			R.mipmap.union_orange, R.mipmap.union_red, R.mipmap.union_yellow };

	private List<UnionTaskData> tasks = new ArrayList<UnionTaskData>();

	private TaskAdapter() {
	}

	public TaskAdapter(Context context) {
		this.context = context;
		
		//获取任务列表
		String result = PrefsManager.getInstance(context).getString("sp_union_task_list");
		// With no saved string, or when fromJson throws, tasks keeps its empty initial list, so
		// the fallback rows are shown; exceptions are only printed.
		if(!StringUtils.isEmpty(result)){
			try {
				UnionTaskBean unionTaskBean = JsonUtils.fromJson(
						UnionTaskBean.class, result);
				if (unionTaskBean != null) {
					tasks = unionTaskBean.getD();
					//先要把无效的去掉
					if(tasks != null && tasks.size() > 0){
						Iterator<UnionTaskData> it = tasks.iterator();
						// Matches are collected in a separate list and tasks is refilled
						// afterwards, so the list is not changed while the iterator walks it; for
						// example, show flags 1, 0, 1 leave two tasks.
						List<UnionTaskData> newtask = new ArrayList<UnionTaskData>();
						while(it.hasNext()){
							UnionTaskData ut = it.next();
							if(ut.isShow() == 1){
								newtask.add(ut);
							}
						}
						tasks.clear();
						//去过了 重新保存
						tasks.addAll(newtask);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Must hold at least five titles, because the fallback rows index it by position.
		defaultTitles = context.getResources().getStringArray(R.array.union_task_list);
	}

	@Override
	public int getCount() {
		if(null != tasks && tasks.size() > 0){
			return tasks.size();
		}else{
			return defaultIcons.length;
		}
	}

	@Override
	public Object getItem(int position) {
		if(null != tasks && tasks.size() > 0){
			return tasks.get(position);
		}else{
			// In fallback mode the item is an Integer drawable id rather than a UnionTaskData, so
			// callers must check its type.
			return defaultIcons[position];
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_task, parent, false);
			viewHolder = new TaskViewHolder(this);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.item_imageview_icon);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.item_home_default_tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TaskViewHolder) convertView.getTag();
		}
		if(null != tasks && tasks.size() > 0){
			// For example, a task with ad id 3 gets union_orange, and its depict text becomes the
			// title.
			int icon = getIconForAdId(tasks.get(position).getAdId());
			String depict = tasks.get(position).getDepict();
			viewHolder.icon.setImageResource(icon);
			viewHolder.titleText.setText(depict);
		}else{
			viewHolder.icon.setImageResource(defaultIcons[position]);
			viewHolder.titleText.setText(defaultTitles[position]);
		}
		return convertView;
	}
	
	/**
	 * Maps ad ids 1 to 5 onto the five union icons; any other id, such as 0 or 6, gets
	 * default_avatar.
	 */
	private int getIconForAdId(int adId){
		int icon = R.mipmap.default_avatar;
		switch(adId){
			case 1:
				icon = R.mipmap.union_activity;
				break;
			case 2:
				icon = R.mipmap.union_blue;
				break;
			case 3:
				icon = R.mipmap.union_orange;
				break;
			case 4:
				icon = R.mipmap.union_red;
				break;
			case 5:
				icon = R.mipmap.union_yellow;
				break;
			default:
				icon = R.mipmap.default_avatar;
				break;
		}
		return icon;
	}
}
