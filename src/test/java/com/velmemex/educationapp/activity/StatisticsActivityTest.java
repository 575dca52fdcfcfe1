/*
 * Tests the answer sheet, StatisticsActivity, fed with the mock paper answered through
 * QuestionActivityTest's helpers. One test reads each section's label and first cell to see which
 * questions are marked answered, and how the analysis and search modes hide the hand-in button.
 * The other hands the paper in and checks both the result intent and what the server then holds.
 */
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

import static com.velmemex.educationapp.activity.QuestionActivityTest.answerMockPaper;
import static com.velmemex.educationapp.activity.QuestionActivityTest.item;
import static com.velmemex.educationapp.activity.QuestionActivityTest.open;
import static com.velmemex.educationapp.activity.QuestionActivityTest.paper;
import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest extends TestSupport {

    private static StatisticsActivity sheet(Intent in) {
        return Robolectric.buildActivity(StatisticsActivity.class, in).setup().get();
    }

    @Test
    public void sheetListsTheSectionsAndMarksAnsweredQuestions() {
        login("13800000001", "123456");
        Intent in = answerMockPaper(open(paper(1, 0, 101)));
        StatisticsActivity s = sheet(in);
        assertEquals("初级会计实务模拟卷（一）", s.nameTv.getText().toString());
        assertEquals(View.VISIBLE, s.submitBtn.getVisibility());
        // Sections appear in sheet order, which differs from the question numbering.
        RecyclerView sections = QuestionActivityTest.list(s.mySwipeRefreshLayout);
        String shown = "";
        for (int i = 0; i < 7; i++) {
            View section = item(sections, i);
            TextView cell = item(section.findViewById(R.id.item_question_answer_rlv), 0).findViewById(R.id.item_statistics_num_tv);
            // Each section adds its label, the number of its first question, and "+" when that
            // cell's text is white or "-" otherwise.
            shown += text(section, R.id.item_question_answer_type_tv) + cell.getText()
                    + (cell.getCurrentTextColor() == ContextCompat.getColor(s, R.color.white) ? "+ " : "- ");
        }
        // Only question 4 shows the non-white colour, so its section alone ends in "-".
        assertEquals("单选题1+ 共用题干题6+ 案例分析题7+ 多选题2+ 判断题3+ 不定项选择题4- 简答题5+ ", shown);

        // Analysis mode and search type 5 both hide the hand-in button, and search also replaces
        // the title.
        assertEquals(View.GONE, sheet(new Intent(in).putExtra("IsAnalysis", true)).submitBtn.getVisibility());
        StatisticsActivity search = sheet(new Intent(in).putExtra("QuestionActivityType", 5));
        assertEquals("搜索题目", search.nameTv.getText().toString());
        assertEquals(View.GONE, search.submitBtn.getVisibility());
    }

    @Test
    public void handInOpensTheResultWithTheScoreTheServerRecords() throws Exception {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        StatisticsActivity s = sheet(answerMockPaper(q));
        s.submitBtn.performClick();
        waitFor(s::isFinishing);
        // Handing in finishes both the sheet and the question screen it came from.
        assertTrue(q.isFinishing());
        Intent result = nextActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        // The result link carries paper 101 and course 1.
        assertEquals("https://exam.school.example/examTest?PaperId=101&Type=1&ShowType=0&QuestionType=0&showAnswer=1&instId=1"
                + "&fromApp=MyOnlineSchool&CourseId=1", result.getStringExtra("ResultH5"));
        // The score 15 appears both in the paper JSON passed on and in the server's record for
        // paper 101, and the wrong-question list for course 1 gains one question.
        assertEquals(15f, JSON.parseObject(result.getStringExtra("QuestionList")).getFloatValue("userScore"), 0);
        assertEquals(15f, api("TestPaper/GetPaperDetail", "KeyId", 101).getFloatValue("UserScore"), 0);
        assertEquals(1, api("User/GetUserCollectAndWrongList", "Type", 4, "CourseId", 1).getJSONArray("ExamList").getJSONObject(0).getIntValue("QuestionCount"));
    }
}
