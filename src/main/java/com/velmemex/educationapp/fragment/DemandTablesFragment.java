/*
 * Lists every section of a course's wares and drives playback in the hosting activity through the
 * local "FragmentToActivity" broadcast, which it both sends and listens to. onCreateView registers
 * the receiver and calls load. The list answer flattens the wares into sections and chooses one to
 * start. The activity reports the playing section through updateWareList, which recolours that
 * row. A row tap either toggles the playing section or starts another. The download button
 * requests a video address under request code 2 and hands it to DownloadService.
 */
package com.velmemex.educationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.entity.HandoutsRequest;
import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.response.EnOrExVideoResponse;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.CourseWareInfoModel;
import com.velmemex.educationapp.response.CourseWareResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.yuwei.com.cn.utils.Internet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DemandActivity's 目录 page: the course's sections; it tells the activity which one to play
 * ("FragmentToActivity": 10008 for the one it starts by itself, 10003 for a tapped one, 10009/10010
 * to pause/resume the playing one) and moves to the next at the end of a video (10011; after the
 * last one, 10012 offers a replay).
 */
public class DemandTablesFragment extends DemandPageFragment {
    /**
     * Set only by updateWareList and compared by section id, not by reference.
     */
    private CourseSectionInfoModel playingModel;
    private boolean isPlaying;
    /**
     * Empty until the first list answer; after that it holds the share link of the section chosen
     * to start.
     */
    private String shareLinkUrl = "";
    private String wareName = "";
    private RecyclerView recyclerView;
    /**
     * The section of the latest download request, whose id names the saved file: section 42 is
     * saved as video/42.mp4.
     */
    private CourseSectionInfoModel downloading;
    /**
     * Flattened from all wares in server order. indexOf and the next-section step depend on this
     * order.
     */
    private final List<CourseSectionInfoModel> sections = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver also gets this fragment's own broadcasts, since it listens to the
            // action it sends. Only 10004 and 10011 are acted on, and a missing model or one not
            // in the list (index -1) is ignored.
            CourseSectionInfoModel m = (CourseSectionInfoModel) intent.getSerializableExtra("WareModel");
            int i = m == null ? -1 : indexOf(m);
            int flag = intent.getIntExtra("Flag", 0);
            if (flag == 10004 && i >= 0) {
                // Copies the progress into the list's own object, found by section id, so the row
                // keeps its object and shows the new values.
                sections.get(i).setLastStudyTime(m.getLastStudyTime());
                sections.get(i).setIsFinish(m.isIsFinish());
            } else if (flag == 10011 && i >= 0) {
                // Example: with 5 sections, the end of index 3 starts index 4, and the end of
                // index 4 sends 10012 with the finished section.
                if (i + 1 < sections.size()) {
                    play(sections.get(i + 1), 10008);
                } else {
                    send(10012, m);
                }
            }
        }
    };

    public static DemandTablesFragment getInstance(int courseId, int sectionId) {
        return withArguments(new DemandTablesFragment(), courseId, sectionId);
    }

    /** The section the activity plays, and whether it is playing or paused now. */
    public void updateWareList(CourseSectionInfoModel playing, boolean isPlaying) {
        this.playingModel = playing;
        this.isPlaying = isPlaying;
        // May be called before the view exists. The values are kept and used when the adapter
        // first binds.
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** The link to share, "" until the list has loaded. */
    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getWareName() {
        return wareName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_demand_tables, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Read once per view creation, so a changed setting shows only after the view is rebuilt.
        final boolean canDownload = ShareInfoUtils.getCanDownload(shareUtil());
        recyclerView.setAdapter(new CommonAdapter<CourseSectionInfoModel>(getActivity(), R.layout.item_demand_tables, sections) {
            @Override
            public void convert(ViewHolder holder, final CourseSectionInfoModel item) {
                holder.setText(R.id.demand_tables_name_tv, item.getSectionName());
                holder.setTextColor(R.id.demand_tables_name_tv, playingModel != null && playingModel.getSectionId() == item.getSectionId()
                        ? R.color.title_bg_common : R.color.main_text_color_deep);
                holder.setViewShowOrGone(R.id.demand_tables_down_tv, canDownload && item.isHasVideo() ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.demand_tables_down_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download(item);
                    }
                });
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the playing row toggles it: 10009 while it plays and 10010
                        // while it is paused. Any other row is started afresh with 10003.
                        if (playingModel != null && playingModel.getSectionId() == item.getSectionId()) {
                            send(isPlaying ? 10009 : 10010, item);
                        } else {
                            play(item, 10003);
                        }
                    }
                });
            }
        });
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("FragmentToActivity"));
        load();
        return recyclerView;
    }

    /** Asks for the course's sections; the answer starts one of them. */
    public void load() {
        GetLearnInfoEntity entity = new GetLearnInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil()));
        entity.setCourseId(courseId());
        // Request code 1 marks the section list; code 2 marks the download address.
        post(HttpUrlConstant.GET_PRACTICE_LIST, entity, 1);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    private int indexOf(CourseSectionInfoModel m) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getSectionId() == m.getSectionId()) {
                return i;
            }
        }
        return -1;
    }

    /** Another section: the activity starts it afresh. */
    private void play(CourseSectionInfoModel m, int flag) {
        m.setIsStart(false);
        m.setIsPlaying(false);
        send(flag, m);
    }

    private void send(int flag, CourseSectionInfoModel m) {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("FragmentToActivity").putExtra("Flag", flag).putExtra("WareModel", m));
    }

    /** Asks for the video's address, over Wi-Fi only when the user's setting says so. */
    private void download(CourseSectionInfoModel item) {
        // Blocked only when the Wi-Fi-only setting is on and the current connection is not Wi-Fi;
        // otherwise any connection proceeds.
        if (ShareInfoUtils.getWIFIDown(shareUtil()) && !Internet.getInstance().isWIFI(getActivity())) {
            toast(getString(R.string.download_wifi_only));
            return;
        }
        downloading = item;
        HandoutsRequest request = new HandoutsRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil()));
        request.setSectionId(item.getSectionId());
        post(HttpUrlConstant.DOWNLOAD_VIDEO, request, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        if (requestCode == 2) {
            // Parsed here rather than through parse, so parse's isAdded check does not apply to
            // this answer.
            EnOrExVideoResponse address = JSON.parseObject(json, EnOrExVideoResponse.class);
            if (ResultCode.checkCode(address.getResultCode(), getActivity()) && address.isMsg()) {
                // The file goes under the app's external "video" directory. The answer's Info is
                // the address handed to the download manager together with the section name.
                File file = new File(getActivity().getExternalFilesDir("video"), downloading.getSectionId() + ".mp4");
                DownloadService.getDownloadManager(getActivity()).addNewDownload(address.getInfo(), downloading.getSectionName(), file.getPath(),
                        downloading.isIsShowCourseYear());
                toast(getString(R.string.download_added));
            } else {
                toast(address.getMessage());
            }
            return;
        }
        CourseWareResponse response = parse(json, CourseWareResponse.class);
        if (response == null) {
            return;
        }
        // Replaces the whole list on each answer, so a repeated load does not duplicate rows.
        sections.clear();
        for (CourseWareInfoModel ware : response.getInfo().getCourseWareList()) {
            sections.addAll(ware.getCourseSectionList());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        if (sections.isEmpty()) {
            return;
        }
        // With a SectionId argument, the last section with that id is started. Without one (0),
        // the last section flagged as last studied is started. If nothing matches, the first
        // section is. Example: argument 0 and sections A, B (last studied), C start B.
        CourseSectionInfoModel first = sections.get(0);
        int sectionId = getArguments().getInt("SectionId");
        for (CourseSectionInfoModel s : sections) {
            if (sectionId != 0 ? s.getSectionId() == sectionId : s.isIsLastStudy()) {
                first = s;
            }
        }
        // The share link and name follow the chosen section, not the first in the list.
        shareLinkUrl = first.getShareLinkUrl();
        wareName = first.getSectionName();
        play(first, 10008);
    }
}
