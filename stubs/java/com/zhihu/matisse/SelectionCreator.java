/*
 * Stand-in for Matisse's selection builder (com.zhihu.matisse, zhihu Matisse 0.5.x image picker,
 * not served from Maven Central). Written from the app's chained calls:
 * Matisse.from(activity).choose(types).theme(..).countable(..).maxSelectable(n).thumbnailScale(..)
 * .maxOriginalSize(..).originalEnable(..).showSingleMediaType(..).imageEngine(..).addFilter(..)
 * .forResult(requestCode).
 *
 * Instead of Matisse's own gallery screen, forResult starts the system's plain content chooser
 * (ACTION_GET_CONTENT for the chosen MIME types, several items allowed when maxSelectable > 1)
 * with startActivityForResult. Whatever the system returns reaches the activity's
 * onActivityResult, where Matisse.obtainResult / obtainPathResult read it. The look settings
 * (theme, countable, thumbnailScale, originalEnable, maxOriginalSize, showSingleMediaType,
 * imageEngine) belong to Matisse's own gallery screen and have no effect on the system chooser;
 * they are kept on the request only.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    final Set<MimeType> mimeTypes;
    int themeId;
    boolean countable;
    int maxSelectable = 1;
    float thumbnailScale = 0.5f;
    int maxOriginalSize = Integer.MAX_VALUE;
    boolean originalEnable;
    boolean showSingleMediaType;
    ImageEngine imageEngine;
    final List<Filter> filters = new ArrayList<>();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        this.thumbnailScale = scale;
        return this;
    }

    /** Largest original size in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        this.maxOriginalSize = size;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        filters.add(filter);
        return this;
    }

    /** Starts the system chooser; the pick comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Matisse.current = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Set<String> topTypes = new LinkedHashSet<>();
        for (MimeType type : mimeTypes) {
            topTypes.add(type.topLevelType() + "/*");
        }
        if (topTypes.size() == 1) {
            intent.setType(topTypes.iterator().next());
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, topTypes.toArray(new String[0]));
        }
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
