/*
 * Shows the entry form for one club test project and writes what the user enters into a
 * ClubTestProjectAdd record. The record arrives as a Parcelable argument and the standard as a
 * JSON argument, and the standard decides which sections are hidden and how the grade is derived.
 * Remark text, time-picker grades and media changes are written into the record as they happen;
 * media changes arrive as EventBus events filtered by pos. A ClubTestSetDataEvent makes the
 * fragment copy the selected problems and parse the typed scores into the grade. onCreateView
 * inflates the binding before initData runs, and initData registers with EventBus, which
 * onDestroyView undoes.
 */
package com.tortelin.trainer.assistant.ui.test;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.test.ClubTestEvaluateIssueAdapter;
import com.tortelin.trainer.assistant.adapter.video.VideoAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.CustomEvaluateIssueItemBinding;
import com.tortelin.trainer.assistant.domain.test.ClubTestProjectAdd;
import com.tortelin.trainer.assistant.domain.test.ClubTestProjectStandard;
import com.tortelin.trainer.assistant.domain.test.ProjectProblemGroup;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.ClubTestSetDataEvent;
import com.tortelin.trainer.assistant.events.RecordVideoEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubTestItemFragment extends BaseFragment {
    /**
     * Record that this fragment fills in place; the click listeners, text watchers and event
     * handlers all write into this same object.
     */
    ClubTestProjectAdd clubTestProjectAdd;
    /**
     * Parsed from the JSON argument; it controls section visibility, the score unit, the input
     * count and the input mode used when combining two scores.
     */
    ClubTestProjectStandard clubTestProjectStandard;
    /**
     * Position of this fragment; events carrying a different pos are ignored, so several instances
     * can listen at once.
     */
    int pos;
    /**
     * Media cap: the add tile is shown only while the list holds fewer than this many items.
     */
    int videoNum = 8;
    /**
     * Kept so the standard screen can be opened with the same arguments this fragment received.
     */
    Bundle mBundle;

    LinearLayout llRecordVideo;

    VideoAdapter mAdapter;
    ClubTestEvaluateIssueAdapter mIssueAdapter;
    private TimePickerView pvTime;

    /**
     * Builds the picker once and reuses it on later taps. On confirm it writes the time as mm:ss
     * into tvTime and converts that text back through DateUtils.getSecs to store the grade at
     * once.
     */
    private void initTimePicker() {
        if (pvTime != null) return;

        pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                binding.tvTime.setText(DateUtils.date2Str(date, "mm:ss"));
                clubTestProjectAdd.setGrade((double) DateUtils.getSecs(binding.tvTime.getText().toString()));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{false, false, false, false, true, true})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText("时间")
                .build();
    }

    /**
     * The standard is passed as a JSON string and the record as a Parcelable under fixed keys,
     * which initData reads back under the same keys.
     */
    public static ClubTestItemFragment newInstance(ClubTestProjectAdd clubTestProjectAdd, ClubTestProjectStandard clubTestProjectStandard, int pos) {
        ClubTestItemFragment fragment = new ClubTestItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clubTestProjectStandard", JsonUtils.toJson(clubTestProjectStandard));
        bundle.putParcelable("clubTestProjectAdd", clubTestProjectAdd);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs binding to be set, because nearly every step touches views. The EventBus registration
     * here is paired with the unregister call in onDestroyView.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        mBundle = getArguments();
        if (mBundle != null) {
            clubTestProjectStandard = JsonUtils.object(mBundle.getString("clubTestProjectStandard"), ClubTestProjectStandard.class);
            pos = mBundle.getInt("pos");
            clubTestProjectAdd = mBundle.getParcelable("clubTestProjectAdd");
        }
        // Copies identity and input count from the standard so the submitted record always matches
        // the project it was filled against.
        clubTestProjectAdd.setProjectId(clubTestProjectStandard.getProjectId());
        clubTestProjectAdd.setProjectName(clubTestProjectStandard.getProjectName());
        clubTestProjectAdd.setInputNumber(clubTestProjectStandard.getInputNumber());

        mAdapter = new VideoAdapter(clubTestProjectAdd.getPictures(), true);
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvVideo.setAdapter(mAdapter);
        // The add tile appears only while the list is under the cap, for example with 3 of 8
        // items.
        if (mAdapter.getData().size() < videoNum) {
            mAdapter.addFooterView(addFooterView(), 0, LinearLayoutManager.HORIZONTAL);
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                // An item with an empty video path is shown as a still image; otherwise its video
                // is played from the top activity on the stack.
                if (id == R.id.iv) {
                    if (TextUtils.isEmpty(mAdapter.getItem(i).getVideo())) {
                        ImageSingleActivity.newInstance(_mActivity, mAdapter.getItem(i).getPicture(), false, view);
                    } else {
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(i).getVideo(), true, false);
                    }
                } else if (id == R.id.iv_delete) {
                    // After a removal the list is shorter, so the add tile is re-added without
                    // checking the cap; clearing the footers first prevents a second tile.
                    clubTestProjectAdd.getPictures().remove(i);
                    mAdapter.setNewData(clubTestProjectAdd.getPictures());
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(addFooterView(), 0, LinearLayoutManager.HORIZONTAL);
                }
            }
        });


        binding.edtTrainerComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored on every edit, so the record holds the current remark without a separate
                // save step.
                clubTestProjectAdd.setRemark(s.toString());
            }
        });

        // Problem groups come from the standard; the selection state kept in them is read back
        // when ClubTestSetDataEvent arrives.
        mIssueAdapter = new ClubTestEvaluateIssueAdapter(clubTestProjectStandard.getProblems());
        binding.rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rvList.setAdapter(mIssueAdapter);

        mIssueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.rl_item) {
                    // Tapping the expanded row collapses it with -1; any other row is expanded and
                    // then scrolled into view.
                    if (mIssueAdapter.getSelectPos() == position) {
                        mIssueAdapter.setSelectPos(-1);
                    } else {
                        mIssueAdapter.setSelectPos(position);
                        // The scroll is posted 100 ms later so it runs after the selection change
                        // has been applied, and the binding check skips it if the view was
                        // destroyed in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (binding == null) return;
                                binding.rvList.scrollToPosition(position);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Input count 0 hides the score block. Count 1 hides the second field and, if the unit
        // contains the fixed time marker, swaps the first field for the tappable time text. Other
        // counts keep both fields.
        if (clubTestProjectStandard.getInputNumber().intValue() == 0) {
            binding.llInput.setVisibility(View.GONE);
            binding.vInputLine.setVisibility(View.GONE);
        } else if (clubTestProjectStandard.getInputNumber().intValue() == 1) {
            binding.llInput2.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            if (clubTestProjectStandard.getScoreUnit().contains("分秒")) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.edt1.setVisibility(View.GONE);
            }
        }

        binding.edt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appends the unit whenever it is missing and puts the cursor before it. With unit
                // "cm", typing "1" becomes "1cm" with the cursor at 1, so the next digit lands
                // before the unit. The re-entrant call sees the unit and stops.
                if (!s.toString().contains(clubTestProjectStandard.getScoreUnit())) {
                    binding.edt1.setText(s.toString() + clubTestProjectStandard.getScoreUnit());
                    binding.edt1.setSelection(s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same unit-suffix rule as the first field, applied to the second score.
                if (!s.toString().contains(clubTestProjectStandard.getScoreUnit())) {
                    binding.edt2.setText(s.toString() + clubTestProjectStandard.getScoreUnit());
                    binding.edt2.setSelection(s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each section is hidden by its own flag. The standard link is hidden only when both the
        // male and the female score tables are empty.
        if (clubTestProjectStandard.getHiddenPicture()) {
            binding.llVideo.setVisibility(View.GONE);
        }
        if (clubTestProjectStandard.getProblems().size() == 0) {
            binding.llIssue.setVisibility(View.GONE);
        }
        if (clubTestProjectStandard.getHiddenRemark()) {
            binding.llComment.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(clubTestProjectStandard.getDescription())) {
            binding.llDesc.setVisibility(View.GONE);
        }
        if (clubTestProjectStandard.getMaleScores().length < 1 && clubTestProjectStandard.getFemaleScores().length < 1) {
            binding.llStandard.setVisibility(View.GONE);
        }
        // The divider above the lower sections is hidden only when all three of them (media,
        // issues, remark) are hidden.
        if (clubTestProjectStandard.getHiddenPicture() && clubTestProjectStandard.getProblems().size() == 0 && clubTestProjectStandard.getHiddenRemark()) {
            binding.vInputLine.setVisibility(View.GONE);
        }

        binding.llDesc.setOnClickListener(view -> onViewClicked(view));
        binding.llStandard.setOnClickListener(view -> onViewClicked(view));
        binding.tvTime.setOnClickListener(view -> onViewClicked(view));
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; delayed callbacks check it for null before
     * touching views.
     */
    private CustomEvaluateIssueItemBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before initData because initData dereferences binding.
        binding = CustomEvaluateIssueItemBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Inflates a fresh tile on each call, since callers remove all footers before adding one.
     */
    public View addFooterView() {
        View view = LayoutInflater.from(_mActivity)
                .inflate(R.layout.video_with_delete_item, null, false);
        llRecordVideo = view.findViewById(R.id.ll_record_video);
        llRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the capture screen with the current list and the cap; its results come
                // back as RecordVideoEvent or AddImgEvent.
                VideoAndPhotoActivity.getNewInstance(_mActivity, true, mAdapter.getData(), videoNum, true);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // EventBus rejects registering a subscriber that is already registered, so this unregister
        // is what lets initData register again when the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordVideoEvent event) {
        // Only the fragment whose pos matches appends the recorded clip with its thumbnail.
        if (event.getPos() == pos) {
            CourseImgAdd imgAdd = new CourseImgAdd();
            imgAdd.setPicture(event.getPhotoUrl());
            imgAdd.setVideo(event.getPath());
            clubTestProjectAdd.getPictures().add(imgAdd);
            mAdapter.setNewData(clubTestProjectAdd.getPictures());
            mAdapter.removeAllFooterView();
            // The tile returns only while under the cap: 7 items plus this clip gives 8, so no
            // tile is added.
            if (clubTestProjectAdd.getPictures().size() < videoNum) {
                mAdapter.addFooterView(addFooterView(), 0, LinearLayoutManager.HORIZONTAL);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        if (event.getPos() == pos) {
            // Replaces the whole list with the one returned by the picker screen, rather than
            // appending to it.
            clubTestProjectAdd.setPictures(event.getImgs());
            mAdapter.setNewData(clubTestProjectAdd.getPictures());
            mAdapter.removeAllFooterView();
            if (clubTestProjectAdd.getPictures().size() < videoNum) {
                mAdapter.addFooterView(addFooterView(), 0, LinearLayoutManager.HORIZONTAL);
            }
        }
    }

    /**
     * Has no threadMode, so it runs on the thread that posted the event. It fills the record's
     * problems and grade, ready to be read after the post.
     */
    @Subscribe
    public void onEvent(ClubTestSetDataEvent event) {
        //数据过滤
        if (binding.llIssue.getVisibility() == View.VISIBLE) {
            clubTestProjectAdd.getProblems().clear();
            for (ProjectProblemGroup projectProblemGroup : mIssueAdapter.getData()) {
                if (projectProblemGroup.getSelectProblems().size() > 0) {
                    clubTestProjectAdd.getProblems().add(projectProblemGroup.parse());
                }
            }
        }
        // For a single input in time mode, the grade set by the picker is kept unless the text is
        // empty. Otherwise the unit is stripped and the number parsed, and any parse failure
        // leaves the grade null.
        if (clubTestProjectStandard.getInputNumber().intValue() > 0) {
            if (clubTestProjectStandard.getInputNumber().intValue() == 1) {
                // 一个输入框
                if (binding.tvTime.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(binding.tvTime.getText().toString())) {
                        clubTestProjectAdd.setGrade(null);
                    }
                } else {
                    if (TextUtils.isEmpty(binding.edt1.getText().toString())) {
                        clubTestProjectAdd.setGrade(null);
                    } else {
                        try {
                            clubTestProjectAdd.setGrade(Double.parseDouble(binding.edt1.getText().toString().replace(clubTestProjectStandard.getScoreUnit(), "")));
                        } catch (Exception e) {
                            clubTestProjectAdd.setGrade(null);
                        }
                    }
                }
            } else {
                // Two inputs need both values. "min" keeps the smaller and "max" the larger; for
                // 12.3 and 12.8 "min" gives 12.3. Any other mode averages them, giving 12.55,
                // before passing the result through Utils.getDecimal with 1.
                if (TextUtils.isEmpty(binding.edt1.getText().toString()) || TextUtils.isEmpty(binding.edt2.getText().toString())) {
                    clubTestProjectAdd.setGrade(null);
                } else {
                    try {
                        double selfGrade = Double.parseDouble(binding.edt1.getText().toString().replace(clubTestProjectStandard.getScoreUnit(), ""));
                        double otherGrade = Double.parseDouble(binding.edt2.getText().toString().replace(clubTestProjectStandard.getScoreUnit(), ""));
                        if (clubTestProjectStandard.getInputMode().equals("min")) {
                            clubTestProjectAdd.setGrade(selfGrade < otherGrade ? selfGrade : otherGrade);
                        } else if (clubTestProjectStandard.getInputMode().equals("max")) {
                            clubTestProjectAdd.setGrade(selfGrade > otherGrade ? selfGrade : otherGrade);
                        } else {
                            clubTestProjectAdd.setGrade(Utils.getDecimal(1, (selfGrade + otherGrade) / 2));
                        }
                    } catch (Exception e) {
                        clubTestProjectAdd.setGrade(null);
                    }
                }
            }
        }
    }

    /**
     * Handles clicks on the description link, the standard link and the time text.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_desc) {
            CustomTestDescActivity.getNewInstance(_mActivity, clubTestProjectStandard.getDescription());
        } else if (id == R.id.ll_standard) {
            // Passes the whole argument bundle, so the standard screen receives the same JSON
            // standard, record and pos.
            CustomTestStandardActivity.getNewInstance(_mActivity, mBundle);
        } else if (id == R.id.tv_time) {
            initTimePicker();
            // Seeds the picker with the current time text, or with 00:00 when nothing has been
            // picked yet.
            pvTime.setDate(DateUtils.str2Calendar(TextUtils.isEmpty(binding.tvTime.getText().toString()) ? "00:00":binding.tvTime.getText().toString(), "mm:ss"));
            pvTime.show(view);
        }
    }
}
