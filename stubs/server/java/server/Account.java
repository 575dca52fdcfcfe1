// Part of the stand-in for the app's web API server: the Account area (login, home page, forgotten password, schools).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

final class Account {
    static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    static void register() {
        Api.open("Account/Login", r -> {
            JSONObject u = byPhone(r.s("Phone"));
            if (u == null || !u.getString("Password").equalsIgnoreCase(r.s("Password"))) {
                throw Api.fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            u.put("Token", token);
            Db.TOKENS.put(token, u);
            r.msg = "登录成功";
            return user(u);
        });
        Api.on("Account/IndexInfo", r -> {
            JSONObject u = r.user;
            JSONObject cls = selClass(u, r.i("ClassId"));
            List<JSONObject> courses = cls == null ? new ArrayList<>()
                    : Db.where("Courses", c -> Db.has(cls, "CourseIds", c.getIntValue("CourseId")));
            courses.sort(Comparator.comparing((JSONObject c) -> Video.lastStudy(u, c.getIntValue("CourseId"))).reversed());
            List<JSONObject> answers = TestPaper.answers(u.getIntValue("UserId"));
            long right = answers.stream().filter(a -> a.getBooleanValue("Right")).count();
            JSONObject inst = Db.find("Institutions", "Id", u.getIntValue("TrainingInstitutionId"));
            return obj("NoReadMessageCount", Message.unread(u), "TrainingLogo", inst == null ? null : inst.getString("Logo"),
                    "AppBannerList", Db.all("Banners"),
                    "HistoryList", courses.stream().map(c -> Course.history(u, c)).collect(Collectors.toList()),
                    "AnswersCount", answers.size(), "RightRate", (answers.isEmpty() ? 0 : right * 100 / answers.size()) + "%",
                    "PracticeDays", answers.stream().map(a -> a.getString("Date")).distinct().count(),
                    "UserClassList", classList(u, r.i("ClassId")));
        });
        // The home page of a tourist: banners and one class entry for the tourist's courses.
        Api.open("Account/IndexInfoForTourists", r -> obj("NoReadMessageCount", 0, "AppBannerList", Db.all("Banners"),
                "HistoryList", new ArrayList<>(), "AnswersCount", 0, "RightRate", "0%", "PracticeDays", 0,
                "UserClassList", List.of(obj("ClassId", 0, "ClassName", "游客模式", "IsShow", true, "CourseList", new ArrayList<>()))));
        // Phone: keeps a 6-digit code for a registered phone and prints it (the SMS gateway's stand-in).
        Api.open("Account/GetPhoneIdentifyCode", r -> {
            registered(r.s("Phone"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(r.s("Phone"), code);
            System.out.println("SMS to " + r.s("Phone") + ": code " + code);
            r.msg = "验证码已发送";
            return null;
        });
        // Phone, Code: checks the code.
        Api.open("Account/CheckPhoneIdentifyCode", r -> {
            checkCode(r);
            r.msg = "验证成功";
            return null;
        });
        // Phone, Code, Password (MD5): sets the password; the code is then used up.
        Api.open("Account/UpdatePsw", r -> {
            checkCode(r);
            if (r.s("Password").isEmpty()) {
                throw Api.fail("密码不能为空");
            }
            registered(r.s("Phone")).put("Password", r.s("Password"));
            CODES.remove(r.s("Phone"));
            r.msg = "密码修改成功";
            return null;
        });
        Api.open("Account/TouristsSubscribe", r -> {
            if (r.s("Name").isEmpty() || !r.s("PhoneNum").matches("1\\d{10}")) {
                throw Api.fail("请填写姓名和正确的手机号");
            }
            Db.get("Institutions", "Id", r.i("SchoolId"), "学校");
            Db.all("Subscribes").add(obj("Name", r.s("Name"), "PhoneNum", r.s("PhoneNum"), "Content", r.s("Content"),
                    "SchoolId", r.i("SchoolId"), "Time", Db.now()));
            r.msg = "报名成功";
            return null;
        });
        // Longitude, Latitude, Page, PageSize: schools by distance, {HasNextPage, SchoolList: [SchoolId, Name, EnglishName,
        // OriginalImg, Logo, Address, Distance (km), Longitude, Latitude, CourseCountStr, StudyCountStr]}.
        Api.open("Account/GetTouristsSchools", r -> {
            double lng = r.body.getDoubleValue("Longitude"), lat = r.body.getDoubleValue("Latitude");
            List<JSONObject> list = Db.all("Institutions").stream().map(i -> {
                JSONObject s = school(i);
                s.put("Distance", Math.round(km(lat, lng, i.getDoubleValue("Lat"), i.getDoubleValue("Lng")) * 10) / 10.0);
                return s;
            }).sorted(Comparator.comparingDouble(s -> s.getDoubleValue("Distance"))).collect(Collectors.toList());
            return r.page("SchoolList", list);
        });
        // SchoolId: the school as in GetTouristsSchools plus Description and IndustryList [CategoryId, CategoryName].
        Api.open("Account/GetSchoolDetail", r -> {
            JSONObject i = Db.get("Institutions", "Id", r.i("SchoolId"), "学校");
            JSONObject s = school(i);
            s.put("Description", i.getString("Desc"));
            s.put("IndustryList", Db.where("Categories", c -> Db.has(i, "CategoryIds", c.getIntValue("CategoryId"))));
            return s;
        });
    }

    /** The user model of Login: the keys of entity.UserInfoModel. */
    static JSONObject user(JSONObject u) {
        JSONObject inst = Db.find("Institutions", "Id", u.getIntValue("TrainingInstitutionId"));
        String birthday = u.getString("Birthday");
        return obj("Token", u.getString("Token"), "UserId", u.getIntValue("UserId"), "Phone", u.getString("Phone"),
                "UserName", u.getString("UserName"), "RealName", u.getString("RealName"), "HeadImg", u.getString("HeadImg"),
                "Sex", u.getIntValue("Sex"), "Age", birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears(),
                "Birthday", birthday, "CardNo", u.getString("CardNo"), "TLiveSig", "sig-" + u.getString("Phone"),
                "TrainingInstitutionId", inst == null ? 0 : inst.getIntValue("Id"), "TrainingInstitutionName", inst == null ? "" : inst.getString("Name"),
                "TrainingLogo", inst == null ? "" : inst.getString("Logo"), "HasMoreSchool", u.getJSONArray("InstitutionIds").size() > 1,
                "CanDownload", u.getBooleanValue("CanDownload"), "UserClassList", classList(u, 0));
    }

    static JSONObject byPhone(String phone) {
        for (JSONObject u : Db.all("Users")) {
            if (u.getString("Phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user's classes in the chosen school. */
    static List<JSONObject> classes(JSONObject u) {
        return Db.where("Classes", c -> Db.has(u, "ClassIds", c.getIntValue("ClassId"))
                && c.getIntValue("InstitutionId") == u.getIntValue("TrainingInstitutionId"));
    }

    static JSONObject myClass(JSONObject u, int classId) {
        for (JSONObject c : classes(u)) {
            if (c.getIntValue("ClassId") == classId) {
                return c;
            }
        }
        throw Api.fail("班级不存在");
    }

    /** Class classId if given and the user's, else the selected class, else the first; null when the user has none. */
    static JSONObject selClass(JSONObject u, int classId) {
        List<JSONObject> list = classes(u);
        for (int id : new int[]{classId, u.getIntValue("ClassId")}) {
            for (JSONObject c : list) {
                if (c.getIntValue("ClassId") == id) {
                    return c;
                }
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** The selected course of class cls: the user's if it is in the class, else the first. */
    static int selCourse(JSONObject u, JSONObject cls) {
        int id = u.getIntValue("CourseId");
        return Db.has(cls, "CourseIds", id) ? id : cls.getJSONArray("CourseIds").getIntValue(0);
    }

    /** UserClassList: ClassId, ClassName, IsShow, CourseList [CourseId, CourseName, IsShow]; class classId (or the selected one) shown. */
    static List<JSONObject> classList(JSONObject u, int classId) {
        JSONObject sel = selClass(u, classId);
        return classes(u).stream().map(c -> {
            boolean shown = c == sel;
            List<JSONObject> courses = Db.where("Courses", x -> Db.has(c, "CourseIds", x.getIntValue("CourseId"))).stream()
                    .map(x -> obj("CourseId", x.getIntValue("CourseId"), "CourseName", x.getString("CourseName"),
                            "IsShow", shown && x.getIntValue("CourseId") == selCourse(u, c)))
                    .collect(Collectors.toList());
            return obj("ClassId", c.getIntValue("ClassId"), "ClassName", c.getString("ClassName"), "IsShow", shown, "CourseList", courses);
        }).collect(Collectors.toList());
    }

    /** The keys of entity.TrainingInstitutionModel, and SchoolId, Logo, Address, Longitude, Latitude. */
    static JSONObject school(JSONObject i) {
        int id = i.getIntValue("Id");
        long courses = Db.where("Classes", c -> c.getIntValue("InstitutionId") == id).stream()
                .flatMap(c -> c.getJSONArray("CourseIds").stream()).distinct().count();
        return obj("TrainingInstitutionId", id, "SchoolId", id, "Name", i.getString("Name"), "EnglishName", i.getString("EnglishName"),
                "OriginalImg", i.getString("Img"), "Logo", i.getString("Logo"), "Address", i.getString("Address"),
                "Longitude", i.getDoubleValue("Lng"), "Latitude", i.getDoubleValue("Lat"),
                "CourseCountStr", "课程" + courses + "门", "StudyCountStr", "学员" + i.getIntValue("Students") + "人");
    }

    private static JSONObject registered(String phone) {
        JSONObject u = byPhone(phone);
        if (u == null) {
            throw Api.fail("该手机号未注册");
        }
        return u;
    }

    private static void checkCode(Api.Req r) {
        if (r.s("Code").isEmpty() || !r.s("Code").equals(CODES.get(r.s("Phone")))) {
            throw Api.fail("验证码错误");
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
