// Part of the stand-in for the app's web API server: the Exam area (the exam calendar).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Exam {
    static void register() {
        // TrainingInstitutionId: ExamCalendarModel, years from this one; IsMy marks the exams of the user's classes.
        Api.on("Exam/GetExamArrangmentList", r -> {
            Map<Integer, Map<Integer, List<JSONObject>>> years = new TreeMap<>();
            for (JSONObject e : Db.all("Exams")) {
                if (e.getIntValue("InstitutionId") != r.i("TrainingInstitutionId")) {
                    continue;
                }
                int year = LocalDate.now().getYear() + e.getIntValue("YearsAhead");
                int month = Integer.parseInt(e.getString("Date").substring(0, 2));
                boolean my = e.getJSONArray("ClassIds").stream().anyMatch(c -> Db.has(r.user, "ClassIds", (Integer) c));
                years.computeIfAbsent(year, y -> new TreeMap<>()).computeIfAbsent(month, m -> new ArrayList<>())
                        .add(obj("MonthForEnglish", Month.of(month).getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(),
                                "Date", e.getString("Date").substring(3), "TestName", e.getString("TestName"),
                                "MonthDay", e.getString("Date"), "IsMy", my));
            }
            List<JSONObject> list = new ArrayList<>();
            years.forEach((y, months) -> {
                List<JSONObject> ms = new ArrayList<>();
                months.forEach((m, tests) -> {
                    tests.sort((a, b) -> a.getString("MonthDay").compareTo(b.getString("MonthDay")));
                    ms.add(obj("Month", m + "月", "TestList", tests));
                });
                list.add(obj("Year", y, "MonthList", ms));
            });
            return obj("YearList", list);
        });
    }
}
