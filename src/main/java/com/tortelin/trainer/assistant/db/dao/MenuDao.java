/*
 * Stores each trainer's custom menu entries in the local ORMLite database and seeds the default
 * entries. Each constructor call puts the shared DatabaseHelper and the CustomMenu Dao into static
 * fields. Every instance and method works through that same Dao, so a MenuDao must be constructed
 * before any method is used. Reads and matches use the trainer returned by UserInfoManager, so a
 * logged-in user with a trainer must be present. createList calls add for fixed entries, which
 * skips entries that already exist, and addTest for the club theme's custom tests, which refreshes
 * existing ones. A SQL failure is printed, and in add, addTest and update it is also shown as an
 * error toast instead of being thrown.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义目录
 */
public class MenuDao {

    /**
     * Shared by all instances and reassigned on each construction. It stays null until some
     * constructor has obtained a Dao.
     */
    public static Dao<CustomMenu, Integer> customMenuDaoOpe;
    public static DatabaseHelper helper;

    /**
     * Looks up the helper for the application context and asks it for the CustomMenu Dao. A
     * SQLException is only printed, and the static fields keep their previous values.
     */
    public MenuDao() {
        try {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            customMenuDaoOpe = helper.getDao(CustomMenu.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the entry only when no row already has its title and menu type for the current
     * trainer, so repeated calls with the same title leave one row. Club, index and type are not
     * part of the match. On a match nothing is written, so the existing row keeps its old values.
     */
    public void add(CustomMenu customMenu) {
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("title", customMenu.getTitle());
            // The match uses the logged-in trainer's id, not the trainer id stored on the entry.
            hashMap.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
            hashMap.put("menuType", customMenu.getMenuType());

            // queryForFieldValues requires every map key to equal its value, so the keys must be
            // CustomMenu column names.
            List<CustomMenu> customMenus = customMenuDaoOpe.queryForFieldValues(hashMap);
            if (customMenus == null || customMenus.size() <= 0) {
                customMenuDaoOpe.create(customMenu);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Upserts a test entry keyed on test id, menu type, club and current trainer. A new key
     * creates the row. An existing row only gets its title and image refreshed from the argument,
     * and keeps its stored index and type. When several rows match, only the first one returned is
     * updated.
     */
    public void addTest(CustomMenu customMenu) {
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("testId", customMenu.getTestId());
            hashMap.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
            hashMap.put("menuType", customMenu.getMenuType());
            hashMap.put("clubId", customMenu.getClubId());

            List<CustomMenu> customMenus = customMenuDaoOpe.queryForFieldValues(hashMap);
            if (customMenus == null || customMenus.size() <= 0) {
                customMenuDaoOpe.create(customMenu);
            } else {
                customMenus.get(0).setTitle(customMenu.getTitle());
                customMenus.get(0).setImg(customMenu.getImg());
                customMenuDaoOpe.update(customMenus.get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Seeds the current trainer's default menus in three groups. First come fourteen fixed
     * INDEX_MENU entries with indexes 1 to 14, then one entry per custom test in the current club
     * theme. Last come seven OTHER_MENU entries with indexes 1 to 7. add ignores titles already
     * present and addTest only refreshes tests already stored, so a rerun adds only what is
     * missing and keeps any changed indexes.
     */
    public void createList() {

        queryAll(MenuType.INDEX_MENU.value());
        add(new CustomMenu("调查问卷", "", 1, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("测试评估", "", 2, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("身体测试", "", 3, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("静态评估", "", 4, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("动态评估", "", 5, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("体适能评估", "", 6, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("FMS测试", "", 7, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("训练方案", "", 8, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("课程规划", "", 9, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("训练计划", "", 10, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("体验课", "", 11, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("自主训练", "", 12, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("阶段报告", "", 13, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        add(new CustomMenu("场馆参观", "", 14, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.INDEX_MENU.value()));
        // The theme comes from a static field on the index screen. When it is null, this run adds
        // no test entries and leaves stored ones untouched.
        ClubTheme clubTheme = IndexActivityV3.clubTheme;
        if (clubTheme != null) {
            // Custom test entries take indexes from 15 upward, one per test in theme order. For
            // example, three tests get 15, 16 and 17.
            int index = 15;
            for (ClubTest clubTest : clubTheme.getCustomTests()) {
                CustomMenu customMenu = new CustomMenu();
                customMenu.setTitle(clubTest.getTestName());
                customMenu.setMenuType(MenuType.INDEX_MENU.value());
                customMenu.setTestId(clubTest.getTestId());
                customMenu.setIndex(index++);
                customMenu.setImg(clubTest.getTestIconUrl2());
                customMenu.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                customMenu.setClubId(UserInfoManager.getInstance().getClubId());
                customMenu.setType(CustomMenuType.ADDED.value());
                // The index is only used when a row is created; a test already stored keeps its
                // old index.
                addTest(customMenu);
            }
        }
        // OTHER_MENU entries start their own index sequence at 1, so an index is unique only
        // within one menu type.
        add(new CustomMenu("训练记录", "", 1, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("训练日历", "", 2, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("体重记录", "", 3, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("客户动态", "", 4, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("静态心率", "", 5, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("1RM", "", 6, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
        add(new CustomMenu("客户合同", "", 7, CustomMenuType.ADDED.value(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId(), MenuType.OTHER_MENU.value()));
    }

    /**
     * Deletes the row with the entry's id. A SQLException is printed without a toast.
     */
    public void delete(CustomMenu customMenu) {
        try {
            customMenuDaoOpe.delete(customMenu);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current trainer's entries of one type and menu type, sorted by index ascending.
     * On failure it returns an empty list, so callers never receive null.
     */
    public List<CustomMenu> query(int type, int menuType) {
        List<CustomMenu> customMenus = null;
        try {
            customMenus = customMenuDaoOpe.queryBuilder().orderBy("index", true).where().eq("type", type).and().eq("menuType", menuType).and().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (customMenus == null) {
            customMenus = new ArrayList<CustomMenu>();
        }
        return customMenus;
    }

    /**
     * Returns every entry of a menu type for the current trainer, whatever its type, in no
     * specified order. It returns an empty list on failure.
     */
    public List<CustomMenu> queryAll(int menuType) {
        List<CustomMenu> customMenus = null;
        try {
            customMenus = customMenuDaoOpe.queryBuilder().where().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId()).and().eq("menuType", menuType).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (customMenus == null) {
            customMenus = new ArrayList<CustomMenu>();
        }
        return customMenus;
    }

    /**
     * Writes all fields of the entry to the row with its id. Failures are printed and shown as a
     * toast.
     */
    public void update(CustomMenu customMenu) {
        try {
            customMenuDaoOpe.update(customMenu);
        } catch (SQLException e) {
            e.printStackTrace();
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Updates each entry on its own, so a failure on one shows a toast and the rest are still
     * written. A null list does nothing.
     */
    public void updateList(List<CustomMenu> customMenus) {
        if (customMenus != null) {
            for (CustomMenu customMenu : customMenus) {
                update(customMenu);
            }
        }
    }
}
