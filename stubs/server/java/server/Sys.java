// Part of the stand-in for the app's web API server: the System area (app version, video definitions, about us).
package server;

import static server.Api.obj;

import com.alibaba.fastjson.JSONObject;

final class Sys {
    static void register() {
        // ApplicationId: VersionResponse {Version, Path, Note} of the latest version of that application.
        Api.open("System/GetAndroidVersion", r -> {
            for (JSONObject v : Db.all("Versions")) {
                if (v.getString("ApplicationId").equals(r.s("ApplicationId"))) {
                    return obj("Version", v.getString("Version"), "Path", v.getString("Path"), "Note", v.getString("Note"));
                }
            }
            throw Api.fail("没有该应用的版本");
        });
        Api.open("System/GetVideoDefinition", r -> obj("DefinitionList", Db.all("Definitions")));
        Api.open("System/GetAboutUs", r -> Db.data.getJSONObject("AboutUs"));
    }
}
