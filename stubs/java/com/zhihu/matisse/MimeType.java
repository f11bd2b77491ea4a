/*
 * Stand-in for Matisse's MimeType (com.zhihu.matisse, zhihu Matisse 0.5.x image picker, not served
 * from Maven Central). Written from the app's calls: MimeType.ofImage(), ofVideo() and ofAll()
 * name the kinds of media a pick may return. Each constant carries its MIME type, which the
 * stand-in picker turns into the type of its ACTION_GET_CONTENT request.
 */
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** "image" or "video": the part before the slash. */
    String topLevelType() {
        return mimeTypeName.substring(0, mimeTypeName.indexOf('/'));
    }

    public static Set<MimeType> ofAll() {
        return Collections.unmodifiableSet(EnumSet.allOf(MimeType.class));
    }

    public static Set<MimeType> ofImage() {
        return Collections.unmodifiableSet(EnumSet.of(JPEG, PNG, GIF, BMP, WEBP));
    }

    public static Set<MimeType> ofVideo() {
        return Collections.unmodifiableSet(EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
