// Part of the stand-in for the app's web API server: the Course area (industries, courses, chapters and sections, selection).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

final class Course {
    static void register() {
        Api.open("Course/GetTouristsCategory", r -> r.page("CategoryList", Db.all("Categories").stream().map(c -> {
            int id = c.getIntValue("CategoryId");
            return obj("CategoryId", id, "CategoryName", c.getString("CategoryName"),
                    "SelectImgUrl", Db.img("cat" + id + "-on"), "NormalImgUrl", Db.img("cat" + id));
        }).collect(Collectors.toList())));
        // CategoryIds ("1,2"), Page, PageSize: the tourist courses of those industries, as CourseResponse {HasNextPage, MyCourseses}.
        Api.open("Course/GetTouristsCourseList", r -> {
            List<String> ids = Arrays.asList(r.s("CategoryIds").split(","));
            return r.page("MyCourseses", Db.where("Courses", c -> c.getBooleanValue("Tourist") && ids.contains(c.getString("CategoryId")))
                    .stream().map(c -> info(null, c)).collect(Collectors.toList()));
        });
        // ClassId, CourseId: the selected class and course; a tourist's choice (no Token) is only checked.
        Api.guest("Course/SubmitSelectedCourse", r -> {
            if (r.user == null) {
                if (!Db.get("Courses", "CourseId", r.i("CourseId"), "课程").getBooleanValue("Tourist")) {
                    throw Api.fail("该课程不对游客开放");
                }
                return null;
            }
            JSONObject cls = Account.myClass(r.user, r.i("ClassId"));
            if (!Db.has(cls, "CourseIds", r.i("CourseId"))) {
                throw Api.fail("课程不在该班级中");
            }
            r.user.put("ClassId", r.i("ClassId"));
            r.user.put("CourseId", r.i("CourseId"));
            return null;
        });
        // CourseId: CourseDescResponse.
        Api.guest("Course/GetCourseInfo", r -> {
            JSONObject c = Db.get("Courses", "CourseId", r.i("CourseId"), "课程");
            int id = c.getIntValue("CourseId");
            return obj("CourseId", id, "CourseName", c.getString("CourseName"), "PeopleCount", people(id) + "人在学",
                    "TeacherHeadUrl", c.getString("TeacherImg"), "TeacherName", c.getString("TeacherName"),
                    "TeacherDesc", c.getString("TeacherDesc"), "CourseDesc", c.getString("Desc"),
                    "StudentAndCourseCount", people(id) + "名学员 · " + sections(id).size() + "节课");
        });
        // CourseId: CourseWareListModel {HasLastStudy, CourseImgUrl} plus CourseWareList [CourseWareInfoModel with CourseSectionList].
        Api.guest("Course/GetAppIndexPracticeList", r -> wares(r.user, r.i("CourseId"), false));
        // Date (yyyy-MM-dd), ClassId (0: the selected class): {LiveList} of that day's lives of the class's courses.
        Api.on("Course/GetCourseByDate", r -> obj("LiveList", Live.ofCourses(Live.myCourses(r.user, r.i("ClassId"))).stream()
                .filter(l -> l.getString("LiveTime").startsWith(r.s("Date"))).collect(Collectors.toList())));
        Api.guest("Course/GetIndexIconAndPracticePerDay", r -> {
            JSONObject p = Db.where("Papers", x -> x.getIntValue("Type") == 4 && x.getIntValue("CourseId") == r.i("CourseId")
                    && Db.date(0).equals(x.getString("Date"))).stream().findFirst().orElse(null);
            int id = p == null ? 0 : p.getIntValue("PaperId");
            String[] names = {"模拟考试", "历年真题", "我的收藏", "我的错题"};
            return obj("DayPractice", obj("PerDayId", id, "Date", Db.date(0), "PeopleCount", TestPaper.people(id) + "人已练习",
                    "IsPractice", TestPaper.latest(r.uid(), id) != null),
                    "IconList", Arrays.stream(new int[]{1, 2, 3, 4}).mapToObj(t -> obj("IconType", t, "IconName", names[t - 1],
                            "IconUrl", Db.img("icon" + t))).collect(Collectors.toList()));
        });
        // A playing position report: WareId is the section.
        Api.on("Course/SubmitUserVideoProgress", r -> {
            JSONObject s = Db.get("Sections", "SectionId", r.i("WareId"), "课节");
            int at = r.b("IsFinish") ? s.getIntValue("Duration") : r.i("Progress");
            Db.all("Views").add(obj("Id", Db.nextId("Views"), "UserId", r.uid(), "SectionId", s.getIntValue("SectionId"),
                    "CourseId", s.getIntValue("CourseId"), "From", at, "RecordTime", at, "Date", Db.date(0), "Time", Db.now()));
            return null;
        });
    }

    static List<JSONObject> sections(int courseId) {
        return Db.where("Sections", s -> s.getIntValue("CourseId") == courseId);
    }

    /** How many users have a class with the course. */
    static long people(int courseId) {
        return Db.all("Users").stream().filter(u -> Db.where("Classes", c -> Db.has(c, "CourseIds", courseId)).stream()
                .anyMatch(c -> Db.has(u, "ClassIds", c.getIntValue("ClassId")))).count();
    }

    /** response.CourseInfoModel. */
    static JSONObject info(JSONObject u, JSONObject c) {
        int id = c.getIntValue("CourseId");
        List<JSONObject> secs = sections(id);
        return obj("CourseId", id, "CourseName", c.getString("CourseName"), "ImgUrlForShow", c.getString("Img"), "ImgUrl", c.getString("Img"),
                "BeginTime", c.getString("Begin"), "FinishTime", c.getString("End"), "TimeLimit", "有效期至" + c.getString("End"),
                "TeacherName", c.getString("TeacherName"), "AllWaresCount", secs.size(),
                "LearnedWareCount", secs.stream().filter(s -> Video.position(u, s.getIntValue("SectionId")) >= s.getIntValue("Duration")).count(),
                "LearnCount", secs.stream().filter(s -> Video.position(u, s.getIntValue("SectionId")) > 0).count(),
                "LearnPeopleCount", people(id) + "人在学", "TotalNum", people(id));
    }

    /** A course to continue on the home page: entity MainCourseInfoEntity (times in minutes). */
    static JSONObject history(JSONObject u, JSONObject c) {
        int id = c.getIntValue("CourseId"), total = 0, learned = 0;
        for (JSONObject s : sections(id)) {
            total += s.getIntValue("Duration");
            learned += Math.min(s.getIntValue("Duration"), Video.position(u, s.getIntValue("SectionId")));
        }
        return obj("CourseId", id, "CourseName", c.getString("CourseName"), "TeacherName", c.getString("TeacherName"),
                "LearnTotalTime", total / 60, "HasLearnTime", learned / 60, "LearnPeopleCount", people(id) + "人在学",
                "TimeLimit", "有效期至" + c.getString("End"), "Path", c.getString("Img"));
    }

    /** The chapters of a course with their sections (only those with a handout when lectures). */
    static JSONObject wares(JSONObject u, int courseId, boolean lectures) {
        JSONObject c = Db.get("Courses", "CourseId", courseId, "课程");
        int last = Video.lastSection(u, courseId);
        List<JSONObject> wares = Db.where("Wares", w -> w.getIntValue("CourseId") == courseId).stream().map(w -> {
            List<JSONObject> secs = Db.where("Sections", s -> s.getIntValue("WareId") == w.getIntValue("WareId")
                    && (!lectures || s.containsKey("Lecture"))).stream().map(s -> section(u, s)).collect(Collectors.toList());
            boolean hasLast = secs.stream().anyMatch(s -> s.getIntValue("SectionId") == last);
            return obj("WareId", w.getIntValue("WareId"), "WareName", w.getString("WareName"), "HasLastStudy", hasLast,
                    "Open", hasLast, "CourseSectionList", secs);
        }).collect(Collectors.toList());
        if (last == 0 && !wares.isEmpty()) {
            wares.get(0).put("Open", true);
        }
        return obj("HasLastStudy", last != 0, "CourseImgUrl", c.getString("Img"), "CourseWareList", wares);
    }

    /** response.CourseSectionInfoModel, plus HasPractice and Duration (seconds). */
    static JSONObject section(JSONObject u, JSONObject s) {
        int id = s.getIntValue("SectionId");
        int pos = Video.position(u, id);
        List<JSONObject> videos = s.getBooleanValue("NoVideo") ? List.of() : Db.all("Definitions").stream()
                .map(d -> obj("Definition", d.getString("FieldName"), "URL", Video.url(id, d.getString("FieldName"))))
                .collect(Collectors.toList());
        return obj("SectionId", id, "SectionName", s.getString("SectionName"), "HasVideo", !videos.isEmpty(), "VideoList", videos,
                "MP4Path", videos.isEmpty() ? "" : videos.get(0).getString("URL"), "IsStart", pos > 0,
                "IsFinish", pos >= s.getIntValue("Duration"), "IsLastStudy", id == Video.lastSection(u, s.getIntValue("CourseId")),
                "LastStudyTime", Video.lastPosition(u, id), "PdfUrl", "", "PdfH5Url", Lecture.url(s),
                "ShareLinkUrl", "https://appapi.example/share?SectionId=" + id,
                "IsShowCourseYear", Db.get("Courses", "CourseId", s.getIntValue("CourseId"), "课程").containsKey("Year"),
                "HasPractice", Db.find("Papers", "PaperId", id) != null, "Duration", s.getIntValue("Duration"));
    }
}
