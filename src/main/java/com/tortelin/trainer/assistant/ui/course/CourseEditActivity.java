/*
 * Screen for creating or editing a training course. It reads an optional Course from the launching
 * bundle, mirrors its fields into the form, and writes the user's choices back into that one
 * Course object, which every listener, picker and event handler shares. The trial, one-to-one
 * versus group, and period versus timed toggles are locked once the course has an id. Online sale
 * is kept consistent with those toggles by switchOnlineEnable and the online switch listener.
 * Results from child screens (template, clubs, specs, performance levels, images) arrive through
 * the @Subscribe handlers, and confirm validates the form in a fixed order before submit sends the
 * course and broadcasts the saved copy.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.AddImgAndVideoWithDeleteAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseSpecListAdapter;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.CourseEditBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.CourseShared;
import com.tortelin.trainer.assistant.domain.CourseSpec;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.events.RefreshCourseListEvent;
import com.tortelin.trainer.assistant.events.course.CourseAchievementRefreshEvent;
import com.tortelin.trainer.assistant.events.course.CourseSpecEvent;
import com.tortelin.trainer.assistant.events.course.SelectShareClubEvent;
import com.tortelin.trainer.assistant.events.courseTemplate.SelectCourseTemplateEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.course.template.CourseTemplateActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseEditActivity extends BasePermissionActivity {
    /**
     * Created in setRootView. Every view access goes through it, so it has to exist before
     * initData, initUI or initWidget touch any widget.
     */
    private CourseEditBinding binding;
    /**
     * The single Course instance all handlers read and mutate. submit replaces it with the copy
     * parsed from the server response.
     */
    Course course;
    AddImgAndVideoWithDeleteAdapter mAdapter;
    /**
     * Clubs loaded by getClubs and handed to the club selector. It stays empty for free trainers,
     * because their branch never calls getClubs.
     */
    List<CourseShared> courseShareds = new ArrayList<>();
    /**
     * Duration picker. It is built once in initCountOptions and re-positioned from the course each
     * time it is opened.
     */
    private OptionsPickerView pvCountOptions;
    private OptionsPickerView pvCalOptions;
    /**
     * Duration labels "20" to "195" in steps of 5, so picker index i shows minDuration + 5*i
     * minutes.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Created only in the free-trainer online-sale branch of initData; in every other case it
     * stays null.
     */
    CourseSpecListAdapter mSpecAdapter;
    RelativeLayout rlAddSpec;
    /**
     * Minutes at duration index 0. The picker maps index i to 20 + 5*i, so index 0 gives 20 and
     * index 8 gives 60.
     */
    int minDuration = 20;

    /**
     * Stores the course under the "course" key, which initData reads back from the intent extras
     * of the new screen.
     */
    public static void getNewInstance(Activity aty, Course course) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        ((BaseActivity) aty).showActivity(aty, CourseEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle myBundle = this.getIntent().getExtras();
        // With extras present, the course comes from getNewInstance and initUI pushes its values
        // into the form. Without extras a blank Course is used and initUI is skipped, so the
        // inputs keep their layout defaults.
        if (myBundle != null) {
            course = myBundle.getParcelable("course");
            initUI();
        } else {
            course = new Course();
        }

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // Combines the filter inherited from the base class with an 11-character length cap on the
        // course name.
        binding.edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        // Only highlights the trial or course button to match the course; clicks on these buttons
        // are handled in onViewClicked.
        if (course.isTrial()) {
            setSelectedUI(binding.tvTrial);
            setUnSelectedUI(binding.tvCourse);
        } else {
            setUnSelectedUI(binding.tvTrial);
            setSelectedUI(binding.tvCourse);
        }
        // One-to-one hides the member-limit row. Confirm relies on that hidden row to send a null
        // limit.
        if (course.getRelationType() == CourseRelationType.SINGLE_CLASS.value()) {
            setSelectedUI(binding.tvOneToOne);
            setUnSelectedUI(binding.tvOneToMulti);
            binding.rlLimitNumber.setVisibility(View.GONE);
        } else {
            setUnSelectedUI(binding.tvOneToOne);
            setSelectedUI(binding.tvOneToMulti);
            binding.rlLimitNumber.setVisibility(View.VISIBLE);
        }
        // Sale type 0 selects the period button and hides the count, days and performance rows.
        // Any other value selects the timed button and leaves those rows visible as laid out.
        if (course.getSaleType() == 0) {
            setSelectedUI(binding.tvPeriodCourse);
            setUnSelectedUI(binding.tvTimeCourse);
            binding.rlCourseCount.setVisibility(View.GONE);
            binding.rlCourseDays.setVisibility(View.GONE);
            binding.rlCoursePrice.setVisibility(View.GONE);
        } else {
            setUnSelectedUI(binding.tvPeriodCourse);
            setSelectedUI(binding.tvTimeCourse);
        }

        // A course without an id is new and gets the add title; one with an id gets the edit
        // title.
        if (course.getId() == null) {
            binding.toolbar.getToolbar().setTitle(R.string.add_course);
        } else {
            binding.toolbar.getToolbar().setTitle(R.string.edit_course);
        }
        // Keeps the toolbar title in the inherited pageTitle field.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        initCountOptions();
        initCalOptions();


        // Stores listing as 1 or 0. The spec section is re-evaluated only while the online row is
        // shown, and it is visible only when the course is both listed and on online sale.
        binding.sbListingStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                course.setOnlineStatus(b ? 1 : 0);

                if (binding.rlOnline.getVisibility() == View.VISIBLE) {
                    if (course.getOnlineStatus() == 1) {
                        if (course.getOnlineSale()) {
                            binding.llSpec.setVisibility(View.VISIBLE);
                        } else {
                            binding.llSpec.setVisibility(View.GONE);
                        }
                    } else {
                        binding.llSpec.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The listener is attached first, so a state change caused here runs it. A new course
        // starts out listed.
        if (course.getId() == null) {
            binding.sbListingStatus.setChecked(true);
            course.setOnlineStatus(1);
        } else {
            binding.sbListingStatus.setChecked(course.getOnlineStatus() == 1);
        }
        //是否是免费会员
        if (UserInfoManager.getInstance().getClub().getFreeTrainer() && UserInfoManager.getInstance().getUserInfo().getTrainer().getOnlineSale()) {
            // Reached only when the club is a free-trainer club and the trainer has online sale
            // enabled. All spec-list setup happens inside this branch.
            binding.rlOnline.setVisibility(View.VISIBLE);
            // Turning online sale on while the course is listed forces the combination online sale
            // needs: not trial, one-to-one with the limit row hidden, and sale type 0 with its
            // rows hidden. Turning it off only hides the spec section and leaves those choices
            // unchanged.
            binding.sbOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    course.setOnlineSale(b);
                    if (course.getOnlineSale() && course.getOnlineStatus() == 1) {
                        binding.llSpec.setVisibility(View.VISIBLE);
                        //开启 只能单次 低频  无次数 无期限 3无
                        setUnSelectedUI(binding.tvTrial);
                        setSelectedUI(binding.tvCourse);
                        course.setTrial(false);

                        setSelectedUI(binding.tvOneToOne);
                        setUnSelectedUI(binding.tvOneToMulti);
                        course.setRelationType(CourseRelationType.SINGLE_CLASS.value());
                        binding.rlLimitNumber.setVisibility(View.GONE);

                        setSelectedUI(binding.tvPeriodCourse);
                        setUnSelectedUI(binding.tvTimeCourse);
                        binding.rlCourseCount.setVisibility(View.GONE);
                        binding.rlCourseDays.setVisibility(View.GONE);
                        binding.rlCoursePrice.setVisibility(View.GONE);
                        course.setSaleType(0);
                    } else {
                        binding.llSpec.setVisibility(View.GONE);
                    }
                }
            });
            binding.llSpec.setVisibility(View.VISIBLE);
            // The listener is already attached, so checking the switch for a new course applies
            // the forced defaults above. The new course also gets one CourseSpec built with 1 and
            // online sale set to true.
            if (course.getId() == null) {
                binding.sbOnline.setChecked(true);
                course.getSpecs().add(new CourseSpec(1));
                course.setOnlineSale(true);
            } else {
                // An existing course shows its stored online flag. The spec section is visible
                // only when the course is both on online sale and listed.
                binding.sbOnline.setChecked(course.getOnlineSale());

                if (course.getOnlineSale() && course.getOnlineStatus() == 1) {
                    binding.llSpec.setVisibility(View.VISIBLE);
                } else {
                    binding.llSpec.setVisibility(View.GONE);
                }
            }
            // The adapter is given the course's spec list. The CourseSpecEvent handler edits that
            // list and passes it back with setNewData.
            mSpecAdapter = new CourseSpecListAdapter(course.getSpecs());
            // The footer row opens the editor for a new spec; see addFooterView.
            mSpecAdapter.addFooterView(addFooterView());
            binding.rvOnlineSpec.setLayoutManager(new LinearLayoutManager(aty));
            // Adds 12dp of spacing between spec rows in the vertical list.
            binding.rvOnlineSpec.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 12), 0));
            binding.rvOnlineSpec.setAdapter(mSpecAdapter);

            // Editing a spec first requires a valid online price above zero, because the editor
            // receives it. For example, "abc" fails to parse and "0" fails the check, and both
            // stop with a toast. A valid price is stored on the course immediately, before
            // confirm.
            mSpecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (TextUtils.isEmpty(binding.edtOnlineStandardPrice.getText().toString())) {
                        ViewInject.toastError("请输入线上售价");
                        return;
                    }
                    try {
                        course.setStandardPrice(Double.parseDouble(binding.edtOnlineStandardPrice.getText().toString()));
                    } catch (Exception e) {
                        ViewInject.toastError("请输入正确的线上售价");
                        return;
                    }
                    if (course.getStandardPrice() <= 0) {
                        ViewInject.toastError("请输入大于0的线上售价");
                        return;
                    }
                    // Passes the row position, so the returning CourseSpecEvent replaces that row.
                    // It also passes the current list size.
                    CourseSpecEditActivity.getNewInstance(aty, position, course.getStandardPrice(), mSpecAdapter.getItem(position), mSpecAdapter.getData().size());
                }
            });

        } else {
            binding.rlOnline.setVisibility(View.GONE);
        }
        // Set before the listener is attached, so showing the stored value does not write it back
        // through the callback.
        binding.sbRefundDiscount.setChecked(course.getDiscountRefund());
        binding.sbRefundDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                course.setDiscountRefund(b);
            }
        });

        // Free trainers cannot pick clubs, so the club row is hidden. A new course is preassigned
        // to the current club in both sharedClubIds and sharedClubs.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            binding.rlClub.setVisibility(View.GONE);
            if (course.getId() == null) {
                binding.tvClubName.setText(UserInfoManager.getInstance().getClubName());
                course.getSharedClubIds().add(UserInfoManager.getInstance().getClubId());
                CourseShared courseShared = new CourseShared();
                courseShared.setClubId(UserInfoManager.getInstance().getClubId());
                courseShared.setClubName(UserInfoManager.getInstance().getClubName());
                course.getSharedClubs().add(courseShared);
            }
        } else {
            // For other clubs, all online-sale UI is hidden, even if it was shown earlier. The
            // club list is then fetched so the club row can be shown.
            binding.llSpec.setVisibility(View.GONE);
            binding.rlOnline.setVisibility(View.GONE);
            getClubs();
        }
    }

    /**
     * Builds the "add spec" footer and binds its click handler. It runs the same online-price
     * checks as the spec row click.
     */
    private View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.course_add_spec, null, false);
        rlAddSpec = view.findViewById(R.id.rl_add_spec);
        rlAddSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.edtOnlineStandardPrice.getText().toString())) {
                    ViewInject.toastError("请输入线上售价");
                    return;
                }
                try {
                    course.setStandardPrice(Double.parseDouble(binding.edtOnlineStandardPrice.getText().toString()));
                } catch (Exception e) {
                    ViewInject.toastError("请输入正确的线上售价");
                    return;
                }
                if (course.getStandardPrice() <= 0) {
                    ViewInject.toastError("请输入大于0的线上售价");
                    return;
                }
                // Position -1 marks a new spec, so the CourseSpecEvent handler appends it to the
                // list instead of replacing a row.
                CourseSpecEditActivity.getNewInstance(aty, -1, course.getStandardPrice(), new CourseSpec(), 2);
            }
        });
        return view;
    }


    /**
     * Calorie labels 0, 25 up to 475 (20 entries), so picker index i means 25*i kcal.
     */
    List<String> cals = new ArrayList<>();

    /**
     * Loads the clubs that are available for sharing. The club row is shown only if the response
     * parses to a non-empty list; otherwise its visibility is left as it was.
     */
    private void getClubs() {
        ClubRequest.getInstance().getClubs(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseShareds = JsonUtils.arrayListObject(t, new TypeToken<List<CourseShared>>() {
                }.getType());
                if (courseShareds.size() > 0) {
                    binding.rlClub.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initCalOptions() {
        // Filled only while empty, so building the picker again does not duplicate the labels.
        if (cals.size() == 0) {
            for (int i = 0; i < 20; i++) {
                cals.add(25 * i + "");
            }
        }
        // Uses the top activity of the stack as the picker's context.
        pvCalOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Turns the chosen label back into a number. For example, index 4 gives "100" and
                // sets calorie to 100.
                course.setCalorie(Integer.parseInt(cals.get(options1)));
                binding.tvCal.setText(course.getCalorie() + " kcal");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("消耗卡路里");
                //确定按钮
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel position to onOptionsSelect.
                        // Dismissing only after that makes sure the choice is stored.
                        pvCalOptions.returnData();
                        pvCalOptions.dismiss();
                    }
                });
            }
        }).build();
        // A single wheel column, with no linked second or third level.
        pvCalOptions.setNPicker(cals, null, null);
    }

    /**
     * Returns the wheel index for the stored duration. Null gives 5 (45 minutes), anything under
     * 20 gives 0, and otherwise the result is (duration - 20) / 5, so 60 minutes gives index 8 and
     * 62 also gives 8.
     */
    private int getDurationPosition() {
        return course.getDuration() != null ? (course.getDuration() < minDuration ? 0 : (course.getDuration() - minDuration) / 5) : 5;
    }

    private void initCountOptions() {
        if (numList.size() == 0) {
            // i runs from 4 to 39, giving 36 labels from 20 to 195. Starting at 4 lines index 0 up
            // with minDuration, because 5*4 = 20.
            for (int i = 4; i < 40; i++) {
                numList.add(5 * i + "");
            }
        }
        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The inverse of getDurationPosition. For example, index 8 gives 8*5 + 20 = 60
                // minutes.
                course.setDuration(options1 * 5 + minDuration);
                binding.tvDuration.setText(course.getDuration() + "分钟");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.duration);
                //确定按钮
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCountOptions.setNPicker(numList, null, null);
        // Preselects the wheel from the course's current duration, or index 5 when the duration is
        // null.
        pvCountOptions.setSelectOptions(getDurationPosition());
    }

    /**
     * Copies the course into the form. Null numeric fields leave their inputs untouched, and the
     * calorie label is cleared when the calorie is null.
     */
    public void initUI() {
        ImageUtils.loadUrl(course.getPhoto(), binding.iv, R.mipmap.ic_transparent);
        binding.edtName.setText(course.getName());
        if (course.getDuration() != null) {
            binding.tvDuration.setText(course.getDuration() + "分钟");
        }
        if (course.getPrice() != null) {
            binding.edtPrice.setText(course.getPrice() + "");
        }
        if (course.getMinPrice() != null) {
            binding.edtMinPrice.setText(course.getMinPrice() + "");
        }
        if (course.getNumberLimit() != null) {
            binding.edtLimitNumber.setText(course.getNumberLimit() + "");
        }
        binding.edtComment.setText(course.getDescription());
        binding.tvCourseTemplateName.setText(course.getTemplateName());
        if (course.getCalorie() != null) {
            binding.tvCal.setText(course.getCalorie() + " kcal");
        } else {
            binding.tvCal.setText("");
        }
        // The label only tells whether any performance levels exist; the levels are edited in
        // CourseAchievementActivity.
        if (course.getSalePerformanceLevels().size() == 0) {
            binding.tvCoursePrice.setText("请设置上课业绩*");
        } else {
            binding.tvCoursePrice.setText("已设置上课业绩");
        }
        if (course.getEffectiveDays() != null) {
            binding.edtDays.setText(course.getEffectiveDays() + "");
        }
        // A main-store course shows the all-stores label. Otherwise the course's club name is
        // shown.
        if (course.getMainStore()) {
            binding.tvClubName.setText("全部门店");
        } else {
            binding.tvClubName.setText(course.getClubName());
        }
        // When no club name is shown, the current club is used as the default. It is also appended
        // to both shared lists so that confirm's club check passes.
        if (TextUtils.isEmpty(binding.tvClubName.getText().toString())) {
            binding.tvClubName.setText(UserInfoManager.getInstance().getClubName());
            course.getSharedClubIds().add(UserInfoManager.getInstance().getClubId());
            CourseShared courseShared = new CourseShared();
            courseShared.setClubId(UserInfoManager.getInstance().getClubId());
            courseShared.setClubName(UserInfoManager.getInstance().getClubName());
            course.getSharedClubs().add(courseShared);
        }
        if (course.getOrderNumber() != null) {
            binding.edtCourseIndex.setText(course.getOrderNumber() + "");
        }
        if (course.getStandardPrice() != null) {
            binding.edtOnlineStandardPrice.setText(course.getStandardPrice() + "");
        }
        binding.sbRefundDiscount.setChecked(course.getDiscountRefund());
        // Runs last, so the online switch is cleared if the loaded course cannot be sold online.
        switchOnlineEnable();
    }

    /**
     * Unchecks online sale when the online row is hidden or any requirement fails: sale type 0,
     * one-to-one, and not trial. It never checks the switch, only clears it. Unchecking fires the
     * sbOnline listener, which hides the spec section.
     */
    private void switchOnlineEnable() {//标准课 低频次 无限制
        if (binding.rlOnline.getVisibility() != View.VISIBLE ||  course.getSaleType() != 0 ||  course.getRelationType() != CourseRelationType.SINGLE_CLASS.value() || course.isTrial()) {
            binding.sbOnline.setChecked(false);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Starts with no data; the course's resources are bound further down, after the click
        // handler is set.
        mAdapter = new AddImgAndVideoWithDeleteAdapter(null);
        // The media grid uses 5 columns on tablets and 4 on other devices.
        binding.rvList.setLayoutManager(new GridLayoutManager(this, QMUIDeviceHelper.isTablet(aty) ? 5 : 4));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Every item is read as a CourseImgAdd, which decides below whether it is an empty
                // slot, a picture or a video.
                final CourseImgAdd img = (CourseImgAdd) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The adapter position is used as an index into course.getResources(), so
                        // the adapter has to be showing that same list in the same order.
                        course.getResources().remove(position);
                        mAdapter.setData(course.getResources());
                        break;
                    case R.id.iv:
                        // An item with neither video nor picture is the add slot. It opens the
                        // media picker with the current resources and a limit of 9.
                        if (TextUtils.isEmpty(img.getVideo()) && TextUtils.isEmpty(img.getPicture())) {
                            //添加图片 视频
                            VideoAndPhotoActivity.getNewInstance(aty, true, course.getResources(), 9, true);
                        } else if (TextUtils.isEmpty(img.getVideo())) {
                            // A picture-only item opens the pager at its index within all picture
                            // URLs. getImageUrls returns the URL list under "urls" and the
                            // position under "pos".
                            HashMap<String, Object> data = mAdapter.getImageUrls(img.getPicture());
                            ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) data.get("urls"), (int) data.get("pos"), view);
                        } else {
                            // An item with a video plays that video.
                            VideoPlayActivity.getNewInstance(aty, img.getVideo(), true, false);
                        }
                        break;
                }
            }
        });
        mAdapter.setData(course.getResources());
        // All of these rows and buttons share one handler, onViewClicked, which switches on the
        // view id.
        binding.rlCamera.setOnClickListener(this::onViewClicked);
        binding.rlDuration.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlCourseTemplate.setOnClickListener(this::onViewClicked);
        binding.tvTrial.setOnClickListener(this::onViewClicked);
        binding.tvCourse.setOnClickListener(this::onViewClicked);
        binding.tvOneToOne.setOnClickListener(this::onViewClicked);
        binding.tvOneToMulti.setOnClickListener(this::onViewClicked);
        binding.tvTimeCourse.setOnClickListener(this::onViewClicked);
        binding.tvPeriodCourse.setOnClickListener(this::onViewClicked);
        binding.rlCourseCal.setOnClickListener(this::onViewClicked);
        binding.rlCoursePrice.setOnClickListener(this::onViewClicked);
        binding.rlClub.setOnClickListener(this::onViewClicked);
        binding.rlRefundPolicy.setOnClickListener(this::onViewClicked);
        binding.ivRefundDiscountHint.setOnClickListener(this::onViewClicked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        // Clears the cover photo only when the deleted URL is the current photo. The view then
        // reloads with the empty value, which shows the transparent placeholder.
        if (event.getUrl().equals(course.getPhoto())) {
            course.setPhoto("");
            ImageUtils.loadUrl(course.getPhoto(), binding.iv, R.mipmap.ic_transparent);
        }
    }

    /**
     * Styles one button of a toggle pair as chosen. Callers always pair it with setUnSelectedUI on
     * the other button.
     */
    private void setSelectedUI(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
        tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
    }

    private void setUnSelectedUI(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.colorFont15));
        tv.setBackgroundResource(R.drawable.selectable_transparent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_camera:
                // Without a photo, a tap picks one. With a photo, the tap opens it in the
                // single-image viewer instead.
                if (TextUtils.isEmpty(course.getPhoto())) {
                    choosePhoto();
                } else {
                    ImageSingleActivity.newInstance(aty, course.getPhoto(), true, binding.iv);
                }
                break;
            case R.id.rl_duration:
                // Re-positions the wheel from the course before showing it, so the picker always
                // opens at the stored duration.
                pvCountOptions.setSelectOptions(getDurationPosition());
                pvCountOptions.show(view);
                // Hides the soft keyboard so it does not cover the picker.
                Utils.hiddenSoftInput(view, aty);
                break;
            case R.id.rl_course_cal:
                // With no calorie, the wheel opens at index 12 (300 kcal). Otherwise it opens at
                // calorie / 25, so 130 kcal opens at index 5 (125).
                if (course.getCalorie() == null) {
                    pvCalOptions.setSelectOptions(12);
                } else {
                    pvCalOptions.setSelectOptions(course.getCalorie() / 25);
                }
                pvCalOptions.show(view);
                Utils.hiddenSoftInput(view, aty);
                break;
            case R.id.rl_course_price:
                // Passes the current levels; the edited levels come back through
                // CourseAchievementRefreshEvent.
                CourseAchievementActivity.getNewInstance(aty, course.getSalePerformanceLevels());
                break;
            // Checks run in a fixed order, and each failure shows a toast and returns without
            // submitting. Values parsed before a later failure have already been written to the
            // course.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(binding.edtName.getText().toString())) {
                    ViewInject.toastError("请输入课程名称");
                    return;
                } else {
                    course.setName(binding.edtName.getText().toString());
                }
                if (course.getDuration() == null) {
                    ViewInject.toastError("请选择课程时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtPrice.getText().toString())) {
                    ViewInject.toastError("请输入标准价格");
                    return;
                }

                if (TextUtils.isEmpty(binding.tvClubName.getText().toString())) {
                    ViewInject.toastError("请选择可用门店");
                    return;
                }
                // Days are required only while the days row is visible, which happens for the
                // timed sale type.
                if (binding.rlCourseDays.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(binding.edtDays.getText().toString())) {
                        ViewInject.toastError("请输入课程周期");
                        return;
                    }
                    course.setEffectiveDays(Integer.parseInt(binding.edtDays.getText().toString()));
                }
                // The count is optional. A blank count leaves the course's previous value in
                // place.
                if (binding.rlCourseCount.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(binding.edtCourseCount.getText().toString())) {
                        course.setEffectiveCount(Integer.parseInt(binding.edtCourseCount.getText().toString()));
                    }
                }

                try {
                    course.setPrice(Double.parseDouble(binding.edtPrice.getText().toString()));
                } catch (Exception e) {
                    ViewInject.toastError("请输入正确的标准价格");
                    return;
                }
                try {
                    // The limit is null whenever the limit row is hidden, which is the one-to-one
                    // case. A value that fails to parse shows a message and stops the confirm.
                    if (binding.rlLimitNumber.getVisibility() == View.GONE) {
                        course.setNumberLimit(null);
                    } else {
                        course.setNumberLimit(Integer.parseInt(binding.edtLimitNumber.getText().toString()));
                    }
                } catch (Exception e) {
                    ViewInject.toastError("请输入正确的限制人数");
                    return;
                }

                // A blank sort index is sent as null instead of keeping an older value.
                if (TextUtils.isEmpty(binding.edtCourseIndex.getText().toString())) {
                    course.setOrderNumber(null);
                } else {
                    course.setOrderNumber(Integer.parseInt(binding.edtCourseIndex.getText().toString()));
                }
                // The minimum price is optional, but a non-blank value that fails to parse stops
                // the confirm.
                if (!TextUtils.isEmpty(binding.edtMinPrice.getText().toString())) {
                    try {
                        course.setMinPrice(Double.parseDouble(binding.edtMinPrice.getText().toString()));
                    } catch (Exception e) {
                        ViewInject.toastError("请输入正确的最低价格");
                        return;
                    }
                }

                // Online specs are validated only while the spec section is visible. A price
                // entered here overrides any value stored from the spec screens.
                if (binding.llSpec.getVisibility() == View.VISIBLE) {

                    if (TextUtils.isEmpty(binding.edtOnlineStandardPrice.getText().toString())) {
                        ViewInject.toastError("请输入线上售价");
                        return;
                    }

                    try {
                        course.setStandardPrice(Double.parseDouble(binding.edtOnlineStandardPrice.getText().toString()));
                    } catch (Exception e) {
                        ViewInject.toastError("请输入正确的线上售价");
                        return;
                    }

                    if (course.getSpecs().size() <= 0) {
                        ViewInject.toastError("请添加线上规格");
                        return;
                    }

                    // isStandardPriceOk turns false at the first spec missing its number, price or
                    // effective days. isAllSpecStandardPriceOk starts false and becomes true only
                    // once a spec passes, and the loop stops at the first spec whose price divided
                    // by its number is above the online price. For example, with an online price
                    // of 100, a spec of 450 for 5 (90 each) passes, while 600 for 5 (120 each)
                    // fails.
                    boolean isStandardPriceOk = true;
                    boolean isAllSpecStandardPriceOk = false;
                    for (CourseSpec spec : course.getSpecs()) {
                        if (spec.getNumber() == null || spec.getPrice() == null || spec.getEffectiveDay() == null) {
                            isStandardPriceOk = false;
                            break;
                        }
                        if (spec.getPrice() != null && course.getStandardPrice() < spec.getPrice() / spec.getNumber()) {
                            isAllSpecStandardPriceOk = false;
                            break;
                        } else {
                            isAllSpecStandardPriceOk = true;
                        }
                    }

                    if (!isStandardPriceOk) {
                        ViewInject.toastError("请完善课程规格信息");
                        return;
                    }

                    if (!isAllSpecStandardPriceOk) {
                        ViewInject.toastError("课程规格价格不得高于线上售价");
                        return;
                    }
                } else {
                    // When the section is hidden, the specs are cleared so none are submitted.
                    course.getSpecs().clear();
                }


                course.setDescription(binding.edtComment.getText().toString());
                submit();
                break;
            case R.id.tv_one_to_one:
                // Relation type, trial and sale type are fixed once the course has an id; these
                // buttons only work for new courses.
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                setSelectedUI(binding.tvOneToOne);
                setUnSelectedUI(binding.tvOneToMulti);
                course.setRelationType(CourseRelationType.SINGLE_CLASS.value());
                binding.rlLimitNumber.setVisibility(View.GONE);
                // Switching back to one-to-one does not turn online sale on again. It only clears
                // the switch when another requirement still fails.
                switchOnlineEnable();
                break;
            case R.id.tv_one_to_multi:
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                // Group classes cannot be sold online, so the switch is cleared before the type
                // changes.
                binding.sbOnline.setChecked(false);
                setUnSelectedUI(binding.tvOneToOne);
                setSelectedUI(binding.tvOneToMulti);
                course.setRelationType(CourseRelationType.GROUP_CLASS.value());
                binding.rlLimitNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_course:
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                setUnSelectedUI(binding.tvTrial);
                setSelectedUI(binding.tvCourse);
                course.setTrial(false);
                switchOnlineEnable();
                break;
            case R.id.tv_trial:
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }

                // Trial courses cannot be sold online, so the switch is cleared first.
                binding.sbOnline.setChecked(false);
                setSelectedUI(binding.tvTrial);
                setUnSelectedUI(binding.tvCourse);
                course.setTrial(true);
                break;

            case R.id.rl_course_template:
                // Opens the template picker at the current template; the choice comes back as
                // SelectCourseTemplateEvent.
                CourseTemplateActivity.getNewInstance(aty, course.getTemplateId(), true);
                break;
            case R.id.tv_time_course:
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                // The timed sale type cannot be sold online. It shows the count, days and
                // performance rows that confirm then reads.
                binding.sbOnline.setChecked(false);
                setUnSelectedUI(binding.tvPeriodCourse);
                setSelectedUI(binding.tvTimeCourse);
                binding.rlCourseCount.setVisibility(View.VISIBLE);
                binding.rlCourseDays.setVisibility(View.VISIBLE);
                binding.rlCoursePrice.setVisibility(View.VISIBLE);
                course.setSaleType(1);
                break;
            case R.id.tv_period_course:
                if (course.getId() != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                setSelectedUI(binding.tvPeriodCourse);
                setUnSelectedUI(binding.tvTimeCourse);
                binding.rlCourseCount.setVisibility(View.GONE);
                binding.rlCourseDays.setVisibility(View.GONE);
                binding.rlCoursePrice.setVisibility(View.GONE);
                course.setSaleType(0);
                switchOnlineEnable();
                break;
            case R.id.rl_club:
                // The selector gets the main-store flag, the loaded clubs and the current shares,
                // and answers with SelectShareClubEvent.
                SelectClubActivity.getNewInstance(aty, course.getMainStore(), courseShareds, course.getSharedClubs());
                break;
            case R.id.rl_refund_policy:
                UIHelper.create().getRefundPolicyDialog(aty);
                break;
            case R.id.iv_refund_discount_hint:
                UIHelper.create().getRefundRecoveryDiscountPolicyDialog(aty);
                break;
        }
    }

    private void submit() {
        // The progress dialog is dismissed in both the success and the failure callbacks.
        showProgressDialog();
        // The same request is used to add and to edit; the course id decides which one the server
        // performs.
        CourseRequest.getInstance().addCourse(aty, course, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (course == null) {
                    return;
                }
                // The toast is chosen before the course is replaced, because the server copy would
                // carry an id even for a new course.
                if (course.getId() == null) {
                    ViewInject.toast("添加成功");
                } else {
                    ViewInject.toast("修改成功");
                }
                course = JsonUtils.object(t, Course.class);
                // Finishes the screen first, then posts the parsed server copy so course lists can
                // refresh with it.
                aty.finish();
                EventBus.getDefault().post(new RefreshCourseListEvent(course));
                dialogDismiss();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }
        });
    }

    @Override
    public void setImage(String image) {
        super.setImage(image);
        ImageUtils.loadUrl(image, binding.iv);
        course.setPhoto(image);
    }

    @Override
    public void setRootView() {
        binding = CourseEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        // Replaces the whole resource list with the picker's result and shows it in the grid.
        course.setResources(event.getImgs());
        mAdapter.setData(event.getImgs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        // Re-opens photo selection only when the image being modified is the current cover photo.
        if (event.getUrl().equals(course.getPhoto())) {
            choosePhoto();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCourseTemplateEvent event) {
        // Stores both the name and the id; the id is what the template picker is opened with next
        // time.
        binding.tvCourseTemplateName.setText(event.getCourseTemplate().getName());
        course.setTemplateName(event.getCourseTemplate().getName());
        course.setTemplateId(event.getCourseTemplate().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseAchievementRefreshEvent event) {
        course.setSalePerformanceLevels(event.getSalePerformanceLevels());
        // Keeps the performance label in step with the returned levels, using the same wording as
        // initUI.
        if (course.getSalePerformanceLevels().size() == 0) {
            binding.tvCoursePrice.setText("请设置上课业绩*");
        } else {
            binding.tvCoursePrice.setText("已设置上课业绩");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectShareClubEvent event) {
        course.setMainStore(event.isMainStore());
        // Main store clears both shared lists to null and shows the all-stores label. Otherwise
        // the selected ids and clubs are stored, and the label comes from course.getClubName().
        if (event.isMainStore()) {
            course.setSharedClubIds(null);
            course.setSharedClubs(null);
            binding.tvClubName.setText("全部门店");
        } else {
            course.setSharedClubIds(event.getShareClubIds());
            course.setSharedClubs(event.getSelectCourseShareds());
            binding.tvClubName.setText(course.getClubName());
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(CourseSpecEvent event) {
        // A null spec removes the row at the position, position -1 appends the spec, and any other
        // position replaces that row. The adapter is then refreshed with the updated list.
        if (event.getCourseSpec() == null) {
            course.getSpecs().remove(event.getPosition());
        } else {
            if (event.getPosition() == -1) {
                course.getSpecs().add(event.getCourseSpec());
            } else {
                course.getSpecs().set(event.getPosition(), event.getCourseSpec());
            }
        }
        mSpecAdapter.setNewData(course.getSpecs());
    }
}
