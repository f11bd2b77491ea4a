/*
 * Turns a user's selected local file paths into upload descriptors for a cloud space. Each path
 * goes through these steps: deduplicate, check that it is an existing regular file, choose a name,
 * classify the type by extension, and build the object key and public URL. Videos also get a cover
 * key and URL. The batch result holds the items together with invalid-path and total-size tallies.
 */
package com.tortelin.trainer.assistant.utils.space;

import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFileType;
import com.tortelin.trainer.assistant.utils.AliyunUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SpaceUploadUtils {

    private SpaceUploadUtils() {
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Returns the lowercased text after the last dot: "clip.MP4" gives "mp4", and "notes." or a
     * name with no dot gives "". ".bashrc" gives "bashrc".
     */
    private static String getExtLower(String nameOrPath) {
        if (isEmpty(nameOrPath)) {
            return "";
        }
        int idx = nameOrPath.lastIndexOf('.');
        if (idx < 0 || idx >= nameOrPath.length() - 1) {
            return "";
        }
        return nameOrPath.substring(idx + 1).toLowerCase();
    }

    /**
     * The display name is tried first; the path is used only when the name has no extension.
     */
    private static String getExtLowerFromNameOrPath(String name, String path) {
        String ext = getExtLower(name);
        return isEmpty(ext) ? getExtLower(path) : ext;
    }

    private static boolean isImageExt(String ext) {
        return "jpg".equals(ext)
                || "jpeg".equals(ext)
                || "png".equals(ext)
                || "gif".equals(ext)
                || "webp".equals(ext);
    }

    private static boolean isAudioExt(String ext) {
        return "mp3".equals(ext)
                || "aac".equals(ext)
                || "wav".equals(ext)
                || "ogg".equals(ext)
                || "flac".equals(ext)
                || "m4a".equals(ext);
    }

    private static boolean isVideoExt(String ext) {
        return "mp4".equals(ext)
                || "avi".equals(ext)
                || "rmvb".equals(ext)
                || "mov".equals(ext)
                || "3gp".equals(ext);
    }

    private static boolean isZipExt(String ext) {
        return "zip".equals(ext)
                || "rar".equals(ext)
                || "7z".equals(ext);
    }

    /**
     * The checks run in the order image, audio, video, archive; any other extension, including "",
     * is classed as DOCUMENT.
     */
    private static int getSpaceFileType(String ext) {
        if (isImageExt(ext)) {
            return CloudSpaceFileType.IMAGE.value();
        }
        if (isAudioExt(ext)) {
            return CloudSpaceFileType.AUDIO.value();
        }
        if (isVideoExt(ext)) {
            return CloudSpaceFileType.VIDEO.value();
        }
        if (isZipExt(ext)) {
            return CloudSpaceFileType.ZIP.value();
        }
        return CloudSpaceFileType.DOCUMENT.value();
    }

    /**
     * If AliyunUtils throws, the key falls back to "cloud_space/<spaceId>/<fileName>".
     */
    private static String buildSpaceObject(long spaceId, String fileName) {
        try {
            return AliyunUtils.getSpaceObject(spaceId, fileName);
        } catch (Exception e) {
            return "cloud_space/" + spaceId + "/" + fileName;
        }
    }

    /**
     * The fallback removes the extension only when the dot is past index 0 and adds "_cover.jpg":
     * "clip.mp4" gives "clip_cover.jpg", and ".mp4" gives ".mp4_cover.jpg".
     */
    private static String buildCoverObjectKey(long spaceId, String fileName) {
        try {
            return AliyunUtils.buildCoverObjectKey(spaceId, fileName);
        } catch (Exception e) {
            int idx = fileName.lastIndexOf('.');
            String baseName = idx > 0 ? fileName.substring(0, idx) : fileName;
            return buildSpaceObject(spaceId, baseName + "_cover.jpg");
        }
    }

    /**
     * One planned upload. The coverObjectKey and coverUrl fields are filled only for video items
     * and stay null otherwise.
     */
    public static final class UploadItem {
        public String filePath;
        public String fileName;
        public String objectKey;
        public String url;
        public int fileType;
        public long size;
        public String coverObjectKey;
        public String coverUrl;
    }

    /**
     * Result of a batch: the valid items, the invalid-path count, an unsupported-file counter, and
     * the summed byte size of the items.
     */
    public static final class BuildResult {
        public final List<UploadItem> items;
        public final int invalidCount;
        public final int unsupportedCount;
        public final long totalSize;

        public BuildResult(List<UploadItem> items, int invalidCount, int unsupportedCount, long totalSize) {
            this.items = items;
            this.invalidCount = invalidCount;
            this.unsupportedCount = unsupportedCount;
            this.totalSize = totalSize;
        }
    }

    /**
     * Returns an empty result with zero counts for a null or empty selection.
     */
    public static BuildResult buildUploadItems(long spaceId, List<String> selectedPaths) {
        if (selectedPaths == null || selectedPaths.isEmpty()) {
            return new BuildResult(new ArrayList<>(), 0, 0, 0L);
        }

        List<UploadItem> items = new ArrayList<>();
        int invalid = 0;
        int unsupported = 0;
        long total = 0L;

        // dedup by path, keep stable order
        Set<String> paths = new LinkedHashSet<>();
        for (String p : selectedPaths) {
            if (isEmpty(p)) {
                invalid++;
                continue;
            }
            paths.add(p);
        }

        for (String p : paths) {
            if (isEmpty(p)) {
                invalid++;
                continue;
            }
            File f = new File(p);
            // Paths that are missing or point to a directory count as invalid and produce no item.
            if (!f.exists() || !f.isFile()) {
                invalid++;
                continue;
            }

            String name = AliyunUtils.getFileName(p);
            if (isEmpty(name)) {
                // When no name can be taken from the path, the current millisecond time is used,
                // which gives a name with no extension and therefore a DOCUMENT type.
                name = String.valueOf(System.currentTimeMillis());
            }

            String ext = getExtLowerFromNameOrPath(name, p);
            int fileType = getSpaceFileType(ext);

            UploadItem it = new UploadItem();
            it.filePath = p;
            it.fileName = name;
            it.fileType = fileType;
            // The size is read once here and added to the batch total below, so the total matches
            // the items' sizes.
            it.size = f.length();
            it.objectKey = buildSpaceObject(spaceId, name);
            // The public URL is the OSS endpoint's bucket plus the object key, so both must change together.
            it.url = Constants.OSS_ENDPOINT + "/pttool/" + it.objectKey;

            // Only videos get a cover key, built from the same file name so it sits next to the
            // video object.
            if (fileType == CloudSpaceFileType.VIDEO.value()) {
                it.coverObjectKey = buildCoverObjectKey(spaceId, name);
                it.coverUrl = Constants.OSS_ENDPOINT + "/pttool/" + it.coverObjectKey;
            }

            items.add(it);
            total += it.size;
        }

        return new BuildResult(items, invalid, unsupported, total);
    }
}
