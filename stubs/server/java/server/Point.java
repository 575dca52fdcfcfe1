// Part of the stand-in for the app's web API server: the Point area (knowledge points).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

final class Point {
    static void register() {
        Api.open("Point/PointSearchResult", r -> {
            int id = Db.get("Points", "PointId", r.i("PointId"), "知识点").getIntValue("PointId");
            return obj("AboutVideoList", sections(id, false).stream().map(s -> obj("SectionId", s.getIntValue("SectionId"),
                            "SectionName", s.getString("SectionName"))).collect(Collectors.toList()),
                    "AboutLectureList", sections(id, true).stream().map(s -> obj("SectionId", s.getIntValue("SectionId"),
                            "LectureTitle", s.getString("SectionName"))).collect(Collectors.toList()),
                    "QuestionCount", TestPaper.byPoint(id, 0).size());
        });
    }

    /** The sections about the point: with a video, or with a handout. */
    static List<JSONObject> sections(int pointId, boolean lectures) {
        return Db.where("Sections", s -> Db.has(s, "Points", pointId) && (lectures ? s.containsKey("Lecture") : !s.getBooleanValue("NoVideo")));
    }
}
