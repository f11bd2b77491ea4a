/*
 * Keeps a history of recently used trainees for each trainer and club in the local database,
 * capped at 50 rows. The constructor loads the shared RecentTrainee Dao into a static field used
 * by every method. add first trims the oldest row, then upserts by trainer, trainee and club, and
 * stamps updateTs on updates. query and queryLimit read rows newest first by that timestamp. Reads
 * and deletes take the club from UserInfoManager, so they only see the club currently selected.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentTraineeDao {

    public static Dao<RecentTrainee, Integer> recentTraineeDaoOpe;
    public static DatabaseHelper helper;

    public RecentTraineeDao() {
        try {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            recentTraineeDaoOpe = helper.getDao(RecentTrainee.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null input or a SQLException, and true after a create or update. The cap
     * counts rows for the logged-in trainer in the current club, while the lookup below uses the
     * trainer and club stored on the argument.
     */
    public boolean add(RecentTrainee recentTrainee) {
        if (recentTrainee == null) {
            return false;
        }
        List<RecentTrainee> recentTrainees = query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        // keep at most 50 entries: drop the least recently updated one
        if (recentTrainees.size() >= 50) {
            // The trim runs before the lookup. At exactly 50 rows, updating a trainee already
            // stored still removes the oldest row and leaves 49. If that oldest row is the trainee
            // being added, the lookup finds nothing and a new row is created.
            delete(recentTrainees.get(recentTrainees.size() - 1));
        }
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("trainerId", recentTrainee.getTrainerId());
            hashMap.put("traineeId", recentTrainee.getTraineeId());
            hashMap.put("clubId", recentTrainee.getClubId());

            List<RecentTrainee> recentTrainees1 = recentTraineeDaoOpe.queryForFieldValues(hashMap);
            if (recentTrainees1 == null || recentTrainees1.size() <= 0) {
                recentTraineeDaoOpe.create(recentTrainee);
            } else {
                // Text and nullable fields are copied only when the argument provides them, so a
                // partial record does not blank stored data. wxBind, label and remarks are copied
                // even when empty.
                if (!TextUtils.isEmpty(recentTrainee.getName())) {
                    recentTrainees1.get(0).setName(recentTrainee.getName());
                }
                if (!TextUtils.isEmpty(recentTrainee.getNamePinyin())) {
                    recentTrainees1.get(0).setNamePinyin(recentTrainee.getNamePinyin());
                }
                if (!TextUtils.isEmpty(recentTrainee.getPhoto())) {
                    recentTrainees1.get(0).setPhoto(recentTrainee.getPhoto());
                }
                if (recentTrainee.getSex() != null) {
                    recentTrainees1.get(0).setSex(recentTrainee.getSex());
                }
                // Refreshing the timestamp moves this trainee to the front of the newest-first
                // order used by query and queryLimit.
                recentTrainees1.get(0).setUpdateTs(System.currentTimeMillis());
                if (!TextUtils.isEmpty(recentTrainee.getPhone())) {
                    recentTrainees1.get(0).setPhone(recentTrainee.getPhone());
                }
                if (recentTrainee.getBirthday() != null) {
                    recentTrainees1.get(0).setBirthday(recentTrainee.getBirthday());
                }
                recentTrainees1.get(0).setWxBind(recentTrainee.isWxBind());
                recentTrainees1.get(0).setLabel(recentTrainee.getLabel());
                recentTrainees1.get(0).setRemarks(recentTrainee.getRemarks());
                recentTraineeDaoOpe.update(recentTrainees1.get(0));
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void delete(RecentTrainee recentTrainee) {
        try {
            recentTraineeDaoOpe.delete(recentTrainee);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all rows for the trainer in the current club, newest updateTs first, or an empty
     * list on failure. add relies on this order to find the oldest row at the end.
     */
    public List<RecentTrainee> query(long trainerId) {

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("trainerId", trainerId);
        hashMap.put("clubId", UserInfoManager.getInstance().getClubId());

        List<RecentTrainee> recentTrainees = null;
        try {
            recentTrainees = recentTraineeDaoOpe.queryBuilder().orderBy("updateTs", false).where().eq("trainerId", trainerId).and().eq("clubId", UserInfoManager.getInstance().getClubId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (recentTrainees == null) {
            recentTrainees = new ArrayList<RecentTrainee>();
        }
        return recentTrainees;
    }

    /**
     * Works like query but returns at most limit rows. For example, a limit of 5 gives the five
     * most recently updated trainees.
     */
    public List<RecentTrainee> queryLimit(long trainerId, long limit) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("trainerId", trainerId);
        hashMap.put("clubId", UserInfoManager.getInstance().getClubId());

        List<RecentTrainee> recentTrainees = null;
        try {
            recentTrainees = recentTraineeDaoOpe.queryBuilder().orderBy("updateTs", false).limit(limit).where().eq("trainerId", trainerId).and().eq("clubId", UserInfoManager.getInstance().getClubId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (recentTrainees == null) {
            recentTrainees = new ArrayList<RecentTrainee>();
        }
        return recentTrainees;
    }

    /**
     * Writes every field of the row with the trainee's id. Failures are only printed.
     */
    public void update(RecentTrainee recentTrainee) {
        try {
            recentTraineeDaoOpe.update(recentTrainee);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the history row for a trainer and trainee in the current club. When no row matches,
     * nothing happens. When several match, only the first one returned is deleted.
     */
    public void delete(long trainerId, long trainneeId) {
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("trainerId", trainerId);
            hashMap.put("traineeId", trainneeId);
            hashMap.put("clubId", UserInfoManager.getInstance().getClubId());

            List<RecentTrainee> recentTrainees = recentTraineeDaoOpe.queryForFieldValues(hashMap);
            if (recentTrainees != null && recentTrainees.size() > 0) {
                delete(recentTrainees.get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
