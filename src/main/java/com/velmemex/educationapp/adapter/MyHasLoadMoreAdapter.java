package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;

import java.util.List;

/**
 * List adapter with a load-more footer: type 0 is an item, type 1 the footer after the last item.
 * The footer is hidden until setLoadMore(false); it then shows "loading" while there is a next
 * page and "no more" after the last one.
 */
public abstract class MyHasLoadMoreAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    protected Context mContext;
    protected List<T> mDatas;
    private MultiItemTypeSupport<T> mSupport;
    private boolean hideFooter = true;
    private boolean hasNextPage;

    public MyHasLoadMoreAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> support) {
        mContext = context;
        mDatas = datas;
        mSupport = support;
    }

    /** true hides the footer, false shows it. */
    public void setLoadMore(boolean hide) {
        hideFooter = hide;
        notifyDataSetChanged();
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (hideFooter ? 0 : 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, LayoutInflater.from(mContext)
                .inflate(mSupport.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindFooter(holder, hasNextPage);
        } else {
            loadMoreConvert(holder, mDatas.get(position));
        }
    }

    static void bindFooter(ViewHolder holder, boolean loading) {
        holder.setViewShowOrGone(R.id.load_more_pb, loading ? View.VISIBLE : View.GONE);
        holder.setText(R.id.load_more_tv, holder.itemView.getContext()
                .getString(loading ? R.string.view_load_more_loading : R.string.view_load_more_no_more));
    }

    protected abstract void loadMoreConvert(ViewHolder holder, T item);
}
