/*
 * Shows the details of one booking and lets its trainer act on it: cancel, complete or mark it
 * unfinished, set or cancel a substitute trainer, and link a training plan and course.
 * Group-course trainees can also be managed here. The booking comes from a parcel, or is fetched
 * by one of three ids; every load ends in initUI, which draws the page from the shared schedule
 * field. Picker screens send their choices back as EventBus events. Those handlers change schedule
 * in place, push the change to the server and redraw the affected part. Incoming intents first go
 * through a route check, which may restart the app through StartActivity instead of showing the
 * page. Location updates run while the page is open.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingTraineeForGroupAdapter;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleInput;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.domain.train.TraineeTrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrialCourses;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.enums.SubstituteType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.ScheduleDetailRefreshEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.SelectTrainPlanEvent;
import com.tortelin.trainer.assistant.events.train.ScheduleConnectTrainPlanCouseEvent;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.SelectTraineeForGroupCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.train.SelectTrainPlanCourseActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.TrialCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.group.SelectTraineeTrainPlanGroupActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 约课详情 ScheduleDetailActivity
 */

public class ScheduleDetailActivity extends BasePermissionActivity {

    /**
     * View binding inflated in setRootView. All the view fields below are copied from it there, so
     * they stay null until setRootView has run.
     */
    private ScheduleDetailBinding binding;

    CustomToolBar toolbar;
    ImageTextView itvHead;

    TextView tvName;
    TextView tvPhone;
    TextView tvCourseName;
    TextView tvRepeat;
    TextView tvStartTime;
    TextView tvComment;

    TextView tvTrainerComment;
    TextView tvTrainPlan;
    TextView tvTrainPlanFinishNum;
    ProgressView pvProgress;

    TextView tvSetUncompleted;
    TextView tvComplete;
    LinearLayout llSelectTrainPlan;
    EmptyLayout el;
    SuperTextView stvStatus;
    TextView tvRepeatHint;
    TextView tvCommentHint;
    TextView tvTrainerCommentHint;
    TextView tvReasonHint;
    TextView tvReason;
    TextView tvSelectTrainPlan;
    LinearLayout llChangeTrainPlan;
    TextView tvTrainCourseName;
    RelativeLayout rlTrainCourseName;
    RecyclerView rvTrainee;
    TextView tvDeleteTrainee;
    RelativeLayout rlTraineeList;

    TextView tvType;
    TextView tvTrainerName;
    TextView tvSubstituteComment;
    LinearLayout llSubstitute;
    TextView tvFormerTrainer;
    LinearLayout llGoToTortelin;
    TextView tvTortelinName;
    TextView tvGround;
    TextView tvGroundHint;


    /**
     * Picker used by the delete menu item, only for repeating bookings. It is built in
     * initOptions, and its chosen row decides whether the cancel also covers future occurrences.
     */
    private OptionsPickerView pvOptions; //选项选择器
    /**
     * The two picker rows. Row 0 cancels this booking only; row 1 is passed to cancel as forever =
     * true. The list is filled only while empty, so building the picker again does not duplicate
     * rows.
     */
    private List<String> optionList = new ArrayList<>();

    /**
     * The booking on screen, shared by every handler. Each detail fetch and
     * ScheduleDetailRefreshEvent replace it; the plan, course and trainee events change it in
     * place before sending the result to the server. Many handlers use it without a null check, so
     * they assume a load has finished.
     */
    Schedule schedule;
    List<TrainPlanCourse> trainPlanCourses;
    TrainPlan trainPlan;
    /**
     * At most one of these three ids drives a fetch. initWidget and refreshScheduleDetailRoute try
     * scheduleId first, then sassCourseInstanceId, then saasReservationId. applyScheduleRoute
     * resets all three to 0 before reading a route.
     */
    long scheduleId = 0;  //传递过来的id
    long saasReservationId = 0;
    long sassCourseInstanceId = 0;
    /**
     * Trainee strip for group courses. Its data always ends with one null entry, added by
     * updateGroupTraineeAdapterData, and the click handler treats that entry as the add-trainee
     * cell.
     */
    TrainingTraineeForGroupAdapter mTrainingTraineeForGroupAdapter;

    boolean isGoToTortelin = false;//跳入菠菜是否需要刷新数据
    TrialCourses trialCourses;
    /**
     * Tells the SelectTrainPlanEvent handler where a chosen plan goes. It is true after a group
     * trainee's name was tapped, and false after the booking's own select or change plan button.
     */
    boolean isTraineeSelectPlan = false;


    public static final int LOCATION_CODE = 301;
    /**
     * Obtained in getLocation; onDestroy uses it to stop the updates sent to locationListener.
     */
    private LocationManager locationManager;
    /**
     * Only ever set to the network provider, and only when that provider is enabled. When it stays
     * null on Android 6.0 or later with permission granted, getLocation asks the user to turn
     * location on.
     */
    private String locationProvider = null;
    Geocoder geocoder;
    /**
     * Last fix written by updateGPSInfo. Both coordinates stay 0 until a non-null location
     * arrives.
     */
    double latitude;
    double longitude;


    /**
     * Clears all route state before reading, so ids from an earlier intent cannot carry into a new
     * one. A null bundle leaves schedule null and every id at 0. A missing long key also reads as
     * 0, the value the loaders treat as absent.
     */
    private void applyScheduleRoute(Bundle bundle) {
        schedule = null;
        scheduleId = 0;
        saasReservationId = 0;
        sassCourseInstanceId = 0;
        if (bundle == null) {
            return;
        }
        schedule = bundle.getParcelable("schedule");
        scheduleId = bundle.getLong("scheduleId");
        saasReservationId = bundle.getLong("saasReservationId", 0);
        sassCourseInstanceId = bundle.getLong("sassCourseInstanceId", 0);
    }

    /**
     * Returns true only when the route has been handed to StartActivity and this activity has
     * finished, so the caller must stop. False means either there was no valid route, leaving the
     * fields as they were, or the route was applied here and the page should load it.
     */
    private boolean handleScheduleRouteIntent(Intent intent) {
        Bundle routeExtras = intent == null ? null : intent.getExtras();
        Bundle routeBundle = ScheduleDetailRouteHelper.buildRouteBundle(routeExtras);
        if (!ScheduleDetailRouteHelper.hasValidRoute(routeBundle)) {
            return false;
        }
        applyScheduleRoute(routeBundle);
        // Either the route allows skipping the check, or the index screen is already in the stack.
        // The cached pending route and the route extras on the current intent are both cleared, so
        // a later pass does not replay this route.
        if (ScheduleDetailRouteHelper.shouldSkipIndexStackCheck(routeBundle)
                || KJActivityStack.create().findActivity(IndexActivityV3.class) != null) {
            ScheduleDetailRouteHelper.clearPendingRoute();
            ScheduleDetailRouteHelper.clearRouteFromIntent(getIntent());
            return false;
        }
        // No index screen exists below this one. The route is cached and StartActivity is launched
        // with it to rebuild the stack, and this instance closes.
        ScheduleDetailRouteHelper.cachePendingRoute(routeBundle);
        StartActivity.launchForRouteRecovery(aty, routeBundle, "ScheduleDetailActivity");
        finish();
        return true;
    }


    @Override
    public void initData() {
        super.initData();
        // Returns before the Geocoder is created when the activity is closing for route recovery.
        if (handleScheduleRouteIntent(getIntent())) {
            return;
        }
        geocoder = new Geocoder(this, Locale.getDefault());

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("预约详情");
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Every menu action needs a loaded schedule. Each branch returns false, so no click is
        // reported as consumed.
        toolbar.setMenu(R.menu.schedule_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (schedule == null) {
                    ViewInject.toastError("还未加载数据");
                    return false;
                }
                if (item.getItemId() == R.id.delete) { //取消对这个预约的底课
                    // A booking without a repeat rule is deleted for this occurrence after a
                    // confirm dialog. A repeating booking opens the picker instead, and the chosen
                    // row sets the forever flag.
                    if (TextUtils.isEmpty(schedule.getRepeat())) {
                        ViewInject.create().getExitDialog(aty, "确认删除预约？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel(false);
                            }
                        });
                    } else {
                        pvOptions.show(item.getActionView());
                    }
                } else if (item.getItemId() == R.id.edit) {
                    // A booking that has a saas reservation id and is not type 9 is edited in the
                    // external app. Every other booking opens ScheduleAddActivity, prefilled from
                    // this schedule.
                    if (schedule.getType() != 9 && schedule.getSaasReservationId() != null) {
                        goToSaasReservationDetail();
                    } else {
                        ScheduleAddActivity.getNewInstance(aty, ScheduleInput.parseFromSchedule(schedule));
                    }
                } else if (item.getItemId() == R.id.cancel_substitute) {
                    ViewInject.create().getExitDialog(aty, "确认取消代课？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelSubstituteTrainer();
                        }
                    });
                } else {
                    // The remaining menu item opens the substitute-trainer screen. That screen is
                    // only reached once a training plan is linked to the booking.
                    if (schedule.getTrainPlanId() == null) {
                        ViewInject.toastError("请先关联教练代课时要\n使用的训练课计划");
                        return false;
                    }
                    ScheduleSubstituteTrainerActivity.getNewInstance(aty, schedule.getId());
                }
                return false;
            }
        });
        toolbar.setOverflowIcon(R.mipmap.ic_more);

        mTrainingTraineeForGroupAdapter = new TrainingTraineeForGroupAdapter(null, true);
        // Horizontal list, so group trainees scroll sideways.
        rvTrainee.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrainee.setAdapter(mTrainingTraineeForGroupAdapter);
        mTrainingTraineeForGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.v_selected:
                        // The trailing null cell means add trainees. The external app handles the
                        // add when the booking is not type 9, the club has a saas id, and either
                        // the booking has a saas reservation id or the club's saas type is 4.
                        // Otherwise the group trainee picker opens with the current list and the
                        // booking id.
                        if (mTrainingTraineeForGroupAdapter.getItem(position) == null) {
                            if (schedule.getType() != 9 && UserInfoManager.getInstance().getClub().getSaasClubId() != null
                                    && (schedule.getSaasReservationId() != null || UserInfoManager.getInstance().getClub().getSaasClubType() == 4)) {
                                goToSaasReservationDetail();
                            } else {
                                SelectTraineeTrainPlanGroupActivity.getNewInstance(aty, schedule.getCourseId(), mTrainingTraineeForGroupAdapter.getData(), schedule.getId());
                            }
                        } else {
                            // A real trainee cell opens that trainee's detail page.
                            ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                            clubTraineeInfo.setId(mTrainingTraineeForGroupAdapter.getItem(position).getTraineeId());
                            TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                        }
                        break;
                    case R.id.tv_name:
                        // Marks the next SelectTrainPlanEvent as meant for this trainee rather
                        // than for the booking. It also passes the trainee's current plan id to
                        // the picker.
                        isTraineeSelectPlan = true;
                        SelectTrainPlanActivity.getNewInstance(aty, mTrainingTraineeForGroupAdapter.getItem(position).getTraineeId(), mTrainingTraineeForGroupAdapter.getItem(position).getTrainPlan().getTrainPlanId(), schedule.getCourseId(), schedule.getCourseName(), mTrainingTraineeForGroupAdapter.getItem(position).getTraineeName(), false);
                        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts the strip with only the add cell, before any data arrives.
        updateGroupTraineeAdapterData(null);

        initOptions();
        // initUI runs before any fetch, so a schedule passed as a parcel shows at once; a fetch
        // then replaces it.
        initUI();
        el.dismiss();
        // The order of checks picks one loader. The two saas loaders get true, so on success they
        // also post ScheduleListRefreshEvent.
        if (scheduleId != 0) {  //如果是传递id进来现要获取
            getScheduleDetail();
        } else if (sassCourseInstanceId != 0) {
            getScheduleDetailByCourseInstanceId(true);
        } else if (saasReservationId != 0) {
            getScheduleDetailBySaas(true);
        }
        itvHead.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                // Reads schedule when tapped, so it needs a loaded booking.
                clubTraineeInfo.setId(schedule.getTraineeId());
                TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
            }
        });
        // Location tracking starts on each widget setup; getLocation covers the permission paths.
        getLocation();
    }

    /**
     * 选项选择器
     */
    private void initOptions() {
        if (optionList.size() == 0) {
            optionList.add("仅针对此次预约");
            optionList.add("针对所有将来日程");
        }

        // The custom layout replaces the picker's own buttons. Its finish button calls returnData,
        // which passes the current row to the select listener and so to cancel, and then dismisses
        // the picker.
        pvOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                boolean isFateure = options1 == 1;
                cancel(isFateure);
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("此为重复预约");

                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }
        }).build();
        // Single-column picker: only the first level gets data.
        pvOptions.setNPicker(optionList, null, null);

    }


    /**
     * forever 是否删除将来产生的
     */
    private void cancel(boolean forever) {
        // The progress dialog is dismissed in onFinish on success or failure. On success the list
        // screens are told to refresh and this page closes.
        showProgressDialog();
        ScheduleRequest.getInstance().cancelReserve(aty, schedule.getId(), forever, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //删除成功
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("已删除预约");
                finish();
            }
        });

    }

    /**
     * 取消代课
     */
    private void cancelSubstituteTrainer() {
        showProgressDialog();
        // Asks the server to drop the substitute from this booking.
        ScheduleRequest.getInstance().cancelSubstituteTrainer(aty, schedule.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Ignores a response that arrives after the page started closing.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("取消成功");
                // When the current user is the booking's own trainer, the substitute is dropped
                // locally and initUI redraws the page. That hides the substitute section and shows
                // menu item 2 again. Any other user has the page closed.
                if (schedule.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                    schedule.setSubstitute(false);
                    schedule.setSubstitute(null);
                    initUI();
                } else {
                    aty.finish();
                }
            }
        });
    }

    /**
     * 获取约课详情
     */
    HttpCallBack httpCallBack = new HttpCallBack() {

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            ViewInject.toastError(strMsg);
            finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            emptyLayoutDismiss(el);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            schedule = JsonUtils.object(result, Schedule.class);
            initUI();
        }
    };

    /**
     * 获取预约详情
     */
    private void getScheduleDetail() {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        // When the page was opened with only a parcel, the id is taken from it, so later refetches
        // such as the one in onResume use it. With neither an id nor a parcel, 0 is sent.
        if (scheduleId == 0 && schedule != null) {
            scheduleId = schedule.getId();
        }
        ScheduleRequest.getInstance().getScheduleDetail(aty, scheduleId, httpCallBack);
    }

    /**
     * locationManager.requestLocationUpdates在android6.0系统需要进行权限申请
     */
    private void getLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        // Only the network provider is used. A device with only GPS enabled leaves
        // locationProvider null.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }

        // From Android 6.0 both fine and coarse location must be granted at runtime. Once granted,
        // updates are requested every 3000 ms or every 1 m of movement, and the coordinates are
        // first set from the last known fix. Below 6.0 there is no permission check and no
        // settings dialog; updates start only when the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted but network location is off, so a dialog offers to open
                // the system location settings.
                if(locationProvider==null){
                    UIHelper.create().getCommonDialog(aty, R.layout.dialog_location_permisson, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            Utils.openGps(aty);
                        }
                    });
                }else{
                    //监视地理位置变化
                    locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                    updateGPSInfo(locationManager.getLastKnownLocation(locationProvider));
                }
            } else {
                // Permissions are missing, so the base class request is started. Its grant
                // callback, getBluetoothPermission, calls getLocation again.
                requestBluetoothPermission();
            }
        } else if (locationProvider != null) {
            //监视地理位置变化
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            updateGPSInfo(locationManager.getLastKnownLocation(locationProvider));
        }
    }

    /**
     * A null fix, which getLastKnownLocation can return, keeps the previous coordinates.
     */
    public void updateGPSInfo(Location location) {
        if (location != null) {
            //不为空,显示地理位置经纬度
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @Override
    public void getBluetoothPermission() {
        // Runs after permission is granted; calling getLocation again now takes the granted
        // branch.
        getLocation();
    }

    /**
     * Stores the first Long under "scheduleId", so the page fetches by that id; traineeId is not
     * put in the bundle.
     */
    public static void getNewInstance(Activity activity, Long clubId, Long traineeId) {
        Bundle bd = new Bundle();
        bd.putLong("scheduleId", clubId);
        ((BaseActivity) activity).showActivity(activity,
                ScheduleDetailActivity.class, bd);
    }

    /**
     * Opens with a schedule parcel and no ids. initUI shows the parcel, and getScheduleDetail
     * later takes its id from it.
     */
    public static void getNewInstance(Activity activity, Schedule schedule) {
        Bundle bd = new Bundle();
        bd.putParcelable("schedule", schedule);
        ((BaseActivity) activity).showActivity(activity,
                ScheduleDetailActivity.class, bd);
    }

    /**
     * Passes a bundle built by the caller straight through; it goes through the same route check
     * in initData.
     */
    public static void getNewInstance(Activity activity, Bundle bd) {
        ((BaseActivity) activity).showActivity(activity,
                ScheduleDetailActivity.class, bd);
    }


    /**
     * 初始化界面
     */
    private void initUI() {
        // Menu items are addressed by their position in schedule_menu, so reordering that menu
        // changes what each index hides. Item 3 is hidden on every redraw and shown again only for
        // a booking that has a substitute.
        toolbar.getToolbar().getMenu().getItem(3).setVisible(false);

        if (schedule != null) {
            // Group courses show the trainee strip. Single bookings show the trainee's avatar and
            // name instead, plus the external-app link when there is a saas reservation id and the
            // type is not 9.
            if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) {
                rlTraineeList.setVisibility(View.VISIBLE);
                updateGroupTraineeAdapterData(schedule.getCourseTrainees());

            } else {
                itvHead.setImage(schedule.getTraineePic(), schedule.getTraineeName());
                tvName.setText(schedule.getTraineeName());

                if (schedule.getSaasReservationId() != null && schedule.getType() != 9) {
                    llGoToTortelin.setVisibility(View.VISIBLE);
                    Drawable drawable;
                    // Both branches build the same shape; club saas type 4 gets one label and a
                    // blue fill, and any other type gets the other label and a green fill.
                    if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                        tvTortelinName.setText("菠菜助手");
                        drawable = new DrawableCreator.Builder()
                                .setCornersRadius(DensityUtils.dip2px(aty, 16), 0, DensityUtils.dip2px(aty, 16), 0)
                                .setSolidColor(aty.getResources().getColor(R.color.colorBlue21))
                                .build();

                    } else {
                        tvTortelinName.setText("菠菜教练");
                        drawable = new DrawableCreator.Builder()
                                .setCornersRadius(DensityUtils.dip2px(aty, 16), 0, DensityUtils.dip2px(aty, 16), 0)
                                .setSolidColor(aty.getResources().getColor(R.color.colorGreen))
                                .build();
                    }
                    llGoToTortelin.setBackground(drawable);

                }
            }
            // Type 9 bookings show the center name row; every other type hides it.
            if (schedule.getType() == 9) {
                tvGround.setVisibility(View.VISIBLE);
                tvGroundHint.setVisibility(View.VISIBLE);
                tvGround.setText(schedule.getSaasCenterName());
            } else {
                tvGround.setVisibility(View.GONE);
                tvGroundHint.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(schedule.getPhone())) {
                tvPhone.setText("--");
            } else {
                tvPhone.setText(schedule.getPhone());
            }

            tvCourseName.setText(schedule.getCourseName());
            // startDate (yyyyMMdd) is joined with a space to startTime formatted by getStrByInt,
            // parsed as yyyyMMdd HHmm and shown as a full date with hour and minute.
            tvStartTime.setText(DateUtils.timestamp2Str(DateUtils.str2Timestamp(schedule.getStartDate() + " " + DateUtils.getStrByInt(schedule.getStartTime()),
                    "yyyyMMdd HHmm"), "yyyy年MM月dd日 HH:mm"));

            if (TextUtils.isEmpty(schedule.getRepeat())) {
                tvRepeatHint.setVisibility(View.GONE);
                tvRepeat.setVisibility(View.GONE);
            } else {
                tvRepeat.setText(schedule.getRepeatStr());
                tvRepeat.setVisibility(View.VISIBLE);
                tvRepeatHint.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(schedule.getTrainingRemark())) {
                tvCommentHint.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setText(schedule.getTrainingRemark());
                tvComment.setVisibility(View.VISIBLE);
                tvCommentHint.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(schedule.getRemark())) {
                tvTrainerCommentHint.setVisibility(View.GONE);
                tvTrainerComment.setVisibility(View.GONE);
            } else {
                tvTrainerComment.setText(schedule.getRemark());
                tvTrainerComment.setVisibility(View.VISIBLE);
                tvTrainerCommentHint.setVisibility(View.VISIBLE);
            }

            // Picks the status color. A deleted booking shows an error, closes the page and
            // refreshes the list; the early return skips the rest of the redraw.
            if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
                stvStatus.setCenterTextColor(getResources().getColor(R.color.colorYellow));
            } else if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
                stvStatus.setCenterTextColor(getResources().getColor(R.color.colorBlue));
            } else if (schedule.getStatus() == ReserveStatus.PENDING.value()) {
                stvStatus.setCenterTextColor(getResources().getColor(R.color.colorGreen));
            } else if (schedule.getStatus() == ReserveStatus.DELETED.value()) {
                ViewInject.toastError("已删除");
                finish();
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                return;
            } else {
                stvStatus.setCenterTextColor(getResources().getColor(R.color.colorFont2));
            }
            // The label text is ReserveStatus.valueOf applied to the raw status.
            stvStatus.setCenterString(ReserveStatus.valueOf(schedule.getStatus()).toString());

            if (TextUtils.isEmpty(schedule.getUnfinishReason())) {
                tvReasonHint.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
            } else {
                tvReason.setText(schedule.getUnfinishReason());
                tvReasonHint.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
            }

            // When a confirmed start is required, the button reads as start class until
            // confirmStartTs is set. The check right after forces the complete label whenever
            // there is no saas reservation id, so the start label only stays on saas-linked
            // bookings.
            if (schedule.isRequireConfirmCourseStart()) {
                if (schedule.getConfirmStartTs() != null) {
                    tvComplete.setText("完成预约");
                } else {
                    tvComplete.setText("开始上课");
                }
            }

            if(schedule.getSaasReservationId()==null){
                tvComplete.setText("完成预约");
            }

            // Saas-linked bookings always lose menu items 1 and 2 and the set-unfinished button.
            if (schedule.getSaasReservationId() != null) {
                toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
                toolbar.getToolbar().getMenu().getItem(2).setVisible(false);
                tvSetUncompleted.setVisibility(View.GONE);
            }

            initTrainPlanUI();
            // Finished or unfinished bookings, and bookings of another trainer, lose every action:
            // both buttons, menu items 0 to 2 and the plan select and change controls. Otherwise a
            // substitute swaps item 2 for item 3. Without a substitute, item 2 comes back only
            // when there is no saas reservation id.
            if (schedule.getStatus() == ReserveStatus.FINISHED.value() || schedule.getStatus() == ReserveStatus.UNFINISHED.value() || !schedule.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                tvSetUncompleted.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
                toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
                toolbar.getToolbar().getMenu().getItem(2).setVisible(false);
                tvSelectTrainPlan.setVisibility(View.GONE);
                llChangeTrainPlan.setVisibility(View.GONE);
            } else {
                if (schedule.getSubstitute() != null) {
                    toolbar.getToolbar().getMenu().getItem(2).setVisible(false);
                    toolbar.getToolbar().getMenu().getItem(3).setVisible(true);
                } else {
                    if (schedule.getSaasReservationId() == null) {
                        toolbar.getToolbar().getMenu().getItem(2).setVisible(true);
                    }
                }
            }

            // The substitute section shows the substitute trainer, the booking's own trainer, the
            // substitute type label and its remark.
            if (schedule.getSubstitute() == null) {
                llSubstitute.setVisibility(View.GONE);
            } else {
                llSubstitute.setVisibility(View.VISIBLE);
                tvTrainerName.setText(schedule.getSubstitute().getSubstituteTrainerName());
                tvFormerTrainer.setText(schedule.getTrainerName());
                tvType.setText(SubstituteType.valueOf(schedule.getSubstitute().getType()).toString());
                tvSubstituteComment.setText(schedule.getSubstitute().getRemark());
            }
        }
    }

    /**
     * Copies the non-null trainees into a new list and appends one null as the add cell. Passing
     * the adapter's own data back in therefore never piles up nulls: [A, null, B, null] becomes
     * [A, B, null]. The selection is cleared because positions can shift.
     */
    private void updateGroupTraineeAdapterData(List<GroupTraineeLight> groupTraineeLights) {
        List<GroupTraineeLight> temp = new ArrayList<>();
        if (groupTraineeLights != null) {
            for (GroupTraineeLight trainee : groupTraineeLights) {
                if (trainee != null) {
                    temp.add(trainee);
                }
            }
        }
        temp.add(null);
        mTrainingTraineeForGroupAdapter.clearSelectPos();
        mTrainingTraineeForGroupAdapter.setNewData(temp);
    }

    /**
     * Without a plan, only the select prompt shows. With one, the counter, progress bar, linked
     * course name and change controls are filled in.
     */
    private void initTrainPlanUI() {
        if (schedule.getTrainPlanId() == null) { //尚无进行中的训练课计划
            llSelectTrainPlan.setVisibility(View.VISIBLE);
            llChangeTrainPlan.setVisibility(View.GONE);
            rlTrainCourseName.setVisibility(View.GONE);
        } else {
            tvTrainPlan.setText(schedule.getTrainPlanName());
            if (schedule.getCourseCount() == null) {
                tvTrainPlanFinishNum.setText("");
            } else {
                // The counter shows the next lesson: completeCount + 1, with null counted as 0,
                // unless orderIndex is set, which takes its place. Example: completeCount 3 and
                // courseCount 10 with no orderIndex shows 4 /10; orderIndex 5 shows 5 /10.
                Integer completeCount = schedule.getCompleteCount() == null ? 0 : schedule.getCompleteCount();
                completeCount += 1; // 下一个要上的课程
                if (schedule.getOrderIndex() != null) {
                    completeCount = schedule.getOrderIndex();
                }
                SpanUtils spanUtils = new SpanUtils().append(completeCount + " ").setFontSize(28, true).setBold().append("/" + schedule.getCourseCount()).setFontSize(17, true);
                tvTrainPlanFinishNum.setText(spanUtils.create());
            }
            // The bar uses orderIndex when it is set, otherwise completeCount, with null as 0.
            // With completeCount 3 of 10 the bar sits at 3 while the counter reads 4.
            if (schedule.getOrderIndex() != null) {
                pvProgress.setValue(schedule.getOrderIndex(), schedule.getCourseCount());
            } else {
                if (schedule.getCompleteCount() == null) {
                    pvProgress.setValue(0, schedule.getCourseCount());
                } else {
                    pvProgress.setValue(schedule.getCompleteCount(), schedule.getCourseCount());
                }
            }
            if (TextUtils.isEmpty(schedule.getPlanCourseName())) {
                tvTrainCourseName.setText("");
                rlTrainCourseName.setVisibility(View.GONE);
            } else {
                rlTrainCourseName.setVisibility(View.VISIBLE);
                tvTrainCourseName.setText(schedule.getPlanCourseName());
            }
            llSelectTrainPlan.setVisibility(View.GONE);
            llChangeTrainPlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除会员
     */
    private void deleteTrainee() {
        // The caller only gets here with a selection, so selectPos is not -1. On success that
        // entry is removed from a copy and the strip is rebuilt with the add cell. Example: [A, B,
        // null] with B selected sends B's id, then shows [A, null].
        showProgressDialog();
        ScheduleRequest.getInstance().deleteTrainee(aty, schedule.getId(), mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getTraineeId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                List<GroupTraineeLight> data = new ArrayList<>(mTrainingTraineeForGroupAdapter.getData());
                data.remove(mTrainingTraineeForGroupAdapter.getSelectPos());
                updateGroupTraineeAdapterData(data);
                tvDeleteTrainee.setVisibility(View.GONE);
            }
        });

    }


    /**
     * 通过Saas预约id获取详情
     */
    private void getScheduleDetailBySaas(boolean isSame) {
        // Loads by saas reservation id. On failure the error shows and the page closes 3000 ms
        // later through a post on tvPhone, unless it is already closing.
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        ScheduleRequest.getInstance().getScheduleDetailBySaasReservationId(aty, saasReservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toastError(strMsg);
                tvPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops results that arrive after the activity is destroyed. When isSame is true
                // it also refreshes the list screens.
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                schedule = JsonUtils.object(result, Schedule.class);
                initUI();
                if (isSame) {
                    EventBus.getDefault().post(new ScheduleListRefreshEvent());
                }
            }
        });
    }

    /**
     * 通过Saas课程实例id获取详情
     */
    private void getScheduleDetailByCourseInstanceId(boolean isSame) {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Loads by saas course instance id, passing -1L as the first id argument. Unlike the
        // reservation-id loader, a failure closes the page at once.
        ScheduleRequest.getInstance().getScheduleDetailBySaasCourseInstanceId(aty, -1L, sassCourseInstanceId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                schedule = JsonUtils.object(result, Schedule.class);
                initUI();
                if (isSame) {
                    EventBus.getDefault().post(new ScheduleListRefreshEvent());
                }
            }
        });
    }

    /**
     * Redraws whatever schedule the new route carried, refetches using the same id order as
     * initWidget, and restarts location tracking.
     */
    private void refreshScheduleDetailRoute() {
        if (schedule != null) {
            initUI();
        }
        if (scheduleId != 0) {
            getScheduleDetail();
        } else if (sassCourseInstanceId != 0) {
            getScheduleDetailByCourseInstanceId(true);
        } else if (saasReservationId != 0) {
            getScheduleDetailBySaas(true);
        }
        getLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so handleScheduleRouteIntent clears the route extras from the new
        // intent and not the old one.
        setIntent(intent);
        if (handleScheduleRouteIntent(intent)) {
            return;
        }
        refreshScheduleDetailRoute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isGoToTortelin is set before leaving for the external app, the QR code or a course detail.
        // It is reset here so the refetch runs once per return.
        if (isGoToTortelin) {
            isGoToTortelin = false;
            getScheduleDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before teardown, so locationListener keeps no link to a destroyed
        // activity.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        // Inflates the layout, copies each bound view into its field, and sends every clickable
        // control to onViewClicked, which dispatches by view id.
        binding = ScheduleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        itvHead = binding.itvHead;
        tvName = binding.tvName;
        tvPhone = binding.tvPhone;
        tvCourseName = binding.tvCourseName;
        tvRepeat = binding.tvRepeat;
        tvStartTime = binding.tvStartTime;
        tvComment = binding.tvComment;
        tvTrainerComment = binding.tvTrainerComment;
        tvTrainPlan = binding.tvTrainPlan;
        tvTrainPlanFinishNum = binding.tvTrainPlanFinishNum;
        pvProgress = binding.pvProgress;
        tvSetUncompleted = binding.tvSetUncompleted;
        tvComplete = binding.tvComplete;
        llSelectTrainPlan = binding.llSelectTrainPlan;
        el = binding.el;
        stvStatus = binding.stvStatus;
        tvRepeatHint = binding.tvRepeatHint;
        tvCommentHint = binding.tvCommentHint;
        tvTrainerCommentHint = binding.tvTrainerCommentHint;
        tvReasonHint = binding.tvReasonHint;
        tvReason = binding.tvReason;
        tvSelectTrainPlan = binding.tvSelectTrainPlan;
        llChangeTrainPlan = binding.llChangeTrainPlan;
        tvTrainCourseName = binding.tvTrainCourseName;
        rlTrainCourseName = binding.rlTrainCourseName;
        rvTrainee = binding.rvTrainee;
        tvDeleteTrainee = binding.tvDeleteTrainee;
        rlTraineeList = binding.rlTraineeList;

        tvType = binding.tvType;
        tvTrainerName = binding.tvTrainerName;
        tvSubstituteComment = binding.tvSubstituteComment;
        llSubstitute = binding.llSubstitute;
        tvFormerTrainer = binding.tvFormerTrainer;
        llGoToTortelin = binding.llGoToTortelin;
        tvTortelinName = binding.tvTortelinName;
        tvGround = binding.tvGround;
        tvGroundHint = binding.tvGroundHint;

        binding.llGoToTortelin.setOnClickListener(this::onViewClicked);
        binding.vTrainPlan.setOnClickListener(this::onViewClicked);
        binding.tvSetUncompleted.setOnClickListener(this::onViewClicked);
        binding.tvComplete.setOnClickListener(this::onViewClicked);
        binding.tvSelectTrainPlan.setOnClickListener(this::onViewClicked);
        binding.tvChangeTrainPlan.setOnClickListener(this::onViewClicked);
        binding.tvDeleteTrainPlan.setOnClickListener(this::onViewClicked);
        binding.rlTrainCourseName.setOnClickListener(this::onViewClicked);
        binding.tvDeleteTrainee.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_trainee: //移除会员
                // -1 means no trainee is selected, so the button does nothing.
                if (mTrainingTraineeForGroupAdapter.getSelectPos() == -1) {
                    return;
                }
                UIHelper.create().getTraineeHintDialog(aty, mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()), new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        deleteTrainee();
                    }
                });
                break;
            case R.id.rl_train_course_name:  //前往 训练课详情
                // A non-empty message from the adapter blocks opening the course detail and is
                // shown instead.
                String mess = mTrainingTraineeForGroupAdapter.errorMessage();
                if (!TextUtils.isEmpty(mess)) {
                    ViewInject.toastError(mess);
                    return;
                }
                // Set before leaving, so onResume refetches the booking on return.
                isGoToTortelin = true;
                getCourseDetail();
                break;
            case R.id.ll_go_to_tortelin: //前往菠菜教练
                goToSaasReservationDetail();
                break;
            case R.id.tv_select_train_plan:  //选择训练计划
            case R.id.tv_change_train_plan:  //更换训练计划
                if (schedule == null) {
                    ViewInject.toastError("正在获取数据，请稍候！");
                    if (scheduleId != 0) {  //如果是传递id进来现要获取
                        getScheduleDetail();
                    }
                    return;
                }
                // With both a plan and a course linked, or for a trial booking, the flow picks a
                // course within the plan, using the trial list for trials. Otherwise the plan
                // picker opens, with 0 passed when no plan is linked.
                if ((schedule.getTrainPlanId() != null && schedule.getTrainPlanCourseId() != null) || schedule.isTrial()) {
                    getTrainPlan();
                } else {
                    isTraineeSelectPlan = false;
                    SelectTrainPlanActivity.getNewInstance(aty, schedule.getTraineeId(), schedule.getTrainPlanId() != null ? schedule.getTrainPlanId() : 0, schedule.getCourseId(), schedule.getCourseName(), schedule.getTraineeName(), true);
                    aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);

                }
                break;
            case R.id.tv_delete_train_plan: //删除训练课
                // Clears the whole link locally, then sends null plan and course ids to the
                // server.
                schedule.setTrainPlanId(null);
                schedule.setTrainPlanName(null);
                schedule.setTrainPlanCourseId(null);
                schedule.setPlanCourseName(null);
                changeTrainPlan();
                break;
            case R.id.tv_complete: //完成预约
                if (schedule == null) {
                    ViewInject.toastError("正在获取数据，请稍候！");
                    if (scheduleId != 0) {
                        getScheduleDetail();
                    }
                    return;
                }
                // Type 9 bookings are completed by showing a QR code for the saas reservation id.
                // Other saas-linked bookings move to the external app; plain bookings complete
                // here.
                if (schedule.getType() == 9) {
                    isGoToTortelin = true;
                    QrCodeActivity.getNewInstance(aty, schedule.getSaasReservationId().toString(), QrCodeActivity.TRAINING_QR_CODE);

                } else {
                    if (schedule.getSaasReservationId() != null) {
                        // 请先完成上课，再预约下节课
                        if (UserInfoManager.getInstance().getSetting().getRequiredCompleteTrainPlanBefore()) {
                            // When the club setting requires it, a saas booking needs a plan, a
                            // linked course and a course status of SUMMED or SIGNED. A null status
                            // passes this check.
                            if (schedule.getTrainPlanId() == null) {
                                ViewInject.toastError("请关联该课程预约的训练课计划");
                                return;
                            }
                            if (schedule.getTrainPlanCourseId() == null) {
                                ViewInject.toastError("请关联该课程预约的训练课");
                                return;
                            }
                            if (schedule.getPlanCourseStatus() != null && schedule.getPlanCourseStatus() != TrainPlanCourseStatus.SUMMED.value() && schedule.getPlanCourseStatus() != TrainPlanCourseStatus.SIGNED.value()) {
                                ViewInject.toastError("该课程预约的训练课计划还未完成");
                                return;
                            }
                        }
                        goToSaasReservationDetail();
                        return;
                    }
                    // Plain bookings complete after a confirm dialog.
                    ViewInject.create().getExitDialog(aty, "确认完成预约？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            complete();
                        }
                    });
                }
                break;
            case R.id.tv_set_uncompleted: //设为未完成
                // The reason typed in the dialog is sent with the unfinished request.
                UIHelper.create().getCancelReason(aty, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        uncompleted(result);
                    }
                });
                break;
            case R.id.v_train_plan: //前往关联训练计划
                if (schedule != null && (schedule.getTrainPlanId() != null)) {
                    // For a booking that is saas-linked, not type 9, needs a confirmed start and
                    // has none, a prompt comes first. The string callback opens the external app;
                    // the int callback opens the plan anyway.
                    if (schedule.isRequireConfirmCourseStart() && schedule.getType() != 9 && schedule.getSaasReservationId() != null && schedule.getConfirmStartTs() == null) {
                        UIHelper.create().getHintDialog2(aty, "您未在[菠菜教练]APP上开始上课", "「开始上课」环节关乎绩效，若您和会员都已在场，请尽早将预约改为上课的状态吧~", "开始上课", "稍后操作", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                goToSaasReservationDetail();
                            }

                            @Override
                            public void finish(int result) {
                                super.finish(result);
                                getTrainPlan(true);
                            }
                        });
                        return;
                    }
                    isGoToTortelin = true;
                    // Opens the plan's course list for this trainee.
                    getTrainPlan(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到菠菜预约
     */
    private void goToSaasReservationDetail() {
        try {
            // Set first, so the return from the external app triggers a refetch in onResume.
            isGoToTortelin = true;
            Intent it = new Intent(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn;
            Bundle bundle = new Bundle();
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                cn = new ComponentName("com.tortelin.studio", "com.tortelin.consultant.ui.schedule.StudioScheduleGroupDetailActivity");
                if (schedule.getSaasReservationId() != null) {
                    // Ids are sent as absolute values, so a stored -42 arrives as 42.
                    bundle.putLong("reservationId", Math.abs(schedule.getSaasReservationId()));
                }
            } else {
                // Personal courses open the external booking screen with reservationId. Other
                // types open its group-class screen with the same value under courseInstanceId,
                // plus the isSubstitute flag.
                if (schedule.getType() == ScheduleCourseType.PERSONAL_COURSE.value()) {
                    cn = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.schedule.ScheduleDetailActivity");
                    bundle.putLong("reservationId", Math.abs(schedule.getSaasReservationId()));
                } else {
                    cn = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity");
                    bundle.putLong("courseInstanceId", Math.abs(schedule.getSaasReservationId()));
                }
                bundle.putBoolean("isSubstitute", schedule.isSubstitute());
            }
            it.setComponent(cn);
            bundle.putString("trainerPhone", UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
            bundle.putLong("centerId", UserInfoManager.getInstance().getClub().getSaasClubId());
            it.putExtras(bundle);
            startActivity(it);
        } catch (Exception e) {
            // Any failure shows the download dialog that matches the club's saas type. One such
            // failure is the ActivityNotFoundException that startActivity throws when the target
            // app is missing.
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                UIHelper.create().getDownloadTortelinStudioDialog(aty, e);
            } else {
                UIHelper.create().getDownloadTortelinTrainerDialog(aty, e);
            }
        }
    }

    /**
     * 完成预约
     */
    private void complete() {
        showProgressDialog();
        // On success the list screens refresh and this page closes.
        ScheduleRequest.getInstance().completeReserve(aty, schedule.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("完成预约");
                finish();
            }
        });

    }

    private void uncompleted(String reason) {
        showProgressDialog();
        // Sends the reason with the request; on success the list screens refresh and this page
        // closes.
        ScheduleRequest.getInstance().unCompleteReserve(aty, schedule.getId(), reason, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("取消成功");
                finish();
            }
        });

    }


    /**
     * 选择关联课程
     */
    @Subscribe
    public void onEvent(SelectTrainPlanCourseEvent selectTrainPlanCourseEvent) {
        // Applies the course picked in the course picker to this booking.
        setTrainPlanCourse(selectTrainPlanCourseEvent.getTrainPlanCourse());
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        // These events are shared with ScheduleAddActivity, so while it is in the stack this page
        // ignores them.
        if (KJActivityStack.create().findActivity(ScheduleAddActivity.class) != null) {
            return;
        }
        // Null unlinks the course and clears the plan name and orderIndex, but keeps trainPlanId.
        if (trainPlanCourse == null) {
            schedule.setTrainPlanCourseId(null);
            schedule.setPlanCourseName(null);
            schedule.setTrainPlanName(null);
            schedule.setOrderIndex(null);
            changeTrainPlan();
            return;
        }
        schedule.setTrainPlanCourseId(trainPlanCourse.getId());
        schedule.setPlanCourseName(trainPlanCourse.getName());
        changeTrainPlan();
    }

    /**
     * 选择关联课程
     */
    @Subscribe
    public void onEvent(ScheduleConnectTrainPlanCouseEvent scheduleConnectTrainPlanCouseEvent) {
        // Links automatically only when no course is set yet, meaning null or 0.
        if (schedule.getTrainPlanCourseId() == null || schedule.getTrainPlanCourseId() == 0) {
            setTrainPlanCourse(scheduleConnectTrainPlanCouseEvent.getTrainPlanCourse());
        }
    }


    /**
     * 更新数据
     */
    @Subscribe
    public void onEvent(ScheduleDetailRefreshEvent scheduleDetailRefreshEvent) {
        // Replaces the whole schedule with the posted one and redraws.
        schedule = scheduleDetailRefreshEvent.getSchedule();
        initUI();
    }

    /**
     * 更换计划
     */
    @Subscribe
    public void onEvent(SelectTrainPlanEvent selectTrainPlanEvent) {
        // Ignored while ScheduleAddActivity is in the stack.
        if (KJActivityStack.create().findActivity(ScheduleAddActivity.class) != null) {
            return;
        }
        // Group branch: finds the trainee whose id matches the event and rewrites only that
        // trainee's plan fields, then stops searching.
        if (isTraineeSelectPlan) {  //团课指定会员选
            for (GroupTraineeLight groupTraineeLight : mTrainingTraineeForGroupAdapter.getData()) {
                if (groupTraineeLight.getTraineeId().equals(selectTrainPlanEvent.getTraineeId())) {
                    // A null plan marks the trainee as having no plan, with plan id -1 and an
                    // empty name.
                    if (selectTrainPlanEvent.getTrainPlan() == null) {
                        groupTraineeLight.getTrainPlan().setTrainPlanId(-1L);
                        groupTraineeLight.getTrainPlan().setTrainPlanName("");
                        groupTraineeLight.getTrainPlan().setCompleteCount(null);
                        groupTraineeLight.getTrainPlan().setCourseCount(null);
                    } else {
                        groupTraineeLight.getTrainPlan().setTrainPlanId(selectTrainPlanEvent.getTrainPlan().getId());
                        groupTraineeLight.getTrainPlan().setTrainPlanName(selectTrainPlanEvent.getTrainPlan().getName());
                        groupTraineeLight.getTrainPlan().setCompleteCount(selectTrainPlanEvent.getTrainPlan().getCompleteCount());
                        groupTraineeLight.getTrainPlan().setCourseCount(selectTrainPlanEvent.getTrainPlan().getCourseCount());
                    }
                    break;
                }
            }
            // Rebuilds the strip from the adapter's own data, where the trailing null is added
            // again rather than doubled, then saves every trainee's plan.
            updateGroupTraineeAdapterData(mTrainingTraineeForGroupAdapter.getData());
            saveScheduleTraineePlan();
        } else {
            // Booking branch. orderIndex is cleared in both cases, so initTrainPlanUI counts from
            // completeCount.
            if (selectTrainPlanEvent.getTrainPlan() == null) {
                schedule.setCourseCount(null);
                schedule.setCompleteCount(null);
                schedule.setOrderIndex(null);
                schedule.setTrainPlanId(null);
                schedule.setTrainPlanName(null);
                schedule.setTrainPlanCourseId(null);
                schedule.setPlanCourseName(null);
            } else {
                schedule.setCourseCount(selectTrainPlanEvent.getTrainPlan().getCourseCount());
                schedule.setCompleteCount(selectTrainPlanEvent.getTrainPlan().getCompleteCount());
                schedule.setOrderIndex(null);
                schedule.setTrainPlanId(selectTrainPlanEvent.getTrainPlan().getId());
                schedule.setTrainPlanName(selectTrainPlanEvent.getTrainPlan().getName());
            }
            changeTrainPlan();
        }
    }


    private void changeTrainPlan() {
        showProgressDialog();
        // Sends the current plan and course ids, where null means unlinked. On success only the
        // plan section is redrawn and the list screens are refreshed.
        ScheduleRequest.getInstance().changeTrainPlan(aty, schedule.getId(), schedule.getTrainPlanId(), schedule.getTrainPlanCourseId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //设置成功
                initTrainPlanUI();
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
            }
        });
    }

    /**
     * 获取训练课
     */
    private void getCourseDetail() {
        boolean isFinished = false;
        // Finished courses are requested with isFinished set to true.
        if (schedule.getPlanCourseStatus() != null && schedule.getPlanCourseStatus() == TrainPlanCourseStatus.FINISHED.value()) {
            isFinished = true;
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, schedule.getTraineeId(), schedule.getTrainPlanCourseId(), isFinished, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(schedule.getTraineeId());
                clubTraineeInfo.setName(schedule.getTraineeName());
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(result, TrainPlanCourseDetail.class);
                // The status is copied onto schedule so the complete check in onViewClicked sees
                // it.
                schedule.setPlanCourseStatus(trainPlanCourseDetail.getTrainPlanCourse().getStatus());
                // Unexecuted courses open with just the course. Other courses open with the full
                // detail, unless another trainer is running the course, which shows an error
                // instead.
                if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()) {
                    // A trainee id of -1 is passed as null trainee info.
                    TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo, trainPlanCourseDetail.getTrainPlanCourse(), schedule.getTrainPlanId(), CourseType.NORMAL.val(), 1, true);
                } else {
                    if (trainPlanCourseDetail.getTrainer() != null && !trainPlanCourseDetail.getTrainer().getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                        ViewInject.toastError(trainPlanCourseDetail.getTrainer().getName() + "教练正在上课，请稍候查看");
                        return;
                    }
                    TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo, trainPlanCourseDetail, schedule.getTrainPlanId(), 1, 0);
                }
            }
        });
    }


    /**
     * 获取训练课计划
     */
    private void getTrainPlan(boolean isGoDetail) {
        // Fetches the plan. With isGoDetail true it opens the trial list or the plan's course
        // list; otherwise it refreshes the counts on this page.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, schedule.getTraineeId(), schedule.getTrainPlanId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                trainPlan = JsonUtils.object(result, TrainPlan.class);
                if (isGoDetail) {
                    ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                    clubTraineeInfo.setId(schedule.getTraineeId());
                    clubTraineeInfo.setName(schedule.getTraineeName());
                    clubTraineeInfo.setPhoto(schedule.getTraineePic());
                    if (schedule.isTrial()) {
                        TrialCourseListActivity.getNewInstance(aty, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo);
                    } else {
                        TrainPlanCourseListActivity.getNewInstance(aty, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo, trainPlan);
                    }
                } else {
                    // Copies the counts from the plan and clears orderIndex, so the counter shows
                    // completeCount + 1.
                    schedule.setCompleteCount(trainPlan.getCompleteCount());
                    schedule.setCourseCount(trainPlan.getCourseCount());
                    schedule.setOrderIndex(null);
                    initTrainPlanUI();
                }
            }
        });
    }

    /**
     * 获取训练课计划后选择训练课，体验课走体验课列表
     */
    private void getTrainPlan() {
        // Trial bookings go to the trial course list. Others fetch the plan, then its course list.
        if (schedule.isTrial()) {
            getTrialPlan();
            return;
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, schedule.getTraineeId(), schedule.getTrainPlanId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The dialog is dismissed in onFailure and onSuccess instead of onFinish. On
                // success it is dismissed before getTrainPlanCourse shows its own.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dialogDismiss();
                trainPlan = JsonUtils.object(result, TrainPlan.class);
                getTrainPlanCourse();
            }
        });
    }

    private void getTrialPlan() {
        // Loads the trainee's trial courses and opens the course picker in trial mode.
        TrainPlanRequest.getInstance().getTrialCourseList(aty, schedule.getTraineeId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(aty==null||aty.isFinishing()){
                    return;
                }
                trialCourses = JsonUtils.object(result, TrialCourses.class);

                List<TrainPlanCourse> trainPlanCourses = trialCourses.getTrialCourses().getData();
                Iterator<TrainPlanCourse> trainPlanCourseIterator = trainPlanCourses.iterator();
                while (trainPlanCourseIterator.hasNext()) {
                    TrainPlanCourse trainPlanCourse = trainPlanCourseIterator.next();
                    // Keeps only courses still unexecuted or executing. Example: statuses
                    // UNEXECUTE, FINISHED, EXECUTEING keep the first and the third.
                    if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.UNEXECUTE.value() && trainPlanCourse.getStatus() != TrainPlanCourseStatus.EXECUTEING.value()) {
                        // 移除
                        trainPlanCourseIterator.remove();
                    }
                }

                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(schedule.getTraineeId());
                clubTraineeInfo.setName(schedule.getTraineeName());
                // The trial plan becomes the booking's plan locally before the picker opens. The
                // server hears of it only when a course event later calls changeTrainPlan.
                schedule.setTrainPlanId(trialCourses.getTrainPlan().getId());
                schedule.setTrainPlanName(trialCourses.getTrainPlan().getName());
                SelectTrainPlanCourseActivity.getNewInstance(aty, true, trainPlanCourses, schedule.getTrainPlanCourseId(), clubTraineeInfo, trialCourses.getTrainPlan(), schedule.getCourseId(), schedule.getCourseName());
            }
        });

    }

    /**
     * 获取训练课列表
     */
    private void getTrainPlanCourse() {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourseList(aty, schedule.getTraineeId(), schedule.getTrainPlanId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                TrainPlanDetail trainPlanDetail = JsonUtils.object(result, TrainPlanDetail.class);
                // A response that parses to null leaves the picker closed.
                if (trainPlanDetail == null) {
                    return;
                }
                // Stores the plan's courses in the field and keeps only unexecuted or executing
                // ones, using the same filter as the trial list.
                trainPlanCourses = trainPlanDetail.getPlanCourses();
                Iterator<TrainPlanCourse> trainPlanCourseIterator = trainPlanCourses.iterator();
                while (trainPlanCourseIterator.hasNext()) {
                    TrainPlanCourse trainPlanCourse = trainPlanCourseIterator.next();
                    if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.UNEXECUTE.value() && trainPlanCourse.getStatus() != TrainPlanCourseStatus.EXECUTEING.value()) {
                        // 移除
                        trainPlanCourseIterator.remove();
                    }
                }

                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(schedule.getTraineeId());
                clubTraineeInfo.setName(schedule.getTraineeName());
                // Opens the course picker in plan mode with the current course id and the plan
                // fetched before.
                SelectTrainPlanCourseActivity.getNewInstance(aty, false, trainPlanCourses, schedule.getTrainPlanCourseId(), clubTraineeInfo, trainPlan, schedule.getCourseId(), schedule.getCourseName());
            }
        });
    }

    /**
     * Only onLocationChanged does work: each new fix goes to updateGPSInfo.
     */
    public LocationListener locationListener = new LocationListener() {
        //位置发生改变后调用
        public void onLocationChanged(Location location) {
            updateGPSInfo(location);
        }

        //provider失效时调用
        public void onProviderDisabled(String provider) {
        }

        //provider启用时调用
        public void onProviderEnabled(String provider) {
        }

        //状态改变时调用
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * 团课指定会员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeForGroupCourseEvent ssTraineeForGroupCourseEvent) {
        // Only this handler is pinned to the main thread; the other handlers use EventBus's
        // default mode and run on the posting thread. It is ignored while ScheduleAddActivity or
        // TrainPlanCourseDetailActivity is in the stack.
        if (KJActivityStack.create().findActivity(ScheduleAddActivity.class) != null) {
            return;
        }
        if (KJActivityStack.create().findActivity(TrainPlanCourseDetailActivity.class) != null) {
            return;
        }
        // Stores the chosen trainees on schedule and redraws the strip; this handler sends nothing
        // to the server.
        schedule.setCourseTrainees(ssTraineeForGroupCourseEvent.getSelectedGroupTraineeLights());
        updateGroupTraineeAdapterData(schedule.getCourseTrainees());
    }

    private void saveScheduleTraineePlan() {
        // Skips the trailing add cell and sends one trainee and plan pair per trainee, so a
        // trainee without a plan is sent with plan id -1. Success and failure do nothing beyond
        // the base callback.
        List<TraineeTrainPlan> traineeTrainPlans = new ArrayList<>();
        for (GroupTraineeLight temp : mTrainingTraineeForGroupAdapter.getData()) {
            if (temp != null) {
                TraineeTrainPlan traineeTrainPlan = new TraineeTrainPlan();
                traineeTrainPlan.setTraineeId(temp.getTraineeId());
                traineeTrainPlan.setTrainPlanId(temp.getTrainPlan().getTrainPlanId());
                traineeTrainPlans.add(traineeTrainPlan);
            }
        }
        showProgressDialog();
        ScheduleRequest.getInstance().addTrainee(aty, schedule.getId(), traineeTrainPlans, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
    }
}
