/*
 * Stand-in for Matisse's item filter (com.zhihu.matisse.filter, zhihu Matisse 0.5.x, not served
 * from Maven Central). The app passes one to SelectionCreator.addFilter (its own VideoSizeFilter,
 * which refuses videos over a size). This stand-in's contract, written for the stand-in picker:
 * after the system picker returns, Matisse.obtainResult / obtainPathResult ask every filter of the
 * last request about each picked item; an item for which a filter returns a reason is dropped and
 * the reason is shown as a toast.
 */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {

    /**
     * @param mimeType the item's MIME type, or null when the system does not tell
     * @param size     the item's size in bytes, or -1 when unknown
     * @return why the item can't be taken (shown to the user), or null when it passes
     */
    public abstract String filter(Context context, Uri uri, String mimeType, long size);
}
