/*
 * Shows an answer sheet for a paper passed in as JSON, with questions grouped by type into grids
 * of numbered cells, and lets the user either jump back to one question or submit the paper.
 * initData runs initList before initIntent because initIntent fills those lists. initIntent parses
 * the paper, then setList judges each question with getRight (adding to userScore), marks it done
 * in setListAdd and puts it in its type list, and setAllListAdd builds the sections the outer
 * adapter shows. Submitting posts the paper with the stored score and, on success, opens the
 * result screen and finishes both the question screen and this one. Tapping a cell returns that
 * question's position to the caller.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MyQuestionListEntity;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.entity.SubmitPagerEntity;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.response.SubmitPagerResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * StatisticsActivity
 */

public class StatisticsActivity extends BaseYActivity {

    private static final String MTA_NAME = "StatisticsActivity";
    private static final String TAG = "StatisticsActivity";
    @BindView(R.id.activity_answer_sheet_textname_tv)
    TextView nameTv;
    @BindView(R.id.activity_answer_sheet_srl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.activity_answer_sheet_submit_btn)
    Button submitBtn;

    /**
     * Parsed from the QuestionList extra in initIntent; it stays null when that extra is absent or
     * empty, and later title and submit code read it directly.
     */
    private ExamQuestionListModel examModel;
    private int keyId;
    /**
     * Taken from QuestionActivityType: it picks the title (1 to 6), hides submit for 5 and 6, is
     * sent as the paper type on submit and is forwarded to the result screen.
     */
    private int titleType;
    /**
     * Every question in the paper's order; the per-type lists below hold the same objects, so
     * flags set in setList are seen through either list.
     */
    private List<QuestionInfoModel> questionInfoModelList;
    private List<QuestionInfoModel> radioQuestionList;
    private List<QuestionInfoModel> multipleQuestionList;
    private List<QuestionInfoModel> judgmentQuestionList;
    private List<QuestionInfoModel> shortAnswerQuestionList;
    private List<QuestionInfoModel> uncertaintyQuestionList;
    private List<QuestionInfoModel> compatibilityQuestionList;
    private List<QuestionInfoModel> analysisChooseQuestionList;
    /**
     * One section per non-empty type list, in the fixed order of setAllListAdd; this is the data
     * of the outer adapter.
     */
    private List<MyQuestionListEntity> myQuestionListEntityList;
    private boolean isAnalysis;
    private String h5Url = "";
    /**
     * Defaults to 0; values 1 and 2 force the paper-name title, and any nonzero value hides the
     * submit button.
     */
    private int requestType;
    /**
     * Running total of the scores of questions judged right in getRight; nothing here resets it,
     * so setList must run only once per instance.
     */
    private float userScore = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        setStatusBar(1002);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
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

    /**
     * 初始化标题
     */
    private void initTitle() {
        // When requestType is 1 or 2 the paper name is always used; otherwise titleType decides,
        // and a titleType outside 1 to 6 leaves nameTv unchanged.
        if (noCollectionOrMistake()) {
            switch (titleType) {
                case 1:
                case 2:
                    setDefaultTitle();
                    break;
                case 3:
                    setTitleTv(getString(R.string.ware_title));
                    break;
                case 4:
                    setTitleTv(getString(R.string.daily_practice));
                    break;
                case 5:
                case 6:
                    setTitleTv(getString(R.string.search_question_title));
                    break;
            }
        } else {
            setDefaultTitle();
        }
    }

    /**
     * 设置默认标题
     */
    private void setDefaultTitle() {
        // Needs examModel to be non-null, so it relies on the QuestionList extra having been
        // parsed.
        setTitleTv(examModel.getName());
    }

    /**
     * 标题类
     *
     * @param title
     */
    private void setTitleTv(String title) {
        nameTv.setText(title);
    }

    /**
     * 收藏，错题
     *
     * @return
     */
    private boolean noCollectionOrMistake() {
        // True unless requestType is 1 or 2; for example the default 0 gives true.
        return requestType != 1 && requestType != 2;
    }

    /**
     * 类型集合有没有题目
     *
     * @param list
     * @return
     */
    private boolean getListSize(List<QuestionInfoModel> list) {
        return list.size() != 0;
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (!checkShow()) {
            submitBtn.setVisibility(View.GONE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submit button is only shown for an unanswered paper (not search, analysis, collection or mistakes)
     */
    private boolean checkShow() {
        // Example: titleType 1, not analysis, requestType 0 gives true and the button shows; the
        // same paper with requestType 2 hides it.
        if (titleType == 5 || titleType == 6 || isAnalysis || requestType != 0) {
            return false;
        }
        return true;
    }

    /**
     * 按钮 点击事件
     *
     * @param view
     */
    @OnClick(R.id.activity_answer_sheet_submit_btn)
    public void btnClick(View view) {
        if (view.getId() == R.id.activity_answer_sheet_submit_btn) {
            submitResult();
        }
    }

    /**
     * 提交试卷
     */
    private void submitResult() {
        showProDialog(getString(R.string.submit_pager1));
        SubmitPagerEntity entity = new SubmitPagerEntity();
        entity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setKeyId(keyId);
        entity.setType(titleType);
        entity.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));

        // The paper JSON is built from the full question list and the score setList stored in
        // examModel, so a paper whose list was empty goes out without a score set here.
        String json = getJsonStringByObject(examModel.getPager(questionInfoModelList, true, examModel.getUserScore()));
        entity.setPaperJson(json);

        setHttpParams(entity);
        setHttpParamsHead("https://appapi.edu-service.example/api/TestPaper/SubmitPaper");
        // Request tag 1 is the value requestJsonOnSucceed matches to send the reply to
        // setSubmitPagerJson.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.edu-service.example/api/TestPaper/SubmitPaper", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int type) {
        super.requestJsonOnSucceed(json, type);
        // Only tag 1 is handled here; replies with other tags reach only the base handler.
        switch (type) {
            case 1:
                setSubmitPagerJson(json);
                break;
        }
    }

    /**
     * 设置提交试卷
     *
     * @param json
     */
    private void setSubmitPagerJson(String json) {
        SubmitPagerResponse response = getTByJsonString(json, SubmitPagerResponse.class);
        // Goes on only when checkCode accepts the result code and msg is true; any other reply
        // does nothing in this method.
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            // The course id is appended as one more query parameter, so a returned info of "r?p=1"
            // with course 12 becomes "r?p=1&CourseId=12".
            h5Url = response.getInfo() + "&CourseId=" + ShareInfoUtils.getCourseId(shareUtil);
            toQuestionResult();
        }
    }

    /**
     * 跳转试卷分析
     */
    private void toQuestionResult() {
        // The list is stored back so the serialized model carries the right and done flags set in
        // setList.
        examModel.setQuestionList(questionInfoModelList);
        Bundle bundle = new Bundle();
        bundle.putString("QuestionList", getJsonStringByObject(examModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putString("ResultH5", h5Url);
        // The question screen is taken from the activity stack and finished before the result
        // screen opens, and this screen finishes last, so going back does not return to the
        // answered paper.
        KJActivityStack.create().findActivity(QuestionActivity.class).finish();
        startNextActivity(bundle, QuestionResultActivity.class);
        finish();
    }

    /**
     * 初始化Intent数据
     */
    private void initIntent() {
        // With no extras every field keeps its default and examModel stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            isAnalysis = bundle.getBoolean("IsAnalysis", false);
            requestType = bundle.getInt("QuestionRequestType", 0);
            keyId = bundle.getInt("QuestionRequestId", 0);
            // The empty default makes a missing extra and an empty string both skip parsing.
            String model = bundle.getString("QuestionList", "");
            if (model != null && !model.equals("")) {
                examModel = getTByJsonString(model, ExamQuestionListModel.class);
            }

            if (examModel != null) {
                questionInfoModelList.addAll(examModel.getQuestionList());
                // setList runs only when the paper has at least one question; an empty paper shows
                // no sections.
                if (questionInfoModelList.size() != 0) {
                    setList();
                }
            }
        }
    }

    /**
     * 设置集合
     */
    private void setList() {
        for (QuestionInfoModel model : questionInfoModelList) {
            // Each question is judged before it is filed so both flags are set in one pass; a type
            // outside 1 to 7 is still judged and scored but lands in no section.
            model.setRight(getRight(model));
            switch (model.getQuestionType()) {
                case 1:
                    setListAdd(radioQuestionList, model);
                    break;
                case 2:
                    setListAdd(multipleQuestionList, model);
                    break;
                case 3:
                    setListAdd(judgmentQuestionList, model);
                    break;
                case 4:
                    setListAdd(uncertaintyQuestionList, model);
                    break;
                case 5:
                    setListAdd(shortAnswerQuestionList, model);
                    break;
                case 6:
                    setListAdd(compatibilityQuestionList, model);
                    break;
                case 7:
                    setListAdd(analysisChooseQuestionList, model);
                    break;
            }
        }
        // Stored after the loop so the value is the total over all questions, not a partial sum.
        examModel.setUserScore(userScore);
        setAllListAdd();
        setRecycleView();
    }

    /**
     * 设置所有集合集合
     */
    private void setAllListAdd() {
        // Sections are added in the fixed type order 1, 6, 7, 2, 3, 4, 5, and each header is the
        // type name of that list's first question.
        if (getListSize(radioQuestionList)) {
            MyQuestionListEntity radioEntity = new MyQuestionListEntity();
            radioEntity.setList(radioQuestionList);
            radioEntity.setType(radioQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(radioEntity);
        }
        if (getListSize(compatibilityQuestionList)) {
            MyQuestionListEntity compatibilityEntity = new MyQuestionListEntity();
            compatibilityEntity.setList(compatibilityQuestionList);
            compatibilityEntity.setType(compatibilityQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(compatibilityEntity);
        }
        if (getListSize(analysisChooseQuestionList)) {
            MyQuestionListEntity analysisChooseEntity = new MyQuestionListEntity();
            analysisChooseEntity.setList(analysisChooseQuestionList);
            analysisChooseEntity.setType(analysisChooseQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(analysisChooseEntity);
        }
        if (getListSize(multipleQuestionList)) {
            MyQuestionListEntity multipleEntity = new MyQuestionListEntity();
            multipleEntity.setList(multipleQuestionList);
            multipleEntity.setType(multipleQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(multipleEntity);
        }
        if (getListSize(judgmentQuestionList)) {
            MyQuestionListEntity judgmentEntity = new MyQuestionListEntity();
            judgmentEntity.setList(judgmentQuestionList);
            judgmentEntity.setType(judgmentQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(judgmentEntity);
        }
        if (getListSize(uncertaintyQuestionList)) {
            MyQuestionListEntity uncertaintyEntity = new MyQuestionListEntity();
            uncertaintyEntity.setList(uncertaintyQuestionList);
            uncertaintyEntity.setType(uncertaintyQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(uncertaintyEntity);
        }
        if (getListSize(shortAnswerQuestionList)) {
            MyQuestionListEntity shortAnswerEntity = new MyQuestionListEntity();
            shortAnswerEntity.setList(shortAnswerQuestionList);
            shortAnswerEntity.setType(shortAnswerQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(shortAnswerEntity);
        }
    }

    /**
     * 判断对错
     *
     * @param model
     * @return
     */
    private boolean getRight(QuestionInfoModel model) {
        // Type 5 skips the option check and always counts as right and scores. For other types an
        // option fails when exactly one of hasAnswer and hasLastChoice is true: answer A and C
        // with only A chosen fails on C, while options with neither flag pass. A question with no
        // options counts as right.
        if (model.getQuestionType() != 5) {
            List<OptionInfoModel> options = model.getQuestionOptionList();
            for (OptionInfoModel option : options) {
                if (!(option.isHasAnswer() && option.isHasLastChoice())) {
                    if (option.isHasAnswer() || option.isHasLastChoice()) {
                        return false;
                    }
                }
            }
        }
        // Reached only for questions judged right, so userScore adds right questions only.
        userScore += model.getQuestionScore();
        return true;
    }

    /**
     * 设置RecycleView
     */
    private void setRecycleView() {
        // Pull-to-refresh is turned off since the sheet is built once from the passed paper.
        mySwipeRefreshLayout.setRefreshEnabled(false);
        mySwipeRefreshLayout.setAdapter(getAllAdapter());
    }

    private CommonAdapter getAllAdapter() {
        // Outer list: one row per section, each holding its own grid of cells.
        return new CommonAdapter<MyQuestionListEntity>(aty, R.layout.item_question_answer, myQuestionListEntityList) {
            @Override
            public void convert(ViewHolder holder, MyQuestionListEntity entity) {
                setAllHolder(holder, entity);
            }
        };
    }

    private void setAllHolder(ViewHolder holder, MyQuestionListEntity entity) {
        holder.setText(R.id.item_question_answer_type_tv, entity.getType());
        MeasureRecyclerView recyclerView = holder.getView(R.id.item_question_answer_rlv);
        // Every section row gets its own six-column grid of question numbers.
        recyclerView.setLayoutManager(getLayoutManager(6));
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(getAdapter(entity.getList()));
    }

    /**
     * 获得布局管理器
     *
     * @param span
     * @return
     */
    private GridLayoutManager getLayoutManager(int span) {
        return new GridLayoutManager(aty, span);
    }

    /**
     * 每种类型集合装配
     *
     * @param list
     * @param model
     */
    private void setListAdd(List<QuestionInfoModel> list, QuestionInfoModel model) {
        // Type 5 always counts as done; other types are done when any option carries a last
        // choice.
        if (hasDone(model) || (model.getQuestionType() == 5)) {
            model.setHasDone(true);
        } else {
            model.setHasDone(false);
        }
        list.add(model);
    }

    /**
     * 是否有答案
     *
     * @param model
     * @return
     */
    private boolean hasDone(QuestionInfoModel model) {
        List<OptionInfoModel> optionInfoModelList = model.getQuestionOptionList();
        // A question with no options returns false here.
        for (OptionInfoModel infoModel : optionInfoModelList) {
            if (infoModel.isHasLastChoice()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化集合
     */
    private void initList() {
        questionInfoModelList = new ArrayList<>();
        radioQuestionList = new ArrayList<>();
        multipleQuestionList = new ArrayList<>();
        judgmentQuestionList = new ArrayList<>();
        shortAnswerQuestionList = new ArrayList<>();
        uncertaintyQuestionList = new ArrayList<>();
        compatibilityQuestionList = new ArrayList<>();
        analysisChooseQuestionList = new ArrayList<>();
        myQuestionListEntityList = new ArrayList<>();
    }

    private CommonAdapter getAdapter(List<QuestionInfoModel> list) {
        return new CommonAdapter<QuestionInfoModel>(aty, R.layout.item_statistics, list) {
            @Override
            public void convert(ViewHolder holder, QuestionInfoModel questionInfoModel) {
                setHolder(holder, questionInfoModel);
            }
        };
    }

    private void setHolder(ViewHolder holder, QuestionInfoModel questionInfoModel) {
        holder.setText(R.id.item_statistics_num_tv, questionInfoModel.getIndex() + "");
        // Done cells show white text on the blue background; undone cells use the grey background
        // with title-coloured text.
        if (questionInfoModel.isHasDone()) {
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.white);
            holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv,
                    R.drawable.item_question_blue_back);
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv,
                    R.drawable.item_option_hui_back);
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.title_bg_common);
        }
        setItemClick(holder, questionInfoModel);
    }

    private void setItemClick(ViewHolder holder, QuestionInfoModel questionInfoModel) {
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(questionInfoModel);
            }
        });
    }

    /**
     * Returns the position of the chosen question to the calling screen
     */
    private void setResult(QuestionInfoModel model) {
        Bundle bundle = new Bundle();
        // The returned position is index minus one plus examDetailsCount; for example index 3 with
        // a count of 10 returns 12.
        bundle.putInt("QuestionIndex", model.getIndex() - 1 + model.getExamDetailsCount());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // QuestionActivity.RESPONSE_CODE lets the caller tell this result from others; the screen
        // then finishes.
        setResult(QuestionActivity.RESPONSE_CODE, intent);
        finish();
    }
}
