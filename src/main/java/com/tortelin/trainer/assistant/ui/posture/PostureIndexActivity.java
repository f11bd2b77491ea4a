/*
 * Entry screen for one trainee's posture evaluations. Each launch helper stores the trainee plus
 * either an evaluation id or a type with flags in the extras. initData reads them, fills the
 * trainee header and picks a single root fragment. A nonzero static or dynamic id opens that
 * result directly. Otherwise the type chooses the static, dynamic or FMS branch, and isGotoCreate
 * chooses between its creation screen and its list. initData depends on setRootView having already
 * bound flContainer and tiv. An event shows or hides the header, and touches are forwarded to an
 * optional fragment listener.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.FragmentTouchListener;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

import org.greenrobot.eventbus.Subscribe;

public class PostureIndexActivity extends BasePermissionActivity {
    /**
     * Values for the type extra; initData compares only against STATIC_EVALUATE and
     * DYNAMIC_EVALUATE, so FMS_EVALUATE, ALL and any other value take the FMS branch.
     */
    public static final int STATIC_EVALUATE = 0;
    public static final int DYNAMIC_EVALUATE = 1;
    public static final int FMS_EVALUATE = 2;
    public static final int ALL = 3;
    private PhysicalIndexBinding binding;
    FrameLayout flContainer;
    TraineeInfoView tiv;
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * Zero means no specific evaluation was requested, matching the getLong default used in
     * initData.
     */
    private long staticEvaluateId;
    private long dynamicEvaluateId;
    int type;

    /**
     * When true, the chosen branch opens its creation or select screen instead of its list.
     */
    boolean isGotoCreate = false;
    boolean isHiddenCompare = false;
    FragmentTouchListener fragmentTouchListener;

    /**
     * Puts no ids, so both ids read back as 0 and type alone picks the fragment.
     */
    public static void getNewInstance(Activity from, ClubTraineeInfo clubTraineeInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("type", type);
        ((BaseActivity) from).showActivity(from, PostureIndexActivity.class, bundle);
    }

    /**
     * Puts no type, so it reads as 0, but a nonzero id is checked before type and opens the
     * dynamic result.
     */
    public static void getNewInstanceForDynamic(Activity from, ClubTraineeInfo clubTraineeInfo, long id) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("dynamicEvaluateId", id);
        ((BaseActivity) from).showActivity(from, PostureIndexActivity.class, bundle);
    }

    public static void getNewInstanceForStatic(Activity from, ClubTraineeInfo clubTraineeInfo, long id) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("staticEvaluateId", id);
        ((BaseActivity) from).showActivity(from, PostureIndexActivity.class, bundle);
    }

    public static void getNewInstance(Activity from, ClubTraineeInfo clubTraineeInfo, int type, boolean isGotoCreate, boolean isHiddenCompare) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("type", type);
        bundle.putBoolean("isGotoCreate", isGotoCreate);
        bundle.putBoolean("isHiddenCompare", isHiddenCompare);
        ((BaseActivity) from).showActivity(from, PostureIndexActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            staticEvaluateId = extras.getLong("staticEvaluateId", 0);
            dynamicEvaluateId = extras.getLong("dynamicEvaluateId", 0);
            type = extras.getInt("type");
            isGotoCreate = extras.getBoolean("isGotoCreate");
            isHiddenCompare = extras.getBoolean("isHiddenCompare");

            // Assumes the extras carry a trainee, since a null clubTraineeInfo throws here.
            tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                }
            });
            tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is read when the click happens and offset by 11, so STATIC_EVALUATE
                    // passes 11 and FMS_EVALUATE passes 13.
                    TraineeListActivity.getNewInstance(aty, type + 11);
                }
            });
        }
        // The static id is tested first, so if both ids were nonzero the static result would win.
        if (staticEvaluateId != 0) {
            loadRootFragment(flContainer.getId(), StaticEvaluateResultFragment.newInstance(staticEvaluateId, clubTraineeInfo.getId(), false, true));
        } else if (dynamicEvaluateId != 0) {
            loadRootFragment(flContainer.getId(), DynamicEvaluateResultFragment.newInstance(dynamicEvaluateId, clubTraineeInfo.getId(), false, true));
        } else {
            if (type == STATIC_EVALUATE) {
                if (isGotoCreate) {
                    loadRootFragment(flContainer.getId(), StaticEvaluateIssueFragment.newInstance());
                } else {
                    loadRootFragment(flContainer.getId(), StaticEvaluateListFragment.newInstance());
                }
            } else if (type == DYNAMIC_EVALUATE) {
                if (isGotoCreate) {
                    loadRootFragment(flContainer.getId(), DynamicEvaluateIssueFragment.newInstance());
                } else {
                    loadRootFragment(flContainer.getId(), DynamicEvaluateListFragment.newInstance());
                }
            } else {
                if (isGotoCreate) {
                    loadRootFragment(flContainer.getId(), PostureFmsSelectTypeFragment.newInstance());
                } else {
                    loadRootFragment(flContainer.getId(), PostureFmsListFragment.newInstance());
                }
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        // The views are cached in fields here so that initData can use flContainer and tiv.
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ShowOrHiddenTraineeInfoEvent showOrHiddenTraineeInfoEvent) {
        if (showOrHiddenTraineeInfoEvent.isShow()) {
            tiv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the header but keeps its layout space, unlike GONE.
            tiv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The listener only observes the event; the returned value always comes from the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (fragmentTouchListener != null) {
            fragmentTouchListener.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null stops forwarding.
     */
    public void setFragmentTouchListener(FragmentTouchListener fragmentTouchListener) {
        this.fragmentTouchListener = fragmentTouchListener;
    }
}
