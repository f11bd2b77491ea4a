/*
 * Groups a list of menu items under a title bar name. The list passed in is stored by reference,
 * so later changes the caller makes to that list show up here.
 */
package com.tortelin.trainer.assistant.domain.index;

import com.tortelin.trainer.assistant.domain.IndexMenuItem;

import java.util.List;

public class ListMenuV3 {

    private String title;// 标题栏名
    List<IndexMenuItem> menus;

    public ListMenuV3(String title, List<IndexMenuItem> menus) {
        this.title = title;
        this.menus = menus;
    }

    public List<IndexMenuItem> getMenus() {
        return menus;
    }

    public String getTitle() {
        return title;
    }

    public void setMenus(List<IndexMenuItem> menus) {
        this.menus = menus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves title null, for a group that has no title bar.
     */
    public ListMenuV3(List<IndexMenuItem> menus) {
        this.menus = menus;
    }

}
