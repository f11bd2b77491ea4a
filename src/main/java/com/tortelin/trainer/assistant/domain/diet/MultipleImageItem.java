/*
 * Wraps image data as a MultiItemEntity so a multi-type list adapter can choose a row layout from
 * itemType. Each item carries a single image URL and a list of URLs, all given at construction and
 * replaceable through setters.
 */
package com.tortelin.trainer.assistant.domain.diet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MultipleImageItem implements MultiItemEntity {
    int itemType;
    String imageUrl;
    ArrayList<String> imageUrls;

    public MultipleImageItem(int itemType, String imageUrl, ArrayList<String> imageUrls) {
        this.itemType = itemType;
        this.imageUrl = imageUrl;
        this.imageUrls = imageUrls;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Returns the stored value unchanged; the adapter uses it as the view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
