/*
 * Finds a file's lowercase extension from its name or URL and classifies it against fixed
 * extension sets to choose a mipmap icon. getExtLowerFromNameOrUrl and extOf produce bare
 * lowercase extensions, while normalize lets callers pass forms such as ".JPG" to the is*Ext
 * checks and to getFileIconRes. The sets are built once when the class loads and are only read
 * afterwards.
 */
package com.tortelin.trainer.assistant.utils;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 按扩展名判断文件类型（图片、视频、音频、压缩包、文档）并给出对应图标
 */
public class FileTypeUtils {

    /**
     * Lookups run after normalize, so entries must be lowercase and have no leading dot.
     */
    private static final Set<String> IMAGE_EXTS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO_EXTS = new HashSet<>(Arrays.asList(
            "mp4", "mov", "avi", "mkv", "flv", "wmv", "3gp", "m4v", "webm", "mpeg", "mpg"));
    private static final Set<String> AUDIO_EXTS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "m4a", "amr", "flac", "ogg", "wma"));
    private static final Set<String> ZIP_EXTS = new HashSet<>(Arrays.asList(
            "zip", "rar", "7z", "tar", "gz", "tgz", "bz2"));
    /**
     * Kept apart from DOC_EXTS because these extensions get their own icon.
     */
    private static final Set<String> WORD_EXTS = new HashSet<>(Arrays.asList(
            "doc", "docx", "wps"));
    private static final Set<String> DOC_EXTS = new HashSet<>(Arrays.asList(
            "pdf", "xls", "xlsx", "csv", "ppt", "pptx", "txt", "rtf", "md"));

    /**
     * 从文件名取小写扩展名；文件名没有时从网址取（去掉 ? 和 # 之后的部分）。都没有时返回空串。
     */
    public static String getExtLowerFromNameOrUrl(String name, String url) {
        // The name wins: the URL is read only when the name yields no usable extension.
        String ext = extOf(name);
        if (TextUtils.isEmpty(ext)) {
            String path = url;
            if (!TextUtils.isEmpty(path)) {
                // The query is cut before the fragment, so "a/b.pdf?x=1#p" becomes "a/b.pdf" and
                // gives "pdf".
                int q = path.indexOf('?');
                if (q >= 0) {
                    path = path.substring(0, q);
                }
                int h = path.indexOf('#');
                if (h >= 0) {
                    path = path.substring(0, h);
                }
            }
            // path may still be null or empty here; extOf then returns "".
            ext = extOf(path);
        }
        return ext;
    }

    private static String extOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Only the last segment after either separator is searched, so "v1.2/readme" gives ""
        // rather than "2/readme".
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String last = slash >= 0 ? name.substring(slash + 1) : name;
        int dot = last.lastIndexOf('.');
        // Neither a missing dot nor a trailing dot ("file.") counts as an extension; ".bashrc"
        // gives "bashrc".
        if (dot < 0 || dot == last.length() - 1) {
            return "";
        }
        return last.substring(dot + 1).trim().toLowerCase(Locale.ROOT);
    }

    private static String normalize(String ext) {
        if (ext == null) {
            return "";
        }
        String e = ext.trim().toLowerCase(Locale.ROOT);
        // Only one leading dot is removed.
        return e.startsWith(".") ? e.substring(1) : e;
    }

    public static boolean isImageExt(String ext) {
        return IMAGE_EXTS.contains(normalize(ext));
    }

    public static boolean isVideoExt(String ext) {
        return VIDEO_EXTS.contains(normalize(ext));
    }

    public static boolean isAudioExt(String ext) {
        return AUDIO_EXTS.contains(normalize(ext));
    }

    public static boolean isZipExt(String ext) {
        return ZIP_EXTS.contains(normalize(ext));
    }

    /**
     * 扩展名对应的图标
     */
    public static int getFileIconRes(String ext) {
        String e = normalize(ext);
        if (IMAGE_EXTS.contains(e)) {
            return R.mipmap.ic_space_photo_menu;
        }
        // Video and audio share one icon.
        if (VIDEO_EXTS.contains(e) || AUDIO_EXTS.contains(e)) {
            return R.mipmap.ic_space_media_menu;
        }
        if (ZIP_EXTS.contains(e)) {
            return R.mipmap.ic_space_zip_menu;
        }
        if (WORD_EXTS.contains(e)) {
            return R.mipmap.ic_space_word;
        }
        if (DOC_EXTS.contains(e)) {
            return R.mipmap.ic_space_doc_menu;
        }
        // Empty or unknown extensions fall back to the generic file icon.
        return R.mipmap.ic_file;
    }

    /**
     * 按文件名（没有扩展名时按网址）取图标
     */
    public static int getFileIconRes(String name, String url) {
        // For example, name "photo.JPG" gives "jpg", which yields the photo icon.
        return getFileIconRes(getExtLowerFromNameOrUrl(name, url));
    }
}
