/*
 * Lays search results out as fixed headers and a footer around the video and handout lists.
 * updateData swaps both lists and notifies, while setKey and setQuestionCount only store values
 * that the next bind reads, so they belong before updateData. getItemViewType derives each row
 * type from the position and the list sizes. The support object maps each type to its layout.
 * listIndex turns an adapter position into a list index, both for binding and for click callbacks.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result of a knowledge point. Rows: 0 questions header (with the count), 1 videos header,
 * 2 one row per video, 3 handouts header, 4 one row per handout, 5 the end footer. The search key
 * is highlighted in the video and handout titles. Clicks go to OnClick with the row type; for
 * types 2 and 4 the position is the index in the video or handout list.
 */
public class KnowledgeSearchTwoAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final OnClick onClick;
    private final MultiItemTypeSupport support;
    /**
     * Both lists start empty, so before any data arrives the adapter shows only the four fixed
     * rows.
     */
    private List<KnowledgeSearchVideoModel> videoList = new ArrayList<>();
    private List<KnowledgeSearchHandoutsModel> handoutList = new ArrayList<>();
    private String key;
    private int questionCount;

    public interface OnClick {
        void onClickItem(int position, int type);
    }

    public KnowledgeSearchTwoAdapter(OnClick onClick, MultiItemTypeSupport support) {
        this.onClick = onClick;
        this.support = support;
    }

    /**
     * No notify happens here; new highlighting appears on the next bind.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void updateData(List<KnowledgeSearchVideoModel> videoList, List<KnowledgeSearchHandoutsModel> handoutList) {
        this.videoList = videoList;
        this.handoutList = handoutList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The four fixed rows are three headers and the footer. With 3 videos and 2 handouts the
        // count is 3 + 2 + 4 = 9.
        return videoList.size() + handoutList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Take 3 videos and 2 handouts: videoEnd is 5. Positions 0 and 1 give types 0 and 1,
        // positions 2 to 4 give type 2, and position 5 gives type 3. Positions 6 and 7 give type 4
        // because they are below 5 + 1 + 2 = 8, and position 8 gives type 5.
        int videoEnd = 2 + videoList.size();
        if (position < 2) {
            return position;
        } else if (position < videoEnd) {
            return 2;
        } else if (position == videoEnd) {
            return 3;
        } else if (position < videoEnd + 1 + handoutList.size()) {
            return 4;
        }
        return 5;
    }

    /** Index inside the video list (type 2) or handout list (type 4). */
    private int listIndex(int position, int type) {
        // With 3 videos, position 3 of type 2 gives index 1, and position 7 of type 4 gives 7 − 3
        // − 3 = 1.
        return type == 2 ? position - 2 : position - 3 - videoList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(context, LayoutInflater.from(context)
                .inflate(support.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        Context context = holder.itemView.getContext();
        switch (type) {
            case 0:
                holder.setText(R.id.item_knowledge_search_topic_count_tv,
                        context.getString(R.string.view_ks_question_count, questionCount));
                break;
            case 2:
                ((TextView) holder.getView(R.id.item_knowledge_search_video_tv)).setText(
                        highlight(context, videoList.get(listIndex(position, type)).getSectionName()));
                break;
            case 4:
                ((TextView) holder.getView(R.id.item_knowledge_search_handouts_tv)).setText(
                        highlight(context, handoutList.get(listIndex(position, type)).getLectureTitle()));
                break;
            // The footer returns before a click listener is set, so tapping it does nothing.
            case 5:
                MyHasLoadMoreAdapter.bindFooter(holder, false);
                return;
        }
        // Header rows of types 0, 1 and 3 also get a listener, and they report their raw adapter
        // position.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than taken from the one
                // passed to this bind.
                int p = holder.getMPosition();
                onClick.onClickItem(type == 2 || type == 4 ? listIndex(p, type) : p, type);
            }
        });
    }

    /**
     * Null text is returned as is, and a null or empty key adds no colour. The search continues
     * from the end of each match, so matches never overlap: "aa" in "aaa" colours only 0 to 2.
     * indexOf is case-sensitive.
     */
    private CharSequence highlight(Context context, String text) {
        if (text == null || TextUtils.isEmpty(key)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.title_bg_common);
        for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
