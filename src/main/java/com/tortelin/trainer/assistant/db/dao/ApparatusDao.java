/*
 * Stores a trainer's equipment entries, matched by trainer id and tag. add rejects empty input and
 * duplicate tags with an error toast. delete removes the first match, query lists one trainer's
 * entries, and update renames an entry found by id or inserts the argument when that id is
 * unknown. As in the other DAO wrappers, the constructor sets a static helper and DAO shared by
 * all instances.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.action.Apparatus;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class ApparatusDao
{

    public static DatabaseHelper helper;
    public static Dao<Apparatus, Integer> apparatusDaoOpe;

    public ApparatusDao()
    {
        try
        {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            apparatusDaoOpe = helper.getDao(Apparatus.class);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 添加器械
     *
     * @param
     * @return
     */
    public boolean add(Apparatus apparatus)
    {
        // Validation failures show an error toast and return false without touching the database.
        if (apparatus == null)
        {
            ViewInject.toastError("不可添加空数据");
            return false;
        }
        if(TextUtils.isEmpty(apparatus.getTag())){
            ViewInject.toastError("请输入器械名字");
            return false;
        }
        try
        {
            HashMap<String, Object> h = new HashMap<String, Object>();
            h.put("trainerId", apparatus.getTrainerId());
            h.put("tag", apparatus.getTag());
            //先查询是否存在此器材
            List<Apparatus> apparatuses = apparatusDaoOpe.queryForFieldValues(h);
            if (apparatuses != null && apparatuses.size() > 0)
            {
                ViewInject.toastError("器械已存在");
                return false;
            }
            // Reaching here means there is no duplicate; true is returned only if this create
            // succeeds.
            apparatusDaoOpe.create(apparatus);
        } catch (SQLException e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 删除器械
     *
     * @param apparatus
     * @return
     */
    public boolean delete(Apparatus apparatus)
    {
        // Matches by trainer id and tag, not by id, so the argument need not be the stored row,
        // but it must not be null.
        try
        {
            HashMap<String, Object> h = new HashMap<String, Object>();
            h.put("trainerId", apparatus.getTrainerId());
            h.put("tag", apparatus.getTag());
            //先查询是否存在此器材
            List<Apparatus> apparatuses = apparatusDaoOpe.queryForFieldValues(h);
            if (apparatuses != null && apparatuses.size() > 0)
            {
                Apparatus delApparatus = apparatuses.get(0);
                apparatusDaoOpe.delete(delApparatus);
                // Returns false once a row is deleted and true when nothing matched. A database
                // error also returns false.
                return false;
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 查询教练的所有器材
     *
     * @param
     * @return
     */
    public List<Apparatus> query(long trainerId)
    {
        // The result stays null instead of becoming an empty list when the query fails.
        HashMap<String, Object> h = new HashMap<String, Object>();
        h.put("trainerId", trainerId);
        List<Apparatus> apparatuses = null;
        try
        {
            apparatuses = apparatusDaoOpe.queryForFieldValues(h);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        return apparatuses;
    }

    /**
     * 修改器械
     *
     * @param apparatus
     * @return
     */
    public boolean update(Apparatus apparatus)
    {
        try
        {
            HashMap<String, Object> h = new HashMap<String, Object>();
            h.put("id", apparatus.getId());
            // Looks up by id only. An existing row gets just the new tag, and the argument's other
            // fields are ignored.
            List<Apparatus> apparatuses = apparatusDaoOpe.queryForFieldValues(h);
            if (apparatuses != null && apparatuses.size() > 0)
            {
                apparatuses.get(0).setTag(apparatus.getTag());
                apparatusDaoOpe.update(apparatuses.get(0));
                // false means an existing row was renamed and true means the argument was
                // inserted. A database error falls through to false.
                return false;
            } else
            {
                apparatusDaoOpe.create(apparatus);
                return true;
            }

        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
