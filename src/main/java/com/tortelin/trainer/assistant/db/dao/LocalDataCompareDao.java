/*
 * Stores one comparison-content string per simpleId in a local ORMLite table, through a DAO held
 * in static fields that the constructor sets.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.traineeCase.LocalDataCompare;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class LocalDataCompareDao {
	/**
	 * Static, so it is reassigned by every construction, and every method depends on it being set.
	 */
	public static Dao<LocalDataCompare, Integer> localDataCompareDaoOpe;
	public static DatabaseHelper helper;
	
	public LocalDataCompareDao() {
		try {
			helper = DatabaseHelper.getHelper(AppContext.mCtx);
			localDataCompareDaoOpe = helper.getDao(LocalDataCompare.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Upserts by simpleId: an existing row receives only the new content, and otherwise the given
	 * object is inserted. SQL errors are printed and toasted.
	 */
	public void add(LocalDataCompare localDataCompare) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("simpleId", localDataCompare.getSimpleId());
			List<LocalDataCompare> localDataCompares = localDataCompareDaoOpe.queryForFieldValues(map);
			if (localDataCompares != null && localDataCompares.size() > 0) {
				localDataCompares.get(0).setContent(localDataCompare.getContent());
				localDataCompareDaoOpe.update(localDataCompares.get(0));
			} else {
				localDataCompareDaoOpe.create(localDataCompare);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}
	
	/**
	 * Never returns null. When no row exists or the query fails, it returns an unsaved object with
	 * the given simpleId and the default content "体重体脂率脂肪量", which is stored only if it is later
	 * passed to add.
	 */
	public LocalDataCompare query(Long simpleId) {
		List<LocalDataCompare> localDataCompares = null;
		try {
			localDataCompares = localDataCompareDaoOpe.queryBuilder().where().eq("simpleId", simpleId).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (localDataCompares == null || localDataCompares.size() == 0) {
			LocalDataCompare localDataCompare = new LocalDataCompare();
			localDataCompare.setContent("体重体脂率脂肪量");
			localDataCompare.setSimpleId(simpleId);
			return localDataCompare;
		} else {
			return localDataCompares.get(0);
		}
	}
	
	/**
	 * Writes the row back by its id, and errors are printed and toasted.
	 */
	public void update(LocalDataCompare localDataCompare) {
		try {
			localDataCompareDaoOpe.update(localDataCompare);
		} catch (SQLException e) {
			e.printStackTrace();
			ViewInject.toastError(e.getMessage());
		}
	}

}
