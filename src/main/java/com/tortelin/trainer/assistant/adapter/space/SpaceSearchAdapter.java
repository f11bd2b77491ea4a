/*
 * Binds cloud-space search results into rows, highlighting the current keyword inside each file
 * name and marking rows whose id is in a selection set. Callers pass the keyword and the selected
 * ids through the two setters. Each convert call reads them when a row is bound, so neither change
 * shows until the rows are redrawn. Each row shows a name, a formatted time, an optional source
 * folder, a type icon or thumbnail and a check mark. Taps on the check mark and the source area go
 * to the adapter's child click listener.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.space.SpaceSearchHighlightUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SpaceSearchAdapter extends BaseQuickAdapter<CloudSpaceFile, BaseViewHolder> {
    private String keyword;
    /**
     * Starts as an empty set, so contains() in convert needs no null check even before
     * setSelectedIds is called.
     */
    private Set<Long> selectedIds = Collections.emptySet();

    public SpaceSearchAdapter(@Nullable List<CloudSpaceFile> data) {
        super(R.layout.space_search_item, data);
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Keeps the caller's set itself rather than a copy, and turns null into an empty set; no
     * refresh is triggered here.
     */
    public void setSelectedIds(@Nullable Set<Long> selectedIds) {
        this.selectedIds = selectedIds == null ? Collections.emptySet() : selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSpaceFile item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvSource = helper.getView(R.id.tv_source);
        LinearLayout llSource = helper.getView(R.id.ll_source);
        RoundedImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ImageView ivCheck = helper.getView(R.id.iv_check);

        // The name falls back to the file name taken from the URL and then to "--", so the title
        // is never blank.
        String fileName = item == null ? "" : item.getName();
        if (TextUtils.isEmpty(fileName) && item != null && !TextUtils.isEmpty(item.getUrl())) {
            fileName = Utils.getFileNameByUrl(item.getUrl());
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "--";
        }
        tvName.setText(buildHighlightText(fileName, keyword));

        // A missing time shows "--" instead of a formatted date.
        if (item != null && item.getTime() != null) {
            tvTime.setText(DateUtils.timestamp2Str(item.getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            tvTime.setText("--");
        }

        String directoryName = item == null ? "" : item.getDirectoryName();
        // The source row is removed from layout when there is no directory name, so it takes no
        // space.
        if (TextUtils.isEmpty(directoryName)) {
            llSource.setVisibility(View.GONE);
        } else {
            llSource.setVisibility(View.VISIBLE);
            tvSource.setText(directoryName);
        }

        // Reset on every bind because a recycled row may still show the play badge from an earlier
        // video row.
        ivPlay.setVisibility(View.GONE);
        if (isDirectory(item)) {
            ImageUtils.loadRes(R.mipmap.ic_space_fold, ivIcon);
        } else {
            // Images load their own URL and videos their cover URL, both with 4-unit rounded
            // corners and the type icon as fallback; other types show only the type icon.
            String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, item == null ? null : item.getUrl());
            if (FileTypeUtils.isImageExt(ext)) {
                ImageUtils.showImageShape(item.getUrl(), ivIcon, 4, FileTypeUtils.getFileIconRes(ext));
            } else if (FileTypeUtils.isVideoExt(ext)) {
                ivPlay.setVisibility(View.VISIBLE);
                ImageUtils.showImageShape(item.getCoverUrl(), ivIcon, 4, FileTypeUtils.getFileIconRes(ext));
            } else {
                ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), ivIcon);
            }
        }

        // An item without an id is never shown as selected.
        boolean selected = item != null && item.getId() != null && selectedIds.contains(item.getId());
        ivCheck.setImageResource(selected ? R.mipmap.ic_check_true : R.mipmap.ic_check_false_5);

        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.ll_source);
    }

    /**
     * Returns the text unstyled when either the text or the keyword is empty, otherwise adds one
     * colored span per match range.
     */
    private CharSequence buildHighlightText(String text, String keyword) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannableStringBuilder;
        }

        int highlightColor = mContext.getResources().getColor(R.color.colorBlue23);
        for (int[] range : SpaceSearchHighlightUtils.findMatchRanges(text, keyword)) {
            // Ranges that are null or not exactly two numbers are skipped, so one bad range does
            // not stop the others.
            if (range == null || range.length != 2) {
                continue;
            }
            // Each range is clamped into the text, with end never before start; for a
            // ten-character name and a range of [8, 15], the span covers 8 to 10.
            int start = Math.max(0, Math.min(range[0], text.length()));
            int end = Math.max(start, Math.min(range[1], text.length()));
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    start,
                    end,
                    0
            );
        }
        return spannableStringBuilder;
    }

    /**
     * An item counts as a directory only when its parent id is non-null.
     */
    private boolean isDirectory(CloudSpaceFile item) {
        return item != null && item.getParentId() != null;
    }
}
