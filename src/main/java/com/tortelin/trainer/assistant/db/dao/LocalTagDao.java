/*
 * Manages a trainer's tags of several types in a local ORMLite table, where a tag is identified by
 * trainer id, tag text and tag type. add checks user input and reports problems through error
 * toasts, while addNoLimit inserts without those checks, though both refuse duplicates. query
 * seeds five default tags for the trainee tag type when the trainer has none. The other queries
 * filter out the reserved "全部" tag or move "常用". The constructor must run first, because it sets
 * the static DAO that every method uses.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class LocalTagDao {
	/**
	 * Static, so it is shared by all instances and reset by each constructor call.
	 */
	public static Dao<LocalTag, Integer> localTagDaoOpe;
	public static DatabaseHelper helper;

	public LocalTagDao() {
		try {
			helper = DatabaseHelper.getHelper(AppContext.mCtx);
			localTagDaoOpe = helper.getDao(LocalTag.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when a new row was created. Null input, empty tag text and the reserved
	 * "全部" tag are rejected with a toast, and so is a duplicate of trainer, tag and type. An SQL
	 * failure returns false without a toast.
	 */
	public boolean add(LocalTag localTag) {
		if (localTag == null) {
			ViewInject.toastError("不可添加空数据");
			return false;
		} else {
			if (TextUtils.isEmpty(localTag.getTag())) {
				ViewInject.toastError("请输入标签名字");
				return false;
			}
			if (localTag.getTag().equals("全部")) {
				ViewInject.toastError("不可添加全部标签");
				return false;
			}
			try {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("trainerId", localTag.getTrainerId());
				map.put("tag", localTag.getTag());
				map.put("tagType", localTag.getTagType());
				List<LocalTag> localTags = localTagDaoOpe.queryForFieldValues(map);
				if (localTags != null && localTags.size() > 0) {
					ViewInject.toastError("标签已存在");
					return false;
				} else {
					localTagDaoOpe.create(localTag);
				}
				return true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Uses the same duplicate check as add but skips the null, empty and "全部" checks. A duplicate
	 * only shows a toast, and SQL errors are printed.
	 */
	public void addNoLimit(LocalTag localTag) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("trainerId", localTag.getTrainerId());
			map.put("tag", localTag.getTag());
			map.put("tagType", localTag.getTagType());
			List<LocalTag> localTags = localTagDaoOpe.queryForFieldValues(map);
			if (localTags != null && localTags.size() > 0) {
				ViewInject.toastError("标签已存在");
			} else {
				localTagDaoOpe.create(localTag);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void delete(LocalTag localTag) {
		try {
			localTagDaoOpe.delete(localTag);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports whether trainer, type and name already match a row. A true result also shows the
	 * duplicate toast, and a failed query counts as not existing.
	 */
	public boolean isExist(long trainerId, int tagType, String tagName) {
		List<LocalTag> localTags = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainerId", trainerId);
		map.put("tag", tagName);
		map.put("tagType", tagType);
		try {
			localTags = localTagDaoOpe.queryForFieldValues(map);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (localTags != null && localTags.size() > 0) {
			ViewInject.toastError("标签已存在");
			return true;
		}

		return false;
	}

	public List<LocalTag> query(long trainerId, int tagType) {
		List<LocalTag> localTags = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainerId", trainerId);
		map.put("tagType", tagType);
		try {
			localTags = localTagDaoOpe.queryForFieldValues(map);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// When the result is empty or the query failed, the trainee tag type gets five default
		// tags, and then the same filter runs again; other types are only re-queried.
		if (localTags == null || localTags.size() <= 0) {
			// Only trainee tags get default entries
			if (tagType != TagType.ActionTag.value()
					&& tagType != TagType.TrainProgrammeTag.value()
					&& tagType != TagType.TrainProgrammeKeyPoint.value()
					&& tagType == TagType.TraineeTag.value()) {
				addNoLimit(new LocalTag(trainerId, "减脂", tagType));
				addNoLimit(new LocalTag(trainerId, "增肌", tagType));
				addNoLimit(new LocalTag(trainerId, "塑形", tagType));
				addNoLimit(new LocalTag(trainerId, "改善状态", tagType));
				addNoLimit(new LocalTag(trainerId, "康复", tagType));
			}
			try {
				// The result can still be null if this second query fails.
				localTags = localTagDaoOpe.queryForFieldValues(map);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return localTags;
	}

	/**
	 * Returns at most limit tags for the trainer and type, in the order the database gives, or
	 * null on SQL failure.
	 */
	public List<LocalTag> queryLimitNum(long trainerId, int tagType, long limit) {
		List<LocalTag> localTags = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainerId", trainerId);
		map.put("tagType", tagType);
		try {
			localTags = localTagDaoOpe.queryBuilder().limit(limit).where()
					.eq("trainerId", trainerId).and().eq("tagType", tagType)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return localTags;
	}

	/**
	 * Lists the trainer's tags of this type except "全部", or returns null on SQL failure.
	 */
	public List<LocalTag> queryNoContainsAll(long trainerId, int tagType) {
		List<LocalTag> localTags = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainerId", trainerId);
		map.put("tagType", tagType);
		try {
			localTags = localTagDaoOpe.queryBuilder().where().ne("tag", "全部")
					.and().eq("trainerId", trainerId).and()
					.eq("tagType", tagType).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// When "常用" comes first, a new LocalTag built from that text is inserted at position
		// min(4, size) and the first item is removed. With six tags the new tag is inserted at 4
		// and ends at 3 after the removal; with two tags it is appended and ends last, at 1.
		if (localTags != null && localTags.size() > 0
				&& localTags.get(0).getTag().equals("常用")) {
			// Move the "常用" tag from the front further back
			localTags.add(Math.min(4, localTags.size()), new LocalTag("常用"));
			localTags.remove(0);
		}
		return localTags;
	}

	/**
	 * Writes the tag back by its id, and errors are only printed.
	 */
	public void update(LocalTag localTag) {
		try {
			localTagDaoOpe.update(localTag);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every tag of this trainer and type except "全部". Rows are deleted one at a time, so a
	 * failing delete does not stop the rest.
	 */
	public void delete(long trainerId, int tagType) {
		List<LocalTag> localTags = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainerId", trainerId);
		map.put("tagType", tagType);
		try {
			localTags = localTagDaoOpe.queryBuilder().where().ne("tag", "全部")
					.and().eq("trainerId", trainerId).and()
					.eq("tagType", tagType).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (localTags != null && localTags.size() > 0) {
			for (LocalTag localTag : localTags) {
				try {
					localTagDaoOpe.delete(localTag);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
