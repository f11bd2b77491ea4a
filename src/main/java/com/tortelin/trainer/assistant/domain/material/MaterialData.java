/*
 * Groups one listing of material directories together with material files.
 */
package com.tortelin.trainer.assistant.domain.material;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含文件夹和文件
 */
public class MaterialData {
    List<MaterialDirectory> directories;
    List<ClubMaterial> materials;

    public MaterialData() {
    }

    public List<MaterialDirectory> getDirectories() {
        return directories;
    }

    public List<ClubMaterial> getMaterials() {
        // Creates and stores an empty list on first call when none was set, so callers can iterate
        // or add to the result; getDirectories has no such fallback and can return null.
        if (materials == null) materials = new ArrayList<ClubMaterial>();
        return materials;
    }

    public void setDirectories(List<MaterialDirectory> directories) {
        this.directories = directories;
    }

    public void setMaterials(List<ClubMaterial> materials) {
        this.materials = materials;
    }
}
