/*
 * Resource file kinds, each with a numeric code and label. valueOf(int) turns a stored code back
 * into a kind, and OTHER takes every code it does not list.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 资源文件类型
 */
public enum ClubMaterialType {
    /**
     * FOLDER uses -1, which keeps folders apart from the file kinds at 0 and above.
     */
    FOLDER(-1, "文件夹"),
    OTHER(0, "其他"),
    PDF(1, "PDF"),
    PHOTO(2, "图片"),
    VIDEO(3, "视频"),
    WORD(4, "WORD"),
    PPT(5, "PPT"),
    EXCEL(6, "EXCEL"),
    TEXT(7, "TEXT"),
    ZIP(8, "ZIP");

    private int value;

    private String desc;

    private ClubMaterialType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Code 0 has no case of its own and reaches OTHER through default, as does any unknown code;
     * for example, 9 gives OTHER and -1 gives FOLDER.
     */
    public static ClubMaterialType valueOf(int value) {
        switch (value) {
            case -1:
                return FOLDER;
            case 1:
                return PDF;
            case 2:
                return PHOTO;
            case 3:
                return VIDEO;
            case 4:
                return WORD;
            case 5:
                return PPT;
            case 6:
                return EXCEL;
            case 7:
                return TEXT;
            case 8:
                return ZIP;
            default:
                return OTHER;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
