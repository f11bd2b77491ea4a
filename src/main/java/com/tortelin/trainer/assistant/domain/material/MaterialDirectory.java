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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClubId() {
        return clubId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
