// Part of the stand-in for the app's web API server: the Message area (the user's messages and their read state).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Message {
    static void register() {
        // Page, PageSize: {HasNextPage, NoReadCount, MessageList}, newest first; each item as GetMessageDetail answers.
        Api.on("Message/GetMessageList", r -> {
            JSONObject page = r.page("MessageList", mine(r.user).stream().map(m -> item(r.uid(), m)).collect(Collectors.toList()));
            page.put("NoReadCount", unread(r.user));
            return page;
        });
        // MessageId: {MessageId, Title, Content, Time, IsRead, MessageType (1 notice, 2 live notice), LiveId}.
        Api.on("Message/GetMessageDetail", r -> item(r.uid(), message(r)));
        // MessageId: marks it read; Info = the unread count left.
        Api.on("Message/SubmitStatus", r -> {
            JSONObject m = message(r);
            if (!read(r.uid(), m.getIntValue("MessageId"))) {
                Db.all("MessageReads").add(obj("UserId", r.uid(), "MessageId", m.getIntValue("MessageId")));
            }
            return unread(r.user);
        });
    }

    /** The messages for the user's school (or for all). */
    static List<JSONObject> mine(JSONObject u) {
        return Db.where("Messages", m -> m.getIntValue("InstitutionId") == 0 || m.getIntValue("InstitutionId") == u.getIntValue("TrainingInstitutionId"))
                .stream().sorted(Comparator.comparing((JSONObject m) -> m.getString("Date")).thenComparing(m -> m.getIntValue("MessageId")).reversed())
                .collect(Collectors.toList());
    }

    static long unread(JSONObject u) {
        return mine(u).stream().filter(m -> !read(u.getIntValue("UserId"), m.getIntValue("MessageId"))).count();
    }

    private static JSONObject message(Api.Req r) {
        for (JSONObject m : mine(r.user)) {
            if (m.getIntValue("MessageId") == r.i("MessageId")) {
                return m;
            }
        }
        throw Api.fail("消息不存在");
    }

    private static boolean read(int userId, int messageId) {
        return !Db.where("MessageReads", x -> x.getIntValue("UserId") == userId && x.getIntValue("MessageId") == messageId).isEmpty();
    }

    private static JSONObject item(int userId, JSONObject m) {
        int id = m.getIntValue("MessageId");
        return obj("MessageId", id, "Title", m.getString("Title"), "Content", m.getString("Content"), "Time", m.getString("Date"),
                "IsRead", read(userId, id), "MessageType", m.getIntValue("MessageType"), "LiveId", m.getIntValue("LiveId"));
    }
}
