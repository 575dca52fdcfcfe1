// Part of the stand-in for the app's web API server: the Setting area (password, profile fields, feedback).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;

final class Setting {
    static void register() {
        Api.on("Setting/UpdatePassword", r -> {
            if (!r.user.getString("Password").equalsIgnoreCase(r.s("OldPassword"))) {
                throw Api.fail("原密码错误");
            }
            if (r.s("NewPassword").isEmpty()) {
                throw Api.fail("新密码不能为空");
            }
            r.user.put("Password", r.s("NewPassword"));
            r.msg = "密码修改成功";
            return null;
        });
        // Type, Content: 1 avatar (Base64 picture; Info = its new address), 2 user name (the name row of UserInfoActivity), 3 sex (0 male, 1 female, 2 secret),
        // 4 phone, 5 birthday (y-M-d), 6 ID card number; Info = the value kept.
        Api.on("Setting/UpdateUserInfo", r -> {
            JSONObject u = r.user;
            String c = r.s("Content").trim();
            switch (r.s("Type")) {
                case "1":
                    byte[] bytes;
                    try {
                        bytes = Base64.getMimeDecoder().decode(c);
                    } catch (IllegalArgumentException e) {
                        throw Api.fail("头像数据有误");
                    }
                    String path = "/img/avatar-" + r.uid() + "-" + (ApiServer.FILES.size() + 1) + ".jpg";
                    ApiServer.FILES.put(path, bytes);
                    u.put("HeadImg", "https://appapi.example" + path);
                    break;
                case "2":
                    check(!c.isEmpty() && c.length() <= 20, "用户名应为1到20个字");
                    u.put("UserName", c);
                    break;
                case "3":
                    check(c.matches("[012]"), "性别有误");
                    u.put("Sex", Integer.parseInt(c));
                    break;
                case "4":
                    check(c.matches("1\\d{10}"), "手机号格式不正确");
                    JSONObject other = Account.byPhone(c);
                    check(other == null || other == u, "该手机号已被使用");
                    u.put("Phone", c);
                    break;
                case "5":
                    LocalDate day;
                    try {
                        day = LocalDate.parse(c, DateTimeFormatter.ofPattern("y-M-d"));
                    } catch (DateTimeParseException e) {
                        throw Api.fail("生日格式有误");
                    }
                    check(day.isBefore(LocalDate.now()), "生日应早于今天");
                    u.put("Birthday", day.toString());
                    break;
                case "6":
                    check(c.matches("\\d{15}|\\d{17}[\\dxX]"), "身份证号格式不正确");
                    u.put("CardNo", c);
                    break;
                default:
                    throw Api.fail("不支持的修改类型");
            }
            r.msg = "修改成功";
            return Account.user(u).getString(new String[]{"HeadImg", "UserName", "Sex", "Phone", "Birthday", "CardNo"}[Integer.parseInt(r.s("Type")) - 1]);
        });
        Api.on("Setting/InsertFeedBack", r -> {
            check(!r.s("Content").trim().isEmpty(), "反馈内容不能为空");
            check(r.s("Phone").matches("1\\d{10}"), "手机号格式不正确");
            Db.all("FeedBacks").add(obj("UserId", r.uid(), "Phone", r.s("Phone"), "Content", r.s("Content"), "Time", Db.now()));
            r.msg = "感谢您的反馈";
            return null;
        });
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw Api.fail(message);
        }
    }
}
