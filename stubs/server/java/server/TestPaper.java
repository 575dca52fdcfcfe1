// Part of the stand-in for the app's web API server: the TestPaper area (papers, answers and their grading, collections, wrong questions).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Indexes every question of the Papers table into QUESTIONS, stamping each with its paper's id,
 * course and type, and then registers the TestPaper handlers on Api, so register must run after
 * the Papers rows are loaded and before any request arrives. SubmitPaper grades the answers by
 * comparing them as sorted upper-case letters, so "ba" matches "AB". It appends rows to the
 * Answers, Wrongs and Submits tables. The detail, list and statistics code finds a user's last
 * choice and latest hand-in by scanning those tables and taking the last matching row, so it
 * depends on rows staying in the order they were appended.
 */
final class TestPaper {
    /** Every question by id; each knows its PaperId, CourseId and SrcType (the paper's type). */
    static final Map<Integer, JSONObject> QUESTIONS = new LinkedHashMap<>();
    private static final String[] TYPE_NAMES = {"说明", "单选题", "多选题", "判断题", "不定项选择题", "简答题", "共用题干题", "案例分析题"};

    static void register() {
        QUESTIONS.clear();
        for (JSONObject p : Db.all("Papers")) {
            for (JSONObject q : questions(p)) {
                q.put("PaperId", p.getIntValue("PaperId"));
                q.put("CourseId", p.getIntValue("CourseId"));
                q.put("SrcType", p.getIntValue("Type"));
                QUESTIONS.put(q.getIntValue("QuestionId"), q);
            }
        }
        // KeyId (paper; a courseware practice paper has its section's id), ShowType (0 all, 1 collected, 2 wrong), Type, CourseId:
        // ExamQuestionListModel with the user's last choices; NextKeyId is the next paper of the same list, or 0.
        Api.guest("TestPaper/GetPaperDetail", r -> {
            int uid = r.uid(), show = r.i("ShowType");
            JSONObject p = Db.get("Papers", "PaperId", r.i("KeyId"), "试卷");
            List<JSONObject> qs = questions(p).stream().filter(q -> show == 0 || mine(show == 1 ? "Collects" : "Wrongs", uid, id(q)))
                    .collect(Collectors.toList());
            List<JSONObject> list = show == 0 ? papers(p.getIntValue("CourseId"), p.getIntValue("Type"))
                    : Db.where("Papers", x -> x.getIntValue("CourseId") == p.getIntValue("CourseId") && questions(x).stream()
                    .anyMatch(q -> mine(show == 1 ? "Collects" : "Wrongs", uid, id(q))));
            int at = list.indexOf(p);
            int last = 0;
            for (JSONObject q : qs) {
                last = lastAnswer(uid, id(q)) == null ? last : id(q);
            }
            JSONObject sub = latest(uid, p.getIntValue("PaperId"));
            return obj("Name", p.getString("Name"), "NextKeyId", at >= 0 && at + 1 < list.size() ? list.get(at + 1).getIntValue("PaperId") : 0,
                    "LastQuestionId", last, "UserScore", sub == null ? 0 : sub.getDoubleValue("Score"),
                    "PaperScore", qs.stream().mapToDouble(q -> q.getDoubleValue("Score")).sum(), "ExamDetailsAllCount", 0,
                    "QuestionList", qs.stream().map(q -> question(uid, q)).collect(Collectors.toList()));
        });
        // CourseId, Page, PageSize: the course's daily tests up to today, newest first.
        Api.on("TestPaper/getDailyPractice", r -> r.page("ExamList", papers(r.i("CourseId"), 4).stream()
                .filter(p -> p.getString("Date").compareTo(Db.date(0)) <= 0).map(p -> {
                    int id = p.getIntValue("PaperId");
                    JSONObject sub = latest(r.uid(), id);
                    String date = p.getString("Date");
                    return obj("ExamId", id, "RightRate", sub == null ? 0 : sub.getIntValue("RightCount") * 100 / Math.max(1, sub.getIntValue("Total")),
                            "DateAndPeople", date.substring(5, 7) + "月" + date.substring(8) + "日 | " + people(id) + "人参与", "HasStart", sub != null);
                }).collect(Collectors.toList())));
        // CourseId, Type (1 mock, 2 past), Page, PageSize; TestPaperCount: -1 while the user's last hand-in left questions open,
        // else how many times the user finished the paper.
        Api.on("TestPaper/GetTestPaperList", r -> r.page("TestPaperModelList", papers(r.i("CourseId"), r.i("Type")).stream().map(p -> {
            int id = p.getIntValue("PaperId");
            JSONObject sub = latest(r.uid(), id);
            long done = Db.where("Submits", s -> s.getIntValue("UserId") == r.uid() && s.getIntValue("PaperId") == id && s.getBooleanValue("Completed")).size();
            return obj("Year", p.getIntValue("Year"), "TestPaperCount", sub != null && !sub.getBooleanValue("Completed") ? -1 : done,
                    "TestPaperName", p.getString("Name"), "TestPaperId", id);
        }).collect(Collectors.toList())));
        // PointId, CourseId (0 any): {QuestionList}.
        Api.on("TestPaper/GetMoreQuestionByPointId", r -> obj("QuestionList",
                byPoint(r.i("PointId"), r.i("CourseId")).stream().map(q -> question(r.uid(), q)).collect(Collectors.toList())));
        // KeyId, Type, CourseId, InstitutionId, PaperJson ({UserScore, AnswerList: [{QuestionId, QuestionType, Answer: letters}]}): grades and stores the answers;
        // Info = the result page.
        Api.on("TestPaper/SubmitPaper", r -> {
            int uid = r.uid(), key = r.i("KeyId"), type = r.i("Type");
            JSONObject p = type >= 5 ? null : Db.get("Papers", "PaperId", key, "试卷");
            double score = 0;
            int right = 0;
            Set<Integer> done = new HashSet<>();
            if (r.s("PaperJson").isEmpty()) {
                throw Api.fail("没有答案");
            }
            for (Object o : Db.caseInsensitive(JSON.parseObject(r.s("PaperJson"))).getJSONArray("AnswerList")) {
                JSONObject it = Db.caseInsensitive((JSONObject) o), q = QUESTIONS.get(it.getIntValue("QuestionId"));
                if (q == null || type(q) == 0 || it.getString("Answer") == null || it.getString("Answer").isEmpty() && type(q) != 5) {
                    continue;
                }
                String answer = letters(it.getString("Answer"));
                boolean ok = type(q) == 5 || answer.equals(letters(q.getString("Answer")));
                done.add(id(q));
                Db.all("Answers").add(obj("UserId", uid, "QuestionId", id(q), "PaperId", q.getIntValue("PaperId"), "Answer", answer,
                        "Right", ok, "Date", Db.date(0), "Time", Db.now()));
                if (ok) {
                    right++;
                    score += q.getDoubleValue("Score");
                } else if (!mine("Wrongs", uid, id(q))) {
                    Db.all("Wrongs").add(obj("UserId", uid, "QuestionId", id(q), "PaperId", q.getIntValue("PaperId")));
                }
            }
            List<JSONObject> all = p == null ? List.of() : questions(p).stream().filter(q -> type(q) != 0).collect(Collectors.toList());
            Db.all("Submits").add(obj("Id", Db.nextId("Submits"), "UserId", uid, "PaperId", p == null ? 0 : key, "Type", type,
                    "CourseId", r.i("CourseId"), "Name", p == null ? "知识点练习" : p.getString("Name"), "Score", score,
                    "Answered", done.size(), "RightCount", right, "Total", p == null ? done.size() : all.size(),
                    "Completed", all.stream().allMatch(q -> done.contains(id(q))), "Date", Db.date(0), "Time", Db.now()));
            r.msg = "交卷成功，得分" + new DecimalFormat("0.#").format(score);
            return "https://exam.school.example/examTest?PaperId=" + key + "&Type=" + type + "&ShowType=0&QuestionType=0&showAnswer=1&instId="
                    + r.i("InstitutionId") + "&fromApp=MyOnlineSchool";
        });
        // QuestionId (KeyId, CourseId, QuestionSrcType): {QuestionId}.
        Api.on("TestPaper/RemoveWrongQuestion", r -> {
            if (!Db.all("Wrongs").removeIf(w -> w.getIntValue("UserId") == r.uid() && w.getIntValue("QuestionId") == r.i("QuestionId"))) {
                throw Api.fail("该题不在错题本中");
            }
            r.msg = "已移出错题本";
            return obj("QuestionId", r.i("QuestionId"));
        });
        // Type (1 collect, 2 remove), QuestionId (KeyId, CourseId, QuestionSrcType): {QuestionId}.
        Api.on("TestPaper/CollectedOrRemoveCollectedQuestion", r -> {
            JSONObject q = QUESTIONS.get(r.i("QuestionId"));
            if (q == null) {
                throw Api.fail("试题不存在");
            }
            boolean has = mine("Collects", r.uid(), id(q));
            if (r.i("Type") == 1 && !has) {
                Db.all("Collects").add(obj("UserId", r.uid(), "QuestionId", id(q), "PaperId", q.getIntValue("PaperId")));
                r.msg = "收藏成功";
            } else if (r.i("Type") == 2 && has) {
                Db.all("Collects").removeIf(c -> c.getIntValue("UserId") == r.uid() && c.getIntValue("QuestionId") == id(q));
                r.msg = "已取消收藏";
            } else {
                throw Api.fail(has ? "已收藏过该题" : "未收藏该题");
            }
            return obj("QuestionId", id(q));
        });
    }

    static List<JSONObject> questions(JSONObject paper) {
        return paper.getJSONArray("Questions").toJavaList(JSONObject.class);
    }

    /** The papers of a course of a type, in list order (past papers by year, daily tests by date, newest first). */
    static List<JSONObject> papers(int courseId, int type) {
        List<JSONObject> l = Db.where("Papers", p -> p.getIntValue("CourseId") == courseId && p.getIntValue("Type") == type);
        l.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("Year")).thenComparing(p -> p.getString("Date") == null ? "" : p.getString("Date"))
                .reversed().thenComparing(p -> p.getIntValue("PaperId")));
        return l;
    }

    static List<JSONObject> byPoint(int pointId, int courseId) {
        return QUESTIONS.values().stream().filter(q -> Db.has(q, "Points", pointId)
                && (courseId == 0 || q.getIntValue("CourseId") == courseId)).collect(Collectors.toList());
    }

    /** The user's answer rows, oldest first. */
    static List<JSONObject> answers(int userId) {
        return Db.where("Answers", a -> a.getIntValue("UserId") == userId);
    }

    /** The user's latest hand-in of the paper, or null. */
    static JSONObject latest(int userId, int paperId) {
        List<JSONObject> l = Db.where("Submits", s -> s.getIntValue("UserId") == userId && s.getIntValue("PaperId") == paperId);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** How many users handed in the paper. */
    static long people(int paperId) {
        return Db.where("Submits", s -> s.getIntValue("PaperId") == paperId).stream().map(s -> s.getIntValue("UserId")).distinct().count();
    }

    static boolean mine(String table, int userId, int questionId) {
        return Db.all(table).stream().anyMatch(x -> x.getIntValue("UserId") == userId && x.getIntValue("QuestionId") == questionId);
    }

    private static String lastAnswer(int userId, int questionId) {
        String last = null;
        for (JSONObject a : Db.all("Answers")) {
            if (a.getIntValue("UserId") == userId && a.getIntValue("QuestionId") == questionId) {
                last = a.getString("Answer");
            }
        }
        return last;
    }

    private static int id(JSONObject q) {
        return q.getIntValue("QuestionId");
    }

    private static int type(JSONObject q) {
        return q.getIntValue("QuestionType");
    }

    private static String letters(String s) {
        char[] c = s.toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** entity.QuestionInfoModel for the user: statistics over all answers, the user's last choice, collected or not. */
    static JSONObject question(int userId, JSONObject q) {
        int id = id(q);
        String key = letters(q.getString("Answer") == null ? "" : q.getString("Answer")), last = lastAnswer(userId, id);
        List<JSONObject> all = Db.where("Answers", a -> a.getIntValue("QuestionId") == id);
        List<String> options = q.getJSONArray("Options") == null ? List.of() : q.getJSONArray("Options").toJavaList(String.class);
        List<JSONObject> opts = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            String l = String.valueOf((char) ('A' + i));
            opts.add(obj("OptionContent", options.get(i), "HasAnswer", key.contains(l), "OptionImgList", List.of(),
                    "HasLastChoice", last != null && last.contains(l)));
        }
        Function<String, List<JSONObject>> pics = k -> q.getJSONArray(k) == null ? List.of()
                : q.getJSONArray(k).stream().map(u -> obj("PicUrl", u)).collect(Collectors.toList());
        List<JSONObject> own = all.stream().filter(a -> a.getIntValue("UserId") == userId).collect(Collectors.toList());
        String common = all.stream().filter(a -> !a.getBooleanValue("Right")).collect(Collectors.groupingBy(a -> a.getString("Answer"), Collectors.counting()))
                .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
        return obj("QuestionId", id, "QuestionType", type(q), "QuestionTypeName", TYPE_NAMES[type(q)],
                "QuestionContent", q.getString("QuestionContent"), "MainQuestionContent", q.getString("Main") == null ? "" : q.getString("Main"),
                "QuestionPicList", pics.apply("Pics"), "AnalysisPicList", pics.apply("AnalysisPics"), "QuestionOptionList", opts,
                "QuestionPointList", Db.where("Points", p -> Db.has(q, "Points", p.getIntValue("PointId"))),
                "QuestionAnalysis", q.getString("Analysis"), "Difficulty", q.getIntValue("Difficulty"),
                "AllCount", all.size(), "RightCount", all.stream().filter(a -> a.getBooleanValue("Right")).count(),
                "UserAllCount", own.size(), "UserErrorCount", own.stream().filter(a -> !a.getBooleanValue("Right")).count(),
                "AllStatistics", common, "QuestionScore", q.getDoubleValue("Score"), "QuestionSrcType", q.getIntValue("SrcType"),
                "HasCollection", mine("Collects", userId, id));
    }
}
