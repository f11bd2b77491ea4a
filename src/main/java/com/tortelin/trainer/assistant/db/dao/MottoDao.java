/*
 * Keeps the local motto texts for each trainer and seeds eight defaults. The constructor loads the
 * shared LocalMotto Dao into a static field used by the other methods, so an instance must be
 * created first. query filters by the logged-in trainer, and createList seeds only when that query
 * returns nothing.
 */
package com.tortelin.trainer.assistant.db.dao;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.train.LocalMotto;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地鸡汤
 */
public class MottoDao {

    /**
     * Shared by all instances and reassigned by each constructor call.
     */
    public static Dao<LocalMotto, Integer> mottoDaoOpe;
    public static DatabaseHelper helper;

    public MottoDao() {
        try {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            mottoDaoOpe = helper.getDao(LocalMotto.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts by id. When no row has the motto's id, the motto is created. Otherwise only the
     * stored text is replaced, and other fields of the existing row, such as its trainer, are
     * kept. A SQLException is printed and shown as a toast.
     */
    public void add(LocalMotto motto) {
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("id", motto.getId());

            List<LocalMotto> mottos = mottoDaoOpe.queryForFieldValues(hashMap);
            if (mottos == null || mottos.size() <= 0) {
                mottoDaoOpe.create(motto);
            } else {
                mottos.get(0).setMotto(motto.getMotto());
                mottoDaoOpe.update(mottos.get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Seeds the defaults only when the current trainer has no mottos at all. Once the user deletes
     * some but not all, nothing is re-added. Each default is tagged with the logged-in trainer's
     * id, so it appears in that trainer's query.
     */
    public void createList() {
        if (query().size() == 0) {
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "身体和灵魂\n总要有一个在路上"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "放弃可以找到一万个理由\n坚持只需一个信念"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "没人能决定你的样子\n除了你自己"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "不瘦十斤，打卡不停"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "管不住自己吃货的嘴\n用健身进行深度忏悔"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "健身房最靓的仔"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "健身房最靓的妞"));
            add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "没有文案\n可以要个赞吗？"));
        }
    }

    /**
     * Deletes by the motto's id. Errors are only printed, with no toast.
     */
    public void delete(LocalMotto motto) {
        try {
            mottoDaoOpe.delete(motto);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current trainer's mottos in database order, or an empty list when the query
     * fails, so callers never receive null.
     */
    public List<LocalMotto> query() {
        List<LocalMotto> mottos = null;
        try {
            mottos = mottoDaoOpe.queryBuilder().where().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (mottos == null) {
            mottos = new ArrayList<LocalMotto>();
        }
        return mottos;
    }

    /**
     * Writes every field of the motto to its row. A failure is printed and shown as an error
     * toast.
     */
    public void update(LocalMotto motto) {
        try {
            mottoDaoOpe.update(motto);
        } catch (SQLException e) {
            e.printStackTrace();
            ViewInject.toastError(e.getMessage());
        }
    }

}
