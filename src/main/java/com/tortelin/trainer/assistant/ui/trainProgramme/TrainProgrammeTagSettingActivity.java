/*
 * Shows four grids of training-programme tags (key points, projects, training change and training
 * target) and keeps them in step with the server. setRootView binds the views, initData reads the
 * isOnlyMine extra and, in that mode, the trainer's locally stored tags, and initWidget then
 * builds the grids and starts loading, so it depends on both running first. In isOnlyMine mode,
 * locally stored project and key-point tags are shown at once and uploaded through batchSave; the
 * local copy is then deleted and the list fetched from the server. Tapping a settings icon opens
 * TeamSetScheduleEventActivity for one dictionary type, and an UpdateTrainProgrammeTagEvent
 * received over EventBus replaces that grid's contents.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeTagSettingAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.TrainProgrammeTagSettingBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.trainProgramme.UpdateTrainProgrammeTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TeamSetScheduleEventActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainProgrammeTagSettingActivity extends BaseActivity {
    private CustomToolBar toolbar;
    private TextView tvPoint;
    private ImageView ivSettingPoint;
    private RecyclerView rvPoint;
    private TextView tvProject;
    private ImageView ivSettingProject;
    private RecyclerView rvProject;
    private RecyclerView rvTrainingChange;
    private RecyclerView rvTrainingTarget;
    private TrainProgrammeTagSettingBinding binding;

    /**
     * Read from the "isOnlyMine" extra in initData and left false when there are no extras. It
     * decides whether local tags are migrated, and it is passed to both the server query and the
     * editing screen.
     */
    boolean isOnlyMine;


    /**
     * One adapter per ClubDictType. They are created empty in initWidget and filled later through
     * setNewData.
     */
    TrainProgrammeTagSettingAdapter mPointAdapter;
    TrainProgrammeTagSettingAdapter mProjectAdapter;
    TrainProgrammeTagSettingAdapter mTrainingChangeAdapter;
    TrainProgrammeTagSettingAdapter mTrainingTargetAdapter;

    /**
     * Filled only when isOnlyMine is set; otherwise these stay as empty lists. The null checks in
     * initWidget cover a query that returns null.
     */
    List<LocalTag> localProjectTags = new ArrayList<>();
    List<LocalTag> localPointTags = new ArrayList<>();

    /**
     * Built-in names that batchSave leaves out of the upload. They are filled only in initWidget,
     * just before batchSave runs for the matching type.
     */
    List<String> defaultPoints = new ArrayList<>();
    List<String> defaultProjects = new ArrayList<>();

    /**
     * Starts this screen with the flag as an extra. The caller must be a BaseActivity, or the cast
     * throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, boolean isOnlyMine) {
        Bundle extras = new Bundle();
        extras.putBoolean("isOnlyMine", isOnlyMine);
        ((BaseActivity) activity).showActivity(activity, TrainProgrammeTagSettingActivity.class, extras);
    }


    /**
     * Uploads the names in the point or project grid, which at this moment hold the parsed local
     * tags, and skips the defaults. For example, local key points 力量 and 爆发力 send only 爆发力. Any
     * type other than these two collects nothing.
     */
    private void batchSave(int clubDictType) {
        showProgressDialog();
        List<String> eventNames = new ArrayList<>();
        if (clubDictType == ClubDictType.TrainProgrammePoint.value()) {
            for (CourseReserveEvent e : mPointAdapter.getData()) {
                if(!defaultPoints.contains(e.getEventName()))
                eventNames.add(e.getEventName());
            }
        } else if (clubDictType == ClubDictType.TrainProgrammeProject.value()) {
            for (CourseReserveEvent e : mProjectAdapter.getData()) {
                if(!defaultProjects.contains(e.getEventName()))
                eventNames.add(e.getEventName());
            }
        }

        // Nothing left to upload, so the local tags of this type are deleted without a request and
        // nothing is refetched. The grid keeps showing the local data parsed in initWidget.
        if(eventNames.size()==0){
            AppContext.getLocalTagDao().delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    clubDictType == ClubDictType.TrainProgrammePoint.value() ? TagType.TrainProgrammeKeyPoint.value() : TagType.TrainProgrammeTag.value());
            dialogDismiss();
            return;
        }

        // The progress dialog is closed in onFinish, whether the call succeeds or fails. On
        // failure the local tags are not deleted, so the next opening of the screen tries the
        // upload again.
        ReserveEventRequest.getInstance().batchSave(aty,clubDictType, eventNames, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skip the work when the activity is already closing, because the response can
                // arrive after the user has left.
                if(isFinishing()) return;
                //导完成后把本地数据删了，重新查
                AppContext.getLocalTagDao().delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        clubDictType == ClubDictType.TrainProgrammePoint.value() ? TagType.TrainProgrammeKeyPoint.value() : TagType.TrainProgrammeTag.value());

                // The server list then replaces the locally parsed data shown in the grid.
                getList(clubDictType);
            }
        });
    }


    /**
     * Gives a grid 5 columns on tablets and 4 elsewhere, with 14dp and 17dp item spacing converted
     * to pixels. Each RecyclerView is set up once in initWidget, so the decoration is added only
     * once.
     */
    private void setList(TrainProgrammeTagSettingAdapter adapter, RecyclerView recyclerView) {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(TrainProgrammeTagSettingActivity.this,
               QMUIDeviceHelper.isTablet(aty) ? 5 : 4);
        recyclerView.setLayoutManager(mGridLayoutManager);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(
                DensityUtils.dip2px(aty, 14), DensityUtils.dip2px(aty, 17));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Fetches one dictionary type, filtered by isOnlyMine, and parses the response as a JSON array
     * of CourseReserveEvent. The list goes to the adapter for that type; a type matching none of
     * the four is ignored. No progress dialog is involved here.
     */
    public void getList(int clubDictType) {
        ReserveEventRequest.getInstance().listReserveEvent(aty, clubDictType, isOnlyMine, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(isFinishing()) return;
                ArrayList<CourseReserveEvent> events = JsonUtils.arrayListObject(t, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());

                if (clubDictType == ClubDictType.TrainProgrammePoint.value()) {
                    mPointAdapter.setNewData(events);
                } else if (clubDictType == ClubDictType.TrainProgrammeProject.value()) {
                    mProjectAdapter.setNewData(events);
                } else if (clubDictType == ClubDictType.TrainingChange.value()) {
                    mTrainingChangeAdapter.setNewData(events);
                } else if (clubDictType == ClubDictType.TrainingTarget.value()) {
                    mTrainingTargetAdapter.setNewData(events);
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isOnlyMine = extras.getBoolean("isOnlyMine");
        }

        // Registered here and unregistered in onDestroy, so update events reach the grids for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        // Local tags are looked up by the current trainer's id, for project tags and key-point
        // tags separately.
        if (isOnlyMine) {
            localProjectTags = AppContext.getLocalTagDao().query(
                    UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    TagType.TrainProgrammeTag.value());
            localPointTags = AppContext.getLocalTagDao().query(
                    UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    TagType.TrainProgrammeKeyPoint.value());
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        ivSettingPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ivSettingProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivSettingTrainingChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivSettingTrainingTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // Created with null data; the lists arrive later from local tags, the server or events.
        mPointAdapter = new TrainProgrammeTagSettingAdapter(null);
        mProjectAdapter = new TrainProgrammeTagSettingAdapter(null);
        mTrainingChangeAdapter = new TrainProgrammeTagSettingAdapter(null);
        mTrainingTargetAdapter = new TrainProgrammeTagSettingAdapter(null);

        setList(mPointAdapter, rvPoint);
        setList(mProjectAdapter, rvProject);
        setList(mTrainingChangeAdapter, rvTrainingChange);
        setList(mTrainingTargetAdapter, rvTrainingTarget);

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("训练方案管理");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the title only after it has been set just above.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        // For projects and key points, local tags, if any, are shown immediately and then
        // uploaded; without local tags the server list is fetched instead. Training change and
        // target always come from the server.
        if (isOnlyMine) {
            if (localProjectTags != null && localProjectTags.size() != 0) {
                mProjectAdapter.setNewData(CourseReserveEvent.parse(localProjectTags));
                // These default names exist only when local project tags were found, which is the
                // one case where batchSave filters against them.
                defaultProjects.add("基础动作");
                defaultProjects.add("固定器械");
                defaultProjects.add("小工具");
                defaultProjects.add("跑步机");
                defaultProjects.add("椭圆机");
                defaultProjects.add("划船机");
                defaultProjects.add("动态拉伸");
                defaultProjects.add("主动拉伸");
                defaultProjects.add("被动牵引");
                defaultProjects.add("自由重量");
                defaultProjects.add("自重训练");
                defaultProjects.add("核心训练");
                defaultProjects.add("循环训练");
                defaultProjects.add("有氧训练");
                defaultProjects.add("私教团课");
                defaultProjects.add("EMS");
                defaultProjects.add("PowerPlate");
                defaultProjects.add("MFT");
                defaultProjects.add("Trigger Point");
                batchSave(ClubDictType.TrainProgrammeProject.value());
            } else {
                getList(ClubDictType.TrainProgrammeProject.value());
            }

            if (localPointTags != null && localPointTags.size() != 0) {
                mPointAdapter.setNewData(CourseReserveEvent.parse(localPointTags));
                // Default key-point names, filled just before the key-point upload so that
                // batchSave can skip them.
                defaultPoints.add("力量");
                defaultPoints.add("有氧");
                defaultPoints.add("柔韧性");
                defaultPoints.add("增肌");
                defaultPoints.add("综合体能");
                batchSave(ClubDictType.TrainProgrammePoint.value());
            } else {
                getList(ClubDictType.TrainProgrammePoint.value());
            }
            getList(ClubDictType.TrainingChange.value());
            getList(ClubDictType.TrainingTarget.value());
        } else {
            // Outside isOnlyMine mode local tags are ignored and all four grids load from the
            // server.
            getList(ClubDictType.TrainProgrammeProject.value());
            getList(ClubDictType.TrainProgrammePoint.value());
            getList(ClubDictType.TrainingChange.value());
            getList(ClubDictType.TrainingTarget.value());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateTrainProgrammeTagEvent event) {
        if (event.getClubDictType() == ClubDictType.TrainProgrammePoint.value()) {
            mPointAdapter.setNewData(event.getEvents());
        } else if (event.getClubDictType() == ClubDictType.TrainProgrammeProject.value()) {
            mProjectAdapter.setNewData(event.getEvents());
        } else if (event.getClubDictType() == ClubDictType.TrainingChange.value()) {
            mTrainingChangeAdapter.setNewData(event.getEvents());
        }else if (event.getClubDictType() == ClubDictType.TrainingTarget.value()) {
            mTrainingTargetAdapter.setNewData(event.getEvents());
        }
    }

    @Override
    public void setRootView() {
        // Inflates the layout and copies its views into fields; initWidget reads these fields.
        binding = TrainProgrammeTagSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvPoint = binding.tvPoint;
        ivSettingPoint = binding.ivSettingPoint;
        rvPoint = binding.rvPoint;
        tvProject = binding.tvProject;
        ivSettingProject = binding.ivSettingProject;
        rvProject = binding.rvProject;
        rvTrainingChange = binding.rvTrainingChange;
        rvTrainingTarget = binding.rvTrainingTarget;
    }

    /**
     * Maps each settings icon to its dictionary type and opens the editor with the current
     * isOnlyMine value. Views with any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_point:
                TeamSetScheduleEventActivity.getNewInstance(aty, ClubDictType.TrainProgrammePoint.value(), isOnlyMine);
                break;
            case R.id.iv_setting_project:
                TeamSetScheduleEventActivity.getNewInstance(aty, ClubDictType.TrainProgrammeProject.value(), isOnlyMine);
                break;
            case R.id.iv_setting_training_change:
                TeamSetScheduleEventActivity.getNewInstance(aty, ClubDictType.TrainingChange.value(), isOnlyMine);
                break;
                case R.id.iv_setting_training_target:
                TeamSetScheduleEventActivity.getNewInstance(aty, ClubDictType.TrainingTarget.value(), isOnlyMine);
                break;
        }
    }

}
