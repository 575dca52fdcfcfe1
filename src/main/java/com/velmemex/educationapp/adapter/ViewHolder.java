/*
 * Wraps one RecyclerView row and gives adapters setters that take a view id. Each id is looked up
 * once through getView, cached, and cast to the widget type that the setter needs. Images go
 * through the shared universal-image-loader instance with options built per call. Colour resources
 * are resolved with the holder's Context.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row holder of CommonAdapter and MyHasLoadMoreAdapter; caches the views it looks up.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to whatever findViewById returned. An id that is missing from the row caches
     * null, so it is looked up again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /**
     * The cast is unchecked, so a wrong widget type fails with ClassCastException in the caller.
     * For example, setProgress needs a ProgressBar at that id.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * The position is read at the time of the call, so a click handler gets the row's current
     * adapter position rather than the one it was bound at.
     */
    public int getMPosition() {
        return getAdapterPosition();
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * colorRes is a resource id, not a colour value. It is turned into a colour through the
     * holder's Context.
     */
    public void setTextColor(int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(mContext, colorRes));
    }

    public void setImageResource(int viewId, int drawableRes) {
        ((ImageView) getView(viewId)).setImageResource(drawableRes);
    }

    /**
     * The error image also stands in for an empty url.
     */
    public void setImageByUrlWithLoadAndError(int viewId, String url, int loadingRes, int errorRes) {
        setImageByUrlWithLoadAndErrorAndEmpty(viewId, url, loadingRes, errorRes, errorRes);
    }

    /**
     * Caching in memory and on disk is always on for this path.
     */
    public void setImageByUrlWithLoadAndErrorAndEmpty(int viewId, String url, int loadingRes, int errorRes, int emptyRes) {
        display(viewId, url, loadingRes, errorRes, emptyRes, true);
    }

    /** Same as the others through universal-image-loader; cache decides memory and disk caching. */
    public void setImageByUrlWithGlide(int viewId, String url, int loadingRes, int errorRes, int fallbackRes, boolean cache) {
        display(viewId, url, loadingRes, errorRes, fallbackRes, cache);
    }

    /**
     * New options are built on each call. loadingRes shows while loading, errorRes shows on
     * failure, and emptyRes shows when the url is null or empty.
     */
    private void display(int viewId, String url, int loadingRes, int errorRes, int emptyRes, boolean cache) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageOnFail(errorRes)
                .showImageForEmptyUri(emptyRes)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .build();
        ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), options);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * visibility takes a View constant such as VISIBLE or GONE.
     */
    public void setViewShowOrGone(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /** drawableRes 0 clears the background. */
    public void setViewBackgroundForDrawableId(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
    }

    /**
     * Max is set before progress, so a progress above the old max is not clipped to it.
     */
    public void setProgress(int viewId, int progress, int max) {
        ProgressBar bar = getView(viewId);
        bar.setMax(max);
        bar.setProgress(progress);
    }
}
