package com.velmemex.educationapp.adapter;

/**
 * Gives a multi-type adapter its layout for each item type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
