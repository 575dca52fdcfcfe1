/*
 * Lists the courses of the industries picked earlier (the "CategoryIds" extra) so a visitor can
 * tick some. It then stores the ticked ones locally as a single class and tells the server the
 * current class and course before moving to the main screen. The request code keeps the two server
 * calls apart: 1 is the course list fetched in initData, and 2 is the submit sent by next() when
 * the title bar's right text is tapped. The courses field is shared by the adapter, the tap
 * handler and the response handler. Each CourseInfoModel's selected flag holds the user's choice.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.SubmitClassAndCourseEntity;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.response.CourseInfoModel;
import com.velmemex.educationapp.response.CourseResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tourist's choice of courses in the industries chosen before (CategoryIds, comma-separated).
 */
public class InterestingCourseActivity extends BaseYActivity {
    private String categoryIds;
    private TitleView titleView;
    private RecyclerView recyclerView;
    /**
     * The adapter gets this list by reference, so the rows appear when the list is filled and
     * notifyDataSetChanged is called.
     */
    private final List<CourseInfoModel> courses = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_interesting_course);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.interesting_course_title_view);
        recyclerView = findViewById(R.id.interesting_course_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<CourseInfoModel>(this, R.layout.item_choose_course_list, courses) {
            @Override
            public void convert(ViewHolder holder, final CourseInfoModel course) {
                holder.setText(R.id.item_list_textView, course.getCourseName());
                // The tick shows only for selected courses; INVISIBLE rather than GONE keeps its
                // space in the row.
                holder.setViewShowOrGone(R.id.item_list_Image, course.isSelected() ? View.VISIBLE : View.INVISIBLE);
                holder.setOnItemClickListener(v -> {
                    // Toggles the choice on the model itself and redraws the rows, so the tick
                    // always follows the flag.
                    course.setSelected(!course.isSelected());
                    notifyDataSetChanged();
                });
            }
        });
        titleView.setRightTvClickListener(v -> next());
    }

    @Override
    public void initData() {
        super.initData();
        categoryIds = getIntent().getStringExtra("CategoryIds");
        showProDialog();
        setHttpParamsHead(HttpUrlConstant.GET_TOURISTS_COURSE_LIST);
        setHttpParams(Collections.singletonMap("CategoryIds", categoryIds));
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_TOURISTS_COURSE_LIST, httpParams, 1);
    }

    /** Saves the picked courses as the tourist's one class and submits the first as the current course. */
    private void next() {
        List<CourseInfoModel> picked = new ArrayList<>();
        List<LearnCourseInfoModel> list = new ArrayList<>();
        for (CourseInfoModel c : courses) {
            if (c.isSelected()) {
                picked.add(c);
                LearnCourseInfoModel m = new LearnCourseInfoModel();
                m.setCourseId(c.getCourseId());
                m.setCourseName(c.getCourseName());
                list.add(m);
            }
        }
        // With nothing ticked the tap does nothing: there is no local save and no request.
        if (picked.isEmpty()) {
            return;
        }
        // The class saved below is named from a string resource and carries only the id and name
        // of each picked course.
        ShareInfoUtils.saveTouristCourse(shareUtil, picked);
        ClassInfoEntity cls = new ClassInfoEntity();
        cls.setClassName(getString(R.string.touristmode_titlename));
        cls.setCourseList(list);
        SaveUserInfoUtils.saveUserClass(shareUtil, Collections.singletonList(cls));
        SubmitClassAndCourseEntity entity = new SubmitClassAndCourseEntity();
        // The class and course ids are read back from the shared preferences after the saves
        // above, so the submit depends on what those helpers stored.
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setClassId(ShareInfoUtils.getClassId(shareUtil));
        entity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        showProDialog();
        setHttpParamsHead(HttpUrlConstant.SUBMIT_CLASS_AND_COURSE);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SUBMIT_CLASS_AND_COURSE, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        CourseResponse response = getTByJsonString(json, CourseResponse.class);
        // An answer that fails to parse, or a result code that ResultCode.checkCode rejects, ends
        // the handling for both requests.
        if (response == null || !ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        // A server refusal is shown as a toast whichever request it answers. Otherwise code 1
        // fills the list, and any other code (the submit) opens MainActivity, passing true to
        // startNextActivity.
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
        } else if (code == 1) {
            // The courses are appended rather than replaced; the list is requested only once, in
            // initData.
            courses.addAll(response.getInfo().getMyCourseses());
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            startNextActivity(MainActivity.class, true);
        }
    }
}
