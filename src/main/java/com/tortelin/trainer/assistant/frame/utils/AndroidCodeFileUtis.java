/*
 * Walks a directory tree recursively, either summing the byte sizes of its regular files or
 * gathering them into one flat list. Each public method checks the path first and returns a
 * sentinel for an empty path or a path that is not an existing directory: -1 for the size and null
 * for the list. The private helpers assume they are given a directory.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录相关的文件工具
 */
public class AndroidCodeFileUtis {

    /**
     * 获取目录总大小（字节，包括子目录），目录不存在或不是目录时返回 -1
     */
    public static long getDirLength(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return -1;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return -1;
        }
        return length(dir);
    }

    private static long length(File dir) {
        long len = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes instead
        // of failing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only file lengths are added, never directory entries. Example: a 100-byte file
                // plus a subdirectory holding a 50-byte file gives 150.
                len += file.isDirectory() ? length(file) : file.length();
            }
        }
        return len;
    }

    /**
     * 列出目录下的所有文件（包括子目录中的文件，不含目录本身），目录不存在时返回 null
     */
    public static List<File> listFilesInDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        // An empty directory yields an empty list, which callers can tell apart from the null
        // returned for a missing directory.
        List<File> list = new ArrayList<>();
        collect(dir, list);
        return list;
    }

    private static void collect(File dir, List<File> list) {
        File[] files = dir.listFiles();
        // An unreadable subdirectory adds nothing and the walk goes on; the list order follows
        // listFiles, which is unspecified.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, list);
            } else {
                list.add(file);
            }
        }
    }
}
