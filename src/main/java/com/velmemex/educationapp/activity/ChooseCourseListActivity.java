/*
 * Shows the courses from ClassUtil as a single-choice list and marks the one whose isShow flag is
 * set. A tap records the tapped course through setCourseChange and then closes the screen.
 * initData builds courseData from courseList before initWidget builds the adapter over it. Because
 * of that order the two lists share indices, so a tapped position maps straight back to its
 * course. StatService tracks the page between onResume and onPause.
 */
package com.velmemex.educationapp.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.SelectListViewAdapter;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.utils.ClassUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择课程列表
 */

public class ChooseCourseListActivity extends BaseYActivity {

    /**
     * 布局对象
     */
    @BindView(R.id.choose_course_list)
    ListView listView;

    /**
     * 资源
     */
    private List<LearnCourseInfoModel> courseList;
    private ClassUtil classUtil;
    private SelectListViewAdapter adapter;
    private ArrayList<HashMap<String, Object>> courseData;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_course_list);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        super.initData();
        classUtil = ClassUtil.getInstance(aty, shareUtil);
        courseList = classUtil.getCourseList();

        // Each row map holds the course's id under "Id" and its name under "Name", in courseList
        // order; the adapter is given these maps.
        courseData = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("Id", courseList.get(i).getCourseId());
            temp.put("Name", courseList.get(i).getCourseName());
            courseData.add(temp);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initAdapter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /*----------------------------------------初始化适配器--------------------------------------*/

    private static final String MTA_NAME = "ChooseCourseListActivity";

    private void initAdapter() {
        adapter = new SelectListViewAdapter(this, courseData);

        listView.setAdapter(adapter);

        // Runs after setAdapter so that the adapter exists to receive the selected position.
        setCurrentItem();// 设置当前选中的选项
        // listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectPosition(position);

                classUtil.setCourseChange(courseList.get(position));

                adapter.notifyDataSetChanged();

                // The 100 ms delay gives the list a moment to redraw the new selection before the
                // activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }

        });
    }

    /**
     * 设置当前选中课程
     */
    private void setCurrentItem() {

        for (LearnCourseInfoModel info : courseList) {

            // Every flagged course sets the position in turn, so if several are flagged the last
            // one stays selected. If none is flagged, the adapter's selection is left untouched.
            if (info.isIsShow()) {
                adapter.setSelectPosition(courseList.indexOf(info));
            }
        }
    }
}
