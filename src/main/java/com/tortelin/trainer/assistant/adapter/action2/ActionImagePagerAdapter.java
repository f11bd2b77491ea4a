/*
 * Pages through CourseImgAdd entries, creating an ImageAndVideoDetailFragment from each entry's
 * picture and video. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged discards and recreates all pages. That is what makes a list swapped in
 * through setImages appear.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.ui.image.ImageAndVideoDetailFragment;

import java.util.List;

public class ActionImagePagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    private List<CourseImgAdd> images;

    public ActionImagePagerAdapter(Context context, FragmentManager fm, List<CourseImgAdd> images) {
        super(fm);
        this.context = context;
        this.images = images;

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // images must be non-null before the pager asks for a count.
        return images.size();
    }

    public List<CourseImgAdd> getImages() {
        return images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageAndVideoDetailFragment.newInstance(images.get(position).getPicture(), images.get(position).getVideo());
    }


    /**
     * Does not notify by itself, so the pager shows the new list only after notifyDataSetChanged.
     */
    public void setImages(List<CourseImgAdd> images) {
        this.images = images;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
