// Part of the stand-in for the app's web API server: the Lecture area (handouts).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

final class Lecture {
    static void register() {
        // SectionId: HandoutsResponse.InfoEntity (LectureId is the section's id).
        Api.guest("Lecture/GetLecture", r -> {
            JSONObject s = Db.get("Sections", "SectionId", r.i("SectionId"), "课节");
            int id = s.getIntValue("SectionId");
            return obj("LectureId", id, "LectureH5Url", url(s), "HasLearned", learned(r.uid(), id),
                    "HasPractice", Db.find("Papers", "PaperId", id) != null);
        });
        // LectureId: marks the handout learned.
        Api.on("Lecture/SubmitLectureProgress", r -> {
            JSONObject s = Db.get("Sections", "SectionId", r.i("LectureId"), "讲义");
            if (!s.containsKey("Lecture")) {
                throw Api.fail("讲义不存在");
            }
            if (!learned(r.uid(), r.i("LectureId"))) {
                Db.all("Learned").add(obj("UserId", r.uid(), "LectureId", r.i("LectureId"), "Time", Db.now()));
            }
            r.msg = "已掌握";
            return null;
        });
        // CourseId: as Course/GetAppIndexPracticeList, only the sections with a handout.
        Api.guest("Lecture/GetAppIndexLectureList", r -> Course.wares(r.user, r.i("CourseId"), true));
        // PointId, Page, PageSize: {HasNextPage, AboutLectureList [SectionId, LectureTitle, LectureH5Url]}.
        Api.open("Lecture/GetMoreLectureByPointId", r -> r.page("AboutLectureList", Point.sections(r.i("PointId"), true).stream()
                .map(s -> obj("SectionId", s.getIntValue("SectionId"), "LectureTitle", s.getString("SectionName"), "LectureH5Url", url(s)))
                .collect(Collectors.toList())));
    }

    /** The handout page of the section, or "". */
    static String url(JSONObject s) {
        return s.containsKey("Lecture") ? "https://appapi.example/lecture?SectionId=" + s.getIntValue("SectionId") : "";
    }

    private static boolean learned(int userId, int lectureId) {
        return !Db.where("Learned", l -> l.getIntValue("UserId") == userId && l.getIntValue("LectureId") == lectureId).isEmpty();
    }
}
