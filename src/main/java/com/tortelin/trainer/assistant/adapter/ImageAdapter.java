/*
 * Shows a list of photos with a title over each, where entries without a photo show a transparent
 * placeholder. The static builders produce either filled lists that keep only non-empty photos or
 * empty slot lists with preset titles. Tapping a photo, when scaling is on, opens the image pager
 * over all non-empty photos, starting at the tapped one.
 */
package com.tortelin.trainer.assistant.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TakePhotoInfo;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表的adapter
 *
 */

public class ImageAdapter extends BaseQuickAdapter<TakePhotoInfo, BaseViewHolder> {

    /**
     * Rebuilt from the current data on each getImageUrls call.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Activity used to start the image pager.
     */
    Activity aty;
    /**
     * When false, no tap listener is added, so photos cannot be opened in the pager.
     */
    boolean isScaleAble = true;

    public ImageAdapter(Activity aty, List<TakePhotoInfo> data) {
        super(R.layout.base_photo_item, data);
        this.aty = aty;

    }

    public ImageAdapter(Activity aty, List<TakePhotoInfo> data,boolean isScaleAble) {
        super(R.layout.base_photo_item, data);
        this.aty = aty;
        this.isScaleAble=isScaleAble;
    }


    /**
     * Keeps the front, left, right, back order but drops empty views, so passing only left and
     * back gives two entries.
     */
    public static List<TakePhotoInfo> initBodyMeasurementData(String front, String left, String right, String back) {

        List<TakePhotoInfo> mlist = new ArrayList<>();

        if (!TextUtils.isEmpty(front)) {
            mlist.add(new TakePhotoInfo(front, ""));
        }
        if (!TextUtils.isEmpty(left)) {
            mlist.add(new TakePhotoInfo(left, ""));

        }
        if (!TextUtils.isEmpty(right)) {
            mlist.add(new TakePhotoInfo(right, ""));

        }
        if (!TextUtils.isEmpty(back)) {
            mlist.add(new TakePhotoInfo(back, ""));

        }
        return mlist;
    }

    /**
     * Four empty slots titled front, left side, right side and back for the photos still to be
     * taken.
     */
    public static List<TakePhotoInfo> initBodyMeasurementData(){

        List<TakePhotoInfo> mlist = new ArrayList<>();
        mlist.add(new TakePhotoInfo("", "正面照片"));
        mlist.add(new TakePhotoInfo("", "左侧面照片"));
        mlist.add(new TakePhotoInfo("", "右侧面照片"));
        mlist.add(new TakePhotoInfo("", "背面照片"));

        return mlist;
    }

    /**
     * One-element list when the photo is non-empty, otherwise empty.
     */
    public static List<TakePhotoInfo> initCompositionData( String porto) {
        List<TakePhotoInfo> mlist = new ArrayList<>();


        if (!TextUtils.isEmpty(porto)) {
            mlist.add(new TakePhotoInfo(porto, ""));
        }

        return mlist;
    }


    /**
     * One empty slot titled for the composition test report.
     */
    public static List<TakePhotoInfo> initBodyCompositionData() {

        List<TakePhotoInfo> mlist = new ArrayList<>();

        mlist.add(new TakePhotoInfo("", "成分测试报告"));

        return mlist;
    }

    /**
     * Returns the same list object on each call, cleared and refilled, so a list kept from an
     * earlier call changes too.
     */
    public ArrayList<String> getImageUrls() {
        imageUrls.clear();
        for (TakePhotoInfo bean : mData) {
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                imageUrls.add(bean.getPhoto());
            }
        }
        return imageUrls;
    }

    /**
     * Counts photos before the given row so a row index maps to an index in getImageUrls: data
     * [empty, A, empty, B] and row 3 give 1.
     */
    private int getImageIndex(int adapterPosition) {
        int index = 0;
        for (int i = 0; i < adapterPosition && i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).getPhoto())) {
                index++;
            }
        }
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePhotoInfo item) {
        TextView tv_hint = helper.getView(R.id.tv_hint);
        ImageView iv = helper.getView(R.id.iv);
        tv_hint.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getPhoto())) {
            ImageUtils.loadRes(R.mipmap.ic_transparent, iv);
        } else {
            ImageUtils.loadUrl(item.getPhoto(), iv);
            // Listener set only on rows that have a photo and only when scaling is enabled.
            if (!TextUtils.isEmpty(item.getPhoto())&&isScaleAble) {
                helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager gets a 1-based position within getImageUrls.
                        ImagePagerActivity.getNewInstance(aty, getImageUrls(), getImageIndex(helper.getAdapterPosition()) + 1, v);
                    }
                });
            }
        }

    }
}
