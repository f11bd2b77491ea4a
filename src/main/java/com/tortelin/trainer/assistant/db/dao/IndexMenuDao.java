/*
 * Manages the logged-in trainer's home-page menu entries, stored as IndexMenu rows matched by
 * title and trainer id. createList seeds the default set for a trainer with no rows, or otherwise
 * adds only two entries if their titles are missing. It goes through add, so repeated runs update
 * rows instead of duplicating them. query returns one type's entries sorted by index, queryAll
 * returns all of the trainer's entries, and update and updateList write edited entries back. The
 * query methods need a logged-in user with a trainer, and failed reads return an empty list.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.IndexMenu;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexMenuDao {

	/**
	 * Static fields shared by every instance and overwritten by each constructor call.
	 */
	public static DatabaseHelper helper;
	public static Dao<IndexMenu, Integer> indexMenuDaoOpe;

	public IndexMenuDao() {
		try {
			helper = DatabaseHelper.getHelper(AppContext.mCtx);
			indexMenuDaoOpe = helper.getDao(IndexMenu.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加索引
	 * 
	 * @param indexMenu
	 */
	public void add(IndexMenu indexMenu) {
		// Upserts by title within the current trainer. An existing row only gets the argument's
		// index and type, and its other fields stay as stored; otherwise the argument is inserted.
		// A database error is shown as a toast.
		try {
			HashMap<String, Object> h = new HashMap<String, Object>();
			h.put("title", indexMenu.getTitle());
			h.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			List<IndexMenu> indexMenuList = indexMenuDaoOpe.queryForFieldValues(h);
			if (indexMenuList != null && indexMenuList.size() > 0) {
				indexMenuList.get(0).setIndex(indexMenu.getIndex());
				indexMenuList.get(0).setType(indexMenu.getType());
				indexMenuDaoOpe.update(indexMenuList.get(0));
			} else {
				indexMenuDaoOpe.create(indexMenu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}

	/**
	 * 设置首页默认布局
	 */
	public void createList() {

		// A trainer who already has rows keeps them, and only the two titles checked below are
		// added if they are absent.
		List<IndexMenu> indexMenuList2 = queryAll();
		if (indexMenuList2 != null && indexMenuList2.size() > 0) {
			boolean isAdd = false;
			for (IndexMenu indexMenu : indexMenuList2) {
				// Matches by exact title, so no stored row may have a null title.
				if (indexMenu.getTitle().equals("会员动态")) {
					isAdd =true;
					break;
				}
			}
			if (!isAdd) {
				// Built with the same arguments as the matching entry in the full default list
				// below.
				IndexMenu indexMenu = new IndexMenu("会员动态", "", 13, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
				add(indexMenu);
			}
			
			boolean isAdd2 = false;
			for (IndexMenu indexMenu : indexMenuList2) {
				if (indexMenu.getTitle().equals("课程列表")) {
					isAdd2 =true;
					break;
				}
			}
			if (!isAdd2) {
				IndexMenu indexMenu2 = new IndexMenu("课程列表", "", 14, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
				add(indexMenu2);
			}
			// Returning here keeps the full default set from being added again.
			return;
		}

		// With no rows at all, the full default set is created one entry at a time through add, so
		// a title that already exists is updated instead of duplicated.
		IndexMenu indexMenu = new IndexMenu("调查问卷", "", 1, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu);

		IndexMenu indexMenu1 = new IndexMenu("身体测试", "", 2, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu1);

		IndexMenu indexMenu2 = new IndexMenu("静态评估", "", 3, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu2);

		IndexMenu indexMenu3 = new IndexMenu("动态评估", "", 4, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu3);

		IndexMenu indexMenu4 = new IndexMenu("体适能评估", "", 5, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu4);

		IndexMenu indexMenu5 = new IndexMenu("体验课", "", 6, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu5);

		IndexMenu indexMenu6 = new IndexMenu("小团课", "", 7, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu6);

		IndexMenu indexMenu7 = new IndexMenu("训练方案", "", 8, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu7);

		IndexMenu IndexMenu8 = new IndexMenu("训练计划", "", 9, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(IndexMenu8);

		IndexMenu indexMenu9 = new IndexMenu("巡场服务", "", 10, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu9);

		IndexMenu indexMenu10 = new IndexMenu("FMS测试", "", 11, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu10);

		IndexMenu indexMenu11 = new IndexMenu("1RM", "", 12, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu11);
		
		IndexMenu indexMenu12 = new IndexMenu("会员动态", "", 13, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu12);
		
		IndexMenu indexMenu13 = new IndexMenu("课程列表", "", 14, CustomMenuType.ADDED.value(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),UserInfoManager.getInstance().getClubId());
		add(indexMenu13);
	}

	/**
	 * 删除索引
	 * 
	 * @param indexMenu
	 */
	public void delete(IndexMenu indexMenu) {
		try {
			// ORMLite deletes by the entity's id, so the argument must be a stored row.
			indexMenuDaoOpe.delete(indexMenu);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询索引
	 * 
	 * @param type
	 * @return
	 */
	public List<IndexMenu> query(int type) {
		QueryBuilder<IndexMenu, Integer> qb;
		List<IndexMenu> indexMenus = null;
		try {
			qb = indexMenuDaoOpe.queryBuilder();
			// Sorted ascending by the index column and filtered to the given type and the current
			// trainer.
			qb.orderBy("index", true);
			qb.where().eq("type", type).and().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			indexMenus = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// A failed query gives an empty list, never null, so callers can iterate directly.
		if (indexMenus == null) {
			indexMenus = new ArrayList<IndexMenu>();
		}
		return indexMenus;
	}

	/**
	 * 查询所有索引
	 * 
	 * @return
	 */
	public List<IndexMenu> queryAll() {
		QueryBuilder<IndexMenu, Integer> qb;
		List<IndexMenu> indexMenus = null;
		try {
			qb = indexMenuDaoOpe.queryBuilder();
			// Unordered, unlike query. createList uses this to decide whether any defaults exist.
			qb.where().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			indexMenus = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		if (indexMenus == null) {
			indexMenus = new ArrayList<IndexMenu>();
		}
		return indexMenus;
	}

	/**
	 * 修改索引
	 * 
	 * @param indexMenu
	 */
	public void update(IndexMenu indexMenu) {
		try {
			// Writes the whole row by id. A failure is shown as a toast as well as printed.
			indexMenuDaoOpe.update(indexMenu);
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}

	/**
	 * A null list is ignored. Each entry is written separately, so one failure does not stop the
	 * rest and earlier writes are not rolled back.
	 */
	public void updateList(List<IndexMenu> indexMenuList) {
		if (indexMenuList == null) {
			return;
		}
		for (IndexMenu indexMenu : indexMenuList) {
			update(indexMenu);
		}
	}

}
