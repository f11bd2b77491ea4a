/*
 * Holds a material folder's id, club id, parent folder id and name, without accessors.
 */
package com.tortelin.trainer.assistant.domain.material;

/**
 * 素材文件夹
 */
public class MaterialDirectory {
    private Long id;
    private Long clubId;
    private Long parentId;
    private String name;

    public MaterialDirectory() {
    }
}
