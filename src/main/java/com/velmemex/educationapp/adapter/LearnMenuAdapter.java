/*
 * Backs a grid from a list of IconInfoModel. getView reuses or inflates an item_learn_menu cell,
 * sets its text to the icon name, and hands the icon url to the shared ImageLoader with the
 * default options.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.IconInfoModel;
import com.velmemex.educationapp.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Grid of the learn page's menu icons: each cell shows the icon image and its name.
 */
public class LearnMenuAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so the count and the items follow whatever it
     * holds when the grid asks.
     */
    private final List<IconInfoModel> mList;

    public LearnMenuAdapter(Context context, List<IconInfoModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IconInfoModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is filled again as it is. A new one is inflated only when the grid
        // offers none.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_learn_menu, null);
        }
        IconInfoModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_learn_menu_tv)).setText(model.getIconName());
        // This runs on every bind, reused cells included, so the image view always gets this
        // position's url.
        ImageLoader.getInstance().displayImage(model.getIconUrl(),
                (ImageView) convertView.findViewById(R.id.item_learn_menu_img), ImageLoaderUtil.getDefaultOptions());
        return convertView;
    }
}
