/*
 * Backs a single-choice list in which each row shows the "Name" and "Id" values of one map. The
 * row whose index equals selectPosition is drawn in blue with its marker image visible, and every
 * other row uses the deep text color with the marker hidden.
 */
package com.velmemex.educationapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectListViewAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflater;
	private ArrayList<HashMap<String, Object>> viewData;
	private Context mContext;
	/**
	 * Index of the highlighted row. It starts at 0, so the first row is marked until
	 * setSelectPosition runs, and a new value shows only when rows are next bound.
	 */
	private int selectPosition;
	public int getSelectPosition() {
		return selectPosition;
	}
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	public SelectListViewAdapter(Context context, ArrayList<HashMap<String, Object>> arrayList)
	{
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		viewData = arrayList;
	}
	
	@Override
	public int getCount() {
		return viewData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_choose_course_list, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_list_textView);
			holder.id=(TextView)convertView.findViewById(R.id.item_choose_course_id);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_list_Image);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each map needs non-null "Name" and "Id" entries, since toString is called on both.
		holder.name.setText(viewData.get(position).get("Name").toString());
		holder.id.setText(viewData.get(position).get("Id").toString());
		// highlight the selected row and show its marker image
		if (this.selectPosition==position) {
			holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
			holder.imageView.setVisibility(View.VISIBLE);
		}else{
			// Both branches reset color and visibility, because a recycled row would otherwise
			// keep the look of its previous position.
			holder.imageView.setVisibility(View.INVISIBLE);
			holder.name.setTextColor(mContext.getResources().getColor(R.color.main_text_color_deep));
		}
		return convertView;
	}

	public class ViewHolder
	{
		TextView name;
		TextView id;
		ImageView imageView;
	}

}
