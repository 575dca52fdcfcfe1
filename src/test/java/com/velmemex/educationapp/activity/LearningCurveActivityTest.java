/*
 * Opens the learning curve screen the way the main screen's right entry does, for an account with
 * two answers. It checks the figures, the seven-point line chart and the first history entry. The
 * answer-count and accuracy buttons replace the chart's first data set, so the set is read again
 * after each click.
 */
package com.velmemex.educationapp.activity;


import com.db.chart.model.ChartSet;
import com.db.chart.view.LineChartView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LearningCurveActivityTest extends TestSupport {

    @Test
    public void figuresChartSeriesAndHistoryOfTheUser() {
        click(home("13800000003", "654321").get().findViewById(R.id.main_right_ll));
        LearningCurveActivity a = Robolectric.buildActivity(LearningCurveActivity.class, nextActivity()).setup().get();
        // The figures are filled after a fetch, so the test waits for the user name first.
        waitFor(() -> text(a, R.id.activity_learning_curve_username_tv).length() > 0);
        assertEquals("王五", text(a, R.id.activity_learning_curve_username_tv));
        assertEquals("2", text(a, R.id.activity_learning_curve_answer_count_tv));
        assertEquals("50%", text(a, R.id.activity_learning_curve_accuracy_tv));
        LineChartView chart = a.findViewById(R.id.activity_learning_curve_line_chart);
        assertEquals(7, chart.getData().get(0).size());

        click(a.findViewById(R.id.activity_learning_curve_btn_answer_count));
        ChartSet answers = chart.getData().get(0);
        // Of the seven points, index 5 carries the two answers and index 6 is zero, matching the
        // total above. In accuracy mode the same index reads 50, matching the 50% shown.
        assertEquals(2f, answers.getValue(5), 0);
        assertEquals(0f, answers.getValue(6), 0);
        click(a.findViewById(R.id.activity_learning_curve_btn_accuracy));
        assertEquals(50f, chart.getData().get(0).getValue(5), 0);

        assertEquals("2025年初级会计实务真题", text(row(a.findViewById(R.id.activity_learning_curve_expandable_list_view), 0), R.id.item_curve_history_name_tv));
    }
}
