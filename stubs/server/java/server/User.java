// Part of the stand-in for the app's web API server: the User area (collected and wrong questions, learning curve, ranking).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class User {
    static void register() {
        // CourseId (0 any), Type (3 collected, 4 wrong): response.CollectionAndMistakeListModel, one row per paper
        // {KeyId (the paper), Name, QuestionCount}: PracticeModelList courseware practice, TestList daily tests, ExamList mock and past papers.
        Api.on("User/GetUserCollectAndWrongList", r -> {
            TreeMap<Integer, Integer> counts = new TreeMap<>();
            for (JSONObject x : Db.where(r.i("Type") == 4 ? "Wrongs" : "Collects", x -> x.getIntValue("UserId") == r.uid())) {
                counts.merge(x.getIntValue("PaperId"), 1, Integer::sum);
            }
            JSONObject out = obj("PracticeModelList", new JSONArray(), "TestList", new JSONArray(), "ExamList", new JSONArray());
            counts.forEach((id, n) -> {
                JSONObject p = Db.find("Papers", "PaperId", id);
                if (r.i("CourseId") == 0 || p.getIntValue("CourseId") == r.i("CourseId")) {
                    int t = p.getIntValue("Type");
                    out.getJSONArray(t == 3 ? "PracticeModelList" : t == 4 ? "TestList" : "ExamList")
                            .add(obj("KeyId", id, "Name", p.getString("Name"), "QuestionCount", n));
                }
            });
            return out;
        });
        // {HeadImg, RealName, StudyMinutes, AnswerCount, RightRate (%), CurveList [Date (MM-dd), StudyMinutes, AnswerCount, RightRate]
        // of the last 7 days, HistoryList [Date, Name, AnswerCount, RightCount, Score] of the hand-ins, newest first}.
        Api.on("User/GetLearnCurves", r -> {
            int uid = r.uid();
            List<JSONObject> answers = TestPaper.answers(uid), curve = new ArrayList<>();
            for (int d = -6; d <= 0; d++) {
                String date = Db.date(d);
                List<JSONObject> day = answers.stream().filter(a -> date.equals(a.getString("Date"))).collect(Collectors.toList());
                curve.add(obj("Date", date.substring(5), "StudyMinutes", Video.minutes(uid, date), "AnswerCount", day.size(), "RightRate", rate(day)));
            }
            List<JSONObject> history = Db.where("Submits", s -> s.getIntValue("UserId") == uid).stream()
                    .map(s -> obj("Date", s.getString("Date"), "Name", s.getString("Name"), "AnswerCount", s.getIntValue("Answered"),
                            "RightCount", s.getIntValue("RightCount"), "Score", s.getDoubleValue("Score")))
                    .collect(Collectors.toList());
            Collections.reverse(history);
            return obj("HeadImg", r.user.getString("HeadImg"), "RealName", r.user.getString("RealName"), "StudyMinutes", Video.minutes(uid, null),
                    "AnswerCount", answers.size(), "RightRate", rate(answers), "CurveList", curve, "HistoryList", history);
        });
        // Page, PageSize: {HasNextPage, RankingList [Rank, UserId, UserName, HeadImg, Score], MyRanking} among the users of the
        // school, by right answers.
        Api.on("User/GetRankingContent", r -> {
            int inst = r.user.getIntValue("TrainingInstitutionId");
            List<JSONObject> rows = Db.where("Users", u -> Db.has(u, "InstitutionIds", inst)).stream().map(u -> obj("Rank", 0,
                    "UserId", u.getIntValue("UserId"), "UserName", u.getString("RealName"), "HeadImg", u.getString("HeadImg"),
                    "Score", TestPaper.answers(u.getIntValue("UserId")).stream().filter(a -> a.getBooleanValue("Right")).count()))
                    .sorted(Comparator.comparing((JSONObject o) -> -o.getLongValue("Score")).thenComparing(o -> o.getIntValue("UserId")))
                    .collect(Collectors.toList());
            JSONObject my = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("Rank", i + 1);
                my = rows.get(i).getIntValue("UserId") == r.uid() ? rows.get(i) : my;
            }
            JSONObject page = r.page("RankingList", rows);
            page.put("MyRanking", my);
            return page;
        });
    }

    private static long rate(List<JSONObject> answers) {
        return answers.isEmpty() ? 0 : answers.stream().filter(a -> a.getBooleanValue("Right")).count() * 100 / answers.size();
    }
}
