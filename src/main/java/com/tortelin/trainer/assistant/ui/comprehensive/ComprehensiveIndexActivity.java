/*
 * Hosts a multi-step trainee assessment: one pager page and one tab per selected test item, with a
 * date header and trainee summary above them. As each page reports completion through an event
 * bus, the activity stores that step's result id on a shared Comprehensive record, marks the
 * matching SelectTestItem finished, advances to the next page and refreshes the tab check marks.
 * The record also collects weight, height, birthday and record date from the trainee and from
 * update events. Generating the report goes through verify, which either uploads directly or first
 * warns about unfinished steps. On success it opens the detail screen and closes this one.
 */
package com.tortelin.trainer.assistant.ui.comprehensive;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.test.TestIndexPageAdapter;
import com.tortelin.trainer.assistant.base.BaseInbodyBleActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ComprehensiveIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.comprehensive.Comprehensive;
import com.tortelin.trainer.assistant.domain.test.SelectTestItem;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.ChoosePhotoEvent;
import com.tortelin.trainer.assistant.events.ChoosePhotoResultEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveInfoUpdateEvent;
import com.tortelin.trainer.assistant.events.comprehensives.SetCreateTimeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.http.request.ComprehensiveRequest;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合检测评估
 */
public class ComprehensiveIndexActivity extends BaseInbodyBleActivity {


    /**
     * Trainee read from the launch extras; initData dereferences it without a null check, so
     * launching requires it.
     */
    ClubTraineeInfo clubTraineeInfo;
    TestIndexPageAdapter mPageAdapter;
    /**
     * Record built up during the session and sent as the upload body; each completion event fills
     * one of its result-id fields.
     */
    Comprehensive comprehensive = new Comprehensive();
    /**
     * Ordered list of chosen tests; its indexes line up with both the pager pages and the tabs,
     * and its finish flags drive tab check marks and validation.
     */
    List<SelectTestItem> selectTestItems;
    private TimePickerView pvTime;
    private ComprehensiveIndexBinding binding;
    

    @Override
    public void setRootView() {
        binding = ComprehensiveIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void initData() {
        super.initData();
        // Reads the two keys written by getNewInstance.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            selectTestItems = extras.getParcelableArrayList("selectTestItems");
        }
        // Seeds the record from the trainee and today's date; later events and the date picker
        // overwrite these values.
        comprehensive.setWeight(clubTraineeInfo.getWeight());
        comprehensive.setHeight(clubTraineeInfo.getHeight());
        comprehensive.setRecordDate(DateUtils.getNowTime("yyyy-MM-dd"));
        if (clubTraineeInfo.getBirthday() != null)
            comprehensive.setBirthday(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"));
        mPageAdapter = new TestIndexPageAdapter(aty, getSupportFragmentManager(), selectTestItems, clubTraineeInfo);
        binding.vp.setAdapter(mPageAdapter);
        // Keeps pages up to five positions away from the current one alive, so fragments holding
        // entered data are not destroyed while the user moves between tabs.
        binding.vp.setOffscreenPageLimit(5);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step with swipes; selecting the tab calls onTabSelected,
                // which sets the same page again and redraws the tab styling.
                binding.tl.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));


    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.test_evaluation);
        // Captures the title text after the string resource is set.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation always asks for confirmation, because unsaved step data is
                // dropped when the activity finishes.
                UIHelper.create().getHintDialog(aty, "提示", "确认不保存修改的信息\n离开该页面吗？", new CallBack() {
                    @Override
                    public void finish(String type) {
                        super.finish(type);
                        aty.finish();
                    }
                });
            }
        });
        // Tabs must exist before the selection listener and setTabProgress use them by index.
        setTab();
        binding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.vp.setCurrentItem(tab.getPosition());
                // Restyles every tab, so only the selected one shows the white title and
                // underline.
                setTabProgress();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTimePicker();
        initUI();
        binding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the displayed yyyy-MM-dd text back into a date so the picker opens on the
                // currently chosen day rather than its build-time default.
                pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(binding.tvDate.getText().toString(), "yyyy-MM-dd"))));
                pvTime.show(view);

            }
        });
        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verify();
            }
        });
        binding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the base-info editor; edits there come back through
                // ComprehensiveInfoUpdateEvent.
                ComprehensiveBaseInfoActivity.getNewInstance(aty, clubTraineeInfo, selectTestItems);
            }
        });
    }

    /**
     * Index carried by the last ChoosePhotoEvent, remembered so the picked image can be sent back
     * to the page that asked for it.
     */
    int pos = 0;

    /**
     * 上传
     */
    private void create() {
        // The progress dialog is closed in onFinish, which runs after success or failure.
        showProgressDialog();
        ComprehensiveRequest.getInstance().add(aty, comprehensive, clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("生成报告成功");
                // The success body is taken as the new record's numeric id, which the detail
                // screen then receives with the record.
                comprehensive.setId(Long.parseLong(t));
                ComprehensiveDataDetailActivity.getNewInstance(aty, clubTraineeInfo, comprehensive, true);
                ComprehensiveIndexActivity.this.finish();
            }


            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the progress dialog on every outcome.
                dialogDismiss();
            }
        });
    }

    /**
     * Maps a test title to the reminder shown beside it in the incomplete-items dialog; any
     * unrecognised title gets an empty hint.
     */
    private String getHint(String s) {
        if (s.equals("身体测试")) {
            return "请至少输入一组数据并完成";
        } else if (s.equals("静态评估")) {
            return "请至少选择一个方向拍照并完成";
        } else if (s.equals("动态评估")) {
            return "请至少填写一项信息并完成";
        } else if (s.equals("体适能评估")) {
            return "请完成所有评估并完成";
        } else if (s.equals("FMS测试")) {
            return "请完成所有FMS测试并完成";
        }
        return "";
    }

    /**
     * 验证
     */
    private void verify() {
        // sb only tracks whether any unfinished title was found, while utils builds the styled
        // dialog text of "title：hint" lines.
        StringBuilder sb = new StringBuilder();
        SpanUtils utils = new SpanUtils();
        int count = 0;
        for (int i = 0; i < selectTestItems.size(); i++) {
            if (!selectTestItems.get(i).isFinish()) {
                count++;
                String name = getString(selectTestItems.get(i).getTitleResId());
                sb.append(name);
                utils.append(name + "：").setForegroundColor(getResources().getColor(R.color.colorFont1))
                        .append(getHint(name) + "\n").setForegroundColor(getResources().getColor(R.color.colorFont2));
            }
        }
        // Every step is finished, so the upload starts without a prompt.
        if (sb.toString().length() == 0) {
            create();
        } else {
            // Nothing is finished, so there is nothing to upload and a plain reminder is shown
            // instead of an option to continue. For example, with 3 items and 0 finished, count is
            // 3 and this branch runs.
            if (count == selectTestItems.size()) {
                UIHelper.create().getHintDialog(aty, "提醒", "请先完成测试评估", new CallBack() {
                    @Override
                    public void finish(String type) {
                        super.finish(type);
                    }
                });
            } else {
                // Some steps are done: the dialog lists the unfinished ones and, on confirm,
                // uploads with only the finished results.
                UIHelper.create().getComprehensiveDialog(aty, utils, new CallBack() {
                    @Override
                    public void finish(String type) {
                        super.finish(type);
                        create();
                    }
                });
            }
        }
    }

    /**
     * Day-only picker (year, month and day columns enabled, time columns off) preset from the date
     * label.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Future dates are rejected with a toast and leave the label, the event and the
                // record unchanged.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                } else {
                    binding.tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    // Broadcasts the new date so subscribers elsewhere can use it, then stores it
                    // on the record.
                    EventBus.getDefault().post(new SetCreateTimeEvent(binding.tvDate.getText().toString()));
                    comprehensive.setRecordDate(binding.tvDate.getText().toString());
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(DateUtils.str2Calendar(binding.tvDate.getText().toString(), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))
                .setCancelText(aty.getResources().getString(R.string.date))
                .build();

    }


    private void initUI() {
        // Builds "age岁 | heightcm | weightkg", using "--" for each missing value; for example, a
        // missing birthday with height 175 and weight 70 gives "--岁 | 175cm | 70kg".
        binding.tvInfo.setText((clubTraineeInfo.getBirthday() != null ? DateUtils.getAge(clubTraineeInfo.getBirthday()) : "--") + "岁 | " + ((clubTraineeInfo.getHeight() != null) ? (clubTraineeInfo.getHeight()) : ("--")) + "cm | " + ((clubTraineeInfo.getWeight() != null) ? (clubTraineeInfo.getWeight()) : ("--")) + "kg");
        binding.tvName.setText(clubTraineeInfo.getName());
        binding.ivSex.setImageResource(clubTraineeInfo.getSex().intValue() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        binding.itvHead.setImage(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
    }


    /**
     * Default thread mode, so this runs on the posting thread. When several ids are set, the last
     * non-null check wins the title, so a physical id overrides an FMS id, which overrides static,
     * and so on. With no ids, title stays 0 and no item is marked.
     */
    @Subscribe
    public void onEvent(ComprehensiveCompleteEvent event) {
        int title = 0;
        if (event.getBodyCheckId() != null) {
            title = R.string.body_test;
            comprehensive.setBodyCheckId(event.getBodyCheckId());
        }
        if (event.getDynamicId() != null) {
            title = R.string.dynamic_evaluate;
            comprehensive.setDynamicEvaluateId(event.getDynamicId());
        }
        if (event.getStaticId() != null) {
            title = R.string.static_evaluate;
            comprehensive.setStaticEvaluateId(event.getStaticId());
        }
        if (event.getFmsId() != null) {
            title = R.string.fms_evaluate;
            comprehensive.setFmsId(event.getFmsId());
        }
        if (event.getPhysicalId() != null) {
            title = R.string.physical_fitness_assessment;
            comprehensive.setPhysicalCheckId(event.getPhysicalId());
        }
        // Advances to the next page unless this is the last one. Changing the page already runs
        // setTabProgress through tab selection, but that happens before the item is marked
        // finished.
        if (binding.vp.getCurrentItem() + 1 < selectTestItems.size()) {
            binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
        }
        setTabStatus(title);
        // Second refresh, so the just-finished tab shows its check mark.
        setTabProgress();
        // Offers to generate the report as soon as the last unfinished item completes; declining
        // leaves the user on the page.
        if (isAllFinish()) {
            UIHelper.create().getHintDialog(aty, "提示", "已完成全部测试！\n需要为您生成测试报告吗？", "好的", "再等一下", new CallBack() {
                @Override
                public void finish(String type) {
                    super.finish(type);
                    create();
                }
            });
        }

    }

    /**
     * True for an empty list as well, since the loop then finds nothing unfinished.
     */
    public boolean isAllFinish() {
        for (SelectTestItem item : selectTestItems) {
            if (!item.isFinish())
                return false;
        }
        return true;

    }

    /**
     * Title of the test on the visible page, resolved from its string resource.
     */
    public String getCurrentTitle() {
        return getString(selectTestItems.get(binding.vp.getCurrentItem()).getTitleResId());
    }

    /**
     * 设置tabLayout
     */
    private void setTab() {
        // One custom tab per item in list order. The first is styled as selected, matching the
        // default position of the tab strip.
        if (binding.tl == null) return;
        for (int i = 0; i < selectTestItems.size(); i++) {
            View view = View.inflate(aty, R.layout.comprehensive_index_tab_item, null);
            ImageView tvCheck = view.findViewById(R.id.iv_check);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            View vLine = view.findViewById(R.id.v_line);
            tvTitle.setText(selectTestItems.get(i).getTitleResId());
            if (i == 0) {
                vLine.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                vLine.setVisibility(View.GONE);
                tvTitle.setTextColor(getResources().getColor(R.color.colorFont51));
            }
            binding.tl.addTab(binding.tl.newTab().setCustomView(view));
        }
    }

    /**
     * Restyles all tabs from two independent sources: the strip's selected position for underline
     * and colour, and each item's finish flag for the check icon.
     */
    private void setTabProgress() {
        for (int i = 0; i < binding.tl.getTabCount(); i++) {
            View customView = binding.tl.getTabAt(i).getCustomView();
            if (customView != null) {
                ImageView ivCheck = customView.findViewById(R.id.iv_check);
                View vLine = customView.findViewById(R.id.v_line);
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                if (i == binding.tl.getSelectedTabPosition()) {
                    vLine.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    vLine.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.colorFont51));
                }
                if (selectTestItems.get(i).isFinish()) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Marks only the first item whose title resource matches; no item matches title 0.
     */
    private void setTabStatus(int title) {
        for (SelectTestItem item : selectTestItems) {
            if (item.getTitleResId() == title) {
                item.setFinish(true);
                break;
            }
        }
    }

    /**
     * The caller must be a BaseActivity and must pass an ArrayList, because both are cast without
     * checks.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo
            , List<SelectTestItem> selectTestItems) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelableArrayList("selectTestItems", (ArrayList<? extends Parcelable>) selectTestItems);
        ((BaseActivity) aty).showActivity(aty, ComprehensiveIndexActivity.class, bundle);
    }

    /**
     * Runs on the main thread. It stores the requesting page index before starting the inherited
     * photo picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoEvent event) {
        pos = event.getPos();
        choosePhoto();
    }

    /**
     * Echoes the chosen path back, tagged with the stored page index, so only the page that asked
     * uses it.
     */
    @Override
    public void setImage(String path) {
        super.setImage(path);
        EventBus.getDefault().post(new ChoosePhotoResultEvent(pos, path));
    }

    /**
     * Applies edited body measurements to both the record and the trainee copy, then redraws the
     * header.
     */
    @Subscribe
    public void onEvent(ComprehensiveInfoUpdateEvent event) {
        comprehensive.setWeight(event.getWeight());
        comprehensive.setHeight(event.getHeight());
        clubTraineeInfo.setWeight(event.getWeight());
        clubTraineeInfo.setHeight(event.getHeight());
        initUI();
    }

    /**
     * Replaces the trainee object entirely and re-derives the record's weight, height and birthday
     * from it before redrawing.
     */
    @Subscribe
    public void onEvent(TraineeInfoUpdateEvent event) {
        clubTraineeInfo = event.getClubTraineeInfo();
        comprehensive.setWeight(clubTraineeInfo.getWeight());
        comprehensive.setHeight(clubTraineeInfo.getHeight());
        comprehensive.setBirthday(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"));
        initUI();
    }
}
