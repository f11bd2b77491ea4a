/*
 * Pairs one parent ClubMaterial with a list of ClubMaterial entries.
 */
package com.tortelin.trainer.assistant.domain.material;

import java.util.ArrayList;
import java.util.List;

public class PosterMaterial {
    List<ClubMaterial> materials;
    ClubMaterial parentMaterial;

    public PosterMaterial() {
    }

    public List<ClubMaterial> getMaterials() {
        // Lazily creates an empty list when none was set, so this getter never returns null; the
        // parent material has no default and may be null.
        if (materials == null) materials = new ArrayList<ClubMaterial>();
        return materials;
    }

    public ClubMaterial getParentMaterial() {
        return parentMaterial;
    }

    public void setMaterials(List<ClubMaterial> materials) {
        this.materials = materials;
    }

    public void setParentMaterial(ClubMaterial parentMaterial) {
        this.parentMaterial = parentMaterial;
    }
}
