/*
 * Shows the ranking list, plus the user's own rank in a separate fixed row. The request is posted
 * once from initWidget, after the adapter is attached, so the list stays empty until the reply
 * arrives. requestJsonOnSucceed refills the list in place and notifies the adapter. setRow fills
 * both kinds of row from the same view ids, so the user's row looks exactly like a list item.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.response.RankingInfoModel;
import com.velmemex.educationapp.response.RankingResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜: the ranking list with the user's own row.
 */
public class RankingActivity extends BaseYActivity {
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so updates clear and refill it instead of replacing it.
     */
    private final List<RankingInfoModel> list = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_ranking);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.ranking_rv);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<RankingInfoModel>(this, R.layout.item_ranking, list) {
            @Override
            public void convert(ViewHolder holder, RankingInfoModel item) {
                setRow(holder, item);
            }
        });
        MainRequest request = new MainRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParamsHead(HttpUrlConstant.RANKING_CONTENT);
        setHttpParams(request);
        showProDialog();
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.RANKING_CONTENT, httpParams, 1);
    }

    /**
     * This serves both the list items and the user's own row. A score of 95 reads "95" followed by
     * score_title.
     */
    private void setRow(ViewHolder holder, RankingInfoModel item) {
        holder.setText(R.id.item_ranking_rank_tv, String.valueOf(item.getRank()));
        // The default avatar stands in both while loading and when the image fails.
        holder.setImageByUrlWithLoadAndError(R.id.item_ranking_avatar_img, item.getHeadImg(), R.drawable.user_avatar_def, R.drawable.user_avatar_def);
        holder.setText(R.id.item_ranking_name_tv, item.getUserName());
        holder.setText(R.id.item_ranking_score_tv, item.getScore() + getString(R.string.score_title));
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        RankingResponse response = getTByJsonString(json, RankingResponse.class);
        // A failing result code ends the handling without a toast. A reply whose msg is false
        // shows the server's message instead.
        if (!ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
            return;
        }
        list.clear();
        list.addAll(response.getInfo().getRankingList());
        recyclerView.getAdapter().notifyDataSetChanged();
        // ranking_my_row is made visible only when the reply carries the user's own ranking.
        RankingInfoModel my = response.getInfo().getMyRanking();
        if (my != null) {
            View row = findViewById(R.id.ranking_my_row);
            row.setVisibility(View.VISIBLE);
            // The fixed row is wrapped in a fresh ViewHolder so that setRow can fill it by the
            // same ids it uses for list items.
            setRow(new ViewHolder(this, row), my);
        }
    }
}
