/*
 * Opens the ranking screen from the home screen's left entry and checks the rows that the ranking
 * request fills in. The test waits for the list to hold 4 rows, reads the first row's rank, name
 * and score (the count followed by the score_title suffix), then reads the separate row for the
 * logged-in user, which must be visible and show rank 2.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest extends TestSupport {

    @Test
    public void theSchoolsRankingByRightAnswersWithTheUsersOwnRow() {
        click(home("13800000001", "123456").get().findViewById(R.id.main_left_ll));
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class, nextActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.ranking_rv);
        // Rows arrive asynchronously, so the count of 4 is awaited before any row is read.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.item_ranking_rank_tv));
        assertEquals("王五", text(first, R.id.item_ranking_name_tv));
        assertEquals("1" + a.getString(R.string.score_title), text(first, R.id.item_ranking_score_tv));
        View mine = a.findViewById(R.id.ranking_my_row);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("张三", text(mine, R.id.item_ranking_name_tv));
        assertEquals("2", text(mine, R.id.item_ranking_rank_tv));
    }
}
