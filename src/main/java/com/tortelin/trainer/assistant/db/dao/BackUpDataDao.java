/*
 * Keeps one backed-up data string per trainee and data type. add inserts or overwrites on that
 * pair, query returns the first row for it, delete removes every row for it, and update writes a
 * row as given. Errors are printed and turned into false, null or no action rather than thrown.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.BackUpData;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class BackUpDataDao
{

    public static DatabaseHelper helper;
    public static Dao<BackUpData, Integer> backUpDataDaoOpe;

    public BackUpDataDao()
    {
        try
        {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            backUpDataDaoOpe = helper.getDao(BackUpData.class);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 添加备份数据
     *
     * @param
     * @return
     */
    public boolean add(BackUpData backUpData)
    {
        // Null input or empty data is not stored and returns false.
        if (backUpData == null)
        {
            return false;
        }
        if (TextUtils.isEmpty(backUpData.getData()))
        {
            return false;
        }
        try
        {
            HashMap<String, Object> h = new HashMap<String, Object>();
            h.put("traineeId", backUpData.getTraineeId());
            h.put("dataType", backUpData.getDataType());
            // traineeId and dataType act as the key. An existing row only has its data replaced
            // and returns false, while true means a new row was inserted. For example, adding for
            // trainee 7 with type 2 twice creates the row once and then overwrites its data.
            List<BackUpData> backUpDataList = backUpDataDaoOpe.queryForFieldValues(h);
            if (backUpDataList != null && backUpDataList.size() > 0)
            {
                backUpDataList.get(0).setData(backUpData.getData());
                backUpDataDaoOpe.update(backUpDataList.get(0));
                return false;
            } else
            {
                backUpDataDaoOpe.create(backUpData);
                return true;
            }

        } catch (SQLException e)
        {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 删除指定备份数据
     *
     * @param traineeId
     * @param dataType
     */
    public void delete(long traineeId, int dataType)
    {
        HashMap<String, Object> h = new HashMap<String, Object>();
        h.put("traineeId", traineeId);
        h.put("dataType", dataType);
        // Stays null if the query fails, which skips the delete loop.
        List<BackUpData> backUpDataList = null;
        try
        {
            backUpDataList = backUpDataDaoOpe.queryForFieldValues(h);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        if (backUpDataList != null && backUpDataList.size() > 0)
        {
            for (BackUpData backUpData : backUpDataList)
            {
                // Each delete has its own catch, so one failed row does not stop the rest.
                try
                {
                    backUpDataDaoOpe.delete(backUpData);
                } catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 查询指定备份数据
     *
     * @param
     * @return
     */
    public BackUpData query(long traineeId, int dataType)
    {
        HashMap<String, Object> h = new HashMap<String, Object>();
        h.put("traineeId", traineeId);
        h.put("dataType", dataType);
        List<BackUpData> backUpDataList = null;
        try
        {
            backUpDataList = backUpDataDaoOpe.queryForFieldValues(h);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        if (backUpDataList != null && backUpDataList.size() > 0)
        {
            // Only the first of any matching rows is returned.
            return backUpDataList.get(0);
        } else
        {
            return null;
        }
    }

    /**
     * 修改备份数据
     *
     * @param backUpData
     */
    public void update(BackUpData backUpData)
    {
        try
        {
            // ORMLite updates by the entity's id field, so the argument must carry the id of a
            // stored row.
            backUpDataDaoOpe.update(backUpData);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

}
