// Part of the stand-in for the app's web API server: the attendance area (daily sign-in, class check-in by QR code).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

final class Attendance {
    static void register() {
        Api.on("attendance/UserSign", r -> {
            if (!Db.where("Signs", s -> s.getIntValue("UserId") == r.uid() && s.getString("Date").equals(Db.date(0))).isEmpty()) {
                throw Api.fail("今天已经签到过了");
            }
            Db.all("Signs").add(obj("UserId", r.uid(), "Date", Db.date(0)));
            r.msg = "签到成功";
            return null;
        });
        // entity.SignDateList: the days of this month the user signed in.
        Api.on("attendance/GetUserSignDate", r -> obj("SignTimeList", Db.where("Signs", s -> s.getIntValue("UserId") == r.uid()
                && s.getString("Date").startsWith(Db.date(0).substring(0, 8))).stream()
                .map(s -> obj("Day", Integer.parseInt(s.getString("Date").substring(8)))).collect(Collectors.toList())));
        // Code (the QR text): response.ScanClassMessageModel.
        Api.on("attendance/GetCheckInInfo", r -> {
            JSONObject c = checkIn(r);
            return obj("ClassName", Db.find("Classes", "ClassId", c.getIntValue("ClassId")).getString("ClassName"),
                    "CourseName", Db.find("Courses", "CourseId", c.getIntValue("CourseId")).getString("CourseName"),
                    "CourseTime", c.getString("Time"), "CourseAddress", c.getString("Address"));
        });
        // Code: checks the user in, once a day.
        Api.on("attendance/SubmitCheckInInfo", r -> {
            JSONObject c = checkIn(r);
            if (!Db.where("CheckInRecords", x -> x.getIntValue("UserId") == r.uid() && x.getString("Code").equals(c.getString("Code"))
                    && x.getString("Date").equals(Db.date(0))).isEmpty()) {
                throw Api.fail("今天已签到");
            }
            Db.all("CheckInRecords").add(obj("UserId", r.uid(), "Code", c.getString("Code"), "Date", Db.date(0), "Time", Db.now()));
            r.msg = "签到成功";
            return null;
        });
    }

    private static JSONObject checkIn(Api.Req r) {
        for (JSONObject c : Db.all("CheckIns")) {
            if (c.getString("Code").equals(r.s("Code"))) {
                if (!Db.has(r.user, "ClassIds", c.getIntValue("ClassId"))) {
                    throw Api.fail("您不在该班级中");
                }
                return c;
            }
        }
        throw Api.fail("无效的签到码");
    }
}
