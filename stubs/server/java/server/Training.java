// Part of the stand-in for the app's web API server: the Training area (the user's schools).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

final class Training {
    static void register() {
        // Info = the user's schools, a list of entity.TrainingInstitutionModel.
        Api.on("Training/GetUserTrainingInstitution", r -> Db.where("Institutions", i -> Db.has(r.user, "InstitutionIds", i.getIntValue("Id")))
                .stream().map(Account::school).collect(Collectors.toList()));
        // TrainingInstitutionId: chooses the school (and its first class); Info = the user model as Login answers it.
        Api.on("Training/SubmitUserChoosedInstitution", r -> {
            r.user.put("TrainingInstitutionId", mine(r).getIntValue("Id"));
            JSONObject c = Account.selClass(r.user, 0);
            r.user.put("ClassId", c == null ? 0 : c.getIntValue("ClassId"));
            r.user.put("CourseId", c == null ? 0 : Account.selCourse(r.user, c));
            return Account.user(r.user);
        });
    }

    private static JSONObject mine(Api.Req r) {
        if (!Db.has(r.user, "InstitutionIds", r.i("TrainingInstitutionId"))) {
            throw Api.fail("学校不存在");
        }
        return Db.find("Institutions", "Id", r.i("TrainingInstitutionId"));
    }
}
