/*
 * Shows the trainee detail menu as a list of CustomMenu entries, with static helpers that bring
 * the stored entries in line with the club theme. dealData reads IndexActivityV3.clubTheme and
 * deletes stored custom-test entries whose test is no longer among the theme's custom tests. It
 * then gives each index-menu and other-menu entry the position of its key in features4Trainee and
 * marks it ADDED or NOT_ADDED, writing each entry back through menuDao.update. initData returns
 * only ADDED entries, so it reflects the theme once dealData has run. convert picks each row's
 * icon from the image URL or from a title table, as the custom menu adapter does.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.db.dao.MenuDao;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.TraineeMenuType;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public class TraineeDetailMenuAdapter extends BaseQuickAdapter<CustomMenu, BaseViewHolder> {

    public TraineeDetailMenuAdapter(List<CustomMenu> data) {
        super(R.layout.trainee_detail_menu_item, data);
    }

    /**
     * Does nothing when the theme is null or its trainee feature list is empty, leaving stored
     * types and indexes as they were.
     */
    public static void dealData(MenuDao menuDao){

        ClubTheme clubTheme = IndexActivityV3.clubTheme;
        if (clubTheme != null && clubTheme.getFeatures4Trainee().size() > 0) {

            // Both states are queried so that every stored index-menu entry is rechecked,
            // including entries the theme has since added or removed.
            List<CustomMenu> list = menuDao.query(CustomMenuType.ADDED.value(),MenuType.INDEX_MENU.value());
            list.addAll(menuDao.query(CustomMenuType.NOT_ADDED.value(),MenuType.INDEX_MENU.value()));

            // Removing through the iterator avoids a ConcurrentModificationException and keeps
            // deleted entries out of the update loop below, so they are not written back after
            // deletion.
            Iterator<CustomMenu> customMenuIterator = list.iterator();
            while (customMenuIterator.hasNext()){
                CustomMenu item = customMenuIterator.next();

                if(!isContainsTest(item)){//删除已经删除的自定义测试
                    menuDao.delete(item);
                    customMenuIterator.remove();
                }
            }

            for(CustomMenu customMenu : list){

                // The lookup key is the test id as a string for custom tests; otherwise it is the
                // TraineeMenuType value found from the title. It stays null when the title maps to
                // no type, and the null key is then looked up as is.
                String index = null;

                if(customMenu.getTestId() > 0){
                     index = customMenu.getTestId()+"";
                }else {
                    TraineeMenuType type = TraineeMenuType.getMenuTypeByDesc(customMenu.getTitle());
                    if(type != null){
                        index = type.value()+"";
                    }
                }


                // The key's position in features4Trainee becomes the entry's index. For example,
                // with features ["12","3"] an entry with test id 3 gets key "3", index 1 and type
                // ADDED. An entry whose key is absent becomes NOT_ADDED and keeps its previous
                // index.
                if(IndexActivityV3.clubTheme.getFeatures4Trainee().contains(index)){
                    customMenu.setIndex(IndexActivityV3.clubTheme.getFeatures4Trainee().indexOf(index));
                    customMenu.setType(CustomMenuType.ADDED.value());
                }else {
                    customMenu.setType(CustomMenuType.NOT_ADDED.value());
                }

                menuDao.update(customMenu);

            }

            // Other-menu entries are matched by title only, without consulting the test id, and
            // none of them are deleted here.
            List<CustomMenu> list2 = menuDao.query(CustomMenuType.ADDED.value(),MenuType.OTHER_MENU.value());
            list2.addAll(menuDao.query(CustomMenuType.NOT_ADDED.value(),MenuType.OTHER_MENU.value()));

            for(CustomMenu customMenu : list2){

                String index = null;

                TraineeMenuType type = TraineeMenuType.getMenuTypeByDesc(customMenu.getTitle());
                if(type != null){
                    index = type.value()+"";
                }

                if(IndexActivityV3.clubTheme.getFeatures4Trainee().contains(index)){
                    customMenu.setIndex(IndexActivityV3.clubTheme.getFeatures4Trainee().indexOf(index));
                    customMenu.setType(CustomMenuType.ADDED.value());
                }else {
                    customMenu.setType(CustomMenuType.NOT_ADDED.value());
                }

                menuDao.update(customMenu);
            }
        }
    }

    /**
     * Only ADDED entries of the given menu type are returned; NOT_ADDED ones are left out.
     */
    public static List<CustomMenu> initData(MenuDao menuDao,int menuType){
        return menuDao.query(CustomMenuType.ADDED.value(),menuType);
    }

    /**
     * A test id of 0 marks a built-in entry, which is always kept. Any other id, including a
     * negative one, is kept only if a linear search finds a custom test with the same id, compared
     * as long values.
     */
    public static boolean isContainsTest(CustomMenu customMenu){
        if(customMenu.getTestId() == 0){
            return true;
        }

        // Reads the theme's custom tests directly; within dealData, this call only happens after
        // the theme has been checked for null.
        for(ClubTest item : IndexActivityV3.clubTheme.getCustomTests()){
            if(customMenu.getTestId() == item.getTestId().longValue()){
                return true;
            }
        }

        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMenu item) {

        helper.setText(R.id.tv,item.getTitle());
        // Custom tests use their image URL when one is present and fall back to the default
        // custom-test drawable when it is null or empty.
        if (item.getTestId() > 0) {

            if (TextUtils.isEmpty(item.getImg())) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_detail_custom_test);
            }else {
                ImageUtils.loadUrl(item.getImg(),(ImageView) helper.getView(R.id.iv));
            }
        } else {
            // Titles that match no branch set no drawable here; unlike the custom menu adapter,
            // this table has no 更多 branch.
            if (item.getTitle().equals("调查问卷")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_questionnaire_2);
            } else if (item.getTitle().equals("身体测试")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_body_test_2);
            } else if (item.getTitle().equals("静态评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_attitude_assessment_2);
            } else if (item.getTitle().equals("动态评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_dynamic_evaluate_2);
            } else if (item.getTitle().equals("FMS测试")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_fms_2);
            } else if (item.getTitle().equals("体适能评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_physical_fitness_assessment_2);
            } else if (item.getTitle().equals("1RM")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_orm);
            } else if (item.getTitle().equals("体验课")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trial_course_2);
            }else if(item.getTitle().equals("训练方案")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_program_2);
            } else if (item.getTitle().equals("训练计划")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_workout_2);
            } else if(item.getTitle().equals("训练日历")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_calendar);
            }else if (item.getTitle().equals("训练记录")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_history);
            } else if (item.getTitle().equals("静态心率")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_heart_rate_2);
            } else if (item.getTitle().equals("体重记录")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_weight_record_menu);
            } else if (item.getTitle().equals("客户动态")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_diet_clock_in);
            }else if (item.getTitle().equals("课程规划")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_course_plan_3);
            }else if(item.getTitle().equals("测试评估")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_comprehemsive);
            }else if(item.getTitle().equals("自主训练")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_self_training);
            }else if(item.getTitle().equals("客户合同")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_detail_customer_deposit);
            }else if(item.getTitle().equals("场馆参观")){
                helper.setImageResource(R.id.iv, R.mipmap.ic_club_file);
            }else if(item.getTitle().equals("阶段报告")){
                helper.setImageResource(R.id.iv,R.mipmap.ic_trainee_stage_report);
            }
        }
    }
}
