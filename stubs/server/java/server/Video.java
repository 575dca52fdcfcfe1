// Part of the stand-in for the app's web API server: the video area (viewing reports, download address, videos by point).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

final class Video {
    static void register() {
        // CourseSectionId, ViewType: a new viewing record, starting where the player resumes; Info = its id.
        Api.guest("video/EnterVideo", r -> {
            JSONObject s = Db.get("Sections", "SectionId", r.i("CourseSectionId"), "课节");
            int from = Math.max(0, lastPosition(r.user, s.getIntValue("SectionId")) - 10);
            int id = Db.nextId("Views");
            Db.all("Views").add(obj("Id", id, "UserId", r.uid(), "SectionId", s.getIntValue("SectionId"), "CourseId", s.getIntValue("CourseId"),
                    "From", from, "RecordTime", from, "Finished", false, "ViewType", r.i("ViewType"), "Date", Db.date(0), "Time", Db.now()));
            return id;
        });
        // KeyId, RecordTime (seconds), Finished, ViewType: updates the record (also the 300 s ping); Info = its id.
        Api.guest("video/ExitVideo", r -> {
            JSONObject v = Db.find("Views", "Id", r.i("KeyId"));
            if (v == null || v.getIntValue("UserId") != r.uid()) {
                throw Api.fail("观看记录不存在");
            }
            v.put("RecordTime", r.i("RecordTime"));
            v.put("Finished", r.b("Finished"));
            v.put("Time", Db.now());
            return v.getIntValue("Id");
        });
        // SectionId, Definition (a FieldName; none: the first): Info = the video's address, for users who may download.
        Api.on("video/DownLoadVideo", r -> {
            if (!r.user.getBooleanValue("CanDownload")) {
                throw Api.fail("没有下载权限");
            }
            JSONObject s = Db.get("Sections", "SectionId", r.i("SectionId"), "课节");
            String def = r.s("Definition").isEmpty() ? Db.all("Definitions").get(0).getString("FieldName") : r.s("Definition");
            return url(s.getIntValue("SectionId"), def);
        });
        // PointId, Page, PageSize: {HasNextPage, AboutVideoList [SectionId, SectionName, CourseId]}.
        Api.open("video/GetMoreVideoByPointId", r -> r.page("AboutVideoList", Point.sections(r.i("PointId"), false).stream()
                .map(s -> obj("SectionId", s.getIntValue("SectionId"), "SectionName", s.getString("SectionName"), "CourseId", s.getIntValue("CourseId")))
                .collect(Collectors.toList())));
    }

    static String url(int sectionId, String definition) {
        return "https://appapi.example/media/" + sectionId + "-" + definition + ".mp4";
    }

    private static List<JSONObject> views(JSONObject u, String key, int id) {
        return u == null ? List.of() : Db.where("Views", v -> v.getIntValue("UserId") == u.getIntValue("UserId") && v.getIntValue(key) == id);
    }

    /** The furthest position (seconds) the user reached in the section. */
    static int position(JSONObject u, int sectionId) {
        return views(u, "SectionId", sectionId).stream().mapToInt(v -> v.getIntValue("RecordTime")).max().orElse(0);
    }

    /** The position of the user's latest record of the section. */
    static int lastPosition(JSONObject u, int sectionId) {
        List<JSONObject> v = views(u, "SectionId", sectionId);
        return v.isEmpty() ? 0 : v.get(v.size() - 1).getIntValue("RecordTime");
    }

    /** The section the user last watched in the course, or 0. */
    static int lastSection(JSONObject u, int courseId) {
        List<JSONObject> v = views(u, "CourseId", courseId);
        return v.isEmpty() ? 0 : v.get(v.size() - 1).getIntValue("SectionId");
    }

    /** When the user last watched the course ("" never). */
    static String lastStudy(JSONObject u, int courseId) {
        return views(u, "CourseId", courseId).stream().map(v -> v.getString("Time")).max(String::compareTo).orElse("");
    }

    /** Minutes watched by the user on date (null: ever). */
    static int minutes(int userId, String date) {
        return Db.where("Views", v -> v.getIntValue("UserId") == userId && (date == null || date.equals(v.getString("Date")))).stream()
                .mapToInt(v -> Math.max(0, v.getIntValue("RecordTime") - v.getIntValue("From"))).sum() / 60;
    }
}
