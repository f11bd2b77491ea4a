/*
 * Groups a settings heading with its checked flag and the child lines listed under it.
 */
package com.tortelin.trainer.assistant.domain.unusual;

import java.util.ArrayList;
import java.util.List;

public class UnusualSettingItem {

    public String getTitle() {
        return title;
    }

    public List<UnusualSettingChildItem> getUnusualSettingChildItems() {
        // Creates and keeps an empty list on first access, so the getter never returns null, even
        // after setUnusualSettingChildItems(null), and callers can add children directly to the
        // returned list.
        if (unusualSettingChildItems==null)
            unusualSettingChildItems=new ArrayList<>();
        return unusualSettingChildItems;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnusualSettingChildItems(List<UnusualSettingChildItem> unusualSettingChildItems) {
        this.unusualSettingChildItems = unusualSettingChildItems;
    }

    private String title;   // 描述标题

    private boolean isCheck;

    private List<UnusualSettingChildItem> unusualSettingChildItems;      // 设置子项
}
