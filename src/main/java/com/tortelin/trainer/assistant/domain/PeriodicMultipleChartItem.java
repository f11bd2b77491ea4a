/*
 * Pairs a periodic report with an integer row type for a multi-type list. Depending on the
 * constructor, it also carries a description or a trainer's name and photo. Unlike the other item
 * wrappers here, its type can be changed later through a setter.
 */
package com.tortelin.trainer.assistant.domain;

import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PeriodicMultipleChartItem implements MultiItemEntity {
    private int itemType;
    /**
     * These four fields are package-private, so other classes in this package can read or write
     * them without the accessors.
     */
    String desc;
    PeriodicReport periodicReport;
    String trainerName;
    String trainerPhoto;

    public String getDesc() {
        return desc;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PeriodicReport getPeriodicReport() {
        return periodicReport;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPeriodicReport(PeriodicReport periodicReport) {
        this.periodicReport = periodicReport;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    /**
     * Leaves the description and trainer details null; the longer constructors fill in one or the
     * other, and none of them sets both.
     */
    public PeriodicMultipleChartItem(int itemType, PeriodicReport periodicReport) {
        this.itemType = itemType;
        this.periodicReport = periodicReport;
    }

    public PeriodicMultipleChartItem(int itemType, PeriodicReport periodicReport, String desc) {
        this.itemType = itemType;
        this.periodicReport = periodicReport;
        this.desc = desc;
    }

    public PeriodicMultipleChartItem(int itemType, PeriodicReport periodicReport, String trainerName, String trainerPhoto) {
        this.itemType = itemType;
        this.periodicReport = periodicReport;
        this.trainerName = trainerName;
        this.trainerPhoto = trainerPhoto;
    }
}
