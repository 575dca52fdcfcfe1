/*
 * Shows every download that DownloadManager tracks. The adapter is backed by the manager's own
 * list, so onDownloadChanged only has to refresh the RecyclerView. Each row shows its name, its
 * state (the state's ordinal indexes the download_state strings, so their order must follow the
 * enum) and its percent progress. A tap picks an action from the state. The activity registers as
 * the manager's listener in initWidget and removes itself in onDestroy.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;

/**
 * The downloads with their state and progress: a tap pauses or resumes one, or plays it once finished.
 */
public class DownloadActivity extends BaseYActivity implements DownloadManager.DownloadListener {
    private RecyclerView recyclerView;
    private DownloadManager manager;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_download);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.download_rv);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        manager = DownloadService.getDownloadManager(this);
        final String[] states = getResources().getStringArray(R.array.download_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<DownloadInfo>(this, R.layout.item_download, manager.getDownloadInfoList()) {
            @Override
            public void convert(ViewHolder holder, final DownloadInfo item) {
                holder.setText(R.id.item_download_name_tv, item.getName());
                holder.setText(R.id.item_download_state_tv, states[item.getState().ordinal()]);
                // Percent is progress * 100 / fileLength. For example, 512 of 2048 gives 25. A
                // fileLength of 0, before the size is known, shows 0 instead of dividing by zero.
                holder.setProgress(R.id.item_download_pb, item.getFileLength() == 0 ? 0 : (int) (item.getProgress() * 100 / item.getFileLength()), 100);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item);
                    }
                });
            }
        });
        manager.setDownloadListener(this);
    }

    private void onItemClick(DownloadInfo item) {
        // A finished file opens in DemandLocalActivity, and a cancelled or failed one resumes. Any
        // other state is stopped, so a tap on a running download pauses it.
        switch (item.getState()) {
            case SUCCESS:
                startActivity(new Intent(this, DemandLocalActivity.class).putExtra("videoPath", item.getFilePath())
                        .putExtra("isShowCourseYear", item.isIsShowCourseYear()));
                break;
            case CANCELLED:
            case FAILURE:
                manager.resumeDownload(item);
                break;
            default:
                manager.stopDownload(item);
                break;
        }
    }

    @Override
    public void onDownloadChanged() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared so the manager no longer calls back into this destroyed
        // activity's RecyclerView.
        manager.setDownloadListener(null);
        super.onDestroy();
    }
}
