/*
 * Shows one posture side of a static evaluation as a page: a photo strip, an expandable list of
 * issues for that side and, on most screens, a trainer comment box. The view model and config come
 * from the arguments bundle that newInstance builds, and initData wires the list, footer, click
 * handlers and UI in that order. After that, EventBus events keyed by the page index add or
 * replace photos, start the guide on the first page and refresh issue tags. Edits to the comment
 * and photo lists are written straight into the shared StaticEvaluateView.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateIssueAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateIssueFragmentBinding;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.posture.PhotosPro;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.CloseTakePhotoEvent;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.posture.RefreshCustomizeEvaluateEvent;
import com.tortelin.trainer.assistant.events.posture.UpdatePosturePhotoEvent;
import com.tortelin.trainer.assistant.events.train.StartGuideEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveIndexActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePostureGalleryActivity;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagListActivity;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagManageActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.widget.PosturePhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 静态评估单个主题
 */
public class StaticEvaluateIssueItemFragment extends BaseFragment {

    /**
     * Compared with the pos carried by photo events and used to pick this page's side label from
     * staticEvaluateConfig.getStaticEvaluates().
     */
    private int pos = 0; // 当前碎片的下标
    PosturePhotoView mPosturePhotoView;
    StaticEvaluateView staticEvaluateView;
    PostureStaticEvaluateIssueAdapter mStaticEvaluateAdapter;
    /**
     * Stays null until a RefreshCustomizeEvaluateEvent arrives; it is then handed on to the tag
     * list screen when a row's settings icon is tapped.
     */
    CustomizeEvaluate customizeEvaluate;
    private PostureStaticEvaluateIssueFragmentBinding binding;
    RecyclerView rvList;
    StaticEvaluateConfig staticEvaluateConfig;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureStaticEvaluateIssueFragmentBinding.inflate(inflater, container, false);
        mPosturePhotoView = binding.ppv;
        rvList = binding.rvList;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus unregister here pairs with the register in initData, so each created view
        // registers once and stops receiving events when it is destroyed.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // The later steps read staticEvaluateView and staticEvaluateConfig without null checks, so
        // the fragment expects to be built through newInstance, which fills these keys.
        if (arguments != null) {
            staticEvaluateView = arguments.getParcelable("staticEvaluateView");
            pos = arguments.getInt("pos");
            staticEvaluateConfig = arguments.getParcelable("staticEvaluateConfig");
        }
        mStaticEvaluateAdapter = new PostureStaticEvaluateIssueAdapter(staticEvaluateView.getIssues());
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mStaticEvaluateAdapter);
        // If SettingPostureTagManageActivity is anywhere on the activity stack, the photo strip is
        // hidden and no comment footer is added, so edtTrainerComment stays null on that path.
        if (KJActivityStack.create().findActivity(SettingPostureTagManageActivity.class) != null) {
            mPosturePhotoView.setVisibility(View.GONE);
        } else {
            mStaticEvaluateAdapter.addFooterView(addFooterView());
        }
        mStaticEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.rl_item) {
                    // Tapping the row that is already selected clears the selection with -1;
                    // tapping any other row selects it instead.
                    if (mStaticEvaluateAdapter.getSelectPos() == position) {
                        mStaticEvaluateAdapter.setSelectPos(-1);
                    } else {
                        mStaticEvaluateAdapter.setSelectPos(position);
                        // The scroll is posted 100 ms later rather than run at once, so it happens
                        // after the adapter has handled the new selection.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    rvList.scrollToPosition(position);
                                } catch (Exception e) {

                                }
                            }
                        }, 100);
                    }
                } else if (view.getId() == R.id.iv_setting) {
                    // Opens the tag list for the tapped issue's part on this page's side label,
                    // passing true and whatever customizeEvaluate was last received (possibly
                    // null).
                    SettingPostureTagListActivity.getNewInstance(_mActivity,
                            mStaticEvaluateAdapter.getItem(position).getPart(),
                            staticEvaluateConfig.getStaticEvaluates().get(pos),
                            true,
                            customizeEvaluate);
                }
            }
        });
        // Must run after the footer is added, since setUI fills the comment box from the model and
        // resets the list selection.
        setUI();
        mPosturePhotoView.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photos yet, the capture screen is opened for this page; once at least
                // one exists, the gallery is opened on the current list instead.
                if (staticEvaluateView.getPhotosPros().size() <= 0) {
                    VideoAndPhotoActivity.getNewInstance(_mActivity, pos, staticEvaluateView.getPhotosPros());
                } else {
                    ImagePostureGalleryActivity.getNewInstance(_mActivity, (ArrayList<PhotosPro>)
                            staticEvaluateView.getPhotosPros(), true, pos);
                }
            }
        });
    }

    /**
     * Only set when addFooterView runs, so code that touches it must allow for null.
     */
    private EditText edtTrainerComment;

    private View addFooterView() {
        // Inflated with no parent; the adapter attaches it as the list footer.
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.posture_static_evaluate_comment,
                null, false);
        edtTrainerComment = footerView.findViewById(R.id.edt_trainer_comment);
        edtTrainerComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the whole text into the model, so the description always
                // matches what the box shows.
                staticEvaluateView.setDescription(s.toString());
            }
        });
        return footerView;
    }

    public static StaticEvaluateIssueItemFragment newInstance(StaticEvaluateView staticEvaluateView, int pos,
                                                              StaticEvaluateConfig staticEvaluateConfig) {
        // The keys and types put here are the ones initData reads back.
        StaticEvaluateIssueItemFragment itemFragment = new StaticEvaluateIssueItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("staticEvaluateView", staticEvaluateView);
        bundle.putInt("pos", pos);
        bundle.putParcelable("staticEvaluateConfig", staticEvaluateConfig);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private void setUI() {
        // 设置照片和默认图片
        mPosturePhotoView.setImage(staticEvaluateView.getPhotoByPros());
        // The first match wins in the order front, left side, right side, so a label containing
        // the front string gets ic_front_default; a label containing none of the three gets
        // ic_opposite_default.
        if (staticEvaluateConfig.getStaticEvaluates().get(pos).contains(_mActivity.getString(R.string.front))) {
            mPosturePhotoView.setLeftImage(R.mipmap.ic_front_default);
        } else if (staticEvaluateConfig.getStaticEvaluates().get(pos).contains(_mActivity.getString(R.string.left_side))) {
            mPosturePhotoView.setLeftImage(R.mipmap.ic_left_side_default);
        } else if (staticEvaluateConfig.getStaticEvaluates().get(pos).contains(_mActivity.getString(R.string.right_side))) {
            mPosturePhotoView.setLeftImage(R.mipmap.ic_right_side_default);
        } else {
            mPosturePhotoView.setLeftImage(R.mipmap.ic_opposite_default);
        }
        mPosturePhotoView.setTitle("添加照片(最多5张)");
        // Starts with no issue row selected.
        mStaticEvaluateAdapter.setSelectPos(-1);
        if (edtTrainerComment != null) {
            edtTrainerComment.setText(staticEvaluateView.getDescription());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        // Inside ComprehensiveIndexActivity, a photo is taken only while the current title
        // contains the static evaluation text, so photos taken in another section there are
        // ignored; other host activities skip this check.
        if (_mActivity instanceof ComprehensiveIndexActivity) {
            if (!((ComprehensiveIndexActivity) _mActivity).getCurrentTitle().contains("静态评估")) {
                return;
            }

        }
        // Only the page whose index matches the event handles it. The cap is five: with 4 photos
        // the fifth is added and CloseTakePhotoEvent is posted; with 5 already, the photo is
        // refused with a toast.
        if (event.getPos() == pos) {
            if (staticEvaluateView.getPhotosPros().size() >= 5) {
                ViewInject.toastError("照片不得超过5张");
                return;
            }
            staticEvaluateView.getPhotosPros().add(new PhotosPro(event.getPath()));
            mPosturePhotoView.setImage(staticEvaluateView.getPhotoByPros());
            if (staticEvaluateView.getPhotosPros().size() >= 5) {
                EventBus.getDefault().post(new CloseTakePhotoEvent());
            }
        }
    }

    /**
     * Selects the first row, then waits for the next layout pass so that row's view exists before
     * the guide targets its R.id.tfl child with an oval highlight and 100 padding.
     */
    public void showGuide() {
        mStaticEvaluateAdapter.setSelectPos(0);
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the guide start once, not on every later
                // layout.
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                List<Integer> list = new ArrayList<>();
                List<Float> padding = new ArrayList<>();
                List<Integer> shapeTypes = new ArrayList<>();
                list.add(R.layout.target_static_evaluate);
                padding.add(100f);
                shapeTypes.add(ShapeType.Oval.value());
                startTarget(list, padding, shapeTypes, new CallBack() {
                    @Override
                    public void finish(String s) {
                        super.finish(s);
                        // When the guide finishes, the first row is deselected again.
                        mStaticEvaluateAdapter.setSelectPos(-1);
                    }
                }, mStaticEvaluateAdapter.getViewByPosition(rvList, 0, R.id.tfl));
            }
        });
    }

    /**
     * 用来将相机后的图片刷新到本地
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePosturePhotoEvent event) {
        if (this.pos == event.getPos()) {
            // Replaces the whole photo list with the one from the event rather than merging, then
            // redraws the strip from it.
            staticEvaluateView.setPhotosPros(event.getPhotosProList());
            mPosturePhotoView.setImage(staticEvaluateView.getPhotoByPros());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartGuideEvent event) {
        // Only the page at index 0 starts the guide, so one broadcast shows it once.
        if (pos == 0) {
            showGuide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCustomizeEvaluateEvent event) {
        // Stored before the checks below, so even events for other sides or without the update
        // flag change what is passed to the tag list screen.
        customizeEvaluate = event.getCustomizeEvaluate();
        // Continues only for update events whose side equals this page's side label.
        if (!event.isUpdate() || !staticEvaluateConfig.getStaticEvaluates().get(pos).equals(event.getSide())) {
            return;
        }
        List<EvaluateIssue> list = mStaticEvaluateAdapter.getData();
        for (EvaluateIssue evaluateIssue : list) {
            // Only the first issue whose part matches gets the new base issues; if none match,
            // nothing changes but the list is still redrawn.
            if (evaluateIssue.getPart().equals(event.getPart())) {
                evaluateIssue.setBaseIssues(event.getBaseIssues());
                break;
            }
        }
        mStaticEvaluateAdapter.notifyDataSetChanged();
    }

}
