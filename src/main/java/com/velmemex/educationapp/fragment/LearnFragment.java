/*
 * Drives a learning home screen: a class title with a pick-list popup, a row of course tabs, a
 * daily-practice card, an icon grid of shortcuts, and three child LearnWareFragment lists switched
 * by two tab rows that are kept in step. onCreateView binds the views, reuses or creates the first
 * child list, then builds the title (which posts the icon-and-daily-practice request) and the
 * course tabs from ClassUtil. A class change arrives as a "ChangeClass" broadcast, listened for
 * only between onResume and onPause, and is deferred through needLoad until setShown(true) if the
 * screen is hidden. Picking a course tab updates ClassUtil and sends "LearnWareFragmentAction" so
 * the child lists reload.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ChooseCourseListActivity;
import com.velmemex.educationapp.activity.CollectionAndMistakeActivity;
import com.velmemex.educationapp.activity.DailyPracticeActivity;
import com.velmemex.educationapp.activity.MockExemListActivity;
import com.velmemex.educationapp.activity.PastQuestionsActivity;
import com.velmemex.educationapp.activity.QuestionH5Activity;
import com.velmemex.educationapp.adapter.LearnMenuAdapter;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.entity.IconInfoModel;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.DatePracticeInfoModel;
import com.velmemex.educationapp.response.LearnMenuResponse;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MyTabLayout;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.yuwei.com.cn.BaseFragment;

/**
 * 学习页
 */
public class LearnFragment extends BaseFragment implements ClassUtilInterface {
    private static final String TAG = "LearnFragment";
    private final static String MTA_NAME = "LearnFragment";
    @BindView(R.id.fragment_learn_top_rl)
    RelativeLayout topRl;
    @BindView(R.id.fragment_learn_titleview)
    TitleView titleView;
    @BindView(R.id.fragment_learn_scrollview)
    MainObservableScrollView scrollView;
    @BindView(R.id.fragment_learn_change_course_rl)
    RelativeLayout changeCourseRl;
    @BindView(R.id.fragment_learn_time_tv)
    TextView timeTv;
    @BindView(R.id.fragment_learn_person_count_tv)
    TextView countTv;
    @BindView(R.id.fragment_learn_start_btn)
    Button startBtn;
    @BindView(R.id.fragment_learn_table_gv)
    GridView gridView;
    @BindView(R.id.fragment_learn_ware_tv)
    TextView wareTv;
    @BindView(R.id.fragment_learn_ware_view)
    View wareView;
    @BindView(R.id.fragment_learn_handouts_tv)
    TextView handoutsTv;
    @BindView(R.id.fragment_learn_handouts_view)
    View handoutsView;
    @BindView(R.id.fragment_learn_practice_tv)
    TextView practiceTv;
    @BindView(R.id.fragment_learn_practice_view)
    View practiceView;
    @BindView(R.id.fragment_learn_ware_top_tv)
    TextView topWareTv;
    @BindView(R.id.fragment_learn_ware_top_view)
    View topWareView;
    @BindView(R.id.fragment_learn_handouts_top_tv)
    TextView topHandoutsTv;
    @BindView(R.id.fragment_learn_handouts_top_view)
    View topHandoutsView;
    @BindView(R.id.fragment_learn_practice_top_tv)
    TextView topPracticeTv;
    @BindView(R.id.fragment_learn_practice_top_view)
    View topPracticeView;
    @BindView(R.id.tab_change_course)
    MyTabLayout topTab;

    private LearnMenuAdapter learnMenuAdapter;
    /**
     * Grid icons from the first successful response; filled only while empty, so later responses
     * do not rebuild the grid.
     */
    private List<IconInfoModel> iconInfoModelList;
    /**
     * Active child list: 1 courseware, 2 handouts, 3 practice; set by setFragmentShow and read by
     * setShow and getScrollY.
     */
    private int page;
    private LearnWareFragment learnWareFragment;
    private FragmentManager fragmentManager;
    //试题ID
    private int dateId;
    private LearnWareFragment handoutsFragment;
    private LearnWareFragment practiceFragment;
    /**
     * Scroll offsets recorded per page by getScrollY just before a page switch.
     */
    private int wareY;
    private int handoutsY;
    private int practiceY;
    private ClassUtil classUtil;
    /**
     * Scroll offset in pixels from which the pinned tab bar topRl is shown.
     */
    private int maxHeight;
    private MyBroadcase myBroadcase;
    /**
     * Course list in tab order; a tab's position indexes straight into it, and null means the tabs
     * must be rebuilt.
     */
    private List<LearnCourseInfoModel> courseList;
    /**
     * Whether today's practice is already done; picks the start button text and where
     * toDailyPractice goes.
     */
    private boolean hasFinish;
    /**
     * Set when a class change arrives while hidden, so the reload runs on the next setShown(true).
     */
    private boolean needLoad;
    /**
     * This fragment's visibility as reported by its host, passed on to the child lists.
     */
    private boolean isShow;

    private int position;

    /**
     * Called by the host when this screen is shown or hidden. On show it points the ClassUtil
     * callback back at this fragment so popup events return here, and runs any reload deferred by
     * needLoad; needLoad is cleared first so the reload runs once. Then the visibility is passed
     * to the child lists.
     */
    public void setShown(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            if (classUtil != null) {
                classUtil.setClassUtilInterface(this);
            }
            if (needLoad) {
                needLoad = false;
                getClassList();
                getCourseList(true);
            }
        }
        setShow();

    }

    /**
     * page 1 to 3 selects which child list is active. Any other value leaves the children
     * untouched.
     */
    private void setShow() {
        switch (page) {
            case 1:
                setWareShow(true, false, false);
                break;
            case 2:
                setWareShow(false, true, false);
                break;
            case 3:
                setWareShow(false, false, true);
                break;
        }
    }

    /**
     * Each flag goes to the matching child together with isShow; children not yet created are
     * skipped.
     */
    private void setWareShow(boolean ware, boolean handouts, boolean practice) {
        if (learnWareFragment != null) {
            learnWareFragment.setShown(ware, isShow);
        }
        if (handoutsFragment != null) {
            handoutsFragment.setShown(handouts, isShow);
        }
        if (practiceFragment != null) {
            practiceFragment.setShown(practice, isShow);
        }
    }

    /**
     * Turns the title arrow to its open icon, then opens the class popup under the title;
     * popupDismiss turns it back.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTitleShow(true);
            classUtil.showClassPopupWindow(titleView);
        }
    };

    /**
     * Views are bound before anything touches them, and fragmentManager is set before
     * setFragmentShow uses it. initList must run before getClassList, because getClassList leads
     * through setTitleTv and initData to the request whose response fills iconInfoModelList.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_learn, null);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        // After a recreation the child manager has brought back the pages it held; they are used again.
        learnWareFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("ware");
        handoutsFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("handouts");
        practiceFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("practice");
        myBroadcase = new MyBroadcase();
        initList();
        intiView();
        // Page 1 is shown on every creation; a restored page 1 child is shown again rather than
        // added twice.
        setFragmentShow(1);
        getClassList();
        getCourseList(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
        // Registered here and unregistered in onPause, so the receiver is only active while the
        // screen is resumed and each unregister matches an earlier register.
        startOrStopBroad(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        startOrStopBroad(false);
    }

    private void startOrStopBroad(boolean isStart) {
        if (isStart) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(myBroadcase, intentFilter);
        } else {
            mContext.unregisterReceiver(myBroadcase);
        }
    }

    /**
     * Creates ClassUtil on first use and sets this fragment as its callback. It then refreshes the
     * title, which also re-requests the menu data. If checkListSize is false, the arrow is hidden
     * and tapping the title does nothing.
     */
    private void getClassList() {
        if (classUtil == null) {
            classUtil = ClassUtil.getInstance(mContext, shareUtil);
            classUtil.setClassUtilInterface(this);
        }
        setTitleTv();
        titleView.setShowImgShow(classUtil.checkListSize());
        titleView.setTitleLlClick(titleClick);
        titleView.setTitleLlClickable(classUtil.checkListSize());

    }

    /**
     * needChange true clears the tabs and the list so they are rebuilt from ClassUtil, as after a
     * class change. Otherwise, existing tabs are only moved to ClassUtil's current course index.
     */
    private void getCourseList(boolean needChange) {
        if (needChange) {
            topTab.removeAllTabs();
            courseList = null;
        }
        if (courseList == null) {
            courseList = classUtil.getCourseList();
            topTab.addOnTabSelectedListener(tabSelectedListener);
            for (int i = 0; i < courseList.size(); i++) {
                topTab.addTab(topTab.newTab().setText(courseList.get(i)
                                .getCourseName()), i,
                        courseList.get(i).isIsShow());
            }
            // The selection is posted so it runs after the tabs just added are in place; an index
            // with no tab gives null and is skipped.
            topTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = topTab.getTabAt(classUtil
                            .getCurrentCourseItemIndex());
                    if (tab != null) {
                        tab.select();
                    }
                }
            }, 0);
        } else {
            TabLayout.Tab tab = topTab.getTabAt(classUtil
                    .getCurrentCourseItemIndex());
            // Selecting a tab that is already selected only fires the empty onTabReselected, so
            // that case is skipped.
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    /**
     * A tab in the page and its twin in the pinned bar lead to the same page, so both rows always
     * show the same selection.
     */
    @OnClick({R.id.fragment_learn_start_btn,
            R.id.fragment_learn_change_course_rl, R.id.fragment_learn_ware_tv,
            R.id.fragment_learn_handouts_tv, R.id.fragment_learn_practice_tv, R.id.fragment_learn_ware_top_tv, R.id.fragment_learn_handouts_top_tv,
            R.id.fragment_learn_practice_top_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_learn_start_btn:
                toDailyPractice();
                break;
            case R.id.fragment_learn_change_course_rl:
                tostartChooseCourseActivity();
                break;
            case R.id.fragment_learn_ware_tv:
            case R.id.fragment_learn_ware_top_tv:
                setBtnChange(topWareTv, topWareView, wareTv, wareView, 1);
                break;
            case R.id.fragment_learn_handouts_tv:
            case R.id.fragment_learn_handouts_top_tv:
                setBtnChange(topHandoutsTv, topHandoutsView, handoutsTv, handoutsView, 2);
                break;
            case R.id.fragment_learn_practice_tv:
            case R.id.fragment_learn_practice_top_tv:
                setBtnChange(topPracticeTv, topPracticeView, practiceTv, practiceView, 3);
                break;
        }
    }

    private void setTitleShow(boolean isShow) {
        if (isShow) {
            titleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
        } else {
            titleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
        }
    }

    /**
     * Shows the saved class name, then reloads the icons and daily practice for the stored course.
     */
    private void setTitleTv() {
        titleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
        initData();
    }

    private void tostartChooseCourseActivity() {
        Intent intent = new Intent(mContext,
                ChooseCourseListActivity.class);
        // Request code 10001; onActivityResult does not check it and re-syncs the tabs after any
        // result.
        startActivityForResult(intent, 10001);
        getActivity().overridePendingTransition(R.anim.in, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // needChange false: the tabs stay, and the selection moves to whatever course ClassUtil
        // now holds as current.
        getCourseList(false);
    }

    /**
     * Saves the chosen course in ClassUtil and tells the child lists to reload; the tab position
     * indexes courseList, which getCourseList built in the same order as the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            classUtil.setCourseChange(courseList.get(position));
            sendBroadcase();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    class MyBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }

    /**
     * Only a "ChangeClassFlag" extra equal to 10001 counts; an intent without extras, or with
     * another value, is ignored.
     */
    private void getIntentInfo(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            int classChanged = bundle.getInt("ChangeClassFlag");
            // When visible, the title and the course tabs are rebuilt at once; otherwise the
            // reload waits for setShown(true).
            if (classChanged == 10001) {
                if (isShow) {
                    getClassList();
                    getCourseList(true);
                } else {
                    needLoad = true;
                }
            }
        }
    }

    private void intiView() {
        // The threshold comes from a dimension resource, so it is in pixels for the current screen
        // density.
        maxHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_610);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                setTopLlShow(y);
            }
        });
    }

    /**
     * Example: if the scroll y equals maxHeight, the pinned tab bar is shown; one pixel less hides
     * it again.
     */
    private void setTopLlShow(int y) {
        if (y >= maxHeight) {
            topRl.setVisibility(View.VISIBLE);
        } else {
            topRl.setVisibility(View.GONE);
        }
    }

    private void initList() {
        iconInfoModelList = new ArrayList<>();
    }

    /**
     * The child lists are told to reload before the request is sent. The token and the course id
     * come from stored preferences, and request code 1 routes the answer to setMenuJson.
     */
    private void initData() {
        sendBroadcase();
        GetLearnInfoEntity entity = new GetLearnInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        setHttpParams(entity);
        setHttpParamsHead("https://appapi.example/api/Course/GetIndexIconAndPracticePerDay");
        webHttpconnection.jsonPostValueRemoveCache(
                "https://appapi.example/api/Course/GetIndexIconAndPracticePerDay", httpParams, 1);
    }

    /**
     * Sent with no extras; receivers can only tell that the course or class changed, not to what.
     */
    private void sendBroadcase() {
        Intent intent = new Intent("LearnWareFragmentAction");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void requestJsonOnSucceed(String resultJson, int requestCode) {
        super.requestJsonOnSucceed(resultJson, requestCode);
        // Only answers to request code 1 are handled here; the base class handles the rest first.
        if (requestCode == 1) {
            setMenuJson(resultJson);
        }
    }

    /**
     * Handles the answer only if ResultCode.checkCode passes and isMsg is true. dateId and the
     * practice card are updated on every answer, while the icon grid is built only the first time.
     */
    private void setMenuJson(String resultJson) {
        LearnMenuResponse getIconResponse = getTByJsonString(
                resultJson, LearnMenuResponse.class);
        if (ResultCode.checkCode(getIconResponse.getResultCode(), mContext)) {
            if (getIconResponse.isMsg()) {
                dateId = getIconResponse.getInfo().getDayPractice().getPerDayId();
                if (iconInfoModelList.size() == 0) {
                    iconInfoModelList.addAll(getIconResponse.getInfo().getIconList());
                    initAdapter();
                }
                setDateInfo(getIconResponse.getInfo().getDayPractice());
            }

        }
    }

    /**
     * The start button reads "finished today" or "start" according to isIsPractice.
     */
    private void setDateInfo(DatePracticeInfoModel dayPractice) {
        timeTv.setText(dayPractice.getDate());
        countTv.setText(dayPractice.getPeopleCount());
        hasFinish = dayPractice.isIsPractice();
        if (hasFinish) {
            startBtn.setText(getString(R.string.today_finish));
        } else {
            startBtn.setText(getString(R.string.learn_faragment_start_do));
        }
    }

    /**
     * Four columns set the width of one cell, but setGridViewWidth puts all icons in one row.
     */
    private void initAdapter() {
        learnMenuAdapter = new LearnMenuAdapter(mContext, iconInfoModelList);
        int width = getActivity().getWindowManager().getDefaultDisplay()
                .getWidth();
        int numColumns = 4;
        setGridViewWidth(width, iconInfoModelList.size(), numColumns, gridView,
                learnMenuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                toNextActivity(position);
            }
        });
    }

    /**
     * Types 3 and 4 both open CollectionAndMistakeActivity, passing the type so that screen can
     * tell the lists apart. Any other type does nothing.
     */
    private void toNextActivity(int position) {
        IconInfoModel infoModel = iconInfoModelList.get(position);
        switch (infoModel.getIconType()) {
            // 模考试卷
            case 1:
                startNextActivity(MockExemListActivity.class);
                break;
            // 历年真题
            case 2:
                startNextActivity(PastQuestionsActivity.class);
                break;
            case 3:
                toCollectionAndMistakeActivity(infoModel.getIconType());
                break;
            // 我的错题
            case 4:
                toCollectionAndMistakeActivity(infoModel.getIconType());
                break;
        }
    }

    private void toCollectionAndMistakeActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("CollectionActivityType", type);
        startNextActivity(bundle, CollectionAndMistakeActivity.class);
    }

    /**
     * Each cell is width / numColumns and the grid has one column per item. Example: width 1080
     * with 4 columns gives cells of 270; with 6 items the grid is 1620 wide in one row. The
     * transparent selector hides the press highlight.
     */
    private void setGridViewWidth(int width, int itemSize, int numColumns,
                                  GridView gv, BaseAdapter adapter) {
        int itemWidth = width / numColumns;
        int gridviewWidth = itemWidth * itemSize;
        gv.setLayoutParams(new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        gv.setColumnWidth(itemWidth);
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(itemSize);
        gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv.setAdapter(adapter);
    }

    /**
     * Every existing child is hidden first, then the chosen one is added under its tag (the tags
     * looked up again in onCreateView) or shown again. Any page number other than 1 to 3 leaves
     * all children hidden.
     */
    private void setFragmentShow(int page) {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        hideFragment(fragmentTransaction);
        this.page = page;
        switch (page) {
            case 1:
                if (learnWareFragment == null) {
                    learnWareFragment = LearnWareFragment.getInstance(1,
                            1);
                    learnWareFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl,
                            learnWareFragment, "ware");
                } else {
                    learnWareFragment.setShown(true, true);
                    fragmentTransaction.show(learnWareFragment);
                }
                break;
            case 2:
                if (handoutsFragment == null) {
                    handoutsFragment = LearnWareFragment.getInstance(1,
                            2);
                    handoutsFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl,
                            handoutsFragment, "handouts");
                } else {
                    handoutsFragment.setShown(true, true);
                    fragmentTransaction.show(handoutsFragment);
                }
                break;
            case 3:
                if (practiceFragment == null) {
                    practiceFragment = LearnWareFragment.getInstance(1, 3);
                    practiceFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl,
                            practiceFragment, "practice");
                } else {
                    practiceFragment.setShown(true, true);
                    fragmentTransaction.show(practiceFragment);
                }
                break;
        }
        // Commits even after the state is saved, in which case the change may be lost when the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Each existing child is told it is hidden before the hide is added to the same transaction.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (learnWareFragment != null) {
            learnWareFragment.setShown(false, true);
            fragmentTransaction.hide(learnWareFragment);
        }
        if (handoutsFragment != null) {
            handoutsFragment.setShown(false, true);
            fragmentTransaction.hide(handoutsFragment);
        }
        if (practiceFragment != null) {
            practiceFragment.setShown(false, true);
            fragmentTransaction.hide(practiceFragment);
        }
    }

    /**
     * Runs before setFragmentShow changes page, so the offset is saved under the page being left.
     */
    private void getScrollY() {
        switch (page) {
            case 1:
                wareY = scrollView.getScrollY();
                break;
            case 2:
                handoutsY = scrollView.getScrollY();
                break;
            case 3:
                practiceY = scrollView.getScrollY();
                break;
        }
    }

    /**
     * dateId is 0 until the first menu answer arrives. The fixed extras mean type 4, no question
     * filter, and answers hidden, as QuestionH5Activity reads them.
     */
    private void toDailyPractice() {

        if (hasFinish) {
            startNextActivity(DailyPracticeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("PAPER_ID", dateId);
            bundle.putInt("COURSE_ID", ShareInfoUtils.getCourseId(shareUtil));
            bundle.putInt("QUESTION_TYPE", 0);
            bundle.putInt("SHOW_TYPE", 0);
            bundle.putInt("SHOW_ANSWER", 0);
            startNextActivity(bundle, QuestionH5Activity.class);
        }
    }

    /**
     * All six labels and underlines are reset first, then the chosen pair in both tab rows is
     * highlighted and its child list shown.
     */
    private void setBtnChange(TextView topTv, View topView, TextView tv, View view, int page) {
        getScrollY();
        reSetBtn();
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.title_bg_common));
        topTv.setTextColor(ContextCompat.getColor(mContext, R.color.title_bg_common));
        view.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        setFragmentShow(page);
    }

    private void reSetBtn() {
        wareTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        handoutsTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        practiceTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topWareTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topHandoutsTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topPracticeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        wareView.setVisibility(View.GONE);
        handoutsView.setVisibility(View.GONE);
        practiceView.setVisibility(View.GONE);
        topWareView.setVisibility(View.GONE);
        topPracticeView.setVisibility(View.GONE);
        topHandoutsView.setVisibility(View.GONE);
    }

    /**
     * ClassUtil calls this when the class popup closes; it turns the title arrow back to its
     * closed icon.
     */
    @Override
    public void popupDismiss() {
        setTitleShow(false);
    }
}
