/*
 * Shows the result of a finished paper or practice set. It reads a type code, the paper as JSON
 * and a share link from the launching intent, scores the answers, and lists every question as a
 * coloured number grouped by question type. initData must create the empty lists before the intent
 * is parsed, because setList adds into them. setList builds the per-type lists and the mistake
 * list, counts section headings, and then fills the grid and the score display. The two heading
 * counts let QuestionActivity open at the right row of either the full list or the mistake list,
 * and the title bar fades in as the page scrolls.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MyQuestionListEntity;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

public class QuestionResultActivity extends BaseYActivity implements ScrollViewListener {

    /**
     * Page name sent to StatService in both onResume and onPause, so the start and end of each
     * visit are recorded under the same name.
     */
    private static final String MTA_NAME = "QuestionResultActivity";

    //试卷答案集合
    private List<QuestionInfoModel> questionInfoModelList;
    //错题集合
    private List<QuestionInfoModel> mistakeQuestionList;
    //单选集合
    private List<QuestionInfoModel> radioQuestionList;
    //多选集合
    private List<QuestionInfoModel> multipleQuestionList;
    //判断集合
    private List<QuestionInfoModel> judgmentQuestionList;
    //简答集合
    private List<QuestionInfoModel> shortAnswerQuestionList;
    //不定项集合
    private List<QuestionInfoModel> uncertaintyQuestionList;
    //共用题干集合
    private List<QuestionInfoModel> compatibilityQuestionList;
    //案例分析集合
    private List<QuestionInfoModel> analysisChooseQuestionList;
    //全部试题
    private List<MyQuestionListEntity> myQuestionListEntityList;
    //判断模考 真题 还是练习
    private int titleType;
    //试卷
    private ExamQuestionListModel examModel;

    /**
     * Link handed to ShareActivity; toShare shows a toast instead when this is null or empty.
     */
    private String h5Url = "";

    //超过这个高度 title全显示
    private int headHeight;

    /**
     * Mode flags for toQuestionActivity; they pick which heading count is written into the paper
     * before it is serialized.
     */
    private final static int MISTAKE_QUESTION_TYPE = 2;
    private final static int ALL_QUESTION_TYPE = 1;
    //不同集合下的段落数 用于跳转时计算题目位置
    private int mistakeListExamDetailsAllCount = 0;
    /**
     * Heading count of the full list, copied from the paper in initIntent; getRightCount and the
     * full-list opens both use it.
     */
    private int allQuestionListExamDetailsAllCount = 0;


    /**
     * The fields below are filled by ButterKnife.bind in setRootView and are not usable before it.
     */
    @BindView(R.id.question_result_titleview)
    TitleView titleView;
    @BindView(R.id.question_result_scrollview)
    MainObservableScrollView scrollView;
    //做题结果img
    @BindView(R.id.question_result_img)
    ImageView resultImg;
    //做题结果描述
    @BindView(R.id.question_result_result_tv)
    TextView resultTv;
    //做题分数/一共几题
    @BindView(R.id.question_result_true_count_tv)
    TextView rightCountTv;
    //一共多少题
    @BindView(R.id.question_result_all_count_tv)
    TextView allCountTv;
    //显示题目的RV
    @BindView(R.id.question_result_mrlv)
    MeasureRecyclerView measureRecyclerView;
    //全部试题按钮
    @BindView(R.id.question_result_all_btn)
    Button allBtn;
    //错题回顾
    @BindView(R.id.question_result_mistake_btn)
    Button mistakeBtn;
    //做题结果类型
    @BindView(R.id.question_result_title_tv)
    TextView scoreTitleTv;

    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before ButterKnife.bind, because binding looks up each view by id
        // in the content view.
        setContentView(R.layout.question_result);
        ButterKnife.bind(this);
        setStatusBar(1002);
    }

    @Override
    public void initData() {
        super.initData();
        // Scroll distance at which the title bar becomes fully opaque; see setTitleChange.
        headHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_324);
        // initList must run first because initIntent, through setList, adds into these lists and
        // then fills views from them.
        initList();
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Scroll events drive the title bar's transparency through onScrollChanged.
        scrollView.setScrollViewListener(this);
        initTitle();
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

    private void initTitle() {
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShare();
            }
        });
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });
    }

    /**
     * For type code 4, going back also makes sure a DailyPracticeActivity exists: if
     * KJActivityStack holds none, one is started before this page finishes.
     */
    private void setBack() {
        if (titleType == 4) {
            if (KJActivityStack.create().findActivity(DailyPracticeActivity.class) == null) {
                startNextActivity(DailyPracticeActivity.class);
            }
        }
        finish();
    }

    /**
     * Both buttons open QuestionActivity in analysis mode at its first row: index 1 with offset 0
     * gives position 0.
     */
    @OnClick({R.id.question_result_all_btn, R.id.question_result_mistake_btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.question_result_all_btn:
                // Without a paper there is nothing to open.
                if (examModel != null) {
                    toQuestionActivity(questionInfoModelList, 1, 0, ALL_QUESTION_TYPE);
                }
                break;
            case R.id.question_result_mistake_btn:
                // setViewShow also makes this button unclickable when there are no mistakes; this
                // check covers the case where setList never ran and the list stayed empty.
                if (mistakeQuestionList.size() != 0) {
                    toQuestionActivity(mistakeQuestionList, 1, 0, MISTAKE_QUESTION_TYPE);
                }
                break;
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        setTitleChange(y);
    }

    /**
     * Alpha grows linearly with the scroll offset and is capped at 1. With headHeight 300 and y
     * 150 the background is at 0.5, and any y past 300 gives 1.
     */
    private void setTitleChange(int y) {
        if (y <= headHeight)                   //设置标题的背景透明度
        {
            setTitleAlpha(((y * 1.0) / (headHeight * 1.0)));
        } else {
            setTitleAlpha(1);
        }
    }

    private void setTitleAlpha(double scal) {
        titleView.setBackLlAlpha((float) scal);
    }

    //初始化数据
    private void initList() {
        questionInfoModelList = new ArrayList<>();
        mistakeQuestionList = new ArrayList<>();
        radioQuestionList = new ArrayList<>();
        multipleQuestionList = new ArrayList<>();
        judgmentQuestionList = new ArrayList<>();
        shortAnswerQuestionList = new ArrayList<>();
        uncertaintyQuestionList = new ArrayList<>();
        compatibilityQuestionList = new ArrayList<>();
        analysisChooseQuestionList = new ArrayList<>();
        myQuestionListEntityList = new ArrayList<>();
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, or with an empty QuestionList string, examModel stays null. No lists,
        // grid or score are then filled, and the all-questions button does nothing.
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            String examStr = bundle.getString("QuestionList", "");
            if (null != examStr && !examStr.equals("")) {
                examModel = getTByJsonString(examStr, ExamQuestionListModel.class);
            }
            h5Url = bundle.getString("ResultH5");
            if (examModel != null) {
                allQuestionListExamDetailsAllCount = examModel.getExamDetailsAllCount();
                // addAll keeps the same QuestionInfoModel objects, so the counter changes setList
                // makes also appear in what toQuestionActivity later serializes.
                questionInfoModelList.addAll(examModel.getQuestionList());
                setList();
            }
        }
    }

    //把试卷题目添加到对应题型的集合里面 答错的题目(及其段落)添加到mistakeQuestionList
    private void setList() {
        // k counts headings dropped from the mistake list so far. l is the mistake list's size
        // right after the last heading was added, so size == l means no wrong question has
        // followed that heading yet.
        int k = 0;
        int l = 0;
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            if (questionInfoModel.getQuestionType() == 0) { // 段落标题
                // A heading with no wrong questions under it is replaced by the new one. Trace
                // [H1, q1 right, H2, q2 wrong]: H1 is added (l is 1); at H2, H1 is dropped (k is
                // 1) and H2 is added; q2 is added with its heading count lowered by 1. The result
                // is [H2, q2] with one heading counted.
                if (mistakeQuestionList.size() != 0 && mistakeQuestionList.size() == l) {
                    mistakeQuestionList.remove(mistakeQuestionList.size() - 1); // 为了避免2个一样的段落出现
                    k++;
                    mistakeListExamDetailsAllCount--;
                }
                mistakeQuestionList.add(questionInfoModel);
                l = mistakeQuestionList.size();
                mistakeListExamDetailsAllCount++;
                continue;
            }

            // Every question gets its total and user-total counters raised by one, then either its
            // error counter or its right counter.
            questionInfoModel.setAllCount(questionInfoModel.getAllCount() + 1);
            questionInfoModel.setUserAllCount(questionInfoModel.getUserAllCount() + 1);
            if (!questionInfoModel.isRight()) {
                questionInfoModel.setUserErrorCount(questionInfoModel.getUserErrorCount() + 1);
                mistakeQuestionList.add(questionInfoModel);
                // The question's own heading count is lowered by the number of headings dropped
                // before it, so the count fits its place in the mistake list.
                mistakeQuestionList.get(mistakeQuestionList.size() - 1)
                        .setExamDetailsCount(mistakeQuestionList.get(mistakeQuestionList.size() - 1).getExamDetailsCount() - k);
            } else {
                questionInfoModel.setRightCount(questionInfoModel.getRightCount() + 1);
            }

            // Headings never reach this point because of the continue above. Codes outside 1 to 7
            // are counted but match no group, so they are left out of the grid.
            setQuestionByType(questionInfoModel);
        }

        // A heading left at the end has no wrong questions under it, so it is dropped and
        // uncounted.
        if (mistakeQuestionList.size() != 0) {
            if (mistakeQuestionList.get(mistakeQuestionList.size() - 1).getQuestionType() == 0) { // 避免最后因为题目消失造成有
                // question_type：0 的段落
                mistakeQuestionList.remove(mistakeQuestionList.size() - 1);
                mistakeListExamDetailsAllCount--;
            }
        }

        setAllListAdd();
        setRecycleView();
    }


    //根据题目的类型添加到对应的题型集合
    private void setQuestionByType(QuestionInfoModel questionInfoModel) {
        switch (questionInfoModel.getQuestionType()) {
            case 1:
                setListAdd(radioQuestionList, questionInfoModel);
                break;
            case 2:
                setListAdd(multipleQuestionList, questionInfoModel);
                break;
            case 3:
                setListAdd(judgmentQuestionList, questionInfoModel);
                break;
            case 4:
                setListAdd(uncertaintyQuestionList, questionInfoModel);
                break;
            case 5:
                setListAdd(shortAnswerQuestionList, questionInfoModel);
                break;
            case 6:
                setListAdd(compatibilityQuestionList, questionInfoModel);
                break;
            case 7:
                setListAdd(analysisChooseQuestionList, questionInfoModel);
                break;
        }
    }

    //把相应集合里面的数据添加到试题总集合里 用来多条目 rv 显示
    private void setAllListAdd() {
        MyQuestionListEntity listEntity;
        if (getListSize(radioQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(radioQuestionList);
            listEntity.setType(radioQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(compatibilityQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(compatibilityQuestionList);
            listEntity.setType(compatibilityQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(analysisChooseQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(analysisChooseQuestionList);
            listEntity.setType(analysisChooseQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(multipleQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(multipleQuestionList);
            listEntity.setType(multipleQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(judgmentQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(judgmentQuestionList);
            listEntity.setType(judgmentQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(uncertaintyQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(uncertaintyQuestionList);
            listEntity.setType(uncertaintyQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
        if (getListSize(shortAnswerQuestionList)) {
            listEntity = new MyQuestionListEntity();
            listEntity.setList(shortAnswerQuestionList);
            listEntity.setType(shortAnswerQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(listEntity);
        }
    }

    private void setRecycleView() {
        setViewShow();
        // One column of type groups; setAllHolder gives each group its own six-column grid of
        // question numbers.
        measureRecyclerView.setLayoutManager(myLayoutManager(1));
        measureRecyclerView.setAdapter(getAllAdapter());
    }

    private void setViewShow() {
        //根据是否有错题设置错题按钮状态
        if (mistakeQuestionList.size() != 0) {
            mistakeBtn.setBackgroundResource(R.drawable.question_result_mistake_btn_back);
            mistakeBtn.setTextColor(ContextCompat.getColor(aty, R.color.title_bg_common));
            mistakeBtn.setClickable(true);
        } else {
            mistakeBtn.setBackgroundResource(R.drawable.question_result_mistake_btn_hui_back);
            mistakeBtn.setTextColor(ContextCompat.getColor(aty, R.color.main_text_color_light));
            mistakeBtn.setClickable(false);
        }
        setUserScore();
    }

    private void setUserScore() {
        String resultStr;
        int resultImgId;
        // Thresholds apply to the percentage from getResult: 90 or more shows the excellent image,
        // under 60 the no-pass image, and anything between, such as 75, the pass image.
        if (getResult() >= 90) {
            resultStr = getString(R.string.result3);
            resultImgId = R.drawable.question_result_excellent_img;
        } else if (getResult() < 60) {
            resultStr = getString(R.string.result1);
            resultImgId = R.drawable.question_result_no_pass_img;
        } else {
            resultStr = getString(R.string.result3);
            resultImgId = R.drawable.question_result_pass_img;
        }
        String rightStr;
        String allCountStr;
        String rightCountStr;
        String scoreTitleStr;
        // Mock and real papers show points scored against the paper's total. Other modes show
        // right answers against the question count, which is the list size less headings.
        if (isMockOrReal()) {
            rightStr = getShowResule(examModel.getUserScore());
            allCountStr = getShowResule(examModel.getPaperScore());
            rightCountStr = resultStr + getString(R.string.user_score);
            scoreTitleStr = getString(R.string.score_title);
        } else {
            rightStr = getRightCount() + "";
            allCountStr = (questionInfoModelList.size() - examModel.getExamDetailsAllCount()) + "";
            rightCountStr = resultStr + getString(R.string.answer_right);
            scoreTitleStr = getString(R.string.result2);
        }
        setIamgeAndTextShow(resultImgId, rightStr, rightCountStr, scoreTitleStr, allCountStr);
    }

    //分数为整数时不显示小数
    private String getShowResule(float score) {
        // A whole score drops its fraction: 85.0 gives "85", while 85.5 stays "85.5".
        int intScore = (int) score;
        if (score == intScore) {
            return String.valueOf(intScore);
        }
        return String.valueOf(score);
    }

    /**
     * Type codes 1 and 2 are scored by points; every other code is scored by right answers.
     */
    private boolean isMockOrReal() {
        return titleType == 1 || titleType == 2;
    }

    //显示内容
    private void setIamgeAndTextShow(int resultImgId, String rightStr, String rightCountStr, String scoreTitleStr, String allCountStr) {
        resultImg.setImageResource(resultImgId);
        rightCountTv.setText(rightStr);
        resultTv.setText(rightCountStr);
        scoreTitleTv.setText(scoreTitleStr);
        // The total line is result4's text, then the total, then the same unit text used for the
        // score title.
        allCountTv.setText(getString(R.string.result4) + allCountStr + scoreTitleStr);
    }

    /**
     * Example: 12 entries with 2 headings and a mistake list of 4 entries with 1 heading give 10 -
     * 3 = 7.
     */
    private int getRightCount() {
        // Questions less wrong questions; headings are left out of both lists' counts.
        return questionInfoModelList.size() - allQuestionListExamDetailsAllCount - (mistakeQuestionList.size() - mistakeListExamDetailsAllCount);
    }

    /**
     * Returns a truncated int percentage. In points mode it is userScore * 100 / paperScore, so
     * 73.5 of 100 gives 73, and a zero paper total gives 0. Otherwise it is right answers * 100 /
     * question count with integer division, so 7 of 10 gives 70.
     */
    private int getResult() {
        if (isMockOrReal()) {
            if (examModel.getPaperScore() != 0) {
                return (int) (examModel.getUserScore() * 100 / examModel.getPaperScore());
            }
            return 0;
        }
        return getRightCount() * 100 / (questionInfoModelList.size() - examModel.getExamDetailsAllCount());
    }

    private CommonAdapter getAllAdapter() {
        // Outer adapter with one row per type group built by setAllHolder.
        return new CommonAdapter<MyQuestionListEntity>(aty, R.layout.item_question_result, myQuestionListEntityList) {
            @Override
            public void convert(ViewHolder holder, MyQuestionListEntity questionListEntity) {
                setAllHolder(holder, questionListEntity);
            }
        };
    }

    private void setAllHolder(ViewHolder holder, MyQuestionListEntity questionListEntity) {
        MeasureRecyclerView recyclerView = holder.getView(R.id.item_question_result_rlv);
        holder.setText(R.id.item_question_result_type_tv, questionListEntity.getType());
        recyclerView.setLayoutManager(myLayoutManager(6));
        recyclerView.setAdapter(getAdapter(questionListEntity.getList()));
    }

    //判断是否需要显示
    private boolean getListSize(List<QuestionInfoModel> questionInfoModelList) {
        return questionInfoModelList.size() != 0;
    }

    //一条Rv的adapter
    private CommonAdapter getAdapter(List<QuestionInfoModel> questionInfoModelList) {
        return new CommonAdapter<QuestionInfoModel>(aty, R.layout.item_statistics, questionInfoModelList) {
            @Override
            public void convert(ViewHolder holder, QuestionInfoModel questionInfoModel) {
                setHolder(holder, questionInfoModel);
            }
        };
    }

    /**
     * Answered cells get white text and a blue background if right or red if wrong. Unanswered
     * cells get a grey background with title-colour text.
     */
    private void setHolder(ViewHolder holder, QuestionInfoModel questionInfoModel) {
        holder.setText(R.id.item_statistics_num_tv, questionInfoModel.getIndex() + "");
        if (questionInfoModel.isHasDone()) {
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.white);
            if (questionInfoModel.isRight()) {
                holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_question_blue_back);
            } else {
                holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_option_red_back);
            }
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_option_hui_back);
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.title_bg_common);
        }
        setItemClick(holder, questionInfoModel);
    }

    /**
     * The offset passed is the number of headings before this question, position + 1 - index. For
     * [H, q1, q2, q3], q3 at position 3 with index 3 gives offset 1, and toQuestionActivity opens
     * row 3 - 1 + 1 = 3.
     */
    private void setItemClick(ViewHolder holder, QuestionInfoModel questionInfoModel) {
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击题目时跳转到全部试题
                // setList may have lowered a wrong question's own heading count for the mistake
                // list, so the headings before it are counted in the full list.
                toQuestionActivity(questionInfoModelList, questionInfoModel.getIndex(),
                        questionInfoModelList.indexOf(questionInfoModel) + 1 - questionInfoModel.getIndex(), ALL_QUESTION_TYPE);
            }
        });
    }

    /**
     * Writes the chosen list and its matching heading count into examModel and sends it as JSON,
     * so examModel keeps the last list sent. The two count fields are not changed, so later opens
     * still use the right numbers. QuestionIndex is the row in that list including headings: index
     * - 1 + examDetailsCount.
     */
    private void toQuestionActivity(List<QuestionInfoModel> list, int index, int examDetailsCount, int questionType) {
        Bundle bundle = new Bundle();
        if (questionType == ALL_QUESTION_TYPE) {
            examModel.setExamDetailsAllCount(allQuestionListExamDetailsAllCount);
        } else {
            this.examModel.setExamDetailsAllCount(mistakeListExamDetailsAllCount);
        }
        this.examModel.setQuestionList(list);
        bundle.putString("QuestionList", getJsonStringByObject(examModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putBoolean("IsAnalysis", true);
        bundle.putInt("QuestionIndex", index - 1 + examDetailsCount);
        startNextActivity(bundle, QuestionActivity.class);
    }

    private void setListAdd(List<QuestionInfoModel> questionInfoModelList, QuestionInfoModel questionInfoModel) {
        questionInfoModelList.add(questionInfoModel);
    }

    //调换Rv的LayoutManager
    private GridLayoutManager myLayoutManager(int column) {
        // Each call builds a new manager because a RecyclerView cannot share its layout manager
        // with another one.
        return new GridLayoutManager(aty, column);
    }

    private void toShare() {
        // Sharing needs a link. Points mode reuses the score already shown in rightCountTv, while
        // other modes recompute the right count.
        if (h5Url != null && !h5Url.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", h5Url);
            bundle.putString("ShareTitle", getString(R.string.app_name));
            if (isMockOrReal()) {
                bundle.putString("ShareContent", getString(R.string.result_share_score1) + rightCountTv.getText().toString() + getString(R.string.result_share_score2));
            } else {
                bundle.putString("ShareContent", getString(R.string.result_share1) + getRightCount() + getString(R.string.result_share2));
            }
            startNextActivity(bundle, ShareActivity.class);
        } else {
            ToastorByShort(R.string.share_tips);
        }
    }

}
