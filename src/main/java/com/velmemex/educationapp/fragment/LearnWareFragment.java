/*
 * One list page of the current course; its page number picks the request, which rows are kept and
 * what a tap opens. A load runs only when needLoad is set, setShown reports this page selected and
 * its parent shown, and the view exists. Each load clears needLoad, and the
 * "LearnWareFragmentAction" broadcast sets it again. The token and course id are read through
 * shareUtil at request time, so a reload after a broadcast uses the course stored then.
 */
package com.velmemex.educationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.HandoutsDetailsActivity;
import com.velmemex.educationapp.activity.QuestionH5Activity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.CourseWareInfoModel;
import com.velmemex.educationapp.response.CourseWareResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.yuwei.com.cn.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A content page of LearnFragment for the current course: page 1 the videos, 2 the handouts,
 * 3 the practice. It reloads on "LearnWareFragmentAction" (at once when shown, else when next shown).
 */
public class LearnWareFragment extends BaseFragment {
    /**
     * 1 means videos, 2 handouts, any other value practice; it is read from the arguments in
     * onCreate.
     */
    private int page;
    private boolean selected;
    private boolean parentShown;
    /**
     * Starts true, so the first moment the page is shown and has a view triggers a load.
     */
    private boolean needLoad = true;
    private RecyclerView recyclerView;
    private final List<CourseSectionInfoModel> sections = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needLoad = true;
            loadIfShown();
        }
    };

    public static LearnWareFragment getInstance(int type, int page) {
        LearnWareFragment fragment = new LearnWareFragment();
        Bundle args = new Bundle();
        args.putInt("Page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /** selected: this page is the chosen one; parentShown: LearnFragment is on screen. */
    public void setShown(boolean selected, boolean parentShown) {
        this.selected = selected;
        this.parentShown = parentShown;
        // Checked on every visibility change, so a pending reload runs once the page becomes
        // visible. For example, a broadcast while the page is hidden sets needLoad, and the next
        // setShown(true, true) loads.
        loadIfShown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("Page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_ware, container, false);
        recyclerView = view.findViewById(R.id.learn_ware_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CommonAdapter<CourseSectionInfoModel>(mContext, R.layout.item_knowledge_search_video, sections) {
            @Override
            public void convert(final ViewHolder holder, final CourseSectionInfoModel item) {
                holder.setText(R.id.item_knowledge_search_video_tv, item.getSectionName());
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(item);
                    }
                });
            }
        });
        // Registered through the context for the view's lifetime and paired with the unregister in
        // onDestroyView.
        mContext.registerReceiver(receiver, new IntentFilter("LearnWareFragmentAction"));
        // Covers the case where setShown already arrived before the view existed.
        loadIfShown();
        return view;
    }

    @Override
    public void onDestroyView() {
        mContext.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    private void loadIfShown() {
        if (needLoad && selected && parentShown && recyclerView != null) {
            // Cleared before sending, so repeated setShown calls do not post duplicate requests.
            needLoad = false;
            // Page 2 uses the lecture list; all other pages share GET_PRACTICE_LIST, which page 3
            // filters afterwards.
            String url = page == 2 ? HttpUrlConstant.GET_LECTURE_LIST : HttpUrlConstant.GET_PRACTICE_LIST;
            GetLearnInfoEntity entity = new GetLearnInfoEntity();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
            setHttpParamsHead(url);
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 1);
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        CourseWareResponse response = getTByJsonString(json, CourseWareResponse.class);
        if (response != null && ResultCode.checkCode(response.getResultCode(), mContext) && response.isMsg()) {
            sections.clear();
            for (CourseWareInfoModel ware : response.getInfo().getCourseWareList()) {
                for (CourseSectionInfoModel s : ware.getCourseSectionList()) {
                    // Page 3 keeps only sections that have practice; other pages keep all of them.
                    // Example: sections A (practice) and B (none) give A on page 3, and A and B on
                    // page 1.
                    if (page != 3 || s.isHasPractice()) {
                        sections.add(s);
                    }
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (response != null) {
            ToastorByShort(response.getMessage());
        }
    }

    private void open(CourseSectionInfoModel item) {
        Bundle bundle = new Bundle();
        int courseId = ShareInfoUtils.getCourseId(shareUtil);
        // Page 1 opens the section in DemandActivity and page 2 opens its handout. Any other page
        // opens the practice in QuestionH5Activity, with the section id passed as PAPER_ID.
        if (page == 1) {
            bundle.putInt("CourseId", courseId);
            bundle.putInt("SectionId", item.getSectionId());
            startNextActivity(bundle, DemandActivity.class);
        } else if (page == 2) {
            bundle.putInt("SectionId", item.getSectionId());
            bundle.putString("TitleContent", item.getSectionName());
            startNextActivity(bundle, HandoutsDetailsActivity.class);
        } else {
            bundle.putInt("TYPE", 3);
            bundle.putInt("PAPER_ID", item.getSectionId());
            bundle.putInt("COURSE_ID", courseId);
            bundle.putInt("QUESTION_TYPE", 0);
            bundle.putInt("SHOW_TYPE", 0);
            bundle.putInt("SHOW_ANSWER", 0);
            startNextActivity(bundle, QuestionH5Activity.class);
        }
    }
}
