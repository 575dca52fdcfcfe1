/*
 * Keeps the user's class list and the current class's course list in memory, reloaded from shared
 * preferences, and tracks which of them is highlighted. getClassList refills the class list and,
 * through getCourseList, the course list and showItem. setCourseChange and a click in the class
 * popup change the isShow flags, save the class list back and post the stored token, class id and
 * course id to the server. A single instance holds static lists, the context and the preferences
 * helper, so every caller shares the same state.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.entity.SubmitClassAndCourseEntity;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.view.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpParams;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

/**
 * 头部切换班级工具类
 */

public class ClassUtil implements ICallBackJson {

    private static final String TAG = "ClassUtil";
    private static Context mContext;
    private static ClassUtil classUtil;
    private static List<ClassInfoEntity> classInfoList;
    private static List<LearnCourseInfoModel> courseInfoModelList;
    private HttpParams httpParams;
    private WebHttpConnection webHttpConnection;
    private MyPopupWindow classPopupWindow;
    private ClassUtilInterface classUtilInterface;
    private static SharedPreferencesUtil shareUtil;
    /**
     * Zero-based position of the highlighted course, starting at 0. It keeps its last value when
     * no course is flagged.
     */
    private int showItem = 0;
    /**
     * Forwards popup dismissal to the listener only when setClassUtilInterface has been called.
     * With no listener set, dismissal is silent.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (classUtilInterface != null) {
                classUtilInterface.popupDismiss();
            }
        }
    };

    /**
     * Only the first call creates the instance, the lists and the stored context and preferences
     * helper. Arguments passed on later calls are ignored.
     */
    public static ClassUtil getInstance(Context context, SharedPreferencesUtil sharedPreferencesUtil) {
        if (classUtil == null) {
            classUtil = new ClassUtil();
            classInfoList = new ArrayList<>();
            courseInfoModelList = new ArrayList<>();
            mContext = context;
            shareUtil = sharedPreferencesUtil;
        }
        return classUtil;
    }

    /**
     * Clears and refills the same list object rather than replacing it, so the popup adapter,
     * which holds this list, sees the new content. It also reloads the course list, which resets
     * showItem as a side effect.
     */
    public List<ClassInfoEntity> getClassList() {
        if (classInfoList == null) {
            classInfoList = new ArrayList<>();
        }
        classInfoList.clear();
        /**
         * 从sharepreferen中拿出来附上。list
         **/
        classInfoList.addAll(SaveUserInfoUtils.getAllClassList(shareUtil));

        getCourseList();

        return classInfoList;
    }

    /**
     * 选择课程
     *
     * @param entity
     */
    public void setCourseChange(LearnCourseInfoModel entity) {
        // Works only on the first class flagged isShow. It clears every course flag in that class,
        // flags the course whose id matches, and renumbers indexes from 1. For ids 5, 8, 9 and an
        // entity with id 8, showItem becomes 1 and the indexes become 1, 2, 3.
        List<ClassInfoEntity> infoEntityList = getClassList();

        for (ClassInfoEntity infoEntity : infoEntityList) {
            if (infoEntity.isIsShow()) {
                for (int i = 0; i < infoEntity.getCourseList().size(); i++) {
                    LearnCourseInfoModel courseInfoModel = infoEntity.getCourseList().get(i);
                    if (courseInfoModel.isIsShow()) {
                        courseInfoModel.setIsShow(false);
                    }
                    if (courseInfoModel.getCourseId() == (entity.getCourseId())) {
                        courseInfoModel.setIsShow(true);
                        this.showItem = i;
                    }
                    courseInfoModel.setIndex(i + 1);
                }
                courseInfoModelList.clear();
                courseInfoModelList.addAll(infoEntity.getCourseList());
                // The whole class list is saved with the new flags. If no class is flagged,
                // nothing is saved, but the server post below still runs.
                SaveUserInfoUtils.saveUserClass(shareUtil, infoEntityList);
                break;
            }
        }

        submitClassAndCourse();
    }

    /**
     * 获取当前高亮的课程位置
     *
     * @return
     */
    public int getCurrentCourseItemIndex() {
        return this.showItem;
    }

    public List<LearnCourseInfoModel> getCourseList() {
        // When nothing is stored, the list keeps its previous contents. Otherwise every course
        // gets a 1-based index, and showItem is set to the last flagged course or left unchanged
        // if none is flagged.
        SaveClassEntity entity = ShareInfoUtils.getClassList(shareUtil);
        if (entity != null) {
            courseInfoModelList.clear();
            courseInfoModelList.addAll(entity.getCourseList());
        }
        if (courseInfoModelList.size() != 0) {
            for (int i = 0; i < courseInfoModelList.size(); i++) {
                LearnCourseInfoModel courseInfoModel = courseInfoModelList.get(i);
                courseInfoModel.setIndex(i + 1);
                if (courseInfoModelList.get(i).isIsShow()) {
                    this.showItem = i;
                }
            }
        }
        return courseInfoModelList;
    }

    /**
     * 是否需要足够重列表来显示
     *
     * @return
     */
    public boolean checkListSize() {
        // Returns true only for two or more classes: with 2 classes the result is true, with 1 or
        // 0 it is false.
        getClassList();
        if (classInfoList.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 得到popupWindow的适配器
     * @return
     */
    private CommonAdapter getClassAdapter() {
        getClassList();
        // The adapter is built on classInfoList itself, so later refills of that list change what
        // the popup shows.
        return new CommonAdapter<ClassInfoEntity>(mContext, R.layout.item_fragment_main_popup, classInfoList) {
            @Override
            public void convert(ViewHolder holder, final ClassInfoEntity classInfoEntity) {
                setClassHolder(holder, classInfoEntity);
            }
        };
    }

    private void setClassHolder(ViewHolder holder, final ClassInfoEntity classInfoEntity) {
        holder.setText(R.id.item_fragment_main_popup_name_tv, classInfoEntity.getClassName());
        if (classInfoEntity.isIsShow()) {
            holder.setTextColor(R.id.item_fragment_main_popup_name_tv, R.color.main_select);
        } else {
            holder.setTextColor(R.id.item_fragment_main_popup_name_tv, R.color.main_text_color);
        }
        holder.setOnClickListener(R.id.item_fragment_main_popup_name_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the class that is already selected changes nothing but still dismisses
                // the popup and posts to the server.
                if (!classInfoEntity.isIsShow()) {
                    setClassListChange(classInfoEntity);
                    classPopupWindow.notifyAdapter();
                }
                classPopupWindow.dismiss();

                submitClassAndCourse();
            }
        });
    }

    /**
     * 同步服务器班级切换页面
     */
    private void submitClassAndCourse() {
        if (webHttpConnection == null) {
            webHttpConnection = new WebHttpConnection(this);
        }
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        SubmitClassAndCourseEntity entity = new SubmitClassAndCourseEntity();
        // Token, class id and course id are read from shared preferences through ShareInfoUtils,
        // not from the in-memory lists.
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setClassId(ShareInfoUtils.getClassId(shareUtil));
        entity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));

        HttpParamsUtil.setHttpParamsHead(mContext, httpParams,
                HttpUrlConstant.SUBMIT_CLASS_AND_COURSE);
        httpParams.putJsonParams(JSON.toJSONString(entity));
        // Sent with request code 1. The callbacks below only log success and ignore errors, so a
        // failed post leaves no trace in the app state.
        webHttpConnection.jsonPostValueRemoveCache(HttpUrlConstant.SUBMIT_CLASS_AND_COURSE,
                httpParams, 1);
    }

    /**
     * 更换班级 更改isShow
     *
     * @param entity
     */
    private void setClassListChange(ClassInfoEntity entity) {
        SaveUserInfoUtils.resetClassList(classInfoList);
        entity.setIsShow(true);//当前的班级设置可以播放
        if (entity.getCourseList().size() != 0) {
            // Only the first course of the new class is flagged. A class with no courses ends with
            // none flagged.
            entity.getCourseList().get(0).setIsShow(true);//当前班级第一个课程设为可以播放
        }
        SaveUserInfoUtils.saveUserClass(shareUtil, classInfoList);//重新保存

        // The broadcast is sent after the save, so receivers that read preferences see the new
        // class.
        BroadcaseUtils.sendBroadcase(mContext, 0);
    }

    public void setClassUtilInterface(ClassUtilInterface classUtilInterface) {
        this.classUtilInterface = classUtilInterface;
    }

    /**
     * 显示popupWindow
     *
     * @param anchorView
     */
    public void showClassPopupWindow(View anchorView) {
        // The popup and its adapter are built once, on the first show, and reused afterwards.
        if (classPopupWindow == null) {
            getClassPopupWindow();
        }
        classPopupWindow.showAsDropDown(anchorView);
        // Refreshes the list after showing so the highlight colors match the current isShow flags.
        classPopupWindow.notifyAdapter();
    }

    /**
     * PopupWindow 设置
     */
    private void getClassPopupWindow() {
        classPopupWindow = new MyPopupWindow(mContext);
        setPopupWindow(classPopupWindow);
        classPopupWindow.setRecycleViewAdapter(getClassAdapter());
    }

    private void setPopupWindow(MyPopupWindow popupWindow) {
        popupWindow.setRecyclerViewLayoutManager(1);
        popupWindow.setDismissListener(dismissListener);
    }


    @Override
    public void requestJsonOnSucceed(String result, int requestCode) {
        Log.d(TAG, "requestJsonOnSucceed: " + result);
    }

    @Override
    public void requestJsonOnError(int requestCode) {

    }
}
