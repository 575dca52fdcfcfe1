/*
 * Response whose Info is a nested InfoBean with three text values: a version string, a path and a
 * note. No versions are compared here.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class VersionResponse extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean value) {
        Info = value;
    }

    /**
     * Version is kept as a String, so any newer-or-older check must parse it. Comparing the text
     * directly puts 1.10 before 1.9.
     */
    public static class InfoBean implements Serializable {
        private String Version;
        private String Path;
        private String Note;

        public String getVersion() {
            return Version;
        }

        public void setVersion(String value) {
            Version = value;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String value) {
            Path = value;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String value) {
            Note = value;
        }
    }
}
