/*
 * Holds the cloud space used by one file type: its type code, full and short names, and size in
 * bytes, each with a getter and setter.
 */
package com.tortelin.trainer.assistant.domain.space;

/**
 * 云空间按文件类型的用量
 */
public class FileTypeStatistics {
    private Integer fileType;//CloudSpaceFileType value; 100 is media
    private String name;
    private String shortName;
    /**
     * Boxed, so a missing size reads as null and must be checked before any arithmetic.
     */
    private Long size;//bytes

    public FileTypeStatistics() {
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
