// Part of the stand-in for the app's web API server: the Evaluation area (course reviews).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class Evaluation {
    static void register() {
        // CourseId, Page, PageSize: response.EvaluationListModel (AllEvaluation = the mean score, 1-5), newest first; items also carry Score.
        Api.guest("Evaluation/GetCourseEvaluationList", r -> {
            List<JSONObject> list = Db.where("Evaluations", e -> e.getIntValue("CourseId") == r.i("CourseId"));
            Collections.reverse(list);
            JSONObject page = r.page("CourseEvaluationList", list.stream().map(e -> {
                JSONObject u = Db.find("Users", "UserId", e.getIntValue("UserId"));
                JSONObject h = Course.history(u, Db.find("Courses", "CourseId", e.getIntValue("CourseId")));
                return obj("UserName", u.getString("RealName"), "HeadImgUrl", u.getString("HeadImg"),
                        "LearnProgress", "已学习" + h.getIntValue("HasLearnTime") * 100 / Math.max(1, h.getIntValue("LearnTotalTime")) + "%",
                        "AssessTime", e.getString("Date"), "Content", e.getString("Content"), "Score", e.getIntValue("Score"));
            }).collect(Collectors.toList()));
            page.put("AllEvaluation", (int) Math.round(list.stream().mapToInt(e -> e.getIntValue("Score")).average().orElse(0)));
            page.put("EvaluationCount", list.size() + "人评价");
            return page;
        });
    }
}
