/*
 * Shows storage usage per file type as grid cells, each with a name, a size in gigabytes with a
 * "G" suffix, and an icon chosen from the type code. The name falls back to the short name and
 * then to "--", and a missing item or size shows as zero.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.FileTypeStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SpaceStorageGridAdapter extends BaseQuickAdapter<FileTypeStatistics, BaseViewHolder> {

    public SpaceStorageGridAdapter(List<FileTypeStatistics> data) {
        super(R.layout.space_storage_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileTypeStatistics item) {
        String name = item == null ? "" : item.getName();
        if (TextUtils.isEmpty(name) && item != null) {
            name = item.getShortName();
        }
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "--" : name);
        helper.setText(R.id.tv_value, formatGbLabel(item == null || item.getSize() == null ? 0L : item.getSize(), "G"));
        helper.setImageResource(R.id.iv_icon, getStorageIconRes(item == null ? null : item.getFileType()));
    }

    private String formatGbLabel(long size, String unit) {
        return formatGbValue(size) + unit;
    }

    /**
     * Converts bytes to gigabytes at 1024 per step with one decimal, dropping a trailing ".0". For
     * example, 1610612736 gives "1.5" and 1073741824 gives "1". Zero or less gives "0", and 1 byte
     * rounds to "0.0" and also ends as "0".
     */
    private String formatGbValue(long size) {
        if (size <= 0) {
            return "0";
        }
        double sizeGB = size / 1024.0 / 1024.0 / 1024.0;
        String value = String.format(Locale.getDefault(), "%.1f", sizeGB);
        if (value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Codes 5, 1 and 100 each map to their own icon; null and every other code share one default
     * icon.
     */
    private int getStorageIconRes(Integer fileType) {
        if (fileType == null) {
            return R.mipmap.ic_space_doc_menu_2;
        }
        switch (fileType) {
            case 5:
                return R.mipmap.ic_space_zip_menu_2;
            case 1:
                return R.mipmap.ic_space_photo_menu_2;
            case 100:
                return R.mipmap.ic_space_media_menu_2;
            default:
                return R.mipmap.ic_space_doc_menu_2;
        }
    }
}
