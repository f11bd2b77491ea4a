/*
 * Lets the user choose which clubs a course applies to: either all clubs (isMainStore true), which
 * hides the list, or a chosen subset shown through a CourseClubChooseAdapter. getNewInstance
 * passes the mode, the full club list and the earlier selection as extras; initData reads them,
 * and initWidget builds the adapter, seeds its selection and calls setUI to draw the mode. After
 * each selection change the adapter is asked for the selected clubs and their ids, which refresh
 * selectCourseShareds and shareClubIds. tv_confirm posts the mode and both lists in a
 * SelectShareClubEvent and closes.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseClubChooseAdapter;
import com.tortelin.trainer.assistant.databinding.CourseSelectClubBinding;
import com.tortelin.trainer.assistant.domain.CourseShared;
import com.tortelin.trainer.assistant.events.course.SelectShareClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择适用门店
 */
public class SelectClubActivity extends BaseActivity {

    private  CourseSelectClubBinding binding;

    /**
     * All candidate clubs; this list is the adapter's data.
     */
    List<CourseShared> courseShareds = new ArrayList<>();
    /**
     * Current selection; replaced by the adapter's list after each change.
     */
    List<CourseShared> selectCourseShareds = new ArrayList<>();
    /**
     * Ids of the current selection, read from the adapter together with selectCourseShareds.
     */
    List<Long> shareClubIds = new ArrayList<>();
    CourseClubChooseAdapter mAdapter;
    /**
     * True for the all-clubs mode, false for a chosen subset.
     */
    boolean isMainStore;

    @Override
    public void setRootView() {
        binding = CourseSelectClubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public static void getNewInstance(Activity act, boolean isMainStore, List<CourseShared> courseShareds, List<CourseShared> selectCourseShareds) {
        // The lists are cast to ArrayList, so callers must pass ArrayList instances or the cast
        // throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainStore", isMainStore);
        bundle.putParcelableArrayList("courseShareds", (ArrayList<? extends Parcelable>) courseShareds);
        bundle.putParcelableArrayList("selectCourseShareds", (ArrayList<? extends Parcelable>) selectCourseShareds);
        ((BaseActivity) act).showActivity(act, SelectClubActivity.class, bundle);
    }

    private void setSelectAllUI() {
        // The select-all box is shown checked only when every club is selected, e.g. 3 of 3; with
        // 2 of 3 it is shown unchecked.
        if (selectCourseShareds.size() == courseShareds.size()) {
            binding.ivSelectAllClub.setImageResource(R.mipmap.ic_checkbox_true_3);
            binding.tvSelectAllClub.setTextColor(aty.getResources().getColor(R.color.colorFont1));
        } else {
            binding.ivSelectAllClub.setImageResource(R.mipmap.ic_checkbox_false_3);
            binding.tvSelectAllClub.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        }
    }

    private void setUI() {
        // Draws the two mode options as a pair of radio icons and shows the club list only in
        // subset mode.
        if (isMainStore) {
            //选择了 新增门店
            binding.ivAll.setImageResource(R.mipmap.ic_check_true);
            binding.tvAllClub.setTextColor(aty.getResources().getColor(R.color.colorFont1));
            binding.ivSelectClub.setImageResource(R.mipmap.ic_check_false);
            binding.tvSelectClub.setTextColor(aty.getResources().getColor(R.color.colorFont2));

            //整合后默认全部不选
            binding.ivSelectAllClub.setImageResource(R.mipmap.ic_checkbox_false_3);
            binding.tvSelectAllClub.setTextColor(aty.getResources().getColor(R.color.colorFont2));

            binding.rv.setVisibility(View.GONE);
        } else {
            //选择了 选择门店
            binding.ivAll.setImageResource(R.mipmap.ic_check_false);
            binding.tvAllClub.setTextColor(aty.getResources().getColor(R.color.colorFont2));
            binding.ivSelectClub.setImageResource(R.mipmap.ic_check_true);
            binding.tvSelectClub.setTextColor(aty.getResources().getColor(R.color.colorFont1));

            binding.rv.setVisibility(View.VISIBLE);

            //如果本身已经选过门店就显示以选，没选过默认选择当前门店
            if (selectCourseShareds.size() > 0) {
                setSelectAllUI();
            } else {
                //选中当前门店
                CourseShared courseShared = new CourseShared();
                courseShared.setClubId(UserInfoManager.getInstance().getClubId());
                courseShared.setClubName(UserInfoManager.getInstance().getClubName());
                selectCourseShareds.add(courseShared);
                // Same order as elsewhere: the selection is changed, getSelect is called, and only
                // then are the selected clubs or ids read back.
                mAdapter.setSelectClub(selectCourseShareds);
                mAdapter.getSelect();
                shareClubIds = mAdapter.getSharedClubIds();
                setSelectAllUI();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras the lists keep their empty initial values.
        if (bundle != null) {
            isMainStore = bundle.getBoolean("isMainStore");
            courseShareds = bundle.getParcelableArrayList("courseShareds");
            selectCourseShareds = bundle.getParcelableArrayList("selectCourseShareds");
        }
        // A missing selection extra becomes an empty list, so the size checks in setUI and on
        // confirm still work.
        if (selectCourseShareds == null)
            selectCourseShareds = new ArrayList<>();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("可用门店");
        // The adapter is created before setUI runs, because setUI may hand it the default
        // selection.
        mAdapter = new CourseClubChooseAdapter(courseShareds);
        binding.rv.setLayoutManager(new LinearLayoutManager(SelectClubActivity.this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current club cannot be toggled; tapping it only shows a toast.
                if (mAdapter.getItem(position).getClubId().equals(UserInfoManager.getInstance().getClubId())) {
                    ViewInject.toast("默认选择当前门店");
                } else {
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.getSelect();
                    selectCourseShareds = mAdapter.getSharedClub();
                    shareClubIds = mAdapter.getSharedClubIds();
                    setSelectAllUI();
                }
            }
        });
        // Seeds the adapter with the earlier selection and reads the normalised selection and ids
        // back before setUI draws the mode.
        mAdapter.setSelectClub(selectCourseShareds);
        mAdapter.getSelect();
        selectCourseShareds = mAdapter.getSharedClub();
        shareClubIds = mAdapter.getSharedClubIds();
        setUI();
        binding.ivAll.setOnClickListener(this::onViewClicked);
        binding.ivSelectClub.setOnClickListener(this::onViewClicked);
        binding.ivSelectAllClub.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
                isMainStore = true;
                setUI();
                break;
            case R.id.iv_select_club:
                isMainStore = false;
                setUI();
                break;

            case R.id.iv_select_all_club:
                // Toggles: if every club is selected all are cleared, otherwise all are selected.
                // Example: 2 of 4 selected becomes 4 of 4.
                boolean isAll = selectCourseShareds.size() == courseShareds.size() ? false : true;
                for (CourseShared courseShared : mAdapter.getData()) {
                    courseShared.setSelected(isAll);
                }
                mAdapter.getSelect();
                selectCourseShareds = mAdapter.getSharedClub();
                shareClubIds = mAdapter.getSharedClubIds();
                mAdapter.notifyDataSetChanged();
                setSelectAllUI();
                break;


            case R.id.tv_confirm:   //保存并返回
                // An empty selection is blocked only in subset mode; the all-clubs mode is
                // accepted without any selection.
                if (!isMainStore && selectCourseShareds.size() == 0) {
                    ViewInject.toastError("请选择可用门店");
                    return;
                }
                // shareClubIds follows the adapter's current selection.
                EventBus.getDefault().post(new SelectShareClubEvent(isMainStore, selectCourseShareds, shareClubIds));
                finish();
                break;



            default:
                break;

        }
    }
}
