/*
 * Shows a set of exam questions as swipeable pages and lets the user answer, review, bookmark or
 * drop them. The intent extras choose where the questions come from: a paper-detail request, a
 * knowledge-point search request, a list serialized for review, or a single serialized question.
 * Each successful load fills questionInfoModelList, counts the type-0 entries with
 * setQuestionOption and rebuilds the pager with setViewPager. A page's content is bound when that
 * page is selected, and option taps change selection flags on the shared models, which are later
 * serialized into the answer sheet screen and the paper submission. Network replies return through
 * requestJsonOnSucceed, keyed by the numeric request code passed with each post.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.DelectMistakeRequest;
import com.velmemex.educationapp.entity.GetQuestionFromSearchResquest;
import com.velmemex.educationapp.entity.GetQuestionResquest;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.entity.QuestionPicInfoModel;
import com.velmemex.educationapp.entity.QuestionPicListModel;
import com.velmemex.educationapp.entity.SubmitCollectionRequest;
import com.velmemex.educationapp.entity.SubmitPagerEntity;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.response.ExamResponse;
import com.velmemex.educationapp.response.KnowledgeSearchPointListModel;
import com.velmemex.educationapp.response.QuestionListResponse;
import com.velmemex.educationapp.response.SubmitCollectionResponse;
import com.velmemex.educationapp.response.SubmitPagerResponse;
import com.velmemex.educationapp.utils.IntToLetterUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.SimplePaddingDecoration;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.yuwei.com.cn.utils.CommonDialog;
import org.yuwei.com.cn.utils.SlidingMenu.SlidingMenu;

/**
 * 模考练习，真题练习等题目展示
 */

public class QuestionActivity extends BaseYActivity implements View.OnTouchListener {
    public static final String TAG = "QuestionActivity";
    /**
     * Page name reported to StatService begin and end tracking in onResume and onPause; it equals
     * TAG.
     */
    private static final String MTA_NAME = TAG;
    /**
     * REQUEST_CODE is used both for the answer-sheet launch and the knowledge-search launch.
     * onActivityResult tells them apart by result code: RESPONSE_CODE jumps to a page, and
     * RESPONSE_CODE1 reloads from a knowledge point.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int RESPONSE_CODE = 10002;
    public static final int RESPONSE_CODE1 = 10003;

    /**
     * Values for titleType, read from the "QuestionActivityType" extra and sent as the type field
     * of the paper-detail and submit requests. They pick the title, the back behaviour and which
     * loader runs.
     */
    public static final int MOCK_TYPE=1;
    public static final int ZHENTI_TYPE=2;
    public static final int DATE_TYPE=4;
    public static final int WARE_TYPE=3;
    public static final int SEARCH_TYPE=5;
    public static final int SEASCH_QUESTION_TYPE=6;
    /**
     * Values for requestType, compared only against requestType; they share numbers with MOCK_TYPE
     * and ZHENTI_TYPE but are held in a separate field.
     */
    public static final int COLLECTION_TYPE = 1;
    public static final int MISTAKE_TYPE = 2;
    /**
     * Arguments to setBack and toBack. RIGHT_BACK comes from the side menu's back entry and may
     * open another screen before finishing. KEYDOWN_BACK (hardware back and title back) only
     * finishes.
     */
    public static final int RIGHT_BACK=1;
    public static final int KEYDOWN_BACK=2;
    @BindView(R.id.activity_question_titleview)
    TitleView titleView;
    @BindView(R.id.activity_question_nownum_tv)
    TextView nowNumTv;
    @BindView(R.id.activity_question_allnum_tv)
    TextView allNumTv;
    @BindView(R.id.activity_question_vp)
    MViewPager viewPager;
    @BindView(R.id.activity_question_choose_tv)
    TextView questionTypeTv;
    @BindView(R.id.activity_question_collection_tv)
    TextView collectionTv;
    @BindView(R.id.activity_question_answer_sheet_tv)
    TextView answerSheetTv;
    @BindView(R.id.activity_question_collection_img)
    ImageView collectionImg;
    @BindView(R.id.activity_question_answer_sheet_img)
    ImageView answerSheetImg;
    @BindView(R.id.activity_question_collection_ll)
    LinearLayout collectionLl;
    @BindView(R.id.activity_question_answer_sheet_ll)
    LinearLayout answerSheetLl;
    @BindView(R.id.activity_question_mistake_click_ll)
    LinearLayout delectLl;
    @BindView(R.id.activity_question_info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.activity_question_noinfoview)
    NoInfoView noInfoView;
    @BindView(R.id.activity_question_bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.activity_question_question_vp_rl)
    RelativeLayout viewPagerRl;

    @BindView(R.id.activity_question_num_rl)
    RelativeLayout questionNumRl;
    /**
     * Shared model list. Pager pages, counters, option selections and the serialized answer sheet
     * all index into it by pager position, so it must stay in step with viewList.
     */
    private List<QuestionInfoModel> questionInfoModelList;
    /**
     * One pre-inflated page per question, rebuilt by initList; index i shows entry i of
     * questionInfoModelList.
     */
    private List<View> viewList;
    private int titleType;//当前界面显示的类型
    private int requestType;//当前界面问题的获取请求类型
    private int keyId;//当前请求的Id
    /**
     * Keeps the drag-past-the-end gesture from opening the answer sheet more than once; onResume
     * clears it when the user comes back.
     */
    private boolean hasCreate;
    private CommonDialog commonDialog;
    /**
     * Review mode: options show the right answer and the user's last choice, option taps do
     * nothing, and the bottom analysis block is visible.
     */
    private boolean isAnalysis = false;
    /**
     * Page to open on the next setViewPager. It comes from the extras, from the server's last
     * answered question, or from the position kept after a removal.
     */
    private int myIndex = 0;
    /**
     * Right-side sliding menu. It stays null unless needAddRightMenu was true when initIntent ran,
     * which is why every use is guarded by needAddRightMenu.
     */
    private SlidingMenu menu = null;
    private TextView goOnTv;
    /**
     * Currently selected page, updated in onPageSelected; delayed image loads compare against it
     * to skip pages the user has already left.
     */
    private int lastPositin = 0;
    private SpaceItemDecoration decoration;
    /**
     * Paper model holding the list and the next paper's key id. It is serialized for the answer
     * sheet and the submission, and created empty when a load path supplies none.
     */
    private ExamQuestionListModel examInfoModel;
    /**
     * Number of type-0 entries in the list. setQuestionOption recomputes it, and the total counter
     * subtracts it from the list size.
     */
    int examDetailsCount = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_question);
        // ButterKnife.bind must follow setContentView so the @BindView fields can find their
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // getList must run before initIntent, because the review and single-question paths in
        // initIntent fill the lists at once.
        getList();
        initIntent();
        //创建一个间隔的分割线
        decoration = new SpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_16), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Cleared on every resume so that, after returning from the answer sheet, the end-of-list
        // drag can open it again.
        hasCreate = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initRightMenuView() {
        // The menu slides in from the right with touch turned off. setViewPager and onPageSelected
        // enable full-screen touch only on the last page, so the menu can be dragged open only
        // there.
        if (needAddRightMenu()) {
            // On API 21 and above, asks for layout under the navigation bar before the menu is
            // attached to the window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
            menu = new SlidingMenu(this);
            menu.setMode(SlidingMenu.RIGHT);
            menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
            menu.setMenu(R.layout.question_right_menu);
            // This lookup works after setMenu because the menu layout is now part of the activity
            // window.
            goOnTv = (TextView) findViewById(R.id.question_right_menu_goon_tv);
            goOnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.setStatic(false);
                    toDoNext();
                }
            });
            TextView backTv = (TextView) findViewById(R.id.question_right_menu_back_tv);
            // The label depends on whether titleType is the daily or ware practice type; both
            // labels share backClick.
            if (isDate() || isWarePractice()) {
                backTv.setText("返回练习");
            } else {
                backTv.setText("返回试卷");
            }
            backTv.setOnClickListener(backClick);
        }
    }

    /**
     * Loads the next paper in place. The key id comes from the current paper and the pager jumps
     * to page 0. Non-collection, non-mistake flows leave review mode, any open result screen is
     * closed, and the detail request (code 4) replaces the list when it returns.
     */
    private void toDoNext() {
        keyId = examInfoModel.getNextKeyId();
        setViewPagerChange(0);
        if (noCollectionOrMistake()) {
            isAnalysis = false;
        }
        finishResult();
        getQuestion();
    }

    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setBack(RIGHT_BACK);
        }
    };

    /**
     * Asks for confirmation before leaving only while an unsubmitted normal paper is on screen:
     * not a search, not collection or mistake, not review, at least one question, and the pager
     * visible. Every other case leaves at once.
     */
    private void setBack(int type) {
        if (notSearch() && noCollectionOrMistake() && !analysis() && questionInfoModelList.size() != 0 && viewPagerRl.getVisibility() == View.VISIBLE) {
            showDialog();
        } else {
            toBack(type);
        }
    }

    /**
     * Finishes this screen in every case. With RIGHT_BACK it first closes any open
     * QuestionResultActivity. For the daily type it then reopens DailyPracticeActivity if that is
     * not on the stack; for the ware type outside collection or mistake lists it opens
     * MainActivity.
     */
    private void toBack(int type) {
        if (isDate() && type == RIGHT_BACK) {
            finishResult();
            if (KJActivityStack.create().findActivity(DailyPracticeActivity.class) == null) {
                startNextActivity(DailyPracticeActivity.class);
            }
        } else if (type == RIGHT_BACK) {
            finishResult();
            if (isWarePractice() && noCollectionOrMistake()) {
                startNextActivity(MainActivity.class);
            }
        }
        finish();
    }

    private void finishResult() {
        if (KJActivityStack.create().findActivity(QuestionResultActivity.class) != null) {
            KJActivityStack.create().findActivity(QuestionResultActivity.class).finish();
        }
    }

    /**
     * The dialog is created once and reused. Confirm calls submitExam, cancel only dismisses, and
     * neither back nor an outside tap can dismiss it. The message differs for the daily type.
     */
    private void showDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        if (isDate()) {
            commonDialog.setCancel(true, getString(R.string.date_jiaojuan_dialog));
        } else {
            commonDialog.setCancel(true, getString(R.string.jiaojuan_dialog));
        }
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(getString(R.string.submit));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });

        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                submitExam();
            }
        });
    }

    private boolean isWarePractice() {
        return titleType == WARE_TYPE;
    }

    private boolean isDate() {
        return titleType == DATE_TYPE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is consumed and routed through setBack with KEYDOWN_BACK, so it may show
        // the submit dialog instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack(KEYDOWN_BACK);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setGoOnShow() {
        if (goOnTv != null) {
            if (examInfoModel.getNextKeyId() != 0) {
                goOnTv.setVisibility(View.VISIBLE);
            } else {
                goOnTv.setVisibility(View.GONE);
            }
        }
    }

    private boolean analysis() {
        return isAnalysis;
    }

    /**
     * True when reviewing a non-search paper, or for any non-review collection or mistake list;
     * these are the cases where initRightMenuView builds the menu.
     */
    private boolean needAddRightMenu() {
        if (analysis()) {
            if (notSearch()) {
                return true;
            }
        } else {
            if (!noCollectionOrMistake()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initDelect();
        initTitle();
    }

    /**
     * Collection and mistake lists are titled by requestType; all other screens by titleType. An
     * unmatched value leaves the title unchanged and also attaches no back listener, since that
     * listener is set only inside setTitleTv.
     */
    private void initTitle() {
        if (noCollectionOrMistake()) {
            switch (titleType) {
                case MOCK_TYPE:
                    setTitleTv(R.string.mock_exam_title);
                    break;
                case ZHENTI_TYPE:
                    setTitleTv(R.string.exam_title);
                    break;
                case WARE_TYPE:
                    setTitleTv(R.string.ware_title);
                    break;
                case DATE_TYPE:
                    setTitleTv(R.string.daily_practice);
                    break;
                case SEARCH_TYPE:
                case SEASCH_QUESTION_TYPE:
                    setTitleTv(R.string.search_question_title);
                    break;
            }
        } else {
            switch (requestType) {
                case COLLECTION_TYPE:
                    setTitleTv(R.string.conllection_title);
                    break;
                case MISTAKE_TYPE:
                    setTitleTv(R.string.mistake_title);
                    break;
            }
        }
    }

    private void setTitleTv(int id) {
        titleView.setTitleTv(getString(id));
        // The title back arrow passes KEYDOWN_BACK, so leaving through it never opens another
        // screen.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack(KEYDOWN_BACK);
            }
        });
    }

    private void initDelect() {
        // The delete-from-mistakes button is shown only for the mistake list.
        if (requestType == MISTAKE_TYPE) {
            delectLl.setVisibility(View.VISIBLE);
        } else {
            delectLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every page view and installs a new adapter, so per-view state such as tags and
     * adapters starts fresh. The start page is bound through setNumShow before it is selected. The
     * menu's touch mode is then set for that page: full-screen when there is one page or the start
     * page is the last.
     */
    private void setViewPager() {
        initList();
        viewPager.setAdapter(new MyViewPagerAdapter());
        viewPager.addOnPageChangeListener(myPageChangeListener);
        lastPositin = myIndex;
        setNumShow(lastPositin);
        answerSheetLl.setOnTouchListener(this);
        setViewPagerChange(myIndex);
        if (needAddRightMenu()) {
            // Example: with 10 pages opened at myIndex 9, touch is full-screen so the menu can be
            // swiped open. Opened at myIndex 3, touch stays off until the user reaches page 9.
            if (viewList.size() <= 1 || lastPositin == viewList.size() - 1) {
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
            } else {
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
            }
            setGoOnShow();
        }
    }

    private void getList() {
        questionInfoModelList = new ArrayList<>();
        viewList = new ArrayList<>();
    }

    /**
     * Without extras the screen falls back to WARE_TYPE and issues no load request.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            // These are the same keys that toAnswerSheetActivity writes.
            isAnalysis = bundle.getBoolean("IsAnalysis", false);
            requestType = bundle.getInt("QuestionRequestType", 0);
            keyId = bundle.getInt("QuestionRequestId", 0);
            // The menu is set up here, after isAnalysis and requestType are known, because
            // needAddRightMenu reads them.
            initRightMenuView();
            getBundleInfo(bundle);
        } else {
            titleType = WARE_TYPE;
        }
    }

    /**
     * Picks the loader. A non-search review deserializes the list from the extras, and a
     * non-search normal screen fetches the paper (code 4). SEARCH_TYPE fetches by knowledge point
     * (code 1), and any other search type reads one question from the extras.
     */
    private void getBundleInfo(Bundle bundle) {
        if (notSearch()) {
            if (analysis()) {
                getAnalysisList(bundle);
            } else {
                getQuestion();
            }
        } else {
            if (isKownSeach()) {
                getQuestionFromSearch();
            } else {
                getQuestionFromQuestionSearch(bundle);
            }
        }
    }

    /**
     * Builds a one-question list from the "QUESTION_ENTITY" JSON. A missing or empty string leaves
     * question null, which shows empty state 1.
     */
    private void getQuestionFromQuestionSearch(Bundle bundle) {
        if (bundle != null) {
            QuestionInfoModel question = null;
            String questionJson = bundle.getString("QUESTION_ENTITY", "");
            if (questionJson != null && !questionJson.equals("")) {
                question = getTByJsonString(questionJson, QuestionInfoModel.class);
            }
            if (question != null) {
                questionInfoModelList.add(question);
                setQuestionOption();
                initExamInfo();
                setInfoViewShow();
                setExamDetailsShow(false);
                setViewPager();
            } else {
                setNoInfoShow(1);
            }
        }
    }

    /**
     * Makes sure the paper model exists and points at the current list, since
     * toAnswerSheetActivity, setGoOnShow and submitExam read it.
     */
    private void initExamInfo() {
        if(examInfoModel==null){
            examInfoModel=new ExamQuestionListModel();
        }
        examInfoModel.setQuestionList(questionInfoModelList);
    }

    /**
     * Review path: the whole paper arrives as JSON under "QuestionList", and "QuestionIndex" picks
     * the first page shown; no request is made.
     */
    private void getAnalysisList(Bundle bundle) {
        String questionList = bundle.getString("QuestionList", "");
        if (questionList != null && !questionList.equals("")) {
            examInfoModel = getTByJsonString(questionList, ExamQuestionListModel.class);
        }
        questionInfoModelList.addAll(examInfoModel.getQuestionList());
        myIndex = bundle.getInt("QuestionIndex");
        setQuestionOption();
        setInfoViewShow();
        setExamDetailsShow(false);
        setViewPager();
    }

    private void setInfoViewShow() {
        setNoInfoShow(4);
    }

    /**
     * True for every requestType except the collection and mistake lists, including the default 0
     * when the extra is absent.
     */
    private boolean noCollectionOrMistake() {
        return requestType != COLLECTION_TYPE && requestType != MISTAKE_TYPE;
    }

    private boolean notSearch() {
        return titleType != SEARCH_TYPE && titleType != SEASCH_QUESTION_TYPE;
    }

    private boolean isKownSeach() {
        return titleType == SEARCH_TYPE;
    }

    /**
     * Only the false branch is used in this file. It shows the pager and counter row, then
     * rebuilds the pager.
     */
    private void setExamDetailsShow(boolean show) {
        if (show) {
            viewPagerRl.setVisibility(View.GONE);
            questionNumRl.setVisibility(View.GONE);
        } else {
            viewPagerRl.setVisibility(View.VISIBLE);
            questionNumRl.setVisibility(View.VISIBLE);
            setViewPager();
        }
    }

    /**
     * Inflates one item_question layout per question with no parent; the pager adds it to its
     * container later. Each page's two image lists get one padding decoration here, once per
     * freshly inflated view.
     */
    private void initList() {
        viewList.clear();
        for (int i = 0; i < questionInfoModelList.size(); i++) {
            View inflate = LayoutInflater.from(aty).inflate(R.layout.item_question, null);
            MeasureRecyclerView mainRecyclerView = (MeasureRecyclerView) inflate.findViewById(R.id.item_question_question_img);
            //创建一个间隔的分割线
            mainRecyclerView.addItemDecoration(new SimplePaddingDecoration(this));
            MeasureRecyclerView descRecyclerView = (MeasureRecyclerView) inflate.findViewById(R.id.item_question_desc_img);
            //创建一个间隔的分割线
            descRecyclerView.addItemDecoration(new SimplePaddingDecoration(this));
            viewList.add(inflate);
        }
    }


    private ViewPager.OnPageChangeListener myPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The selection is recorded before binding, because setNumShow leads to setViewShow,
            // which schedules image loads that check lastPositin.
            lastPositin = position;
            setNumShow(position);
            if (needAddRightMenu()) {
                if (lastPositin == viewList.size() - 1) {
                    menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                } else {
                    menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 在最后一题继续左滑时打开答题卡
            if (notSearch() && noCollectionOrMistake()) {
                if (!analysis()) {
                    // The gesture counts only when the pager's recorded x values differ by more
                    // than 25 and the user is still dragging on the last page. A
                    // StatisticsActivity already on the stack blocks a second launch.
                    if (viewPager.getLastx() - viewPager.getCurx() > 25) {
                        if (lastPositin == viewList.size() - 1 && state == ViewPager.SCROLL_STATE_DRAGGING) {
                            if (!hasCreate) {
                                if (KJActivityStack.create().findActivity(StatisticsActivity.class) == null) {
                                    hasCreate = true;
                                    toAnswerSheetActivity();
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The answer-sheet case is empty because onTouch opens the sheet on ACTION_UP and returns
     * false, so this click still arrives.
     */
    @OnClick({R.id.activity_question_collection_ll, R.id.activity_question_answer_sheet_ll, R.id.activity_question_mistake_click_ll})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_question_collection_ll:
                submitCollection(viewPager.getCurrentItem());
                break;
            case R.id.activity_question_answer_sheet_ll:
                break;
            case R.id.activity_question_mistake_click_ll:
                delectMistakeRequest();
                break;
        }
    }

    /**
     * Type-0 pages hide both counters. Other pages show the total as size minus examDetailsCount
     * and the current number from getQuestionIndex. Example: 12 entries with 2 of type 0 give a
     * total of 10; position 5 with one type-0 entry before it shows 5 + 1 - 1 = 5. The page
     * content and the collection heart are bound here too.
     */
    private void setNumShow(int position) {
        if (isExamDetails(questionInfoModelList.get(position).getQuestionType())) {
            setQustionCuontTvShow(false);
        } else {
            setQustionCuontTvShow(true);
            allNumTv.setText(getString(R.string.xiegang) + (questionInfoModelList.size()- examDetailsCount) );
            nowNumTv.setText("" + getQuestionIndex(position));
        }
        setViewShow(position, viewList.get(position), questionInfoModelList.get(position));
        setCollectionShow(position);
    }

    private void setQustionCuontTvShow(boolean show) {
        if (show) {
            allNumTv.setVisibility(View.VISIBLE);
            nowNumTv.setVisibility(View.VISIBLE);
        } else {
            allNumTv.setVisibility(View.GONE);
            nowNumTv.setVisibility(View.GONE);
        }
    }

    /**
     * Type-0 pages make the collection button unclickable. Other pages show the filled or grey
     * heart from the question's hasCollection flag, which setCollectionJson flips after a
     * successful request.
     */
    private void setCollectionShow(int position) {
        if (isExamDetails(questionInfoModelList.get(position).getQuestionType())) {
            setCollectionClickable(false);
        } else {
            setCollectionClickable(true);
            if (questionInfoModelList.get(position).isHasCollection()) {
                collectionImg.setImageResource(R.drawable.activity_question_heart_blue_icon);
                collectionTv.setText(R.string.has_collection_text);
            } else {
                collectionImg.setImageResource(R.drawable.activity_question_heart_hui_icon);
                collectionTv.setText(R.string.collection_text);
            }
        }
    }

    private void setCollectionClickable(boolean clickable) {
        collectionLl.setClickable(clickable);
    }

    /**
     * Subtracts the count of preceding type-0 entries that setQuestionOption stored on this
     * question.
     */
    private int getQuestionIndex(int position) {
        return (position + 1 - questionInfoModelList.get(position).getExamDetailsCount());
    }

    /**
     * A span count of zero or less becomes 1, so GridLayoutManager always gets a valid value.
     */
    private GridLayoutManager getLayoutManager(int num) {
        int spancount = num;
        if (spancount <= 0) {
            spancount = 1;
        }
        return new GridLayoutManager(aty, spancount);
    }

    /**
     * Runs on each selection, so the question type label and images are refreshed every time. The
     * option list is built only once per page view: setQuestionShow sets the view's tag, and a
     * non-null tag skips it. The bottom block with answers, statistics and knowledge points
     * appears only when showBottom holds.
     */
    private void setViewShow(int position, View view, QuestionInfoModel questionInfoModel) {
        getQuestionTypeShow(questionInfoModel);
        MainObservableScrollView scrollView = (MainObservableScrollView) view.findViewById(R.id.item_question_info_sl);
        RelativeLayout examDetailsRl = (RelativeLayout) view.findViewById(R.id.item_question_exam_details_rl);
        if (isExamDetails(questionInfoModel.getQuestionType())) {
            setExamDetailsRlAndQuestionInfoViewShow(scrollView, examDetailsRl, true);
            TextView examDetailsContentTv = (TextView) view.findViewById(R.id.item_question_exam_details_content_tv);
            setExamDetailsInfo(examDetailsContentTv, questionInfoModel.getQuestionContent());
            Button nextBtn = (Button) view.findViewById(R.id.item_question_exam_details_start_btn);
            setNextBtnClick(nextBtn);
        } else {
            Log.i(TAG, "setViewShow: false");
            setExamDetailsRlAndQuestionInfoViewShow(scrollView, examDetailsRl, false);
            if (view.getTag() == null) {
                setQuestionShow(view, questionInfoModel);
            }
            MeasureRecyclerView mainRecyclerView = (MeasureRecyclerView) view.findViewById(R.id.item_question_question_img);
            setImageShow(position, mainRecyclerView, questionInfoModel.getQuestionPicList());
            LinearLayout bottomLl = (LinearLayout) view.findViewById(R.id.item_question_bottom_ll);
            if (!showBottom(questionInfoModel.getQuestionType())) {
                bottomLl.setVisibility(View.GONE);
            } else {
                bottomLl.setVisibility(View.VISIBLE);
                setBottomShow(view, questionInfoModel);
                setKonwShow(view, questionInfoModel);
                MeasureRecyclerView descRecyclerView = (MeasureRecyclerView) view.findViewById(R.id.item_question_desc_img);
                setImageShow(position, descRecyclerView, questionInfoModel.getAnalysisPicList());
            }
        }
    }

    /**
     * In review mode the start button is hidden; otherwise it moves one page forward through
     * setNextBtnBusiness.
     */
    private void setNextBtnClick(Button nextBtn) {
        if (analysis()) {
            nextBtn.setVisibility(View.GONE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNextBtnBusiness();
                }
            });
        }
    }

    /**
     * Example: with 8 pages and the current item at 7, this shows a toast instead of moving past
     * the end.
     */
    private void setNextBtnBusiness() {
        if (viewPager.getCurrentItem() < questionInfoModelList.size() - 1) {
            setViewPagerChange(viewPager.getCurrentItem() + 1);
        } else {
            ToastorByShort(R.string.not_has_question);
        }
    }

    private void setExamDetailsInfo(TextView textView, String content) {
        textView.setText(content);
    }

    private void setExamDetailsRlAndQuestionInfoViewShow(MainObservableScrollView scrollView, RelativeLayout examDetailsRl, boolean isShowDetails) {
        if (isShowDetails) {
            scrollView.setVisibility(View.GONE);
            examDetailsRl.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            examDetailsRl.setVisibility(View.GONE);
        }
    }

    /**
     * The percentage uses integer math: 37 right out of 120 gives 100 * 37 / 120 = 30. An
     * all-count of 0 prints 0 rather than dividing. A null or empty analysis shows fixed
     * placeholder text.
     */
    private void setBottomShow(View view, QuestionInfoModel questionInfoModel) {
        TextView myStatisticsTv = (TextView) view.findViewById(R.id.item_question_my_statistics_tv);
        TextView allStatistics = (TextView) view.findViewById(R.id.item_question_all_statistics_tv);
        TextView descTv = (TextView) view.findViewById(R.id.item_question_desc_tv);
        setAnswerShow(view, questionInfoModel);
        myStatisticsTv.setText(getString(R.string.my_statistics1) + questionInfoModel.getUserAllCount() + getString(R.string.my_statistics2) + questionInfoModel.getUserErrorCount() + getString(R.string.count_text));
        allStatistics.setText(getString(R.string.all_statistics1) + questionInfoModel.getAllCount() + getString(R.string.count_text) + getString(R.string.all_statistics2)
                + (questionInfoModel.getAllCount() != 0 ? (100 * questionInfoModel.getRightCount() / questionInfoModel.getAllCount()) : 0)
                + getString(R.string.all_statistics3) + questionInfoModel.getAllStatistics());
        if (questionInfoModel.getQuestionAnalysis() != null && !questionInfoModel.getQuestionAnalysis().isEmpty()) {
            descTv.setText(questionInfoModel.getQuestionAnalysis());
        } else {
            descTv.setText("暂无解析");
        }
    }

    /**
     * Collects correct and chosen options in list order. Type 5 uses each correct option's content
     * and hides the user's answer and statistics. Other types join letter titles: correct B and D
     * with C chosen gives "BD" and "C". If nothing was chosen, the no-answer label is shown and
     * myAns keeps its previous text.
     */
    private void setAnswerShow(View view, QuestionInfoModel questionInfoModel) {
        TextView trueAns = (TextView) view.findViewById(R.id.item_question_true_answer_tv);
        TextView myAns = (TextView) view.findViewById(R.id.item_question_my_answer_tv);
        TextView myTitleTv = (TextView) view.findViewById(R.id.item_question_my_answer_info_tv);
        TextView rightTitleTv = (TextView) view.findViewById(R.id.item_question_right_title_tv);
        LinearLayout statistics = (LinearLayout) view.findViewById(R.id.item_question_statistics_ll);
        StringBuilder trueString = new StringBuilder();
        StringBuilder myString = new StringBuilder();
        Log.i(TAG, "setAnswerShow: " + questionInfoModel.toString());
        if (questionInfoModel.getQuestionOptionList().size() != 0) {
            for (OptionInfoModel option : questionInfoModel.getQuestionOptionList()) {
                if (option.isHasAnswer()) {
                    if (questionInfoModel.getQuestionType() == 5) {
                        trueString.append(option.getOptionContent());
                    } else {
                        trueString.append(option.getTitle());
                    }
                }
                if (option.isHasLastChoice()) {
                    myString.append(option.getTitle());
                }
            }
        }
        trueAns.setText(trueString.toString());
        if (questionInfoModel.getQuestionType() == 5) {
            statistics.setVisibility(View.GONE);
            rightTitleTv.setVisibility(View.GONE);
            myTitleTv.setVisibility(View.GONE);
            myAns.setVisibility(View.GONE);
            trueAns.setTextColor(ContextCompat.getColor(aty, R.color.main_text_color));
        } else {
            statistics.setVisibility(View.VISIBLE);
            rightTitleTv.setVisibility(View.VISIBLE);
            myTitleTv.setVisibility(View.VISIBLE);
            myAns.setVisibility(View.VISIBLE);
            trueAns.setTextColor(ContextCompat.getColor(aty, R.color.title_bg_common));
            if (myString.toString().equals("")) {
                myTitleTv.setText(getString(R.string.no_answer));
            } else {
                myTitleTv.setText(getString(R.string.your_answer_text));
                myAns.setText(myString.toString());
            }
        }
    }

    /**
     * Options get letters from their index, in plain and dotted forms, before any adapter binds
     * them. Type 5 hides the option list. Type 6 shows option contents as a one-column list and
     * the letters in a four-column grid. Type 7 adds the main question text above the options.
     */
    private void setQuestionShow(View view, QuestionInfoModel questionInfoModel) {
        int questionType = questionInfoModel.getQuestionType();
        TextView titleTv = (TextView) view.findViewById(R.id.item_question_content_tv);
        MeasureRecyclerView mainRecyclerView = (MeasureRecyclerView) view.findViewById(R.id.item_question_option_rlv);
        titleTv.setText(questionInfoModel.getQuestionContent());
        if (questionType == 5) {
            mainRecyclerView.setVisibility(View.GONE);
        } else {
            mainRecyclerView.setVisibility(View.VISIBLE);
            mainRecyclerView.setLayoutManager(getLayoutManager(1));
            for (OptionInfoModel optionInfoModel : questionInfoModel.getQuestionOptionList()) {
                optionInfoModel.setMainContentTitle(IntToLetterUtil.getCapitalLetterWithPoint(questionInfoModel.getQuestionOptionList().indexOf(optionInfoModel)));
                optionInfoModel.setTitle(IntToLetterUtil.getCapitalLetter(questionInfoModel.getQuestionOptionList().indexOf(optionInfoModel)));
            }
            if (questionType == 6 || questionType == 7) {
                LinearLayout mainLv = (LinearLayout) view.findViewById(R.id.item_question_main_content_lv);
                mainLv.setVisibility(View.VISIBLE);
                if (questionType == 6) {
                    MeasureRecyclerView mainTitleRlv = (MeasureRecyclerView) view.findViewById(R.id.item_question_main_content_rlv);
                    mainTitleRlv.setVisibility(View.VISIBLE);
                    mainTitleRlv.setLayoutManager(getLayoutManager(1));
                    mainRecyclerView.setLayoutManager(getLayoutManager(4));
                    mainRecyclerView.setAdapter(optionAdapter(questionInfoModel));
                    mainTitleRlv.setAdapter(compatibilityAdapter(questionInfoModel));
                    // Only the last setTag call remains, so the view's tag is the option grid.
                    // setOptionChange reads it to refresh after a tap, and setViewShow checks it
                    // to skip rebuilding.
                    view.setTag(mainTitleRlv);
                    view.setTag(mainRecyclerView);
                } else {
                    TextView mainTitleTv = (TextView) view.findViewById(R.id.item_question_main_content);
                    mainTitleTv.setVisibility(View.VISIBLE);
                    mainTitleTv.setText(questionInfoModel.getMainQuestionContent());
                    mainRecyclerView.setAdapter(optionAdapter(questionInfoModel));
                    view.setTag(mainRecyclerView);
                }
            } else {
                mainRecyclerView.setAdapter(optionAdapter(questionInfoModel));
                view.setTag(mainRecyclerView);
            }
        }
    }


    /**
     * With no knowledge points, the no_point view is shown and the list is hidden; otherwise each
     * point opens the knowledge search. Difficulty 1 to 3 map to three labels, and any other value
     * gets the first label.
     */
    private void setKonwShow(View view, QuestionInfoModel questionInfoModel) {
        LinearLayout knwoLl = (LinearLayout) view.findViewById(R.id.item_question_testcenter_ll);
        TextView knowPointTv = (TextView) view.findViewById(R.id.item_question_know_point_tv);
        MeasureRecyclerView knowRecyclerView = (MeasureRecyclerView) view.findViewById(R.id.item_question_testcenter_rlv);
        TextView testCenterTv = (TextView) view.findViewById(R.id.no_point);
        if (questionInfoModel.getQuestionPointList().size() != 0) {
            knowPointTv.setText(R.string.learn_point);
            knowRecyclerView.setVisibility(View.VISIBLE);
            knowRecyclerView.setLayoutManager(getLayoutManager(1));
            knowRecyclerView.setAdapter(getKnowAdapter(questionInfoModel));
        } else {
            knowPointTv.setText(R.string.learn_point);
            testCenterTv.setVisibility(View.VISIBLE);
            knowRecyclerView.setVisibility(View.GONE);
        }
        TextView diffTv = (TextView) view.findViewById(R.id.item_question_diff_tv);
        diffTv.setText(getDiffStr(questionInfoModel.getDifficulty()));
    }


    /**
     * The count is capped at 3 only to choose placeholder and error drawables; every image is
     * still listed. Example: 5 images give size 3, which selects the three-image placeholders.
     */
    private void setImageShow(final int position, final MeasureRecyclerView recyclerView, final List<QuestionPicInfoModel> list) {
        if (list != null && list.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            int size = 0;
            if (list.size() <= 3) {
                size = list.size();
            } else {
                size = 3;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(getImageAdapter(position, list, size));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private CommonAdapter getImageAdapter(final int position, final List<QuestionPicInfoModel> list, final int size) {
        return new CommonAdapter<QuestionPicInfoModel>(aty, R.layout.item_question_img, list) {
            @Override
            public void convert(final ViewHolder holder, final QuestionPicInfoModel item) {
                setImageHolder(position, holder, item, size, list);

            }
        };
    }

    /**
     * The load runs 200 ms later and only if this page is still the selected one, so pages swiped
     * past quickly never start their downloads. A tap opens the zoom screen for the tapped image.
     */
    private void setImageHolder(final int position, final ViewHolder holder, final QuestionPicInfoModel item, final int size, final List<QuestionPicInfoModel> list) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position == lastPositin) {
                    if (size == 1) {
                        holder.setImageByUrlWithGlide(R.id.item_question_imageView, item.getPicUrl(), R.drawable.question_load_one_img, R.drawable.question_error_one_img, R.drawable.question_error_one_img, true);
                    } else if (size == 2) {
                        holder.setImageByUrlWithGlide(R.id.item_question_imageView, item.getPicUrl(), R.drawable.question_load_two_img, R.drawable.question_error_two_img, R.drawable.question_error_two_img, true);
                    } else {
                        holder.setImageByUrlWithGlide(R.id.item_question_imageView, item.getPicUrl(), R.drawable.question_load_three_img, R.drawable.question_error_three_img, R.drawable.question_error_three_img, true);
                    }
                }
            }
        }, 200);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBigImageActivity(list, holder.getMPosition());
            }
        });
    }

    /**
     * Only the tapped image's URL is passed, under the "QUestionPicUrl" key, and the zoom screen
     * fades in.
     */
    private void toBigImageActivity(List<QuestionPicInfoModel> list, int position) {
        QuestionPicListModel questionPicListModel = new QuestionPicListModel();
        questionPicListModel.setPicList(list);
        Bundle bundle = new Bundle();
        bundle.putString("QUestionPicUrl", list.get(position).getPicUrl());
        startNextActivity(bundle, ZoomActivity.class);
        overridePendingTransition(R.anim.alpha_in, 0);
    }


    /**
     * True in review, for type 5, on any search screen, or in a collection or mistake list.
     * setOptionChange uses the same test to ignore taps, so only normal exam pages of other types
     * can be answered.
     */
    private boolean showBottom(int questionType) {
        return analysis() || questionType == 5 ||
                (!notSearch() || !noCollectionOrMistake());
    }

    private RecyclerView.Adapter getKnowAdapter(final QuestionInfoModel questionInfoModel) {
        return new CommonAdapter<KnowledgeSearchPointListModel>(aty, R.layout.item_question_testcenter, questionInfoModel.getQuestionPointList()) {
            @Override
            public void convert(final ViewHolder holder, final KnowledgeSearchPointListModel item) {
                setKnowHolder(holder, item);
            }
        };
    }

    private void setKnowHolder(final ViewHolder holder, final KnowledgeSearchPointListModel item) {
        holder.setText(R.id.item_question_testcenter_tv, item.getPointName());
        holder.setOnClickListener(R.id.item_question_testcenter_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity(item);
            }
        });
    }

    /**
     * If a KnowledgeSearchTwoActivity is already on the stack, the point is handed back as result
     * RESPONSE_CODE1 and this screen finishes. Otherwise a new search screen starts for
     * REQUEST_CODE, and a RESPONSE_CODE1 result from it reloads this screen through
     * getSearchResult.
     */
    private void toSearchActivity(KnowledgeSearchPointListModel item) {
        Bundle bundle = new Bundle();
        bundle.putInt("PointId", item.getPointId());
        bundle.putString("Title", item.getPointName());
        bundle.putString("Key", item.getPointName());
        if (KJActivityStack.create().findActivity(KnowledgeSearchTwoActivity.class) != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESPONSE_CODE1, intent);
            finish();
        } else {
            Intent intent = new Intent(aty, KnowledgeSearchTwoActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void getQuestionTypeShow(QuestionInfoModel questionInfoModel) {
        setQuestionTypeShow(questionInfoModel.getQuestionTypeName());
    }

    private void setQuestionTypeShow(String s) {
        questionTypeTv.setText(s);
    }


    /**
     * The adapter wraps the question's own option list, so the selection flags changed in
     * setOptionChange are exactly what it redraws.
     */
    private CommonAdapter optionAdapter(final QuestionInfoModel questionInfoModel) {
        return new CommonAdapter<OptionInfoModel>(aty, R.layout.item_option, questionInfoModel.getQuestionOptionList()) {
            @Override
            public void convert(final ViewHolder holder, final OptionInfoModel item) {
                setOptionHolder(questionInfoModel,holder, item);
            }
        };
    }


    /**
     * A second adapter over the same options, used for type 6. It shows dotted letter titles with
     * content and images but no selection state.
     */
    private CommonAdapter compatibilityAdapter(final QuestionInfoModel questionInfoModel) {
        return new CommonAdapter<OptionInfoModel>(aty, R.layout.item_option, questionInfoModel.getQuestionOptionList()) {
            @Override
            public void convert(final ViewHolder holder, final OptionInfoModel item) {
                setCompatibilityHolder(holder, item);
            }
        };
    }

    /**
     * Copies only each image's URL into new models before binding, and clears the title
     * background.
     */
    private void setCompatibilityHolder(ViewHolder holder, OptionInfoModel item) {
        List<QuestionPicInfoModel> optionImgList = item.getOptionImgList();
        List<QuestionPicInfoModel> list = new ArrayList<>();
        if (optionImgList != null) {
            for (QuestionPicInfoModel optionImg : optionImgList) {
                QuestionPicInfoModel picInfoModel = new QuestionPicInfoModel();
                picInfoModel.setPicUrl(optionImg.getPicUrl());
                list.add(picInfoModel);
            }
        }
        holder.setTextColor(R.id.item_option_content_tv, R.color.main_text_color);
        holder.setText(R.id.item_option_content_tv, item.getOptionContent());
        holder.setTextColor(R.id.item_option_title_tv, R.color.main_text_color);
        holder.setText(R.id.item_option_title_tv, item.getMainContentTitle());
        holder.setViewBackgroundForDrawableId(R.id.item_option_title_tv, 0);
        setImageShow(viewPager.getCurrentItem(), (MeasureRecyclerView) holder.getView(R.id.item_question_option_img), list);
        holder.setViewShowOrGone(R.id.item_option_title_tv, View.VISIBLE);
    }

    /**
     * Type 6 centres the letter and hides the content, because the contents sit in the separate
     * list. Types 2 and 4 use the multi-select drawables. In review-like modes the correct option
     * is highlighted, a wrong last choice swaps its letter for the error icon, and the rest turn
     * grey; an option that is both correct and chosen takes the correct branch. In normal mode
     * only the user's choice is highlighted.
     */
    private void setOptionHolder(QuestionInfoModel questionInfoModel,ViewHolder holder, final OptionInfoModel item) {
        if (questionInfoModel.getQuestionType() == 6) {
            ((LinearLayout) holder.getView(R.id.item_option_title_parent_lv)).setGravity(Gravity.CENTER);
            holder.setViewShowOrGone(R.id.item_option_content_tv, View.GONE);
        } else {
            List<QuestionPicInfoModel> optionImgList = item.getOptionImgList();
            List<QuestionPicInfoModel> list = new ArrayList<>();
            if (optionImgList != null) {
                for (QuestionPicInfoModel optionImg : optionImgList) {
                    QuestionPicInfoModel picInfoModel = new QuestionPicInfoModel();
                    picInfoModel.setPicUrl(optionImg.getPicUrl());
                    list.add(picInfoModel);
                }
            }
            setImageShow(viewPager.getCurrentItem(), (MeasureRecyclerView) holder.getView(R.id.item_question_option_img), list);
            holder.setText(R.id.item_option_content_tv, item.getOptionContent());

        }
        holder.setText(R.id.item_option_title_tv, item.getTitle());
        holder.getView(R.id.item_option_change_rl).setLayoutParams(getParam(holder.getView(R.id.item_option_change_rl), questionInfoModel.getQuestionType()));
        if (checkQuestionType(questionInfoModel.getQuestionType())) {
            holder.setViewBackgroundForDrawableId(R.id.item_option_title_tv, R.drawable.question_option_select_back);
            holder.setImageResource(R.id.item_option_error_img, R.drawable.icon_wrong_fang);
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_option_title_tv, R.drawable.question_option_radio_back);
            holder.setImageResource(R.id.item_option_error_img, R.drawable.item_option_error_icon);
        }
        if (analysis() || !noCollectionOrMistake() || !notSearch()) {
            holder.setViewShowOrGone(R.id.item_option_error_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_option_title_tv, View.VISIBLE);
            if (item.isHasAnswer()) {
                holder.getView(R.id.item_option_title_tv).setSelected(true);
                holder.setTextColor(R.id.item_option_title_tv, R.color.title_bg_common);
                holder.setTextColor(R.id.item_option_content_tv, R.color.title_bg_common);
            } else if (item.isHasLastChoice()) {
                holder.setViewShowOrGone(R.id.item_option_error_img, View.VISIBLE);
                holder.setViewShowOrGone(R.id.item_option_title_tv, View.GONE);
                holder.setTextColor(R.id.item_option_content_tv, R.color.main_progress_text_color);
            } else {
                holder.getView(R.id.item_option_title_tv).setSelected(false);
                holder.setTextColor(R.id.item_option_title_tv, R.color.live_item_time);
                holder.setTextColor(R.id.item_option_content_tv, R.color.live_item_time);
            }
        } else {
            holder.setViewShowOrGone(R.id.item_option_error_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_option_title_tv, View.VISIBLE);
            if (item.isHasLastChoice()) {
                holder.getView(R.id.item_option_title_tv).setSelected(true);
                holder.setTextColor(R.id.item_option_title_tv, R.color.title_bg_common);
                holder.setTextColor(R.id.item_option_content_tv, R.color.title_bg_common);
            } else {
                holder.getView(R.id.item_option_title_tv).setSelected(false);
                holder.setTextColor(R.id.item_option_title_tv, R.color.live_item_time);
                holder.setTextColor(R.id.item_option_content_tv, R.color.live_item_time);
            }
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page position is read from the pager at tap time, not captured at bind time.
                setOptionChange(viewPager.getCurrentItem(), item);
            }
        });
    }


    /**
     * Changes and returns the view's existing params: type 2 gets the 54 dimension, every other
     * type gets 58.
     */
    private ViewGroup.LayoutParams getParam(View view, int type) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (type == 2) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_to_dip_54);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.px_to_dip_54);
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_to_dip_58);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.px_to_dip_58);
        }
        return layoutParams;
    }

    /**
     * Does nothing where showBottom holds. Types 1, 3, 6 and 7 act as single choice: tapping an
     * unchosen option clears the others and picks it, and tapping the chosen one keeps it. Types 2
     * and 4 toggle. Other types change nothing but the list is still refreshed.
     */
    private void setOptionChange(int position, OptionInfoModel optionChange) {
        QuestionInfoModel questionInfoModel = questionInfoModelList.get(position);
        if (!showBottom(questionInfoModel.getQuestionType())) {
            if (checkQustionTypeIsRadioOrJudgment(questionInfoModel)) {
                if (!optionChange.isHasLastChoice()) {
                    for (OptionInfoModel optionInfoModel : questionInfoModel.getQuestionOptionList()) {
                        optionInfoModel.setHasLastChoice(false);
                    }
                    optionChange.setHasLastChoice(true);
                }
            } else {
                if (checkQuestionType(questionInfoModel.getQuestionType())) {
                    optionChange.setHasLastChoice(!optionChange.isHasLastChoice());
                }
            }
            ((MeasureRecyclerView) viewList.get(position).getTag()).getAdapter().notifyDataSetChanged();
            // After 300 ms, single-choice pages move to the next page, or open the answer sheet
            // from the last page. The delay keeps the refreshed selection on screen before the
            // move.
            if (checkQustionTypeIsRadioOrJudgment(questionInfoModel)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() < questionInfoModelList.size() - 1) {
                            setViewPagerChange(viewPager.getCurrentItem() + 1);
                        } else {
                            toAnswerSheetActivity();
                        }
                    }
                }, 300);
            }
        }
    }


    private boolean checkQustionTypeIsRadioOrJudgment(QuestionInfoModel questionInfoModel) {
        int questionType = questionInfoModel.getQuestionType();
        return questionType == 1 || questionType == 3 || questionType == 6 || questionType == 7;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.activity_question_answer_sheet_ll) {
            setAnswerSheet(event);
        }
        // Returns false so the touch is not consumed and the click handler still runs.
        return false;
    }

    /**
     * Down tints the icon blue; up turns it grey and opens the answer sheet; other actions leave
     * it unchanged.
     */
    private void setAnswerSheet(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAnswerSheetChange(true);
                break;
            case MotionEvent.ACTION_UP:
                setAnswerSheetChange(false);
                break;
        }
    }

    private void setAnswerSheetChange(boolean isChoose) {
        if (isChoose) {
            answerSheetImg.setImageResource(R.drawable.activity_question_answer_sheet_blue_icon);
        } else {
            answerSheetImg.setImageResource(R.drawable.activity_question_answer_sheet_hui_icon);
            toAnswerSheetActivity();
        }
    }


    /**
     * Writes the current list back into the paper model first, so the serialized JSON carries
     * every choice made so far. The mode extras mirror those read in initIntent, and the reply
     * comes back through onActivityResult with REQUEST_CODE.
     */
    private void toAnswerSheetActivity() {
        Intent intent = new Intent(aty, StatisticsActivity.class);
        Bundle bundle = new Bundle();
        examInfoModel.setQuestionList(questionInfoModelList);
        bundle.putString("QuestionList", getJsonStringByObject(examInfoModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putBoolean("IsAnalysis", analysis());
        bundle.putInt("QuestionRequestType", requestType);
        bundle.putInt("QuestionRequestId", keyId);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            getResponseCode(resultCode, data);
        }
    }

    /**
     * RESPONSE_CODE jumps to the returned page, RESPONSE_CODE1 reloads from a knowledge point, and
     * any other code is ignored.
     */
    private void getResponseCode(int resultCode, Intent data) {
        switch (resultCode) {
            case RESPONSE_CODE:
                getResultIntent(data);
                break;
            case RESPONSE_CODE1:
                getSearchResult(data);
                break;
        }
    }

    /**
     * Switches this screen to the returned point and type, fetches its questions (code 1) and sets
     * the new title.
     */
    private void getSearchResult(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                keyId = extras.getInt("QuestionRequestId", 0);
                titleType = extras.getInt("QuestionActivityType");
                getQuestionFromSearch();
                initTitle();
            }
        }
    }

    /**
     * A missing "QuestionIndex" reads as 0, so the pager goes to the first page.
     */
    private void getResultIntent(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                setViewPagerChange(extras.getInt("QuestionIndex"));
            }
        }
    }

    /**
     * Negative indices are ignored; ViewPager clamps values beyond the last page.
     */
    private void setViewPagerChange(int index) {
        if (index >= 0) {
            viewPager.setCurrentItem(index);
        }
    }


    /**
     * The daily type has no submission and only finishes through toBack. Otherwise the paper is
     * posted with course, token, key, type, institution and the paper JSON. The reply (code 5)
     * shows its message and finishes the screen.
     */
    private void submitExam() {
        if (isDate()) {
            toBack(KEYDOWN_BACK);
        } else {
            showProDialog(getString(R.string.submit_pager));
            SubmitPagerEntity submitPagerEntity = new SubmitPagerEntity();
            submitPagerEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
            submitPagerEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            submitPagerEntity.setKeyId(keyId);
            submitPagerEntity.setType(titleType);
            submitPagerEntity.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
            submitPagerEntity.setPaperJson(getJsonStringByObject(examInfoModel.getPager(questionInfoModelList, false, 0)));
            setHttpParams(submitPagerEntity);
            setHttpParamsHead("https://appapi.exam-service.example/api/TestPaper/SubmitPaper");
            webHttpconnection.jsonPostValueRemoveCache("https://appapi.exam-service.example/api/TestPaper/SubmitPaper", httpParams, 5);
        }
    }

    /**
     * Posts type 2 when the question is already collected and 1 otherwise, so one button toggles
     * both ways. The reply (code 2) flips the local flag.
     */
    private void submitCollection(int currentItem) {
        showProDialog();
        SubmitCollectionRequest submitCollectionRequest = new SubmitCollectionRequest();
        submitCollectionRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitCollectionRequest.setType(questionInfoModelList.get(currentItem).isHasCollection() ? 2 : 1);
        submitCollectionRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        submitCollectionRequest.setQuestionSrcType(questionInfoModelList.get(currentItem).getQuestionSrcType());
        submitCollectionRequest.setQuestionId(questionInfoModelList.get(currentItem).getQuestionId());
        submitCollectionRequest.setKeyId(keyId);
        setHttpParams(submitCollectionRequest);
        setHttpParamsHead("https://appapi.exam-service.example/api/TestPaper/CollectedOrRemoveCollectedQuestion");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.exam-service.example/api/TestPaper/CollectedOrRemoveCollectedQuestion", httpParams, 2);
    }


    /**
     * Asks to remove the current question from the mistake list. On success (code 3) it is removed
     * locally and the pager is rebuilt.
     */
    private void delectMistakeRequest() {
        showProDialog(getString(R.string.delect_mistake_question));
        int currentItem = viewPager.getCurrentItem();
        DelectMistakeRequest delectMistakeRequest = new DelectMistakeRequest();
        delectMistakeRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        delectMistakeRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        delectMistakeRequest.setQuestionSrcType(questionInfoModelList.get(currentItem).getQuestionSrcType());
        delectMistakeRequest.setQuestionId(questionInfoModelList.get(currentItem).getQuestionId());
        delectMistakeRequest.setKeyId(keyId);
        setHttpParams(delectMistakeRequest);
        setHttpParamsHead("https://appapi.exam-service.example/api/TestPaper/RemoveWrongQuestion");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.exam-service.example/api/TestPaper/RemoveWrongQuestion", httpParams, 3);
    }

    /**
     * Sends keyId as the point id. The reply arrives as code 1 and replaces the list in
     * setQuestionList.
     */
    private void getQuestionFromSearch() {
        showProDialog();
        GetQuestionFromSearchResquest getQuestion = new GetQuestionFromSearchResquest();
        getQuestion.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getQuestion.setPointId(keyId);
        getQuestion.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        setHttpParams(getQuestion);
        setHttpParamsHead("https://appapi.exam-service.example/api/TestPaper/GetMoreQuestionByPointId");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.exam-service.example/api/TestPaper/GetMoreQuestionByPointId", httpParams, 1);
    }


    /**
     * Paper-detail request (code 4): key, requestType as the show type and titleType as the type.
     * setExamJson handles the reply.
     */
    private void getQuestion() {
        showProDialog();
        GetQuestionResquest getQuestion = new GetQuestionResquest();
        getQuestion.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getQuestion.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getQuestion.setKeyId(keyId);
        getQuestion.setShowType(requestType);
        getQuestion.setType(titleType);
        setHttpParams(getQuestion);
        setHttpParamsHead("https://appapi.exam-service.example/api/TestPaper/GetPaperDetail");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.exam-service.example/api/TestPaper/GetPaperDetail", httpParams, 4);
    }


    /**
     * Delegates to NoInfoUtil with the state number and the retry listener; this file passes 1, 2,
     * 3 and 4.
     */
    private void setNoInfoShow(int num) {
        NoInfoUtil.setNoInfoViewShow(infoRl, noInfoView, num, resetClick);
    }

    /**
     * Retry reloads the paper or the knowledge-point list; the single-question search type has
     * nothing to retry.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (notSearch()) {
                getQuestion();
            } else {
                if (isKownSeach()) {
                    getQuestionFromSearch();
                }
            }
        }
    };

    /**
     * Only the two list-loading requests switch to the error state. Failures of collection,
     * mistake removal and submission are left to the base class.
     */
    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        if (requestCode == 1 || requestCode == 4) {
            setNoInfoShow(2);
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        // The base handler runs before the case for every code except 4, where it runs after
        // setExamJson.
        if (requestCode != 4) {
            super.requestJsonOnSucceed(json, requestCode);
        }
        Log.i(TAG, "requestJsonOnSucceed: " + requestCode);
        switch (requestCode) {
            case 1:
                setQuestionList(json);
                break;
            case 2:
                setCollectionJson(json);
                break;
            case 3:
                setMistakeJson(json);
                break;
            case 4:
                setExamJson(json);
                super.requestJsonOnSucceed(json, requestCode);
                break;
            case 5:
                setSubmitPagerJson(json);
                break;
        }
    }

    /**
     * The screen finishes even if parsing the reply throws.
     */
    private void setSubmitPagerJson(String json) {
        try {
            SubmitPagerResponse response = getTByJsonString(json, SubmitPagerResponse.class);
            ToastorByShort(response.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private void setMistakeJson(String json) {
        SubmitCollectionResponse submitCollection = getTByJsonString(json, SubmitCollectionResponse.class);
        ToastorByShort(submitCollection.getMessage());
        if (submitCollection.isMsg()) {
            setQuestionListChangeForMistakeOrCollection(submitCollection.getInfo().getQuestionId());
        }
    }

    /**
     * Picks the page to reopen before the removal: the current page, or one back when on the last
     * page. Example: 5 pages at position 4 gives 3, still valid once 4 remain. With a single
     * question myIndex is unchanged, and the emptied list finishes the screen. The loop stops
     * right after removing, so iteration never continues over the changed list.
     */
    private void setQuestionListChangeForMistakeOrCollection(int questionId) {
        if (questionInfoModelList.size() > 1) {
            myIndex = viewPager.getCurrentItem();
            if (viewPager.getCurrentItem() == questionInfoModelList.size() - 1) {
                myIndex = viewPager.getCurrentItem() - 1;
            }
        }
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            if (questionInfoModel.getQuestionId() == questionId) {
                questionInfoModelList.remove(questionInfoModel);
                break;
            }
        }
        if (checkQuestionListSize()) {
            setViewPager();
        } else {
            finish();
        }
    }

    /**
     * Resumes at the server's last question id, or page 0 when that id is not in the list.
     * setExamDetailsShow(false) already builds the pager once before setQuestionOption runs; the
     * second build after it uses the fresh counts and indexes.
     */
    private void setExamJson(String json) {
        ExamResponse examResponse = getTByJsonString(json, ExamResponse.class);
        if (ResultCode.checkCode(examResponse.getResultCode(), aty)) {
            if (examResponse.isMsg()) {
                examInfoModel = examResponse.getInfo();
                if (examInfoModel.getQuestionList().size() != 0) {
                    setNoInfoShow(4);
                    questionInfoModelList.clear();
                    questionInfoModelList.addAll(examInfoModel.getQuestionList());
                    myIndex = getIndex(examInfoModel.getLastQuestionId());
                    setExamDetailsShow(false);
                    setQuestionOption();
                    if (viewPagerRl.getVisibility() == View.VISIBLE) {
                        setViewPager();
                    }
                } else {
                    setNoInfoShow(1);
                }
            } else {
                setNoInfoShow(3);
            }
        } else {
            setNoInfoShow(3);
        }
    }

    /**
     * Linear scan by question id; returns 0 when nothing matches.
     */
    private int getIndex(int lastQuestionId) {
        for (int i = 0; i < questionInfoModelList.size(); i++) {
            if (questionInfoModelList.get(i).getQuestionId() == lastQuestionId) {
                return i;
            }
        }
        return 0;
    }

    private boolean checkQuestionListSize() {
        return questionInfoModelList.size() != 0;
    }

    /**
     * On success, the matching question's flag is flipped and the heart is redrawn for the current
     * page.
     */
    private void setCollectionJson(String json) {
        SubmitCollectionResponse submitCollection = getTByJsonString(json, SubmitCollectionResponse.class);
        ToastorByShort(submitCollection.getMessage());
        if (submitCollection.isMsg()) {
            setQuestionListChangeForCollection(submitCollection.getInfo().getQuestionId());
            setCollectionShow(viewPager.getCurrentItem());
        }
    }

    private void setQuestionListChangeForCollection(int questionId) {
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            if (questionInfoModel.getQuestionId() == questionId) {
                questionInfoModel.setHasCollection(!questionInfoModel.isHasCollection());
                break;
            }
        }
    }

    /**
     * The list is cleared before the payload is checked, so a missing info or list leaves it empty
     * with state 3, and an empty list gives state 1. A non-empty list opens at the current
     * myIndex; as in setExamJson, the pager is built once inside setExamDetailsShow and again
     * after the counts are refreshed.
     */
    private void setQuestionList(String json) {
        QuestionListResponse questionListResponse = getTByJsonString(json, QuestionListResponse.class);
        if (ResultCode.checkCode(questionListResponse.getResultCode(), aty)) {
            if (questionListResponse.isMsg()) {
                if (questionInfoModelList == null) {
                    questionInfoModelList = new ArrayList<>();
                }
                questionInfoModelList.clear();
                if (questionListResponse.getInfo() != null) {
                    if (questionListResponse.getInfo().getQuestionList() != null) {
                        if (questionListResponse.getInfo().getQuestionList().size() != 0) {
                            setNoInfoShow(4);
                            questionInfoModelList.addAll(questionListResponse.getInfo().getQuestionList());
                            setExamDetailsShow(false);
                            initExamInfo();
                            setQuestionOption();
                            setViewPager();
                        } else {
                            setNoInfoShow(1);
                        }
                    } else {
                        setNoInfoShow(3);
                    }
                } else {
                    setNoInfoShow(3);
                }
            } else {
                setNoInfoShow(3);
            }
        } else {
            setNoInfoShow(3);
        }
    }


    /**
     * Example: types 0, 1, 1, 0, 2 give indexes 1, 2 and 3 to the three non-type-0 entries, with
     * stored counts 1, 1 and 2, and a total of 2. Type-0 entries get no index.
     */
    private void setQuestionOption() {
        // 重新统计当前题目列表中的说明页数量
        examDetailsCount = 0;
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            Log.d(TAG, "setQuestionOption: " + (questionInfoModelList.indexOf(questionInfoModel) + 1));
            if (isExamDetails(questionInfoModel.getQuestionType())) {
                examDetailsCount++;
            } else {
                questionInfoModel.setExamDetailsCount(examDetailsCount);
                questionInfoModel.setIndex(questionInfoModelList.indexOf(questionInfoModel) + 1 - examDetailsCount);
            }
        }
        if(examInfoModel==null){
            examInfoModel=new ExamQuestionListModel();
        }
        // The total is kept on the paper model, which is created here if no load path supplied
        // one.
        examInfoModel.setExamDetailsAllCount(examDetailsCount);
    }


    /**
     * Types 2 and 4 get toggle selection and the multi-select drawables.
     */
    private boolean checkQuestionType(int questionType) {
        return questionType == 2 || questionType == 4;
    }

    private String getDiffStr(int difficulty) {
        String str = "简单";
        switch (difficulty) {
            case 1:
                str = "简单";
                break;
            case 2:
                str = "一般";
                break;
            case 3:
                str = "困难";
                break;
        }
        return str;
    }

    /**
     * Type-0 entries appear as an intro panel with a start button and are left out of numbering
     * and collection.
     */
    private boolean isExamDetails(int questionType) {
        return questionType == 0;
    }

    /**
     * Pages are the views stored in viewList. The pager attaches and detaches the same objects, so
     * per-view tags and adapters persist across swipes until initList replaces them.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
