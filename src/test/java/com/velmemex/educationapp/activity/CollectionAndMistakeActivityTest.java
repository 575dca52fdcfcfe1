/*
 * Checks the collected-questions and wrong-questions list screen, which one activity shows
 * depending on the int extra "CollectionActivityType" (4 for wrong questions, otherwise
 * collections). The test first sees an empty mistake list, then collects two questions and hands
 * in one answer through the API. It checks that rows are grouped by paper with a question count
 * and that tapping a row opens the question screen with the matching type, request type and id.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectionAndMistakeActivityTest extends TestSupport {

    /**
     * Builds the screen for the given type, waits until the latest dialog has closed, then checks
     * that the title matches the type before handing back the list.
     */
    private RecyclerView list(int type) {
        CollectionAndMistakeActivity a = Robolectric.buildActivity(CollectionAndMistakeActivity.class,
                new Intent(app, CollectionAndMistakeActivity.class).putExtra("CollectionActivityType", type)).setup().get();
        RecyclerView rows = a.findViewById(R.id.collection_and_mistake_rv);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        QuestionActivityTest.idle(1);
        assertEquals(type == 4 ? "我的错题" : "我的收藏", ((com.velmemex.educationapp.view.TitleView) a.findViewById(R.id.collection_and_mistake_title_view)).getTitle());
        return rows;
    }

    /**
     * Missing extras read as 0; for example, type 1, request type 1 and id 101 give "1 1 101".
     */
    private static String extras(Intent in) {
        return in.getIntExtra("QuestionActivityType", 0) + " " + in.getIntExtra("QuestionRequestType", 0) + " " + in.getIntExtra("QuestionRequestId", 0);
    }

    @Test
    public void collectedAndWrongQuestionsAreListedByPaperAndOpenInTheQuestionScreen() throws Exception {
        login("13800000001", "123456");
        // Nothing has been collected or answered yet, so the mistake list shows only the
        // empty-list toast.
        list(4);
        assertEquals("暂无相关题目", lastToast());
        // Type 1 collects questions 11 and 1002; the answer handed in for paper 121 later appears
        // in the mistake list.
        api("TestPaper/CollectedOrRemoveCollectedQuestion", "Type", 1, "QuestionId", 11);
        api("TestPaper/CollectedOrRemoveCollectedQuestion", "Type", 1, "QuestionId", 1002);
        handIn(121, 4, 1211, "B");

        // The two collected questions sit under two different papers, so there are two rows, each
        // counting one question.
        RecyclerView collected = list(3);
        assertEquals(2, collected.getChildCount());
        View row = collected.getChildAt(1);
        assertEquals("1.1 会计的概念与目标 课后练习 1题", text(collected.getChildAt(0), R.id.tv_questions_name) + " " + text(collected.getChildAt(0), R.id.tv_questions_num));
        assertEquals("初级会计实务模拟卷（一） 1题", text(row, R.id.tv_questions_name) + " " + text(row, R.id.tv_questions_num));
        // The second row belongs to the mock exam paper and opens the question screen with type 1,
        // request type 1 and id 101.
        row.performClick();
        Intent in = nextActivity();
        assertEquals("1 1 101", extras(in));
        QuestionActivity q = QuestionActivityTest.open(in);
        assertEquals("我的收藏 1/1", q.titleView.getTitle() + " " + q.nowNumTv.getText() + q.allNumTv.getText());
        // The opened question already shows as collected, and the counter reads one of one.
        assertEquals("已收藏", q.collectionTv.getText().toString());

        RecyclerView wrong = list(4);
        assertEquals("每日一测 1题", text(wrong.getChildAt(0), R.id.tv_questions_name) + " " + text(wrong.getChildAt(0), R.id.tv_questions_num));
        wrong.getChildAt(0).performClick();
        // The wrong-question row opens with type 4, request type 2 and the paper id 121 that was
        // handed in.
        assertEquals("4 2 121", extras(nextActivity()));
    }
}
