/*
 * Shows a list of image URLs as thumbnail tiles, where an empty string stands for an "add" tile.
 * Taps on the add tile and on delete buttons go out through the child-click listener. Tapping a
 * real thumbnail opens ImagePagerActivity over the adapter's data, with the add tile's entry
 * dropped.
 */
package com.tortelin.trainer.assistant.adapter.homepage;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomePageIndexImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * When true, tiles with an image show a delete button whose taps are reported to the
     * child-click listener.
     */
    boolean showDelete;

    public HomePageIndexImageAdapter(@Nullable List<String> data, boolean showDelete) {
        super(R.layout.material_item_2, data);

        this.showDelete = showDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setVisible(R.id.iv_check, false);

        helper.setVisible(R.id.iv_play, false);


        helper.setVisible(R.id.rl_bottom, false);
        helper.getView(R.id.iv_edit).setVisibility(View.GONE);


        if (showDelete) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_delete);
        }

        final RoundedImageView view = helper.getView(R.id.iv);

        // An empty item is the add tile: it hides the delete button even when showDelete is set,
        // and its tap goes to the child-click listener.
        if (TextUtils.isEmpty(item)) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            ImageUtils.loadRes(R.mipmap.ic_add_grey_6, view);
            helper.addOnClickListener(R.id.iv);
        } else {
            ImageUtils.loadThumbnailUrl(item, view, R.mipmap.ic_default_photo, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the list, so removing the add entry leaves the adapter's own data
                    // unchanged.
                    ArrayList<String> data = new ArrayList<>(getData());
                    // Removes only the first empty string, which drops the add tile from the list
                    // passed to the pager.
                    data.remove("");
                    // Passes the adapter position plus one, so the tile at position 0 passes 1.
                    ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), data, helper.getAdapterPosition() + 1, view);
                }
            });
        }
    }


}
