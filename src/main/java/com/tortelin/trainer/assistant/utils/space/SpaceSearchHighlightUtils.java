/*
 * Finds every case-insensitive occurrence of a search keyword in a name, for highlighting. Each
 * range is half-open {start, end}.
 */
package com.tortelin.trainer.assistant.utils.space;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpaceSearchHighlightUtils {

    public static List<int[]> findMatchRanges(String source, String keyword) {
        List<int[]> out = new ArrayList<>();
        if (source == null || keyword == null) {
            return out;
        }
        // Trimming first means a keyword of only spaces gives no ranges.
        String k = keyword.trim();
        if (k.isEmpty()) {
            return out;
        }

        String s = source.toLowerCase(Locale.US);
        String kk = k.toLowerCase(Locale.US);

        int from = 0;
        while (true) {
            int idx = s.indexOf(kk, from);
            if (idx < 0) {
                break;
            }
            out.add(new int[]{idx, idx + kk.length()});
            // Moving past the whole match makes matches non-overlapping: "aaaa" with "aa" gives
            // {0,2} and {2,4}, not {1,3}.
            from = idx + kk.length();
        }
        return out;
    }
}
