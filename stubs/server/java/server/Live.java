// Part of the stand-in for the app's web API server: the Live area (lives, replays, live viewing reports).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class Live {
    static void register() {
        // SectionId (of a live), TrainingInstitutionId: entity.LiveStatusModel.
        Api.guest("Live/CheckVideoState", r -> model(Db.get("Lives", "SectionId", r.i("SectionId"), "直播")));
        // LiveId: a new live viewing record; Info = its id.
        Api.guest("Live/EnterVideoLive", r -> {
            JSONObject l = Db.get("Lives", "LiveId", r.i("LiveId"), "直播");
            int id = Db.nextId("LiveViews");
            Db.all("LiveViews").add(obj("Id", id, "UserId", r.uid(), "LiveId", l.getIntValue("LiveId"), "Enter", Db.now()));
            return id;
        });
        // KeyId: closes the record; Info = its id.
        Api.guest("Live/ExitVideoLive", r -> {
            JSONObject v = Db.find("LiveViews", "Id", r.i("KeyId"));
            if (v == null || v.getIntValue("UserId") != r.uid()) {
                throw Api.fail("观看记录不存在");
            }
            v.put("Exit", Db.now());
            return v.getIntValue("Id");
        });
        // ClassId (0: the selected class), Page, PageSize: {HasNextPage, LiveList} of lives not over, each as CheckVideoState answers.
        Api.on("Live/GetVideos", r -> r.page("LiveList", ofCourses(myCourses(r.user, r.i("ClassId"))).stream()
                .filter(l -> l.getIntValue("LiveStatus") < 2).collect(Collectors.toList())));
        // ClassId, Page, PageSize: {HasNextPage, LiveList} of lives over with a replay (ReplaySectionId, a section of CourseId), newest first.
        Api.on("Live/GetReplay", r -> {
            List<JSONObject> over = ofCourses(myCourses(r.user, r.i("ClassId"))).stream()
                    .filter(l -> l.getIntValue("LiveStatus") == 2 && l.getIntValue("ReplaySectionId") != 0).collect(Collectors.toList());
            Collections.reverse(over);
            return r.page("LiveList", over);
        });
    }

    /** 0 not started, 1 on, 2 over. */
    static int status(JSONObject l) {
        String now = Db.now().substring(0, 16), day = l.getString("Date") + " ";
        return now.compareTo(day + l.getString("Start")) < 0 ? 0 : now.compareTo(day + l.getString("End")) <= 0 ? 1 : 2;
    }

    /** entity.LiveStatusModel, plus SectionId, ReplaySectionId and CourseName. */
    static JSONObject model(JSONObject l) {
        int id = l.getIntValue("LiveId");
        return obj("LiveId", id, "SectionId", l.getIntValue("SectionId"), "ReplaySectionId", l.getIntValue("ReplaySectionId"),
                "CourseId", l.getIntValue("CourseId"), "CourseName", Db.get("Courses", "CourseId", l.getIntValue("CourseId"), "课程").getString("CourseName"),
                "LiveName", l.getString("LiveName"), "LiveStatus", status(l),
                "LiveTime", l.getString("Date") + " " + l.getString("Start") + "-" + l.getString("End"),
                "TeacherName", l.getString("TeacherName"), "TeacherImg", l.getString("TeacherImg"), "Content", l.getString("Content"),
                "ShareLinkUrl", "https://appapi.example/share?LiveId=" + id, "UnionLive", l.getBooleanValue("UnionLive"),
                "Audition", l.getBooleanValue("Audition"));
    }

    /** The courses of class classId, or of the selected class. */
    static List<Integer> myCourses(JSONObject u, int classId) {
        JSONObject c = Account.selClass(u, classId);
        return c == null ? new ArrayList<>() : c.getJSONArray("CourseIds").toJavaList(Integer.class);
    }

    /** The lives of the courses, by time. */
    static List<JSONObject> ofCourses(List<Integer> courseIds) {
        return Db.where("Lives", l -> courseIds.contains(l.getIntValue("CourseId"))).stream().map(Live::model)
                .sorted((a, b) -> a.getString("LiveTime").compareTo(b.getString("LiveTime"))).collect(Collectors.toList());
    }
}
