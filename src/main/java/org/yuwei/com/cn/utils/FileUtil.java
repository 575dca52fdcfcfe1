package org.yuwei.com.cn.utils;

import java.io.File;
import java.util.Locale;

public class FileUtil {
    /** True when the folder exists afterwards. */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Total size of the files under dir, e.g. "1.25MB". */
    public static String getDirSizeStr(File dir) {
        double size = size(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, i == 0 ? "%.0f%s" : "%.2f%s", size, units[i]);
    }

    private static long size(File f) {
        File[] children = f.listFiles();
        if (children == null) {
            return f.isFile() ? f.length() : 0;
        }
        long sum = 0;
        for (File c : children) {
            sum += size(c);
        }
        return sum;
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
