/*
 * Shows a paged list of course ratings for the current club, filtered by one shared RatingSearch
 * that is edited by the drop-down panels (rating time, course type, trainer for admins only, star
 * score) and by the removable filter tags. Every filter change goes through refresh. When
 * selectPos is 0, refresh reloads the paged list from page 0 through getData, which also reloads
 * the average score and the per-star counts. When selectPos is 1 or 2, refresh fetches rows
 * grouped by trainer or by course through search, and rvList switches between mAdapter and
 * mSortAdapter to match. The isTrial flag from the launch bundle is sent with every rating request
 * and decides which courses the course-type panel lists. initWidget reads binding and
 * mDropDownMenu, which setRootView sets, then builds the panels, wires the listeners and issues
 * the first load.
 */
package com.tortelin.trainer.assistant.ui.course.rating;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingPercentAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingSortAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingSortScoreAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingSortTagAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseTrainerSortAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseTypeSortAdapter;
import com.tortelin.trainer.assistant.adapter.questionnaire.QuestionSortAdapter;
import com.tortelin.trainer.assistant.databinding.CourseRatingListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.CourseRatingLight;
import com.tortelin.trainer.assistant.domain.CourseRatingQuestionnaire;
import com.tortelin.trainer.assistant.domain.CourseRatingStatistics;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.RatingSearch;
import com.tortelin.trainer.assistant.domain.TrainPlanCourseRatingDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.yyydjk.library.DropDownMenu;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 教练助手-课程评价反馈，分页数据
 */

public class RatingCourseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * View binding created in setRootView. initWidget reads its toolbar and drop-down menu through
     * it, so it must be set before initWidget runs.
     */
    private CourseRatingListBinding binding;

    TextView tvAll;
    TextView tvTrainerSort;
    TextView tvCourseSort;

    SwipeRefreshLayout srfList;
    EmptyLayout el;
    RecyclerView rvList;
    CourseRatingAdapter mAdapter;
    /**
     * Adapter for grouped rows, by trainer or by course. rvList is switched between this adapter
     * and mAdapter according to selectPos.
     */
    CourseRatingSortAdapter mSortAdapter;

    TextView tvAverageRating;

    /**
     * Last parsed page response. getData's onFinish compares its total page count with pageNum to
     * decide whether load-more stays enabled. While it is still null (no page parsed yet),
     * load-more is kept off.
     */
    DataInPage<TrainPlanCourseRatingDetail> dataInPage;
    /**
     * Rows accumulated across all loaded pages. The same list is handed to mAdapter. It is cleared
     * by refresh, and by getData whenever page 0 is reloaded.
     */
    List<TrainPlanCourseRatingDetail> ratingDetails = new ArrayList<>();
    /**
     * Cached grouped result for selectPos 1. While it is non-empty, search shows it again without
     * a request. refresh clears it, so the next search refetches.
     */
    List<CourseRatingLight> trainerSortRatingDetails = new ArrayList<>();
    /**
     * Same cache as the trainer list, but for the course grouping used when selectPos is 2.
     */
    List<CourseRatingLight> courseSortRatingDetails = new ArrayList<>();
    /**
     * Index of the next page to request, starting at 0. Each parsed response increments it.
     * Example with 3 total pages: after the first response pageNum is 1 and 3 > 1 keeps load-more
     * on; after the third it is 3 and load-more turns off.
     */
    int pageNum = 0;

    // 搜索条件
    RatingSearch ratingSearch = new RatingSearch();

    /**
     * Hosts the filter tabs. Tab order follows the order in which the init*View methods append to
     * headers and popupViews.
     */
    DropDownMenu mDropDownMenu;

    RecyclerView rvSortTagList;
    CourseRatingSortTagAdapter mSortTagAdapter;
    // 排序回显
    List<String> sortTag = new ArrayList<>();

    // 时间筛选
    RecyclerView rvShortcutTimeList;
    QuestionSortAdapter mShortcutAdapter;
    SegmentedGroup mSegmentedGroup;
    RadioButton rbCustom;
    RadioButton rbShortcut;
    RelativeLayout rlTime;
    TextView tvStartTime;
    RelativeLayout rlStartTime;
    FrameLayout flContainer;
    TextView tvEndTime;
    RelativeLayout rlEndTime;
    TextView tvTimeConfirm;

    // 课程分类筛选
    RecyclerView rvCourseTypeList;
    CourseTypeSortAdapter mCourseTypeAdapter;
    TextView tvCourseTypeConfirm;

    // 评分筛选
    RecyclerView rvScoreList;
    TextView tvScoreSortConfirm;
    CourseRatingSortScoreAdapter mRatingSortScoreAdapter;

    // 教练筛选
    RecyclerView rvTrainerList;
    TextView tvTrainerConfirm;
    CourseTrainerSortAdapter mTrainerAdapter;

    RecyclerView rvAverageRatingPercent;
    CourseRatingPercentAdapter mCourseRatingPercentAdapter;

    /**
     * headers and popupViews are parallel lists. Each init*View method appends its title and its
     * panel together, so index i in one matches index i in the other.
     */
    private List<String> headers = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();

    /**
     * Labels of the shortcut time chips. The time confirm handler maps each chip position to a
     * date range, so reordering these labels changes which range each label gets.
     */
    List<String> shortcutList = new ArrayList<>();

    /**
     * Range picked in the time panel. It is copied into ratingSearch only after the confirm
     * handler's checks pass.
     */
    private String startTime;
    private String endTime;
    private TimePickerView pvTime;
    /**
     * Tells the picker's change listener which field to write: true means the start field, false
     * the end field. The clicks on the start and end rows set it.
     */
    private boolean isStartTime = true;
    /**
     * Position of the tapped shortcut chip, or -1 until one is tapped. Confirm rejects -1 with a
     * toast.
     */
    private int shortcutTimePos = -1;

    /**
     * Starts empty, so the first opening of the course-type tab triggers getCourseList. After
     * loading, index 0 holds the "全部" placeholder, so the list is never empty again and is not
     * refetched.
     */
    List<Course> courseList = new ArrayList<>();

    /**
     * Same lazy-load pattern as courseList, for the admin-only trainer panel. It is filled by
     * getTrainerList, with "全部" at index 0.
     */
    List<ClubTrainer> trainers = new ArrayList<>();

    /**
     * Per-star values in the order five, four, three, two, one star. initWidget fills it with five
     * zeros, so the percent list has five rows before any statistics arrive.
     */
    List<Integer> ratingPercents = new ArrayList<>();

    /// 筛选【全部、老师、课程】
    int selectPos = 0;

    LinearLayout llSort;

    /**
     * Read from the launch bundle. It chooses the toolbar title and which courses the course
     * filter offers, and it is passed with every rating and statistics request.
     */
    boolean  isTrial;

    /**
     * Latest statistics response. It is replaced on every getData call.
     */
    CourseRatingStatistics courseRatingStatistics;

    View timeSortView;
    View courseTypeSortView;
    View trainerSortView;
    View scoreSortView;

    /**
     * 获取课程详情
     */
    private void getCourseDetail(final TrainPlanCourseRatingDetail item) {
        // Loads the full plan-course detail for a tapped rating row, then opens the detail screen.
        // The trainee object passed along is built from the row's own trainee id, name and photo.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, item.getTraineeId(), item.getPlanCourseId(), false, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the progress dialog is always
                // dismissed.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response can arrive after the screen is closed. Returning here avoids touching
                // views or opening a screen from a finishing activity; the callbacks below use the
                // same guard.
                if(aty == null || aty.isFinishing()) return;
                TrainPlanCourseDetail courseDetail = JsonUtils.object(result, TrainPlanCourseDetail.class);
                ClubTraineeInfo trainee = new ClubTraineeInfo();
                trainee.setId(item.getTraineeId());
                trainee.setName(item.getTraineeName());
                trainee.setPhoto(item.getTraineePhoto());
                TrainPlanCourseDetailActivity.getNewInstance(aty, trainee, courseDetail);
            }
        });
    }

    /**
     * 获取相应的课程
     */
    private void getCourseList() {
        // Fetches all courses for the course-type panel. It keeps only those whose trial flag
        // equals isTrial: trial courses on the trial screen, non-trial courses otherwise. It then
        // prepends a placeholder entry.
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty == null || aty.isFinishing()) return;
                courseList = JsonUtils.listObject(result, new TypeToken<List<Course>>(){}.getType());
                if (courseList != null) {
                    // The explicit Iterator is used so items can be removed while looping;
                    // removing inside a for-each loop would throw ConcurrentModificationException.
                    Iterator<Course> iterator = courseList.iterator();
                    while (iterator.hasNext()) {
                        Course course = iterator.next();
                        if (isTrial) {
                            if (!course.isTrial()) {
                                iterator.remove();
                            }
                        } else {
                            if (course.isTrial()) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // The placeholder has a name but no id. The confirm handler treats position 0 as
                // "no course filter" and sets the course id and name to null.
                Course course = new Course();
                course.setName("全部");
                courseList.add(0, course);
                // The filtered list, placeholder included, becomes the adapter's data, replacing
                // the empty list given in initCourseTypeView.
                mCourseTypeAdapter.setNewData(courseList);
            }
        });
    }

    /**
     * 获取课程评价反馈分页数据
     */
    private void getData() {
        // Loads the next page of individual ratings for the current filters. It rebuilds the tag
        // row from ratingSearch first. Statistics are requested on every call, including load-more
        // pages.
        setSortTag();
        // Calls cancelAll on the shared HTTP client before the statistics and page requests are
        // issued. Because of that order, cancelAll runs before those two requests are sent.
        KJHttp.getInstance(null).cancelAll();
        getRatingStatistics();
        // The full loading state appears only for page 0. Later pages rely on the adapter's
        // load-more footer instead.
        if (pageNum == 0) {
            el.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        TeamReportRequest.getInstance().getPlanCourseRatings(aty, pageNum, ratingSearch, isTrial, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // Decides whether load-more stays on: it does only while the server reports more
                // pages than have been loaded (see pageNum).
                if(dataInPage !=null){
                    if(dataInPage.getTotalPages()> pageNum){
                        mAdapter.setEnableLoadMore(true);
                    }else{
                        mAdapter.setEnableLoadMore(false);
                    }
                }else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Ends the current load-more cycle on both success and failure, so the footer does
                // not stay in its loading state.
                mAdapter.loadMoreComplete();
                // The empty or no-data view is driven by whatever mAdapter holds after this
                // response, successful or not.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty == null || aty.isFinishing()) return;
                dataInPage = (DataInPage<TrainPlanCourseRatingDetail>) JsonUtils.object(result, new TypeToken<DataInPage<TrainPlanCourseRatingDetail>>(){}.getType());
                if (dataInPage != null) {
                    // Page 0 means a fresh query, so the old rows are dropped first. Later pages
                    // are appended to them.
                    if (pageNum == 0) {
                        ratingDetails.clear();
                    }
                    ratingDetails.addAll(dataInPage.getData());
                    mAdapter.setNewData(ratingDetails);
                    // Re-attaching mAdapter switches rvList back from the grouped adapter if a
                    // grouped view was showing.
                    rvList.setAdapter(mAdapter);
                    // pageNum advances only on a parsed response. After a failed request the next
                    // load-more asks for the same page number again.
                    pageNum++;
                }
            }
        });
    }

    /**
     * Opens this screen with isTrial in the bundle under the key initData reads. The caller must
     * be a BaseActivity, because the cast is unchecked.
     */
    public static void getNewInstance(Activity activity, boolean isTrial) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrial", isTrial);
        ((BaseActivity) activity).showActivity(activity, RatingCourseActivity.class, bundle);
    }

    /**
     * 获取课程评价顶部统计数据
     */
    private void getRatingStatistics() {
        // Fetches the average score and the per-star counts for the same ratingSearch and isTrial
        // as the list.
        TeamReportRequest.getInstance().getRatingStatistics(aty, ratingSearch, isTrial,  new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty == null || aty.isFinishing()) return;
                courseRatingStatistics = JsonUtils.object(result, CourseRatingStatistics.class);
                // An average of exactly 0 is shown as "--". Any other value is shown through
                // Utils.getDecimal with 1 as its first argument.
                if (courseRatingStatistics.getAverageScore() == 0) {
                    tvAverageRating.setText("--");
                } else  {
                    tvAverageRating.setText(""+ Utils.getDecimal(1, courseRatingStatistics.getAverageScore()));
                }

                // Rebuilt in place in the same five-to-one star order as the zero placeholders
                // from initWidget, then pushed to the percent adapter.
                ratingPercents.clear();
                ratingPercents.add(courseRatingStatistics.getFiveStars());
                ratingPercents.add(courseRatingStatistics.getFourStars());
                ratingPercents.add(courseRatingStatistics.getThreeStars());
                ratingPercents.add(courseRatingStatistics.getTwoStars());
                ratingPercents.add(courseRatingStatistics.getOneStar());
                mCourseRatingPercentAdapter.updateData(ratingPercents);
            }
        });
    }

    /**
     * 获取相应的教练
     */
    private void getTrainerList() {
        // Fetches the club's trainers for the admin-only trainer panel, using the club id from
        // UserInfoManager.
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Besides ending the request, this also stops the pull-to-refresh spinner.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty == null || aty.isFinishing()) return;
                trainers = JsonUtils.listObject(result, new TypeToken<List<ClubTrainer>>(){}.getType());
                // As with courses, a "全部" entry without an id goes to index 0. The confirm handler
                // maps that index to clearing the trainer filter.
                ClubTrainer trainer = new ClubTrainer();
                trainer.setName("全部");
                trainers.add(0, trainer);
                mTrainerAdapter.setNewData(trainers);
            }
        });
    }

    /**
     * 筛选--课程类型
     */
    private void initCourseTypeView() {
        // Builds the course-type panel: a wrapping chip grid (Flexbox row, start-aligned) plus a
        // confirm button. Tapping a chip only moves the adapter's selection; ratingSearch changes
        // only on confirm. The panel is appended after the time panel, so it is the second tab.
        courseTypeSortView = getLayoutInflater().inflate(R.layout.course_rating_sort, null);
        tvCourseTypeConfirm = (TextView) courseTypeSortView.findViewById(R.id.tv_confirm);
        rvCourseTypeList = (RecyclerView) courseTypeSortView.findViewById(R.id.rv_list);
        mCourseTypeAdapter = new CourseTypeSortAdapter(courseList);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvCourseTypeList.setLayoutManager(layoutManager);
        rvCourseTypeList.setAdapter(mCourseTypeAdapter);
        mCourseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCourseTypeAdapter.setSelectPos(position);
            }
        });
        tvCourseTypeConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // -1 means no chip has been selected yet.
                if (mCourseTypeAdapter.getSelectPos() == -1) {
                    ViewInject.toastError("请选择课程类型");
                    return;
                }
                // Index 0 is the "全部" entry. Clearing both id and name removes the course filter,
                // and its tag disappears on the next setSortTag.
                if (mCourseTypeAdapter.getSelectPos() == 0) {
                    ratingSearch.setCourseId(null);
                    ratingSearch.setCourseName(null);
                } else {
                    ratingSearch.setCourseId(mCourseTypeAdapter.getItem(mCourseTypeAdapter.getSelectPos()).getId());
                    ratingSearch.setCourseName(mCourseTypeAdapter.getItem(mCourseTypeAdapter.getSelectPos()).getName());
                }
                // selectPos is left unchanged here, so refresh reloads whichever view is active:
                // the paged list, or the trainer or course grouping.
                mDropDownMenu.closeMenu();
                refresh();
            }
        });
        popupViews.add(courseTypeSortView);
        headers.add("课程类型");
    }

    /**
     * Builds the star-score panel from CourseRatingSortScoreAdapter.initData in a plain vertical
     * list. The selected position itself becomes the rate level.
     */
    private void initScoreView() {
        scoreSortView = getLayoutInflater().inflate(R.layout.course_rating_sort_score, null);
        rvScoreList = (RecyclerView) scoreSortView.findViewById(R.id.rv_list);
        tvScoreSortConfirm = (TextView) scoreSortView.findViewById(R.id.tv_confirm);
        mRatingSortScoreAdapter = new CourseRatingSortScoreAdapter(CourseRatingSortScoreAdapter.initData());
        rvScoreList.setLayoutManager(new LinearLayoutManager(this));
        rvScoreList.setAdapter(mRatingSortScoreAdapter);
        mRatingSortScoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRatingSortScoreAdapter.setSelectPos(position);
            }
        });
        tvScoreSortConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position 0 means no score filter. Any other position is used directly as the
                // level: position 3 gives rate level 3 and the tag text "3星". This handler has no
                // -1 check, unlike the course and trainer panels.
                if (mRatingSortScoreAdapter.getSelectPos() == 0) {
                    ratingSearch.setRateLevel(null);
                    ratingSearch.setRateLevelDesc(null);
                } else {
                    ratingSearch.setRateLevel(mRatingSortScoreAdapter.getSelectPos());
                    ratingSearch.setRateLevelDesc(mRatingSortScoreAdapter.getSelectPos() + "星");
                }
                refresh();
                mDropDownMenu.closeMenu();
            }
        });
        popupViews.add(scoreSortView);
        headers.add("评分筛选");
    }

    private void initTimePicker() {

        // The picker range runs from a fixed earliest date up to today, and its initial date is
        // today; both bounds come from Calendar instances.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 23);

        // 时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {

            // Nothing is done on a final selection. The dates are taken live through the change
            // listener below instead.
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Every wheel change writes the date, formatted yyyy-MM-dd, into the start or end
            // field chosen by isStartTime. The confirm handler later reads the dates back from
            // those fields.
            @Override
            public void onTimeSelectChanged(Date date) {
                if (isStartTime) {
                    tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                } else {
                    tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setDividerColor(0xffd4d4d4).setContentTextSize(20).setDate(selectedDate).setRangDate(startDate, selectedDate).setDecorView(flContainer).setBgColor(0xfffafafa).setOutSideCancelable(false).build();
        // With setOutSideCancelable(false), setDecorView(flContainer) and setType showing only the
        // year, month and day columns, this keeps the picker embedded in the time panel. Neither
        // an outside tap nor the back key dismisses it.
        pvTime.setKeyBackCancelable(false);

    }

    /**
     * 筛选--评课时间
     */
    private void initTimeSortView() {
        // Builds the time panel: a segmented toggle between shortcut chips and a custom
        // start-to-end range. Shortcut mode is the default, and both date fields start at today.
        // The panel is appended first, so it is the first tab.
        timeSortView = getLayoutInflater().inflate(R.layout.course_rating_time_sort, null);
        mSegmentedGroup = (SegmentedGroup) timeSortView.findViewById(R.id.segmented);
        rbCustom = (RadioButton) timeSortView.findViewById(R.id.rb_custom);
        rbShortcut = (RadioButton) timeSortView.findViewById(R.id.rb_shortcut);

        tvStartTime = (TextView) timeSortView.findViewById(R.id.tv_start_time);
        rlStartTime = (RelativeLayout) timeSortView.findViewById(R.id.rl_start_time);
        flContainer = (FrameLayout) timeSortView.findViewById(R.id.fl_container);
        tvEndTime = (TextView) timeSortView.findViewById(R.id.tv_end_time);
        rlEndTime = (RelativeLayout) timeSortView.findViewById(R.id.rl_end_time);
        rvShortcutTimeList = (RecyclerView) timeSortView.findViewById(R.id.rv_list);
        tvTimeConfirm = (TextView) timeSortView.findViewById(R.id.tv_confirm);
        rlTime = (RelativeLayout) timeSortView.findViewById(R.id.rl_time);

        tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));

        rbShortcut.setChecked(true);
        rlTime.setVisibility(View.GONE);
        rvShortcutTimeList.setVisibility(View.VISIBLE);

        // Switching modes only swaps visibility. The confirm handler decides which mode applies by
        // checking whether the chip list is visible.
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_custom:
                        rlTime.setVisibility(View.VISIBLE);
                        rvShortcutTimeList.setVisibility(View.GONE);
                        break;
                    case R.id.rb_shortcut:
                        rlTime.setVisibility(View.GONE);
                        rvShortcutTimeList.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        rlStartTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loads the start date into the picker, then animates the picker container and the
                // end row back to zero offset (dip2px of 0), so the picker sits under the start
                // row.
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0f)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0f)).setDuration(200).start();
            }
        });

        rlEndTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For the end date, the picker container moves down 60dp and the end row moves up
                // by the container height plus 2dp. This places the end row above the picker.
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(aty, 60f)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(aty, 2f))).setDuration(200).start();

            }
        });

        tvTimeConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shortcut mode. Chip position to range: 0 runs from getMonthFirstDay with -3 to
                // getLastMonthLastDay; 1 is last month; 2 is the current month; 3 runs 7 days back
                // to today; 4 runs 30 days back; any other position (5) runs 90 days back. The
                // dates are computed at confirm time, not when the chip is tapped.
                if (rvShortcutTimeList.getVisibility() == View.VISIBLE) {
                    if (shortcutTimePos == -1) {
                        ViewInject.toastError("请选择时间");
                        return;
                    } else if (shortcutTimePos == 0) {
                        startTime = DateUtils.getMonthFirstDay("yyyy-MM-dd", -3);
                        endTime = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                    } else if (shortcutTimePos == 1) {
                        startTime = DateUtils.getLastMonthFirstDay("yyyy-MM-dd");
                        endTime = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                    } else if (shortcutTimePos == 2) {
                        startTime = DateUtils.getMonthFirstDay("yyyy-MM-dd");
                        endTime = DateUtils.getMonthLastDay("yyyy-MM-dd");
                    } else if (shortcutTimePos == 3) {
                        startTime = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd");
                        endTime = DateUtils.getNowTime("yyyy-MM-dd");
                    } else if (shortcutTimePos == 4) {
                        startTime = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd");
                        endTime = DateUtils.getNowTime("yyyy-MM-dd");
                    } else {
                        startTime = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -90, "yyyy-MM-dd");
                        endTime = DateUtils.getNowTime("yyyy-MM-dd");
                    }
                } else {
                    // Custom mode compares the two dates as timestamps and rejects an end date
                    // earlier than the start. Equal dates pass, giving a one-day range that
                    // setSortTag shows as a single date.
                    if (DateUtils.str2Timestamp(tvEndTime.getText().toString(), "yyyy-MM-dd") < DateUtils.str2Timestamp(tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                        ViewInject.toastError("截止时间必须大于开始时间");
                        return;
                    } else {
                        startTime = tvStartTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                    }
                }
                // The dates go into ratingSearch, and selectPos returns to 0 before refresh, so
                // confirming a time range always shows the paged list.
                ratingSearch.setStartDate(startTime);
                ratingSearch.setEndDate(endTime);
                selectPos = 0;
                refresh();
                mDropDownMenu.closeMenu();
            }
        });

        shortcutList.add("前3月");
        shortcutList.add("上月");
        shortcutList.add("本月");
        shortcutList.add("近1周");
        shortcutList.add("近1月");
        shortcutList.add("近3月");
        // QuestionSortAdapter receives the labels plus an empty list. updateData is later given
        // the tapped label so that chip is shown as selected.
        mShortcutAdapter = new QuestionSortAdapter(shortcutList, new ArrayList<String>());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvShortcutTimeList.setLayoutManager(layoutManager);
        rvShortcutTimeList.setAdapter(mShortcutAdapter);
        mShortcutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is recorded here; confirm turns it into dates.
                shortcutTimePos = position;
                mShortcutAdapter.updateData(mShortcutAdapter.getData().get(position));
            }
        });
        popupViews.add(timeSortView);
        headers.add("评价时间");
    }

    /**
     * 筛选--教练
     */
    private void initTrainerView() {
        // Built only for admins, as decided in initWidget. It follows the same
        // chip-grid-and-confirm pattern as the course panel. Its adapter starts on the empty
        // trainers list and is filled lazily by getTrainerList.
        trainerSortView = getLayoutInflater().inflate(R.layout.course_rating_sort, null);
        rvTrainerList = (RecyclerView) trainerSortView.findViewById(R.id.rv_list);
        tvTrainerConfirm = (TextView) trainerSortView.findViewById(R.id.tv_confirm);
        mTrainerAdapter = new CourseTrainerSortAdapter(trainers);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTrainerList.setLayoutManager(layoutManager);
        rvTrainerList.setAdapter(mTrainerAdapter);
        mTrainerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTrainerAdapter.setSelectPos(position);
            }
        });
        tvTrainerConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // -1 means no trainer chip selected yet. Index 0 is "全部" and clears the trainer
                // filter.
                if (mTrainerAdapter.getSelectPos() == -1) {
                    ViewInject.toastError("请选择教练");
                    return;
                }
                if (mTrainerAdapter.getSelectPos() == 0) {
                    ratingSearch.setTrainerId(null);
                    ratingSearch.setTrainerName(null);
                } else {
                    ratingSearch.setTrainerId(mTrainerAdapter.getItem(mTrainerAdapter.getSelectPos()).getId());
                    ratingSearch.setTrainerName(mTrainerAdapter.getItem(mTrainerAdapter.getSelectPos()).getName());
                }
                // Confirming a trainer also returns to the paged list before reloading.
                selectPos = 0;
                refresh();
                mDropDownMenu.closeMenu();
            }
        });
        popupViews.add(trainerSortView);
        headers.add("上课教练");
    }

    private void sortByTrainer() {

    }

    /**
     * Central reload after any filter change. It clears all three caches so no stale rows are
     * reused. selectPos 0 restarts paging from page 0; selectPos 1 or 2 calls search, whose cache
     * check now falls through to the network request.
     */
    private void refresh() {
        ratingDetails.clear();
        trainerSortRatingDetails.clear();
        courseSortRatingDetails.clear();
        if (selectPos == 0) {
            pageNum = 0;
            getData();
        } else if (selectPos == 1) {
            search();
        } else if (selectPos == 2) {
            search();
        }
    }

    /**
     * Resets all three toggle buttons to the unselected colour and background. Each caller then
     * highlights the button it activates.
     */
    private void resetSortBtn() {
        tvAll.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        tvTrainerSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        tvCourseSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        tvAll.setBackgroundResource(R.drawable.selectable_transparent);
        tvTrainerSort.setBackgroundResource(R.drawable.selectable_transparent);
        tvCourseSort.setBackgroundResource(R.drawable.selectable_transparent);
    }

    /**
     * 1级菜单排序【按老师、按课程】
     */
    private void search() {

        // Shows grouped rows for selectPos 1 (trainer) or 2 (course). A non-empty cache is rebound
        // directly with no request; only an empty cache reaches the request below.
        if (selectPos == 1 && trainerSortRatingDetails.size() > 0) {
            mSortAdapter.setNewData(trainerSortRatingDetails);
            mSortAdapter.setSearchType(selectPos);
            rvList.setAdapter(mSortAdapter);
            setNoDataUI(el, trainerSortRatingDetails);
            return;
        } else if (selectPos == 2 && courseSortRatingDetails.size() > 0) {
            mSortAdapter.setNewData(courseSortRatingDetails);
            mSortAdapter.setSearchType(selectPos);
            rvList.setAdapter(mSortAdapter);
            setNoDataUI(el, courseSortRatingDetails);
            return;
        }
        // The tag row is rebuilt and the loading state shown only when a request is actually made.
        setSortTag();
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TeamReportRequest.getInstance().getPlanCourseRatingsBySort(aty, selectPos, ratingSearch, isTrial, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // The empty view follows the grouped adapter's data after a success or a failure.
                setNoDataUI(el, mSortAdapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty == null || aty.isFinishing()) return;
                // The parsed list is stored in the cache matching the current selectPos, so
                // toggling back to it later reuses it until the next refresh.
                if (selectPos == 1) {
                    trainerSortRatingDetails = JsonUtils.arrayListObject(result, new TypeToken<List<CourseRatingLight>>(){}.getType());
                    mSortAdapter.setNewData(trainerSortRatingDetails);
                    mSortAdapter.setSearchType(selectPos);
                    rvList.setAdapter(mSortAdapter);
                } else if (selectPos == 2) {
                    courseSortRatingDetails = JsonUtils.arrayListObject(result, new TypeToken<List<CourseRatingLight>>(){}.getType());
                    mSortAdapter.setNewData(courseSortRatingDetails);
                    mSortAdapter.setSearchType(selectPos);
                    rvList.setAdapter(mSortAdapter);
                }
            }
        });
    }

    /**
     * 筛选条件回显
     */
    private void setSortTag() {
        // Rebuilds the filter tags from ratingSearch in the order time, course, trainer, score.
        // Each tag's text prefix is what the tag click handler matches to know which filter to
        // clear. The time tag shows one date when start equals end, otherwise "start 至 end". The
        // tag row is hidden when no filter is set.
        sortTag.clear();
        if (!TextUtils.isEmpty(ratingSearch.getStartDate())) {
            if (ratingSearch.getEndDate().equals(ratingSearch.getStartDate())) {
                sortTag.add("时间：" + ratingSearch.getStartDate());
            } else {
                sortTag.add("时间：" + ratingSearch.getStartDate() + " 至 " + ratingSearch.getEndDate());
            }
        }
        if (!TextUtils.isEmpty(ratingSearch.getCourseName())) {
            sortTag.add("课程：" + ratingSearch.getCourseName());
        }
        if (!TextUtils.isEmpty(ratingSearch.getTrainerName())) {
            sortTag.add("教练：" + ratingSearch.getTrainerName());
        }
        if (!TextUtils.isEmpty(ratingSearch.getRateLevelDesc())) {
            sortTag.add("评分：" + ratingSearch.getRateLevelDesc());
        }
        if (sortTag.size() > 0) {
            rvSortTagList.setVisibility(View.VISIBLE);
        } else {
            rvSortTagList.setVisibility(View.GONE);
        }
        // sortTag is the list the tag adapter was created with, so this rebinds it with the
        // rebuilt tags.
        mSortTagAdapter.setNewData(sortTag);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, isTrial keeps its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTrial = bundle.getBoolean("isTrial");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // 返回箭头黑色
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title depends on isTrial, and pageTitle is copied from the toolbar's title.
        binding.toolbar.getToolbar().setTitle(isTrial ? "体验课评价反馈" : "课程评价");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // Panel order is time, course type, trainer (admins only), score. This order fixes the tab
        // positions that switchMenu checks below.
        initTimeSortView();
        initCourseTypeView();
        // The default filter is the current month. It sits in ratingSearch before the first
        // getData, even though the time panel itself starts in shortcut mode with no chip
        // selected.
        ratingSearch.setStartDate(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        ratingSearch.setEndDate(DateUtils.getMonthLastDay("yyyy-MM-dd"));
        // Non-admins get no trainer tab, so mTrainerAdapter stays null. Their own trainer id is
        // fixed into every search instead.
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            initTrainerView();
        } else {
            ratingSearch.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        }

        initScoreView();
        // This content view holds the list, the statistics and the three toggles, and is handed to
        // the drop-down menu as the area under the tabs.
        View content = getLayoutInflater().inflate(R.layout.course_rating_content, null);

        srfList = (SwipeRefreshLayout) content.findViewById(R.id.srf_list);
        el = (EmptyLayout) content.findViewById(R.id.el);
        rvList = (RecyclerView) content.findViewById(R.id.rv_list);
        rvSortTagList = (RecyclerView) content.findViewById(R.id.rv_sort_list);
        rvAverageRatingPercent = (RecyclerView) content.findViewById(R.id.rv_average_rating_percent);
        tvAverageRating = (TextView) content.findViewById(R.id.tv_average_rating);
        tvAll = (TextView) content.findViewById(R.id.tv_all);
        tvTrainerSort = (TextView) content.findViewById(R.id.tv_trainer_sort);
        tvCourseSort = (TextView) content.findViewById(R.id.tv_course_sort);
        llSort = (LinearLayout) content.findViewById(R.id.ll_sort);

        mDropDownMenu.setDropDownMenu(headers, popupViews, content, 8);
        mDropDownMenu.setSwitchMenuListener(new DropDownMenu.SwitchMenuListener() {

            // Lazy loading on first opening: the code treats position 2 as the course-type tab and
            // position 4 as the trainer tab. The mTrainerAdapter check keeps non-admins, who have
            // no trainer panel, from requesting trainers.
            @Override
            public void switchMenu(int position) {
                if (position == 2) {
                    if (courseList.size() == 0) {
                        getCourseList();
                    }
                } else if (position == 4) {
                    if (trainers.size() == 0) {
                        if (mTrainerAdapter != null) {
                            getTrainerList();
                        }
                    }
                }
            }
        });

        srfList.setOnRefreshListener(this);
        mAdapter = new CourseRatingAdapter(ratingDetails, isTrial);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more calls getData, which requests the page given by the current pageNum.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row child clicks: the cl view fetches and opens the course detail; the avatar
                // opens the trainee detail built from the row's id and name; rl_detail parses the
                // row's trialContent JSON into questionnaire items and opens them with the rating
                // time formatted yyyy.MM.dd and the comment.
                switch (view.getId()) {
                    case R.id.cl: // 课程详情
                        getCourseDetail(mAdapter.getItem(position));
                        break;
                    case R.id.itv_head: {
                        ClubTraineeInfo info = new ClubTraineeInfo();
                        info.setId(mAdapter.getItem(position).getTraineeId());
                        info.setName(mAdapter.getItem(position).getTraineeName());
                        TraineeDetailActivity.getNewInstance(aty, info);
                        break;
                    }
                    case R.id.rl_detail:
                        ArrayList<CourseRatingQuestionnaire> list = JsonUtils.arrayListObject(mAdapter.getItem(position).getTrialContent(), new TypeToken<List<CourseRatingQuestionnaire>>(){}.getType());
                        RatingCourseQuestionnaireActivity.getNewInstance(aty, list, DateUtils.timestamp2Str(mAdapter.getItem(position).getRatedTs(), "yyyy.MM.dd"), mAdapter.getItem(position).getComment());
                        break;
                }
            }
        });

        // Created with no data. search sets the grouping type each time it binds data.
        mSortAdapter = new CourseRatingSortAdapter(null, selectPos);
        mSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a group drills into it. Its trainer or its course becomes the filter,
                // the toggle switches back to "all", and refresh loads the filtered paged list.
                if (selectPos == 1) {
                    ratingSearch.setTrainerId(mSortAdapter.getItem(position).getTrainerId());
                    ratingSearch.setTrainerName(mSortAdapter.getItem(position).getTrainerName());
                } else if (selectPos == 2) {
                    ratingSearch.setCourseId(mSortAdapter.getItem(position).getCourseId());
                    ratingSearch.setCourseName(mSortAdapter.getItem(position).getCourseName());
                }
                selectPos = 0;
                resetSortBtn();
                tvAll.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvAll.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                refresh();
            }
        });

        mSortTagAdapter = new CourseRatingSortTagAdapter(sortTag);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSortTagList.setLayoutManager(layoutManager);
        rvSortTagList.setAdapter(mSortTagAdapter);
        mSortTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped tag is identified by a substring of its text. The matching filter is
                // cleared and that panel's selection reset to index 0, the "全部" entry.
                if (mSortTagAdapter.getItem(position).contains("时间")) {
                    ratingSearch.setEndDate(null);
                    ratingSearch.setStartDate(null);
                } else if (mSortTagAdapter.getItem(position).contains("课程")) {
                    ratingSearch.setCourseName(null);
                    ratingSearch.setCourseId(null);
                    mCourseTypeAdapter.setSelectPos(0);
                } else if (mSortTagAdapter.getItem(position).contains("教练")) {
                    ratingSearch.setTrainerName(null);
                    ratingSearch.setTrainerId(null);
                    mTrainerAdapter.setSelectPos(0);
                } else if (mSortTagAdapter.getItem(position).contains("评分")) {
                    ratingSearch.setRateLevel(null);
                    ratingSearch.setRateLevelDesc(null);
                    mRatingSortScoreAdapter.setSelectPos(0);
                }
                // The tag is removed at once for immediate feedback. refresh then reloads, and its
                // getData or search rebuilds the tags from ratingSearch.
                mSortTagAdapter.getData().remove(position);
                mSortTagAdapter.notifyDataSetChanged();
                refresh();
            }
        });

        // The picker is built after initTimeSortView because it needs flContainer. It is shown
        // inside the time panel, starting at the start field's date.
        initTimePicker();
        pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
        pvTime.show(timeSortView, false);

        // Five zero placeholders, one per star level, matching the order used in
        // getRatingStatistics.
        ratingPercents.add(0);
        ratingPercents.add(0);
        ratingPercents.add(0);
        ratingPercents.add(0);
        ratingPercents.add(0);
        mCourseRatingPercentAdapter = new CourseRatingPercentAdapter(ratingPercents);
        rvAverageRatingPercent.setLayoutManager(new LinearLayoutManager(this));
        rvAverageRatingPercent.setAdapter(mCourseRatingPercentAdapter);

        tvAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetSortBtn();
                tvAll.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvAll.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                selectPos = 0;
                // Returning to "all" reuses already loaded rows. A request is made only when there
                // are none.
                if (ratingDetails.size() == 0) {
                    getData();
                } else {
                    mAdapter.setNewData(ratingDetails);
                    rvList.setAdapter(mAdapter);
                    setNoDataUI(el, ratingDetails);
                }
            }
        });

        tvTrainerSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetSortBtn();
                tvTrainerSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvTrainerSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                // Sets the grouping before search, because search picks its cache and its request
                // type from selectPos.
                selectPos = 1;
                search();
            }
        });

        tvCourseSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetSortBtn();
                tvCourseSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvCourseSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                // Same as the trainer toggle, with grouping 2 (by course).
                selectPos = 2;
                search();
            }
        });
        // First load uses the default current-month range plus any fixed trainer id.
        getData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through refresh, so it reloads whichever view is active.
        refresh();
    }

    @Override
    public void setRootView() {
        binding = CourseRatingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mDropDownMenu is taken from the binding here; initWidget uses it to install the tabs and
        // panels.
        mDropDownMenu = binding.dropDownMenu;
    }
}
