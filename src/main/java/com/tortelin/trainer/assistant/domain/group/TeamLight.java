/*
 * Plain holder of a team's id and name, filled through setters and read through getters, with no
 * other logic.
 */
package com.tortelin.trainer.assistant.domain.group;

/**
 * 小组 (team of trainers) as listed.
 */
public class TeamLight {
    private Long id;
    private String name;

    public TeamLight() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
