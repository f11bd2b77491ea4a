/*
 * Immutable list item carrying an item type code and a string key, checked on construction. A
 * salary type must carry the salary key, and a metric type must carry the sales, course amount or
 * course number key. createDefaultItems builds the fixed four-item sequence with salary first, and
 * getItemType exposes the code through the MultiItemEntity interface.
 */
package com.tortelin.trainer.assistant.domain.achievement;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PersonAchievementSectionItem implements MultiItemEntity {
    public static final String KEY_COURSE_AMOUNT = "courseAmount";
    public static final String KEY_COURSE_NUMBER = "courseNumber";
    public static final String KEY_SALARY = "salary";
    public static final String KEY_SALES = "sales";
    public static final int TYPE_METRIC = 2;
    public static final int TYPE_SALARY = 1;
    private final int itemType;
    private final String key;

    /**
     * A null key, an unknown code or a mismatched pair fails with IllegalArgumentException. For
     * example, (TYPE_METRIC, "salary") fails because the salary key is accepted only with
     * TYPE_SALARY.
     */
    public PersonAchievementSectionItem(int code, String key) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }

        switch (code) {
            case TYPE_SALARY:
                if (!KEY_SALARY.equals(key)) {
                    throw new IllegalArgumentException("salary type must use salary key");
                }
                break;
            case TYPE_METRIC:
                if (!KEY_SALES.equals(key) && !KEY_COURSE_AMOUNT.equals(key) && !KEY_COURSE_NUMBER.equals(key)) {
                    throw new IllegalArgumentException("metric type must use a metric key");
                }
                break;
            default:
                throw new IllegalArgumentException("unknown item type");
        }

        this.itemType = code;
        this.key = key;
    }

    public static List<PersonAchievementSectionItem> createDefaultItems() {
        // The returned list is read-only, so add or set throws UnsupportedOperationException. Each
        // call builds new item objects.
        return Collections.unmodifiableList(Arrays.asList(
                new PersonAchievementSectionItem(TYPE_SALARY, KEY_SALARY),
                new PersonAchievementSectionItem(TYPE_METRIC, KEY_SALES),
                new PersonAchievementSectionItem(TYPE_METRIC, KEY_COURSE_AMOUNT),
                new PersonAchievementSectionItem(TYPE_METRIC, KEY_COURSE_NUMBER)
        ));
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isSalary() {
        return this.itemType == TYPE_SALARY;
    }
}
