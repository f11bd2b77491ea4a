/*
 * Turns a stored object key into a full remote URL on the OSS endpoint's pttool path.
 */
package com.tortelin.trainer.assistant.utils.space;

import com.tortelin.trainer.assistant.base.Constants;

public final class SpaceTransferUtils {

    private SpaceTransferUtils() {
    }

    public static String normalizeRemoteUrl(String url) {
        if (url == null || url.length() == 0) {
            return "";
        }
        // A URL that already contains the endpoint plus "/pttool/" is returned unchanged, so
        // calling this twice never adds the prefix twice.
        if (url.contains(Constants.OSS_ENDPOINT + "/pttool/")) {
            return url;
        }
        return Constants.OSS_ENDPOINT + "/pttool/" + url;
    }
}
