/*
 * Picks a free absolute path in a target folder for a file to be saved. The folder is created if
 * needed, and the name is never used to overwrite an existing file.
 */
package com.tortelin.trainer.assistant.utils;

import java.io.File;

public final class SpaceTransferDownloadPathResolver {

    private SpaceTransferDownloadPathResolver() {
    }

    public static String resolve(String targetDirectoryPath, String originalName) {
        if (targetDirectoryPath == null) {
            throw new IllegalArgumentException("baseDir == null");
        }

        // getName drops any folder part, so "a/b.txt" becomes "b.txt". A null, blank, "." or ".."
        // name is replaced by the current time in milliseconds.
        String normalizedName = originalName == null ? null : new File(originalName).getName();
        if (normalizedName == null || normalizedName.trim().isEmpty()
                || ".".equals(normalizedName) || "..".equals(normalizedName)) {
            normalizedName = String.valueOf(System.currentTimeMillis());
        }

        File targetDirectory = new File(targetDirectoryPath);
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }

        File initialFile = new File(targetDirectory, normalizedName);
        if (!initialFile.exists()) {
            return initialFile.getAbsolutePath();
        }

        String baseName = normalizedName;
        String extension = "";
        int dotIndex = normalizedName.lastIndexOf('.');
        // The name is split only when the dot is neither the first nor the last character. ".cfg"
        // gives ".cfg(1)" and "name." gives "name.(1)".
        if (dotIndex > 0 && dotIndex < normalizedName.length() - 1) {
            baseName = normalizedName.substring(0, dotIndex);
            extension = normalizedName.substring(dotIndex);
        }

        // Counts up from 1 until a name is free: if "b.txt" and "b(1).txt" both exist, "b(2).txt"
        // is returned.
        int index = 1;
        while (true) {
            File candidate = new File(targetDirectory, baseName + "(" + index + ")" + extension);
            if (!candidate.exists()) {
                return candidate.getAbsolutePath();
            }
            index++;
        }
    }
}
