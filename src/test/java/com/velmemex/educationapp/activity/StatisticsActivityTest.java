package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velmemex.educationapp.activity.QuestionActivityTest.item;
import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest extends TestSupport {

    @Test
    public void sheetListsTheSectionsAndMarksAnsweredQuestions() {
        login("13800000001", "123456");
        Intent sheet = QuestionActivityTest.answerMockPaper(QuestionActivityTest.open(QuestionActivityTest.paper(1, 0, 101)));
        StatisticsActivity s = Robolectric.buildActivity(StatisticsActivity.class, sheet).setup().get();
        assertEquals("初级会计实务模拟卷（一）", s.nameTv.getText().toString());
        assertEquals(View.VISIBLE, s.submitBtn.getVisibility());
        RecyclerView sections = QuestionActivityTest.list(s.mySwipeRefreshLayout);
        String[] order = {"单选题", "共用题干题", "案例分析题", "多选题", "判断题", "不定项选择题", "简答题"};
        String[] cells = {"1", "6", "7", "2", "3", "4", "5"};
        for (int i = 0; i < order.length; i++) {
            View section = item(sections, i);
            assertEquals(order[i], text(section, R.id.item_question_answer_type_tv));
            assertEquals(cells[i], text(item(section.findViewById(R.id.item_question_answer_rlv), 0), R.id.item_statistics_num_tv));
        }
        TextView judged = item(item(sections, 4).findViewById(R.id.item_question_answer_rlv), 0).findViewById(R.id.item_statistics_num_tv);
        TextView open = item(item(sections, 5).findViewById(R.id.item_question_answer_rlv), 0).findViewById(R.id.item_statistics_num_tv);
        assertEquals("3", judged.getText().toString());
        assertEquals(ContextCompat.getColor(s, R.color.white), judged.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(s, R.color.title_bg_common), open.getCurrentTextColor());

        StatisticsActivity review = Robolectric.buildActivity(StatisticsActivity.class, new Intent(sheet).putExtra("IsAnalysis", true)).setup().get();
        assertEquals(View.GONE, review.submitBtn.getVisibility());
        StatisticsActivity search = Robolectric.buildActivity(StatisticsActivity.class, new Intent(sheet).putExtra("QuestionActivityType", 5)).setup().get();
        assertEquals("搜索题目", search.nameTv.getText().toString());
        assertEquals(View.GONE, search.submitBtn.getVisibility());
    }

    @Test
    public void handInOpensTheResultWithTheScoreTheServerRecords() throws Exception {
        login("13800000001", "123456");
        QuestionActivity q = QuestionActivityTest.open(QuestionActivityTest.paper(1, 0, 101));
        StatisticsActivity s = Robolectric.buildActivity(StatisticsActivity.class, QuestionActivityTest.answerMockPaper(q)).setup().get();
        s.submitBtn.performClick();
        waitFor(s::isFinishing);
        assertTrue(q.isFinishing());
        Intent result = nextActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("https://exam.school.example/examTest?PaperId=101&Type=1&ShowType=0&QuestionType=0&showAnswer=1&instId=1"
                + "&fromApp=MyOnlineSchool&CourseId=1", result.getStringExtra("ResultH5"));
        assertEquals(15f, JSON.parseObject(result.getStringExtra("QuestionList")).getFloatValue("userScore"), 0);
        assertEquals(15f, api("TestPaper/GetPaperDetail", "KeyId", 101).getFloatValue("UserScore"), 0);
        assertEquals(1, api("User/GetUserCollectAndWrongList", "Type", 4, "CourseId", 1).getJSONArray("ExamList").getJSONObject(0).getIntValue("QuestionCount"));
    }
}
