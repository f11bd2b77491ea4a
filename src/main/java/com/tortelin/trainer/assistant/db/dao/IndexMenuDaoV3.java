/*
 * Keeps the logged-in trainer's home-screen menu entries in a local ORMLite table and seeds them
 * with defaults. The constructor loads the database helper and DAO into static fields that every
 * method uses, so an instance must be built before any call. createList fills an empty INDEX_MENU
 * set with twelve built-in entries plus four OTHER_MENU entries through add, which skips rows
 * already present. It then merges the club theme's custom tests through addTest, which inserts new
 * entries or refreshes existing ones. query and queryAll read rows back for the current trainer,
 * and update and updateList write edited rows back.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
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

public class IndexMenuDaoV3 {
	/**
	 * Static, so every instance shares them, and each constructor call reassigns both.
	 */
	public static Dao<IndexMenuV3, Integer> indexMenuV3DaoOpe;
	public static DatabaseHelper helper;

	public IndexMenuDaoV3() {
		try {
			helper = DatabaseHelper.getHelper(AppContext.mCtx);
			indexMenuV3DaoOpe = helper.getDao(IndexMenuV3.class);
		} catch (SQLException e) {
			// A failure is only printed, so the fields keep their previous values, which are null
			// if no earlier construction succeeded.
			e.printStackTrace();
		}
	}

	/**
	 * Inserts iMenu only when no row matches its title, its menuType and the current trainer's id,
	 * so repeated seeding creates no duplicates. For example, adding "场馆资料" twice for the same
	 * trainer and menu type leaves one row.
	 */
	public void add(IndexMenuV3 iMenu) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", iMenu.getTitle());
			// The key uses the logged-in trainer's id, not any id carried by iMenu.
			map.put("trainerId",
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId());
			map.put("menuType", iMenu.getMenuType());
			List<IndexMenuV3> indexMenus = indexMenuV3DaoOpe.queryForFieldValues(map);
			// Fields outside the key, such as clubId, play no part in the match, and a matching
			// row is left unchanged.
			if (indexMenus == null || indexMenus.size() <= 0) {
				indexMenuV3DaoOpe.create(iMenu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// SQL errors are shown to the user as a toast as well as being printed.
			ViewInject.toastError(e.getMessage());
		}
	}

	/**
	 * Upserts a custom-test entry keyed on testId, clubId, menuType and the current trainer's id.
	 * A match gets the new title and image, and anything else is inserted as given.
	 */
	public void addTest(IndexMenuV3 iMenu) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("testId", iMenu.getTestId());
			map.put("trainerId",
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId());
			map.put("menuType", iMenu.getMenuType());
			map.put("clubId", iMenu.getClubId());
			List<IndexMenuV3> indexMenus = indexMenuV3DaoOpe.queryForFieldValues(map);
			// Only the first match is refreshed, and its other columns keep their stored values.
			if (indexMenus != null && indexMenus.size() > 0) {
				// Refresh title and icons of the existing entry
				indexMenus.get(0).setTitle(iMenu.getTitle());
				indexMenus.get(0).setImg(iMenu.getImg());
				indexMenuV3DaoOpe.update(indexMenus.get(0));
			} else {
				indexMenuV3DaoOpe.create(iMenu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}

	/**
	 * Ensures the trainer's default menus exist, then adds or refreshes one INDEX_MENU entry for
	 * each custom test of the current club theme. Reruns update or skip rows instead of
	 * duplicating them, because add and addTest check for existing rows first.
	 */
	public void createList() {
		// Only INDEX_MENU rows decide whether the defaults are seeded, and OTHER_MENU rows are not
		// counted.
		List<IndexMenuV3> menus_temp = queryAll(MenuType.INDEX_MENU.value());
		if (menus_temp == null || menus_temp.size() <= 0) {
			// On the first run for this trainer, creates twelve INDEX_MENU entries numbered 1 to
			// 12, each with an empty second argument and the current club id.
			add(new IndexMenuV3(
					"调查问卷",
					"",
					1,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"场馆资料",
					"",
					2,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"测试评估",
					"",
					3,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"身体测试",
					"",
					4,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"静态评估",
					"",
					5,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"动态评估",
					"",
					6,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"体适能评估",
					"",
					7,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"体验课",
					"",
					8,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"训练方案",
					"",
					9,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"训练计划",
					"",
					10,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"课程规划",
					"",
					11,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			add(new IndexMenuV3(
					"FMS测试",
					"",
					12,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.INDEX_MENU.value()));
			// OTHER_MENU entries number from 1 again, since query filters by menuType and each
			// type has its own sequence.
			add(new IndexMenuV3(
					"小团课",
					"",
					1,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.OTHER_MENU.value()));
			add(new IndexMenuV3(
					"巡场服务",
					"",
					2,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.OTHER_MENU.value()));
			add(new IndexMenuV3(
					"客户案例",
					"",
					3,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.OTHER_MENU.value()));
			add(new IndexMenuV3(
					"课程介绍",
					"",
					4,
					CustomMenuType.ADDED.value(),
					UserInfoManager.getInstance().getUserInfo().getTrainer()
							.getId(),
					UserInfoManager.getInstance().getClubId(),
					MenuType.OTHER_MENU.value()));

		} else {
			// The title scan covers only the INDEX_MENU rows fetched above. When "客户案例" is not
			// among them, both OTHER_MENU entries are passed to add, whose own lookup skips any
			// that are already stored.
			boolean isExist = false;
			for (IndexMenuV3 indexMenuV3 : menus_temp) {
				if (indexMenuV3.getTitle().equals("客户案例")) {
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				add(new IndexMenuV3(
						"客户案例",
						"",
						3,
						CustomMenuType.ADDED.value(),
						UserInfoManager.getInstance().getUserInfo().getTrainer()
								.getId(),
						UserInfoManager.getInstance().getClubId(),
						MenuType.OTHER_MENU.value()));

				add(new IndexMenuV3(
						"课程介绍",
						"",
						4,
						CustomMenuType.ADDED.value(),
						UserInfoManager.getInstance().getUserInfo().getTrainer()
								.getId(),
						UserInfoManager.getInstance().getClubId(),
						MenuType.OTHER_MENU.value()));
			}

		}

		// Custom tests are merged on every call, whether or not the defaults were just seeded, and
		// a null theme skips this step.
		ClubTheme clubTheme = IndexActivityV3.clubTheme;
		if (clubTheme != null) {
			// Numbering starts after the twelve built-in index entries, so three custom tests get
			// 13, 14 and 15.
			int index = 13;
			for (ClubTest ct : clubTheme.getCustomTests()) {
				IndexMenuV3 menu = new IndexMenuV3(
						ct.getTestName(),
						ct.getTestIconUrl1() + ";" + ct.getTestIconUrl3(),
						index, CustomMenuType.ADDED.value(),
						UserInfoManager.getInstance().getUserInfo().getTrainer()
								.getId(),
						UserInfoManager.getInstance().getClubId(),
						MenuType.INDEX_MENU.value(), ct.getTestId());
				// An entry that already exists keeps its stored number, because addTest refreshes
				// only the title and image.
				addTest(menu);
				index++;
			}
		}
	}

	/**
	 * Deletes the row by the entity's id, and a failure is only printed.
	 */
	public void delete(IndexMenuV3 iMenu) {
		try {
			indexMenuV3DaoOpe.delete(iMenu);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the current trainer's rows that match both type and menuType, in ascending order of
	 * the index column. It never returns null: when nothing matches or the SQL fails, the result
	 * is an empty list.
	 */
	public List<IndexMenuV3> query(int type, int menuType) {
		List<IndexMenuV3> indexMenus = null;
		try {
			indexMenus = indexMenuV3DaoOpe
					.queryBuilder()
					.orderBy("index", true)
					.where()
					.eq("type", type)
					.and()
					.eq("menuType", menuType)
					.and()
					.eq("trainerId",
							UserInfoManager.getInstance().getUserInfo()
									.getTrainer().getId()).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (indexMenus == null) {
			indexMenus = new ArrayList<IndexMenuV3>();
		}
		return indexMenus;
	}

	/**
	 * Works like query but without the type filter or the ordering, and it also returns an empty
	 * list rather than null.
	 */
	public List<IndexMenuV3> queryAll(int menuType) {
		List<IndexMenuV3> indexMenus = null;
		try {
			indexMenus = indexMenuV3DaoOpe
					.queryBuilder()
					.where()
					.eq("trainerId",
							UserInfoManager.getInstance().getUserInfo()
									.getTrainer().getId()).and()
					.eq("menuType", menuType).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (indexMenus == null) {
			indexMenus = new ArrayList<IndexMenuV3>();
		}
		return indexMenus;
	}

	/**
	 * Writes iMenu back by its id, and errors are printed and toasted.
	 */
	public void update(IndexMenuV3 iMenu) {
		try {
			indexMenuV3DaoOpe.update(iMenu);
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}

	/**
	 * A null list is ignored. Each item is updated separately, so one failing row does not stop
	 * the rest.
	 */
	public void updateList(List<IndexMenuV3> list) {
		if (list != null) {
			for (IndexMenuV3 iMenu : list) {
				update(iMenu);
			}
		}
	}
}
