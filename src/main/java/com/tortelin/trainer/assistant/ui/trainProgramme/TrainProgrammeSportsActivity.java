/*
 * Shows a grid of training entries (programme projects, key points, targets or changes) loaded
 * from the server, lets the user toggle them or add custom ones, and returns the selection through
 * the static callBack before finishing. The launcher passes a tag type plus either selected names
 * or change objects. initData reads these and picks the title and dictionary type, and initWidget
 * binds the adapter to localStrTags (every choice) and tags (the selection). On each resume,
 * project and key-point screens first upload any locally stored non-default tags and clear them;
 * otherwise they reload the list directly. getData rebuilds the choices and appends a trailing
 * "自定义" entry, which opens the add dialogs, and a successful add reloads the list.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.tag.TagAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogTagBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementChange;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TeamSetScheduleEventActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrainProgrammeSportsActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this screen; it is read on confirm and nulled
     * in onDestroy.
     */
    public static CallBack callBack;
    /**
     * Tags read from the local DAO in onResume for the current trainer; they feed localTag2Str and
     * batchSave.
     */
    List<LocalTag> localTags = new ArrayList<>();
    /**
     * Names of every choice shown in the grid, shared with mTagAdapter; after getData its last
     * element is "自定义".
     */
    List<String> localStrTags = new ArrayList<>();
    /**
     * Selected names, replaced by the "tags" extra in initData; for TrainingChange it is seeded
     * with the names of the passed changes.
     */
    List<String> tags = new ArrayList<>();
    TagAdapter mTagAdapter;
    /**
     * Built-in names filled in initData; batchSave leaves local tags matching these out of the
     * upload.
     */
    List<String> defaultPoints = new ArrayList<>();
    List<String> defaultProjects = new ArrayList<>();
    /**
     * TagType value from the extras; it picks the title, the dictionary type, the resume path and
     * the result shape on confirm.
     */
    int tagType;
    private RecyclerView mRecyclerView;
    private ImageView ivSetting;
    private TextView tvConfirm;
    private TextView tvTitle;
    private DialogTagBinding binding;
    /**
     * ClubDictType value derived from tagType in initData; it is sent with every list and save
     * request and passed to the settings screen.
     */
    int clubDictType;
    /**
     * Change objects returned for TrainingChange; the confirm handler edits this list in place so
     * existing entries keep their values.
     */
    List<TrainProgrammeElementChange> changes = new ArrayList<>();
    /**
     * Last list parsed by getData; it stays null until the first successful response.
     */
    List<CourseReserveEvent> datas;

    /**
     * Linear search for the first event whose name equals the given one exactly, returning null
     * when none matches; datas must already be loaded.
     */
    private CourseReserveEvent findEvent(String name) {
        for (CourseReserveEvent event : datas) {
            if (event.getEventName().equals(name)) {
                return event;
            }
        }
        return null;
    }

    /**
     * Entry point for plain tag types; the list must really be an ArrayList for the cast to
     * succeed.
     */
    public static void getNewInstance(Activity aty, List<String> localTags,
                                      int tagType) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("tags", (ArrayList<String>) localTags);
        bundle.putInt("tagType", tagType);
        ((BaseActivity) aty).showActivity(aty, TrainProgrammeSportsActivity.class, bundle);
    }


    /**
     * Entry point for TrainingChange; the list must be an ArrayList of Parcelable elements for the
     * cast and the bundle.
     */
    public static void getNewInstance(Activity aty, int tagType, List<TrainProgrammeElementChange> changes) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("changes", (ArrayList<? extends Parcelable>) changes);
        bundle.putInt("tagType", tagType);
        ((BaseActivity) aty).showActivity(aty, TrainProgrammeSportsActivity.class, bundle);
    }


    /**
     * Runs on every return to the foreground, including coming back from the settings screen, so
     * the choices are refreshed after edits there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tagType == TagType.TrainProgrammeKeyPoint.value() ||
                tagType == TagType.TrainProgrammeTag.value()) {
            // Local tags are kept per trainer id and per tag type.
            localTags = AppContext.getLocalTagDao().query(
                    UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    tagType);
            // Non-empty local tags are shown at once through localTag2Str, then batchSave uploads
            // them and reloads from the server.
            if (localTags != null && localTags.size() != 0) {
                localTag2Str();
                // 如果已经存在本地的标签了, 直接进行上传.
                batchSave(tagType == TagType.TrainProgrammeKeyPoint.value() ? ClubDictType.TrainProgrammePoint.value() :
                        ClubDictType.TrainProgrammeProject.value());

            } else {
                getData();
            }
        } else {
            getData();
        }
    }

    /**
     * Shared click handler for confirm, settings and cancel, wired up in initWidget.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // An empty selection still reports a result: an emptied changes list for
                // TrainingChange, or the empty tags list otherwise.
                if (tags.size() == 0) {
                    if (callBack != null) {
                        if (tagType == TagType.TrainingChange.value()) {
                            changes.clear();
                            callBack.onChangeValue(changes);
                        } else {
                            callBack.onTagValue(tags);
                        }
                    }
                    aty.finish();
                    break;
                }
                if (callBack != null) {
                    if (tagType == TagType.TrainingChange.value()) {
                        // Brings changes in line with tags in two passes: drop changes no longer
                        // selected, then add one for each newly selected name. Example: changes
                        // [A,B] and tags [B,C] give [B,C], where B keeps its object and C gets
                        // name and unit from datas; a name missing from datas is skipped.
                        for (Iterator<TrainProgrammeElementChange> iterator = changes.iterator(); iterator.hasNext(); ) {
                            TrainProgrammeElementChange change = iterator.next();
                            if (!tags.contains(change.getName())) {
                                iterator.remove();
                            }
                        }
                        for (String tag : tags) {
                            if (!isContains(tag)) {
                                CourseReserveEvent event = findEvent(tag);
                                if (event == null) {
                                    continue;
                                }
                                TrainProgrammeElementChange trainProgrammeElementChange = new TrainProgrammeElementChange();
                                trainProgrammeElementChange.setName(event.getEventName());
                                trainProgrammeElementChange.setUnit(event.getUnit());
                                changes.add(trainProgrammeElementChange);
                            }
                        }
                        callBack.onChangeValue(changes);
                    } else {
                        callBack.onTagValue(tags);
                    }
                }
                aty.finish();
                break;
            // Opens the settings screen for the same dictionary type; onResume reloads the choices
            // on return.
            case R.id.iv_setting:
                TeamSetScheduleEventActivity.getNewInstance(aty, clubDictType, true);
                break;
            case R.id.tv_cancel:
                aty.finish();
                break;
        }
    }

    /**
     * True when any change already has this exact name; used so confirm does not add a second
     * change for a name.
     */
    private boolean isContains(String event) {
        for (TrainProgrammeElementChange change : changes) {
            if (change.getName().equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ivSetting.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tags = bundle.getStringArrayList("tags");
            tagType = bundle.getInt("tagType");
            // On a tag launch this extra is absent and yields null; only the TrainingChange branch
            // below replaces a null list.
            changes = bundle.getParcelableArrayList("changes");
        }
        if (tagType == TagType.TrainProgrammeTag.value()) {
            tvTitle.setText("添加训练项目");
            clubDictType = ClubDictType.TrainProgrammeProject.value();
        } else if (tagType == TagType.TrainProgrammeKeyPoint.value()) {
            tvTitle.setText("添加训练重点");
            clubDictType = ClubDictType.TrainProgrammePoint.value();
        } else if (tagType == TagType.TrainTarget.value()) {
            tvTitle.setText("添加训练目标");
            clubDictType = ClubDictType.TrainingTarget.value();
        } else if (tagType == TagType.TrainingChange.value()) {
            tvTitle.setText("添加训练变化");
            clubDictType = ClubDictType.TrainingChange.value();
            // Both lists must be non-null before the loop; seeding tags with each change name
            // makes those entries show as selected.
            if (changes == null) {
                changes = new ArrayList<>();
            }
            if (tags == null) {
                tags = new ArrayList<>();
            }
            for (TrainProgrammeElementChange change : changes) {
                tags.add(change.getName());
            }

        }
        // The inherited pageTitle takes whatever title the branch above set.
        pageTitle = tvTitle.getText().toString();
        // These default lists are only read by batchSave to filter uploads.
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
        defaultPoints.add("力量");
        defaultPoints.add("有氧");
        defaultPoints.add("柔韧性");
        defaultPoints.add("增肌");
        defaultPoints.add("综合体能");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All three buttons route to onViewClicked, which dispatches on the view id.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainProgrammeSportsActivity.this.onViewClicked(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainProgrammeSportsActivity.this.onViewClicked(v);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainProgrammeSportsActivity.this.onViewClicked(v);
            }
        });
        // The adapter receives the same list instances that the click handler and getData later
        // pass back through updateData.
        mTagAdapter = new TagAdapter(R.layout.item_train_programme_tag, localStrTags, tags);
        mRecyclerView.setAdapter(mTagAdapter);
        // Lays the choices out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only the last position holding "自定义" opens an add dialog. Example: with
                // [A,B,自定义], position 2 opens the dialog and position 0 toggles A; a real tag in
                // the last slot, as after localTag2Str, is toggled normally.
                if (position == localStrTags.size() - 1
                        && localStrTags.get(position).equals("自定义")) {
                    // The change dialog collects a name and a second value, which addEvent sends
                    // as the unit.
                    if (tagType == TagType.TrainingChange.value()) {
                        UIHelper.create().getAddChangeDialog(aty, "", "", new CallBack() {
                            @Override
                            public void finish(String name, String value) {
                                super.finish(name, value);
                                addEvent(name, value);
                            }
                        });
                    } else {
                        addOtherTag();
                    }
                } else {
                    // Toggles by name, so a tap on a selected entry removes it and a tap on an
                    // unselected one appends it.
                    if (tags.contains(localStrTags.get(position))) {
                        tags.remove(localStrTags.get(position));
                    } else {
                        tags.add(localStrTags.get(position));
                    }
                    mTagAdapter.updateData(localStrTags, tags);
                }
            }
        });
    }

    /**
     * Saves a new entry for the current dictionary type on the server and, on success, reloads the
     * list so it appears in the grid.
     */
    public void addEvent(String name, String unit) {
        showProgressDialog();
        ReserveEventRequest.getInstance().saveReserveEvent(aty, name, unit, null, clubDictType,
                true, "", new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish dismisses the progress dialog shown above, whatever the request
                        // outcome.
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Skips the reload when the screen is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        getData();
                    }
                });
    }

    // 添加自定义标签.
    public void addOtherTag() {
        UIHelper.create().getInputDialog5(aty, "添加自定义内容", "", 200,
                new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        // An empty input is ignored silently.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        // Duplicates are rejected with a toast; once getData has appended "自定义",
                        // typing that name hits the first message.
                        if (localStrTags.contains(value)) {
                            if (value.equals("自定义")) {
                                ViewInject
                                        .toastError("请不要输入自定义");
                            } else {
                                ViewInject
                                        .toastError("已包含该标签");
                            }
                        } else {
                            // Custom tags have no unit, so an empty one is sent.
                            addEvent(value, "");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops a later instance from reusing a callback set for this
        // one.
        callBack = null;
    }

    /**
     * Fetches the entries for clubDictType and rebuilds the choices; called on resume, after adds
     * and after batch uploads.
     */
    private void getData() {

        showProgressDialog();
        ReserveEventRequest.getInstance().listReserveEvent(aty, clubDictType, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // Replaces datas, so findEvent then searches the newest server list.
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                // Clearing first keeps names from a previous load or from localTag2Str out of the
                // new list.
                localStrTags.clear();
                for (CourseReserveEvent event : datas) {
                    localStrTags.add(event.getEventName());
                }
                // The sentinel always goes last; the item click handler relies on that position.
                localStrTags.add("自定义");
                // Passes the same selection so entries chosen earlier stay highlighted after a
                // reload.
                if (mTagAdapter != null) {
                    mTagAdapter.updateData(localStrTags, tags);
                }
            }
        });

    }

    /**
     * Uploads local tags whose names are not built-in defaults. Example: key-point tags [力量, X]
     * give the list [X], since 力量 is a default point.
     */
    private void batchSave(int clubDictType) {
        showProgressDialog();
        List<String> list = new ArrayList<>();
        for (LocalTag tag : localTags) {
            if (clubDictType == ClubDictType.TrainProgrammePoint.value()) {
                if (!defaultPoints.contains(tag.getTag())) {
                    list.add(tag.getTag());
                }
            } else {
                if (!defaultProjects.contains(tag.getTag())) {
                    list.add(tag.getTag());
                }
            }
        }
        // When only defaults remain nothing is uploaded; the local tags are deleted and the list
        // is fetched directly.
        if (list.size() == 0) {
            // The tag type is mapped back from the dictionary type using the same pairing that
            // onResume uses in the other direction.
            AppContext.getLocalTagDao().delete(
                    UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    (clubDictType == ClubDictType.TrainProgrammePoint.value() ? TagType.TrainProgrammeKeyPoint.value() : TagType.TrainProgrammeTag.value()));
            dialogDismiss();
            getData();
            return;
        }
        ReserveEventRequest.getInstance().batchSave(aty, clubDictType, list, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // 然后清空本地所有的标签.
                AppContext.getLocalTagDao().delete(
                        UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        tagType);
                // Shows the server list, which now includes the uploaded tags.
                getData();

            }
        });

    }

    /**
     * Shows the local tag names until the server list arrives; this list has no "自定义" entry, so
     * the add dialogs cannot be opened from it.
     */
    public void localTag2Str() {
        localStrTags.clear();
        for (LocalTag tag : localTags) {
            localStrTags.add(tag.getTag());
        }
        if (mTagAdapter != null) {
            mTagAdapter.updateData(localStrTags, tags);
        }
    }


    @Override
    public void setRootView() {
        binding = DialogTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTitle = binding.tvTitle;
        tvConfirm = binding.tvConfirm;
        mRecyclerView = binding.rv;
        ivSetting = binding.ivSetting;
        // The cast requires the grid's parent to be a LinearLayout; weight 1 lets the grid take
        // the space the other views leave.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.weight = 1.0f;
        mRecyclerView.setLayoutParams(params);
    }
}
