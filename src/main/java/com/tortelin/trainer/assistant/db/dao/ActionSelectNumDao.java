/*
 * Counts how often the logged-in trainer picks each action, keeping one ActionSelectNum row per
 * trainer and action. Every method scopes its query to the current trainer id from
 * UserInfoManager, so a logged-in user with a trainer must exist before any call. The constructor
 * sets the static helper and DAO that all instances share.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.action.ActionSelectNum;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class ActionSelectNumDao
{

	/**
	 * Static fields, so each new instance overwrites them for every other instance. If getDao
	 * fails, the previous DAO, or null, stays in place.
	 */
	public static DatabaseHelper helper;
	public static Dao<ActionSelectNum, Integer> actionSelectNumDaoOpe;

	public ActionSelectNumDao()
	{
		try
		{
			helper = DatabaseHelper.getHelper(AppContext.mCtx);
			actionSelectNumDaoOpe = helper.getDao(ActionSelectNum.class);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 新增动作使用记录
	 * @param actionId
	 * @return
	 */
	public boolean add(long actionId)
	{
		// Returns true only when a new row is created. An existing row is incremented and reported
		// as false, and a database error also returns false.
		try
		{
			HashMap<String, Object> h = new HashMap<String, Object>();
			h.put("trainerId",UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			h.put("actionId", actionId);
			//查询是否有该动作使用记录
			List<ActionSelectNum> actionSelectNumList = actionSelectNumDaoOpe.queryForFieldValues(h);
			if (actionSelectNumList != null && actionSelectNumList.size() > 0)
			{//有记录,则使用+1
				// Only the first match is incremented; for example, a count of 4 becomes 5.
				actionSelectNumList.get(0).setNum(actionSelectNumList.get(0).getNum() + 1);
				actionSelectNumDaoOpe.update(actionSelectNumList.get(0));
				
				return false;
			}else
			{//无记录,新创建记录
				ActionSelectNum actionSelectNum = new ActionSelectNum(actionId, 1);
				actionSelectNumDaoOpe.create(actionSelectNum);
				return true;
			}

		}
		catch (SQLException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 查询动作使用记录
	 * @return
	 */
	public List<ActionSelectNum> query()
	{
		// Returns null, not an empty list, when the query fails, so callers must check for null.
		try
		{
			HashMap<String, Object> h = new HashMap<String, Object>();
			h.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			//查询该教练的动作使用记录
			return actionSelectNumDaoOpe.queryForFieldValues(h);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 查询动作使用记录
	 * @param actionId
	 * @return
	 */
	public int queryUseNum(long actionId)
	{
		try
		{
			HashMap<String, Object> h = new HashMap<String, Object>();
			h.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
			h.put("actionId", actionId);
			//查询是否有该动作使用记录
			List<ActionSelectNum> actionSelectNumList = actionSelectNumDaoOpe.queryForFieldValues(h);
			if (actionSelectNumList != null && actionSelectNumList.size() > 0)
			{
				// Returns the first match's count. No row and a failed query both return 0, so
				// they cannot be told apart.
				return actionSelectNumList.get(0).getNum();
			}else
			{
				return 0;
			}

		}
		catch (SQLException e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}
