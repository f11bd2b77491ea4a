/*
 * Edits or creates a custom training action. initData builds an ActionDetail either from the
 * launching bundle or from defaults for a new id, then fills the name, part, group, count, weight,
 * rest time, tag and media views from it. Each picker, dialog and event writes straight into that
 * one shared actionDetail and then calls initUI to redraw the summary rows, so initUI is where
 * changed values become visible. Editing is allowed when the source id is -2 or a non-zero new
 * action id was passed; otherwise the name and comment fields are disabled and the picker rows
 * answer with a toast. Saving copies the text fields into actionDetail and sends it through
 * ActionRequest; on success it posts RefreshActionListEvent and closes.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.AddImgAndVideoWithDeleteAdapter;
import com.tortelin.trainer.assistant.adapter.action.ActionCustomTagForDetailAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ActionEditBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.AddTagEvent;
import com.tortelin.trainer.assistant.events.action.RefreshActionListEvent;
import com.tortelin.trainer.assistant.events.action.RefreshTagListEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动作编辑/ 新增 页面 ，
 * 自定义动作编辑
 */

public class ActionEditActivity extends BasePermissionActivity {

    /**
     * Flow layout of the trainer's action tags; its adapter is rebuilt by initActionTag whenever
     * localTags changes.
     */
    TagFlowLayout tflActionTag;
    /**
     * Grid adapter for the action's photos and videos, fed from actionDetail.getPhotoUrls().
     */
    AddImgAndVideoWithDeleteAdapter mAdapter;
    private OptionsPickerView pvPartOptions, pvGroupNumOptions, pvCountOptions;   //  部位选择， 组数选择 , 次数选择

    EditText edtName;
    TextView tvPart;
    TextView tvGroup;
    RelativeLayout rlName;
    RelativeLayout rlPart;
    RelativeLayout rlGroup;
    RelativeLayout rlNumPeerGroup;
    RelativeLayout rlWeight;
    RelativeLayout rlRestTime;
    TextView edtComment;
    SwitchButton sbVisible2Team;
    TextView tvNumPeerGroup;
    TextView tvWeight;
    TextView tvRestTime;
    TextView tvTime;
    RelativeLayout rlTime;
    RelativeLayout rlVisible2Team;
    RecyclerView rvList;
    TextView tvActionDisplay;

    ActionCustomTagForDetailAdapter actionTagAdapter;
    /**
     * The single model every picker, dialog and event callback writes into; save sends this object
     * as it stands.
     */
    ActionDetail actionDetail;

    /**
     * Tag choices shown in the flow layout, with a "添加" entry kept as the last element so its
     * position means "add a new tag".
     */
    List<LocalTag> localTags = new ArrayList<>();

    /**
     * Read from the bundle with getLong, so it is 0 when only an existing actionDetail was passed;
     * a non-zero value marks a brand-new action and makes the screen editable.
     */
    private Long newActionId;
    /**
     * numList holds "1" to "100" and is shared by the group and count pickers, so picker position
     * i stands for the value i + 1; countUnitList holds the count units.
     */
    private List<String> numList = new ArrayList<>(),countUnitList = new ArrayList<>();

    /**
     * Action types as passed in the bundle; actionTypes is indexed by the part picker's position
     * shifted by one.
     */
    private List<ActionType> actionTypes, actionTypesNew = new ArrayList<>();
    /**
     * Names offered by the part picker, built from actionTypes without any entry whose name
     * contains "全部".
     */
    private List<String> actionTypeStrList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作编辑";

        // Loads the tags stored for the current trainer with the action tag type.
        localTags = AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());


        // The first entry returned by the query is dropped before the "添加" entry is appended as
        // the last choice.
        localTags.remove(0);
        localTags.add(new LocalTag("添加"));

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // getLong returns 0 when the key is absent, which is what marks an edit of an existing
            // action rather than a new one.
            newActionId = bundle.getLong("newActionId");
            actionDetail = bundle.getParcelable("actionDetail");
            // No detail in the bundle means a new action, so it gets the new id and defaults: 3
            // groups of 3 "次" and 30 "秒" rest.
            if (actionDetail == null) {
                actionDetail = new ActionDetail();
                actionDetail.setId(newActionId);
                actionDetail.setGroups(3);
                actionDetail.setNumberPerGroup(3);
                actionDetail.setNumberUnitPerGroup("次");
                actionDetail.setRestTime(30);
                actionDetail.setRestTimeUnit("秒");
            }
            actionTypes = bundle.getParcelableArrayList("actionTypes");
            // Has to run after actionTypes is read, because the part picker built later shows
            // actionTypeStrList.
            getActionTypeStrList();


        }

        // Editable when the action's source id is -2 or a non-zero new id was passed; the same
        // test guards the visibility switch and onViewClicked.
        if (actionDetail.getSourceId() == -2 || newActionId != 0) {
            // The name gets the inherited input filter plus an 11-character cap; the comment gets
            // a 150-character cap further down.
            edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});

            initImageList();
        } else {
            // Read-only mode: name and comment cannot be typed in and their hints are cleared.
            edtName.setEnabled(false);
            tvPart.setHint("");
            edtComment.setEnabled(false);
            edtComment.setHint("");

            tvActionDisplay.setVisibility(View.GONE);
            // Photos exist, so the grid is built for viewing; with none, both the media header and
            // the grid are hidden.
            if (actionDetail.getPhotoUrls().size() > 0) {
                initImageList();
            } else {
                tvActionDisplay.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
            }
        }


        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(150)});




        edtName.setText(actionDetail.getName());


        // In read-only mode the switch is set back to its previous state with a toast, so
        // actionDetail.isVisible2Team stays unchanged.
        sbVisible2Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (actionDetail.getSourceId() == -2 || newActionId != 0) {
                    actionDetail.setVisible2Team(isChecked);
                } else {
                    ViewInject.toastError("自定义动作不可修改");
                    sbVisible2Team.setChecked(!isChecked);

                }

            }
        });


        // initUI writes the current actionDetail values into the rows before the pickers are
        // built.
        initUI();
        initImageList();

        // Tags are built before the pickers so the saved commonTags appear selected on first
        // display.
        initActionTag();
        initCountOptions();
        initGroupNumOptionsPicker();

        initPartPicker();


        // Every editable row goes through onViewClicked, which first applies the read-only check.
        binding.rlPart.setOnClickListener(this::onViewClicked);
        binding.rlGroup.setOnClickListener(this::onViewClicked);
        binding.rlNumPeerGroup.setOnClickListener(this::onViewClicked);
        binding.rlTime.setOnClickListener(this::onViewClicked);
        binding.rlWeight.setOnClickListener(this::onViewClicked);
        binding.rlRestTime.setOnClickListener(this::onViewClicked);


    }

    /**
     * Opens a text input dialog; an empty entry is ignored. A new tag is stored for the trainer,
     * inserted just before the "添加" entry, marked as selected on the action, and the tag list is
     * rebuilt. RefreshTagListEvent is posted only when the DAO reports the add worked.
     */
    private void addOtherTag() {
        UIHelper.create().getInputDialog2(aty, "", false, new CallBack() {
            @Override
            public void finish(String inputStr) {
                super.finish(inputStr);
                if (TextUtils.isEmpty(inputStr)) {
                    return;
                }

                LocalTag localTag = new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), inputStr, TagType.ActionTag.value());
                if (AppContext.getLocalTagDao().add(localTag)) {
                    // Inserting at size - 1 keeps "添加" last, which onSelected relies on to
                    // recognise it.
                    localTags.add(localTags.size() - 1, localTag);
                    actionDetail.getCommonTags().add(inputStr);

                    initActionTag();
                    EventBus.getDefault().post(new RefreshTagListEvent());
                }


            }
        });
    }

    /**
     * Appends names to actionTypeStrList without clearing it first; a null actionTypes leaves the
     * part picker empty.
     */
    private void getActionTypeStrList() {


        if (actionTypes == null) {
            return;
        }

        for (ActionType type : actionTypes
        ) {
            if (type.getName().contains("全部")) {
                continue;
            }
            actionTypeStrList.add(type.getName());
        }
    }

    /**
     * Opens the screen for an existing action. The list cast needs actionTypes to be an ArrayList
     * at runtime, and the calling activity has to be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, List<ActionType> actionTypes) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypes);
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity.class, bundle);
    }

    /**
     * Opens the screen for a new action; only the id is passed, so initData builds the default
     * ActionDetail.
     */
    public static void getNewInstance(Activity activity, Long newActionId, List<ActionType> actionTypes) {
        Bundle bundle = new Bundle();
        bundle.putLong("newActionId", newActionId);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypes);
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity.class, bundle);
    }

    public static void getNewInstance(Activity activity, Bundle bundle) {
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity.class, bundle);
    }


    /**
     * Two-column picker: count 1 to 100 and unit. Unit index 0 ("次") stores a repetition count and
     * clears the time; any other unit stores a time and clears the count. For example, positions
     * (9, 2) give a time of 10 with unit "分", and initUI then shows the time row as "10分".
     */
    private void initCountOptions() {
        // numList is shared with the group picker, so it is filled only once to avoid duplicate
        // entries.
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add((i + 1) + "");
            }

        }
        if (countUnitList.size() == 0) {
            countUnitList.add("次");
            countUnitList.add("秒");
            countUnitList.add("分");

        }
        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (option2 == 0) {
                    actionDetail.setNumberPerGroup(options1 + 1);
                    actionDetail.setTimeUnitPerGroup(countUnitList.get(option2));

                    actionDetail.setTimePerGroup(null);
                } else {
                    actionDetail.setNumberPerGroup(null);
                    actionDetail.setTimePerGroup(options1 + 1);
                    actionDetail.setTimeUnitPerGroup(countUnitList.get(option2));
                }
                initUI();
            }
        };
        pvCountOptions = new OptionsPickerBuilder(aty, optionsSelectListener)
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.peer_num);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData sends the current wheel positions to
                                // optionsSelectListener before the dialog closes.
                                pvCountOptions.returnData();
                                pvCountOptions.dismiss();
                            }
                        });

                    }
                })
                .build();

        // The third wheel is null, so only the count and unit columns are shown.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }

    /**
     * One-column picker of group counts 1 to 100; picking position p sets groups to p + 1.
     */
    private void initGroupNumOptionsPicker() {//条件选择器
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add((i + 1) + "");
            }

        }
        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                actionDetail.setGroups(options1 + 1);
                initUI();
            }
        };
        pvGroupNumOptions = new OptionsPickerBuilder(this, optionsSelectListener)
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.group_num);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvGroupNumOptions.returnData();
                                pvGroupNumOptions.dismiss();
                            }
                        });

                    }
                })
                .build();

        pvGroupNumOptions.setPicker(numList); //条件
        // Starts on the saved group count (3 groups gives position 2); a null or zero count starts
        // on position 5, which is "6".
        if (actionDetail != null && actionDetail.getGroups() != null && actionDetail.getGroups() != 0) {
            pvGroupNumOptions.setSelectOptions(actionDetail.getGroups() - 1);
        } else {
            pvGroupNumOptions.setSelectOptions(5);
        }
    }

    /**
     * Builds a fresh adapter each time it is called; the grid has 5 columns on tablets and 4
     * otherwise.
     */
    private void initImageList() {
        mAdapter = new AddImgAndVideoWithDeleteAdapter(null);
        GridLayoutManager gm = new GridLayoutManager(this, QMUIDeviceHelper.isTablet(aty) ? 5 : 4);


        rvList.setLayoutManager(gm);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read before the switch because the delete branch changes the
                // list.
                CourseImgAdd courseImgAdd = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:  //删除
                        // Removes from the model list and then hands that same list back to the
                        // adapter, so the grid and actionDetail stay in step.
                        actionDetail.getPhotoUrls().remove(position);
                        mAdapter.setData(actionDetail.getPhotoUrls());
                        break;
                    case R.id.iv://查看大图
                        // An item with neither video nor picture is the add cell; it opens the
                        // picker with the current media and an upper limit of 9.
                        if (TextUtils.isEmpty(courseImgAdd.getVideo()) && TextUtils.isEmpty(courseImgAdd.getPicture())) {
                            VideoAndPhotoActivity.getNewInstance(aty, true, actionDetail.getPhotoUrls(), 9, true);
                        } else if (TextUtils.isEmpty(courseImgAdd.getVideo())) {
                            // getImageUrls returns the list of image urls and the clicked image's
                            // index under the keys "urls" and "pos", which the pager uses to open
                            // on that image.
                            HashMap<String, Object> urlIndex = mAdapter.getImageUrls(courseImgAdd.getPicture());
                            ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) urlIndex.get("urls"), (int) urlIndex.get("pos"), view);

                        } else {
                            VideoPlayActivity.getNewInstance(aty, courseImgAdd.getVideo(), true, false);

                        }


                        break;
                    default:
                        break;


                }
            }
        });

        mAdapter.setData(actionDetail.getPhotoUrls());

    }

    /**
     * Picker of the action type names; the chosen type's id and name are stored on actionDetail.
     */
    private void initPartPicker() {//条件选择器
        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                actionDetail.setActionTypeId(actionTypes.get(options1 + 1).getId());
                // The picker position is read from actionTypes one place further on, matching a
                // list whose first entry was the one left out of actionTypeStrList.
                actionDetail.setActionTypeName(actionTypes.get(options1 + 1).getName());
                initUI();
            }
        };

        pvPartOptions = new OptionsPickerBuilder(this, optionsSelectListener)
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.action_type);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvPartOptions.returnData();
                                pvPartOptions.dismiss();
                            }
                        });

                    }
                })
                .build();

        pvPartOptions.setPicker(actionTypeStrList); //条件

    }

    /**
     * Writes actionDetail into the rows. A null value shows only its unit, such as "组", "次" or
     * "秒". The count row and time row are mutually exclusive: a per-group count shows the count
     * row, and a time with no count shows the time row instead.
     */
    private void initUI() {

        // A capacity of 1 hides the team-visibility row.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            rlVisible2Team.setVisibility(View.GONE);
        }

        tvPart.setText(actionDetail.getActionTypeName());

        if (actionDetail.getGroups() == null) {
            tvGroup.setText("组");
        } else {
            tvGroup.setText(actionDetail.getGroups() + "组");
        }
        // Both rows are reset first so that a switch between count and time mode, made in the
        // count picker, takes effect.
        rlNumPeerGroup.setVisibility(View.VISIBLE);
        rlTime.setVisibility(View.GONE);
        if (actionDetail.getNumberPerGroup() == null) {
            if (actionDetail.getTimePerGroup() == null) {
                tvNumPeerGroup.setText("次");
            } else {
                rlNumPeerGroup.setVisibility(View.GONE);
                rlTime.setVisibility(View.VISIBLE);
                tvTime.setText(actionDetail.getTimePerGroup() + actionDetail.getTimeUnitPerGroup());
            }
        } else {
            tvNumPeerGroup.setText(actionDetail.getNumberPerGroup() + "次");
        }

        if (actionDetail.getWeight() == null) {
            // A missing weight shows as 0 in the default weight unit from resources, not the
            // action's own unit.
            tvWeight.setText("0" + getString(R.string.weight_unit));
        } else {
            tvWeight.setText(actionDetail.getWeight() + actionDetail.getWeightUnit());
        }

        if (actionDetail.getRestTime() == null) {
            tvRestTime.setText("秒");
        } else {
            tvRestTime.setText(actionDetail.getRestTime() + actionDetail.getRestTimeUnit());
        }
        edtComment.setText(actionDetail.getInstruction());
        sbVisible2Team.setChecked(actionDetail.isVisible2Team());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });

        // An empty name field selects the add-action title; otherwise the detail title is used.
        if (TextUtils.isEmpty(edtName.getText().toString())) {//新增动作

            toolbar.getToolbar().setTitle(getString(R.string.add_action));
        } else {
            toolbar.getToolbar().setTitle(getString(R.string.action_detail));

        }


        toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {
                save();
                // Returning false leaves the menu click unconsumed after save has started.
                return false;
            }
        });
    }

    /**
     * A name is required. The name and instruction are taken from the fields and the first media
     * item's picture becomes the cover url. The progress dialog is dismissed on both failure and
     * success, and only success refreshes the list and closes the screen.
     */
    private void save() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError("请输入动作名称");
            return;
        }
        actionDetail.setName(edtName.getText().toString());
        actionDetail.setInstruction(edtComment.getText().toString());

        if (actionDetail.getPhotoUrls().size() > 0) {
            actionDetail.setPhotoUrl(actionDetail.getPhotoUrls().get(0).getPicture());
        }

        showProgressDialog();

        ActionRequest.getInstance().updateActionDetail(aty, actionDetail, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                // Listeners receive the saved actionDetail object itself.
                EventBus.getDefault().post(new RefreshActionListEvent(actionDetail));
                aty.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //添加了自定义标签之后
    @Subscribe
    public void onEvent(AddTagEvent event) {
        localTags = AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());

        localTags.add(new LocalTag("添加"));
        initActionTag();
    }

    /**
     * Creates a new tag adapter over the current localTags and wires selection to
     * actionDetail.getCommonTags(); it is called again whenever localTags changes.
     */
    public void initActionTag() {

        actionTagAdapter = new ActionCustomTagForDetailAdapter(aty, tflActionTag, localTags);
        tflActionTag.setAdapter(actionTagAdapter);

        tflActionTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // The selection set is rebuilt from scratch each time, so commonTags always
                // mirrors the selected positions except the "添加" one.
                actionDetail.getCommonTags().clear();
                for (int pos : selectPosSet
                ) {
                    // Selecting the last position opens the add-tag dialog instead of adding "添加"
                    // as a tag.
                    if (pos == (localTags.size() - 1)) {
                        addOtherTag();
                    } else {
                        actionDetail.getCommonTags().add(localTags.get(pos).getTag());

                    }
                }


                // Maps commonTags back to positions; "添加" is never in commonTags, so it ends up
                // unselected. For example, with tags [A, B, 添加], selecting {0, 2} gives commonTags
                // [A], opens the dialog, and leaves only position 0 selected.
                setSelectTags();
            }
        });


        setSelectTags();

    }

    /**
     * For each common tag the first localTags entry with equal text is selected; tags with no
     * matching entry are skipped.
     */
    private void setSelectTags() {
        Set<Integer> integerSet = new HashSet<>();
        for (String bodyTag : actionDetail.getCommonTags()
        ) {
            for (int k = 0; k < localTags.size(); k++) {
                if (localTags.get(k).getTag().equals(bodyTag)) {
                    integerSet.add(k);
                    break;
                }
            }

        }

        actionTagAdapter.setSelectedList(integerSet);
    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies its views into the fields that the other methods
        // read.
        binding = ActionEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tflActionTag = binding.tfl;
        edtName = binding.edtName;
        rlName = binding.rlName;
        tvPart = binding.tvPart;
        rlPart = binding.rlPart;
        tvGroup = binding.tvGroup;
        rlGroup = binding.rlGroup;
        tvNumPeerGroup = binding.tvNumPeerGroup;//次
        rlNumPeerGroup = binding.rlNumPeerGroup;//  次  秒
        tvTime = binding.tvTime;
        rlTime = binding.rlTime;// 次  秒


        tvWeight = binding.tvWeight;
        rlWeight = binding.rlWeight;

        tvRestTime = binding.tvRestTime;
        rlRestTime = binding.rlRestTime;

        edtComment = binding.edtComment;
        sbVisible2Team = binding.sbVisible2Team;
        rlVisible2Team = binding.rlVisible2Team;
        rvList = binding.rvList;
        tvActionDisplay = binding.tvActionDisplay;

    }


    public void onViewClicked(View view) {
        // In read-only mode every click except one on rl_top is refused with a toast.
        if (!(  actionDetail.getSourceId() == -2 || newActionId != 0) && view.getId()!=R.id.rl_top) {
            ViewInject.toastError("不可编辑");
            return;
        }


        switch (view.getId()) {


            case R.id.rl_part:

                if (!TextUtils.isEmpty(actionDetail.getActionTypeName())) {
                    // Opens on the saved type's position in the name list; indexOf returns -1 when
                    // the name is not listed.
                    pvPartOptions.setSelectOptions(actionTypeStrList.indexOf(actionDetail.getActionTypeName()));
                }
                pvPartOptions.show(view);
                break;
            case R.id.rl_group:

                if (actionDetail.getGroups() != null) {
                    pvGroupNumOptions.setSelectOptions(actionDetail.getGroups() - 1);
                }

                pvGroupNumOptions.show(view);
                break;
            case R.id.rl_num_peer_group:

                // Count mode always preselects the "次" unit column; the count position is saved
                // count - 1.
                pvCountOptions.show(view);

                if (actionDetail.getNumberPerGroup() != null) {
                    pvCountOptions.setSelectOptions(actionDetail.getNumberPerGroup() - 1, 0); //单次将当前的次数/秒数都默认显示
                }

                break;

            case R.id.rl_time://时间选择

                pvCountOptions.show(view);

                if (actionDetail.getTimePerGroup() != null) {
                    // A time of 10 with unit "分" opens on positions (9, 2); an empty unit opens on
                    // index 1, "秒".
                    pvCountOptions.setSelectOptions(actionDetail.getTimePerGroup() - 1, TextUtils.isEmpty(actionDetail.getTimeUnitPerGroup()) ? 1 : countUnitList.indexOf(actionDetail.getTimeUnitPerGroup())); //单次将当前的次数/秒数都默认显示
                }

                break;
            case R.id.rl_weight:

                // Only the first value and the unit from the weight dialog are stored; the second
                // value is ignored.
                UIHelper.create().getWeightInputCustomDialog(aty, actionDetail.getWeight(), null, actionDetail.getWeightUnit(), true, new CallBack() {
                    @Override
                    public void weight(double double1, double double2, String unit) {
                        super.weight(double1, double2, unit);
                        actionDetail.setWeight(double1);
                        actionDetail.setWeightUnit(unit);

                        initUI();
                    }
                });

                break;
            case R.id.rl_rest_time:

                // The rest time is always stored in "秒", whatever unit it had before.
                UIHelper.create().getIntInputDialog(aty, actionDetail.getRestTime(), new CallBack() {
                    @Override
                    public void finish(int value) {
                        super.finish(value);
                        actionDetail.setRestTime(value);
                        actionDetail.setRestTimeUnit("秒");
                        initUI();
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread because it updates the adapter. The event's list replaces the
     * action's media, and its first picture becomes the cover url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        actionDetail.setPhotoUrls(event.getImgs());
        mAdapter.setData(event.getImgs());

        if (actionDetail.getPhotoUrls().size() > 0) {
            actionDetail.setPhotoUrl(actionDetail.getPhotoUrls().get(0).getPicture());
        }
    }


    CustomToolBar toolbar;
    /**
     * View binding set in setRootView; initData uses it to attach the row click listeners.
     */
    private ActionEditBinding binding;

}
