/*
 * Saves, reads and removes free-text draft content for a plan course, scoped to the trainer and
 * club of the signed-in user from UserInfoManager. Each method looks rows up by trainerId, clubId
 * and planCourseId and acts on the first match. The constructor is public, so every new instance
 * reassigns the static helper and Dao fields.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.train.TrainPlanSummaryRoughDraft;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class TrainPlanSummaryRoughDraftDao {

    public static DatabaseHelper helper;

    public static Dao<TrainPlanSummaryRoughDraft, Integer> summaryRoughDraftDaoOpe;

    public TrainPlanSummaryRoughDraftDao() {
        try {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            summaryRoughDraftDaoOpe = helper.getDao(TrainPlanSummaryRoughDraft.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the first matching row's content, even with empty or null text. A new row is
     * created only when the content is non-empty. Returns true even when nothing is written, and
     * false for a null planCourseId or a database error.
     */
    public boolean add(Long planCourseId, String content) {
        if (planCourseId == null) {
            return false;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
            map.put("clubId", UserInfoManager.getInstance().getClubId());
            map.put("planCourseId", planCourseId);
            List<TrainPlanSummaryRoughDraft> list = summaryRoughDraftDaoOpe.queryForFieldValues(map);
            if (list != null && list.size() > 0) {
                list.get(0).setContent(content);
                summaryRoughDraftDaoOpe.update(list.get(0));
            } else {
                if (!TextUtils.isEmpty(content)) {
                    TrainPlanSummaryRoughDraft record = new TrainPlanSummaryRoughDraft();
                    record.setContent(content);
                    record.setClubId(UserInfoManager.getInstance().getClubId());
                    record.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                    record.setPlanCourseId(planCourseId);
                    summaryRoughDraftDaoOpe.create(record);
                }
            }
            return true;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes only the first matching row. Query and delete errors are printed and swallowed, so
     * the caller gets no failure signal.
     */
    public void delete(Long planCourseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        map.put("clubId", UserInfoManager.getInstance().getClubId());
        map.put("planCourseId", planCourseId);
        List<TrainPlanSummaryRoughDraft> list = null;
        try {
            list = summaryRoughDraftDaoOpe.queryForFieldValues(map);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            try {
                summaryRoughDraftDaoOpe.delete(list.get(0));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the first matching draft, or null when there is no match or the query fails.
     */
    public TrainPlanSummaryRoughDraft query(Long planCourseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        map.put("clubId", UserInfoManager.getInstance().getClubId());
        map.put("planCourseId", planCourseId);
        List<TrainPlanSummaryRoughDraft> list = null;
        try {
            list = summaryRoughDraftDaoOpe.queryForFieldValues(map);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }
}
