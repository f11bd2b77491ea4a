/*
 * Screen for creating a club trainee, or editing one, with name, sex, birthday, menstrual data,
 * phone, remarks, selectable tags, up to two free-text customer labels and, for lead-pool entries,
 * follow-up trainers. setRootView binds the view fields, and it must have run before initWidget
 * and initData, since both use those views. initData reads the launch extras, fills the form
 * through initUI, configures the toolbar and label list, and after a 100 ms delay installs
 * filters, pickers and click handlers. All edits collect in the shared clubTraineeInfo object,
 * which confirm sends to one of two requests answered by the shared callBack. Typing a phone
 * number looks up existing trainees and offers viewing, claiming or merging.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.MenuTagAdapter;
import com.tortelin.trainer.assistant.adapter.train.AddTrainerAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeAddBinding;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.MultipleTrainerItem;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.events.patrol.AddPatrolTraineeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.http.request.TraineeResourceRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.action2.ActionTagListActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.CombineTraineeListActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加新客户
 */
public class TraineeAddActivity extends BasePermissionActivity {

    /**
     * View references copied from the binding in setRootView; they are null until that runs.
     */
    CustomToolBar toolbar;
    RoundedImageView rivHead;
    EditText edtName;
    AppCompatRadioButton rbMale;
    AppCompatRadioButton rbFemale;
    RadioGroup rgSex;
    TextView tvBirthday;
    RelativeLayout rlBirthday;
    EditText edtPhone;
    TagFlowLayout tfl;
    EditText edtComment;
    TextView tvConfirm;
    RecyclerView rvList;
    LinearLayout llServiceTrainer;
    RecyclerView rvTag;
    TextView tvLastMenstrualCycle;
    RelativeLayout rlLastMenstrualCycle;
    TextView tvMenstrualCycle;
    RelativeLayout rlMenstrualCycle;
    /**
     * Footer view most recently built by addFooterView; the delete handler updates its hint text,
     * so it must point at the footer currently attached.
     */
    SuperTextView stvAddTag;
    /**
     * Created at the start of initData; callBack's success branches store the saved trainee
     * through it as a recent trainee.
     */
    RecentTraineeDao recentTraineeDao;
    /**
     * Follow-up trainer list: items of type 0 wrap a TrainerLight, and an item built with argument
     * 1 is kept last and skipped by getTrainerIds and getTrainerList.
     */
    AddTrainerAdapter mAdapter;
    /**
     * Shows the free-text customer labels, capped at two by adding or removing the add footer.
     */
    TraineeTagAdapter mTraineeTagAdapter;

    /**
     * Generated view binding, inflated in setRootView and used for the click listeners installed
     * in initData.
     */
    private TraineeAddBinding binding;

    /**
     * 已有的客户信息
     */
    List<ClubTraineeInfo> traineeInfos = new ArrayList<>();
    /**
     * 添加或编辑的客户信息
     */
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * 已选的标签
     */
    private List<String> selectedTags = new ArrayList<>();
    /**
     * 客户标签
     */
    private List<String> traineeTags = new ArrayList<>();
    /**
     * 标签适配器
     */
    private MenuTagAdapter mTagAdapter;
    /**
     * 本地标签
     */
    List<LocalTag> localTags = new ArrayList<>();
    /**
     * Options shown in the tag flow layout, rebuilt by localTag2Str: local tag names, then
     * selected tags missing from them, then "自定义" last, so a position from the layout indexes this
     * list.
     */
    List<String> localStrTags = new ArrayList<>();
    /**
     * 跟进教练list
     */
    List<MultipleTrainerItem> trainers = new ArrayList<>();

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    /**
     * 是否来自客户资源添加客户
     */
    boolean isFromTraineeResource = false;

    /**
     * 是否来自巡店拜访添加客户
     */
    boolean isFromPatrol = false;
    /**
     * 是否选择生日,否则就是末次生理周期
     */
    boolean isSelectBirthday = true;

    /**
     * 经期长度：天数
     */
    private OptionsPickerView pvCountOptions;
    /**
     * Labels for the cycle-length picker, filled once by initCountOptions with 44 entries from
     * "17天" to "60天".
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Offset between picker index and cycle days: index i means startDay + i days, e.g. index 11
     * is 28 days and 43 is 60 days.
     */
    int startDay = 17;

    /**
     * Builds the "add label" footer: tapping it opens AddFollowUpActivity with empty text, and a
     * non-empty result is appended to the label list.
     */
    private View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.trainee_tag_add_item, null, false);
        stvAddTag = view.findViewById(R.id.stv_add_tag);
        stvAddTag.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                AddFollowUpActivity.getNewInstance(aty, "客户标记", "", "请输入客户标记", 10);
                // The callback is handed over through a static field right after the launch call,
                // so only the last assignment is live when the input screen finishes.
                AddFollowUpActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String obj) {
                        super.finish(obj);
                        if (TextUtils.isEmpty(obj))
                            return;
                        mTraineeTagAdapter.getData().add(obj);
                        // Two labels is the cap: at two the footer is removed so no third can be
                        // added, and the delete handler puts it back.
                        if (mTraineeTagAdapter.getData().size() >= 2) {
                            mTraineeTagAdapter.removeAllFooterView();
                        } else {
                            stvAddTag.setCenterString("请输入...");
                        }
                        mTraineeTagAdapter.notifyDataSetChanged();
                    }
                };
            }
        });
        // The hint is set when the footer is built: "如：卡号..." while the list is empty, "请输入..."
        // once one label exists.
        if (mTraineeTagAdapter.getData().size() == 0) {
            stvAddTag.setCenterString("如：卡号...");
        } else {
            stvAddTag.setCenterString("请输入...");
        }
        return view;
    }

    /**
     * 添加或修改客户之后的回调
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            // On failure the stored phone is cleared, so getTraineeByPhone's early return for an
            // unchanged number no longer applies to the current field text.
            clubTraineeInfo.setPhone("");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dialogDismiss();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // The response may arrive after the screen closed; nothing is shown or finished then.
            if (aty != null && !aty.isFinishing()) {
                // The origin flags pick the outcome, and a lead-pool launch wins if both flags are
                // set: lead pool refreshes its list, patrol hands the trainee back, and otherwise
                // the detail screen is shown.
                if (isFromTraineeResource) {
                    ViewInject.toast("添加成功");
                    EventBus.getDefault().post(new RefreshTraineeResourceListEvent());
                    aty.finish();
                } else if (isFromPatrol) {
                    // A new trainee has no id yet, so the object is replaced with the parsed
                    // response to get the server-side record; an edited one keeps its local
                    // object.
                    if (clubTraineeInfo.getId() == null || clubTraineeInfo.getId() == 0) {
                        clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                    }
                    // Any exception from the local insert is swallowed, so the patrol event is
                    // still posted and the screens still close.
                    try {
                        recentTraineeDao.add(new RecentTrainee(clubTraineeInfo));//添加到本地库中，方便下次选择
                    } catch (Exception e) {
                    }
                    EventBus.getDefault().post(new AddPatrolTraineeEvent(clubTraineeInfo));
                    // Also closes TraineeListActivity, so after the patrol event the user returns
                    // past the trainee picker.
                    KJActivityStack.create().finishActivity(TraineeListActivity.class);
                    aty.finish();
                } else {
                    // Ordinary add or edit: a new trainee opens its detail screen from the parsed
                    // response, an edit only shows a toast.
                    if (clubTraineeInfo.getId() == null || clubTraineeInfo.getId() == 0) {
                        clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                        ViewInject.toast("添加成功");
                        TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                    } else {
                        ViewInject.toast("修改成功");
                    }
                    recentTraineeDao.add(new RecentTrainee(clubTraineeInfo));//添加到本地库中，方便下次选择
                    // Static flag on the detail screen, set together with the update event; both
                    // are read outside this class.
                    TraineeDetailActivity.isRefresh = true;
                    EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                    aty.finish();
                }
            }
        }
    };

    /**
     * Edit entry point: passes the trainee as a parcel under "clubTraineeInfo"; the origin flags
     * are not set, so both read as false in initData.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeAddActivity.class, bundle);
    }

    /**
     * 获取二维码，跳转到二维码生成页面
     */
    private void getQrCode() {
        // For a free trainer the QR screen is opened with an empty link string; otherwise the link
        // is fetched first and the screen is opened only if this activity is still alive.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            QrCodeActivity.getNewInstance(aty, "", QrCodeActivity.ADD_TRAINEE_LINK);
        } else {
            showProgressDialog();
            TrainerRequest.getInstance().getAddTraineeQrUrl(aty, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (aty != null && !aty.isFinishing()) {
                        QrCodeActivity.getNewInstance(aty, t, QrCodeActivity.ADD_TRAINEE_LINK);
                    }
                }
            });
        }
    }

    /**
     * 添加到我的客户
     */
    private void addTrainee() {
        // The progress dialog opened here is closed by callBack.onFinish.
        showProgressDialog();
        TraineeRequest.getInstance().addClubTraineeInfo(aty, clubTraineeInfo, false, callBack);
    }

    /**
     * 添加到线索池
     */
    private void addTraineeResource() {
        // Adds the record to the lead pool instead; success in callBack then takes the
        // isFromTraineeResource branch.
        showProgressDialog();
        TraineeRequest.getInstance().addTraineeResource(aty, clubTraineeInfo, callBack);
    }

    /**
     * 从缓存中读取客户信息列表
     */
    private void getTraineeInfoList() {
        // Cache key: the trainee list URL formatted with the club id, with the current trainer's
        // id appended, so entries are per club and trainer.
        String url = String.format(TraineeRequest.getInstance().traineeListUrl, UserInfoManager.getInstance().getClubId()) + UserInfoManager.getInstance().getUserInfo().getTrainer().getId();

        String cache = ACache.get(AppContext.mCtx).getAsString(url);
        // With no cached entry traineeInfos stays the empty list it started as.
        if (!StringUtils.isEmpty(cache)) {
            traineeInfos = JsonUtils.listObject(cache, new TypeToken<List<ClubTraineeInfo>>() {
            }.getType());
        }
    }

    @Override
    public void initData() {
        super.initData();
        recentTraineeDao = new RecentTraineeDao();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no record and no flags, so initUI is skipped and a blank male
        // record is created below.
        if (bundle != null) {
            // A launch through the flag-only getNewInstance has no parcel, so this is null and
            // initUI returns without filling anything.
            clubTraineeInfo = getIntent().getExtras().getParcelable("clubTraineeInfo");
            isFromTraineeResource = bundle.getBoolean("isFromTraineeResource");
            isFromPatrol = bundle.getBoolean("isFromPatrol");
            initUI();
        }
        // Default for a new trainee: sex is preset to male, matching the hidden menstrual rows.
        if (clubTraineeInfo == null) {
            clubTraineeInfo = new ClubTraineeInfo();
            clubTraineeInfo.setSex(SexType.Male.value());
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        //设置菜单
        toolbar.setMenu(R.menu.import_trainee_menu, null);
        // The menu items use custom action views, so click listeners go on views inside them
        // rather than on the menu items.
        toolbar.getToolbar().getMenu().findItem(R.id.boca_import).getActionView().findViewById(R.id.rl_tortelin_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(aty, TortelinTraineeListActivity.class);
            }
        });
        toolbar.getToolbar().getMenu().findItem(R.id.qr_code).getActionView().findViewById(R.id.rl_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQrCode();
            }
        });
        // An id other than null or 0 means editing: the title changes and menu items 0 and 1
        // (import and QR code) are hidden.
        if (clubTraineeInfo.getId() != null && clubTraineeInfo.getId() != 0) {
            toolbar.getToolbar().setTitle(getString(R.string.edit_trainee));
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
        } else {
            toolbar.getToolbar().setTitle(getString(R.string.add_trainee));
        }
        // Stored after the title is chosen, so it holds the add or edit title.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        // Lead-pool entries get no import or QR options but do get the follow-up trainer section,
        // whose ids are sent on confirm.
        if (isFromTraineeResource) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
            llServiceTrainer.setVisibility(View.VISIBLE);
        } else {
            llServiceTrainer.setVisibility(View.GONE);
        }
        // Without a sass id the import item (index 0) is hidden regardless of mode.
        if (UserInfoManager.getInstance().getSassId() == null) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
        }

        // Wraps traineeTags, which initUI has already filled from the record, so existing labels
        // show and the footer is added only when fewer than two exist.
        mTraineeTagAdapter = new TraineeTagAdapter(traineeTags);
        rvTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (traineeTags.size() < 2) {
            mTraineeTagAdapter.addFooterView(addFooterView(), -1, LinearLayout.HORIZONTAL);
        }
        rvTag.setAdapter(mTraineeTagAdapter);
        mTraineeTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv:
                        // Tapping a label opens the editor pre-filled with it; a non-empty result
                        // replaces the label at the same position.
                        AddFollowUpActivity.getNewInstance(aty, "客户标记", mTraineeTagAdapter.getItem(position), "请输入客户标记", 10);
                        AddFollowUpActivity.callBack = new CallBack() {
                            @Override
                            public void finish(String obj) {
                                super.finish(obj);
                                if (TextUtils.isEmpty(obj))
                                    return;
                                mTraineeTagAdapter.getData().set(position, obj);
                                mTraineeTagAdapter.notifyDataSetChanged();
                            }
                        };
                        break;
                    case R.id.iv_delete:
                        // After a delete the footer is re-added if below two labels and none is
                        // attached; if one is attached only its hint is refreshed.
                        mTraineeTagAdapter.getData().remove(position);
                        if (mTraineeTagAdapter.getData().size() < 2 && mTraineeTagAdapter.getFooterLayoutCount() == 0) {
                            mTraineeTagAdapter.addFooterView(addFooterView(), -1, LinearLayout.HORIZONTAL);
                        } else if (mTraineeTagAdapter.getFooterLayoutCount() > 0) {
                            if (mTraineeTagAdapter.getData().size() == 0) {
                                stvAddTag.setCenterString("如：卡号...");
                            } else {
                                stvAddTag.setCenterString("请输入...");
                            }
                        }
                        mTraineeTagAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // This block runs 100 ms after initData on the current thread's looper; until then pvTime
        // and pvCountOptions are null and the head, birthday, confirm, tag-setting and menstrual
        // rows have no click handlers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // filter comes from the base activity; phone and name are capped at 11 characters,
                // remarks at 1000.
                edtPhone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
                edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});//输入最大字符不能超过11个字符
                edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(1000)});
                edtComment.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // Enter hides the soft keyboard, and
                        // returning false lets the key be handled as usual, so the newline is
                        // still typed.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            Utils.hiddenSoftInput(view, aty);
                        }
                        return false;
                    }
                });
                initTimePicker();
                initCountOptions();
                binding.rivHead.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                binding.rlBirthday.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                binding.tvConfirm.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                binding.ivSettingTag.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                binding.rlLastMenstrualCycle.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                binding.rlMenstrualCycle.setOnClickListener(TraineeAddActivity.this::onViewClicked);
                // Sex changes write straight into the record and show the menstrual rows only for
                // female.
                rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        View radioButton = group.findViewById(checkedId);
                        // Only touch-driven changes pass; a check set from code, with the button
                        // not pressed, leaves the record and rows unchanged.
                        if (!radioButton.isPressed()) {//过滤非人工触发事件
                            return;
                        }
                        switch (checkedId) {
                            case R.id.rb_male:
                                clubTraineeInfo.setSex(SexType.Male.value());
                                rlLastMenstrualCycle.setVisibility(View.GONE);
                                rlMenstrualCycle.setVisibility(View.GONE);
                                break;
                            case R.id.rb_female:
                                clubTraineeInfo.setSex(SexType.Female.value());
                                rlLastMenstrualCycle.setVisibility(View.VISIBLE);
                                rlMenstrualCycle.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });

                // Loads the cached trainee list last, after all handlers are in place.
                getTraineeInfoList();
            }
        }, 100);
    }

    /**
     * Copies the record into the form; it must run before the label adapter is built in initData,
     * because it replaces traineeTags.
     */
    public void initUI() {
        if (clubTraineeInfo == null) {
            return;
        }
        // A photo is loaded only when the URL is non-empty and longer than five characters;
        // otherwise the layout's default image stays.
        if (!TextUtils.isEmpty(clubTraineeInfo.getPhoto()) && clubTraineeInfo.getPhoto().length() > 5) {
            ImageUtils.loadUrlWithCircle(clubTraineeInfo.getPhoto(), rivHead, R.mipmap.ic_default_head_3);
        }
        edtName.setText(clubTraineeInfo.getName());
        // Any sex value other than the male value takes the female branch, which also shows the
        // stored cycle length and last period date.
        if (clubTraineeInfo.getSex() == SexType.Male.value()) {
            rbMale.setChecked(true);
            rlLastMenstrualCycle.setVisibility(View.GONE);
            rlMenstrualCycle.setVisibility(View.GONE);
        } else {
            rbFemale.setChecked(true);
            rlLastMenstrualCycle.setVisibility(View.VISIBLE);
            rlMenstrualCycle.setVisibility(View.VISIBLE);
            if (clubTraineeInfo.getAuntCycle() != null) {
                tvMenstrualCycle.setText(clubTraineeInfo.getAuntCycle() + "天");
            }
            if (clubTraineeInfo.getAuntPeriodTs() != null) {
                tvLastMenstrualCycle.setText(DateUtils.timestamp2Str(clubTraineeInfo.getAuntPeriodTs(), "yyyy-MM-dd"));
            }
        }
        if (clubTraineeInfo.getBirthday() != null) {
            // birthdayStr is derived from the timestamp, and the label shows date plus age, e.g.
            // "1990-05-01 34岁".
            clubTraineeInfo.setBirthdayStr(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"));
            tvBirthday.setText(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd") + " " + DateUtils.getAge(clubTraineeInfo.getBirthday()) + "岁");
        }
        edtPhone.setText(clubTraineeInfo.getPhone());
        edtComment.setText(clubTraineeInfo.getRemarks());
        if (!TextUtils.isEmpty(clubTraineeInfo.getLabel())) {
            // Labels are stored as one ";"-separated string; confirm joins them the same way with
            // list2strV2.
            selectedTags = Utils.strToArrayList(clubTraineeInfo.getLabel(), ";");
        }
        if (!TextUtils.isEmpty(clubTraineeInfo.getCustomerLabel())) {
            // Replaces the traineeTags field with a new list; this works only because the adapter
            // is created afterwards and wraps the new list.
            traineeTags = Utils.strToArrayList(clubTraineeInfo.getCustomerLabel(), ";");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Starts the trainer list with just the placeholder item.
        trainers.add(new MultipleTrainerItem(1));
        mAdapter = new AddTrainerAdapter(trainers, false);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvList.setLayoutManager(flexboxLayoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add_trainer:
                        // Opens the trainer picker with the current selection; the choice comes
                        // back as a SelectTrainPlanTrainerEvent.
                        TrainPlanTrainerListActivity.getNewInstance(aty, clubTraineeInfo.getId(), getTrainerList(), null, true, null);
                        break;
                    case R.id.iv_delete:
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_root:
                        // Tapping a trainer toggles its delete icon; the iv_delete case then
                        // removes it.
                        mAdapter.getItem(position).getTrainerLight().setShowDelete(!mAdapter.getItem(position).getTrainerLight().isShowDelete());
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        Utils.setRadioColor(aty, rbFemale);
        Utils.setRadioColor(aty, rbMale);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the phone field triggers a lookup, including partial numbers.
                getTraineeByPhone();
            }
        });
    }

    /**
     * Looks up the typed number unless the field is empty or still equals the stored phone of the
     * record, so an unchanged number on edit sends no request.
     */
    private void getTraineeByPhone() {
        if (!TextUtils.isEmpty(clubTraineeInfo.getPhone()) && edtPhone.getText().toString().equals(clubTraineeInfo.getPhone()))
            return;
        if (TextUtils.isEmpty(edtPhone.getText().toString()))
            return;
        TraineeRequest.getInstance().getTraineeByPhone(aty, edtPhone.getText().toString(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A body of "null" or empty means no trainee has this number and nothing happens.
                if (!TextUtils.isEmpty(t) && !t.equals("null")) {
                    ClubTraineeInfo traineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                    // Clearing the field fires the watcher again, which stops at the empty-text
                    // check.
                    edtPhone.setText("");
                    if (clubTraineeInfo.getId() == null || clubTraineeInfo.getId() == 0) {
                        String msg = "";
                        // For a new trainee: if the match is already the user's, the dialog leads
                        // to its detail; otherwise confirming assigns the existing trainee to the
                        // current trainer through allotTrainees and closes this screen.
                        if (traineeInfo.getMine()) {
                            msg = "您已添加过同手机号的客户，是否去查看？";
                            UIHelper.create().getTraineeExistDialog(aty, traineeInfo, msg, "", "", new CallBack() {
                                @Override
                                public void finish(String obj) {
                                    super.finish(obj);
                                    TraineeDetailActivity.getNewInstance(aty, traineeInfo);
                                }
                            });
                        } else {
                            msg = "场馆内已存在同手机号的客户，是否直接添加？";
                            UIHelper.create().getTraineeExistDialog(aty, traineeInfo, msg, "添加", "", new CallBack() {
                                @Override
                                public void finish(String obj) {
                                    super.finish(obj);
                                    showProgressDialog();
                                    List<Long> traineeIds = new ArrayList<>();
                                    traineeIds.add(traineeInfo.getId());
                                    TraineeResourceRequest.getInstance().allotTrainees(aty, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), traineeIds, new HttpCallBack() {
                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            dialogDismiss();
                                        }

                                        @Override
                                        public void onSuccess(String t) {
                                            super.onSuccess(t);
                                            if (aty != null && !aty.isFinishing()) {
                                                ViewInject.toast("添加成功");
                                                TraineeDetailActivity.getNewInstance(aty, traineeInfo);
                                                aty.finish();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    } else {//相当于修改手机号
                        // Editing: the field is reset to the stored phone, which the watcher then
                        // skips as unchanged, and the dialog offers a merge of the edited and
                        // found trainees.
                        String msg = "";
                        String cancelStr = "";
                        if (traineeInfo.getMine()) {
                            msg = "您已添加过同手机号的客户，可以选择合并客户或前去查看";
                            cancelStr = "去查看";
                        } else {
                            msg = "场馆内已存在同手机号的客户，是否要合并？";
                            cancelStr = "取消";
                        }
                        String finalCancelStr = cancelStr;
                        edtPhone.setText(clubTraineeInfo.getPhone());
                        UIHelper.create().getTraineeExistDialog(aty, traineeInfo, msg, "合并客户", cancelStr, new CallBack() {
                            @Override
                            public void finish(String obj) {
                                super.finish(obj);
                                List<ClubTraineeInfo> traineeInfoList = new ArrayList<>();
                                traineeInfoList.add(clubTraineeInfo);
                                traineeInfoList.add(traineeInfo);
                                CombineTraineeListActivity.getNewInstance(aty, traineeInfoList);
                            }

                            @Override
                            public void finish(int state) {
                                super.finish(state);
                                if (finalCancelStr.contains("查看")) {
                                    TraineeDetailActivity.getNewInstance(aty, traineeInfo);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the tag option list and the flow layout; localTags may be null after the DAO query,
     * so it is replaced by an empty list.
     */
    public void localTag2Str() {
        if (localTags == null) {
            localTags = new ArrayList<>();
        }
        localStrTags.clear();
        for (LocalTag localTag : localTags) {
            localStrTags.add(localTag.getTag());
        }

        /**
         * 已选但本地没有的标签也加入列表
         */
        if (selectedTags.size() > 0) {
            // Keeps selected tags visible even when they are no longer stored locally, without
            // duplicating ones that are.
            for (String str : selectedTags) {
                if (!localStrTags.contains(str)) {
                    localStrTags.add(str);
                }
            }
        }
        // "自定义" is always last, which addOtherTag relies on when inserting new tags before it.
        localStrTags.add("自定义");
        initTagUI();
    }

    /**
     * Builds a fresh adapter over localStrTags each time, so it must be called again after the
     * list changes.
     */
    private void initTagUI() {
        mTagAdapter = new MenuTagAdapter(aty, tfl, localStrTags, QuestionType.TRAINEE_TAG.getValue());
        tfl.setAdapter(mTagAdapter);
        tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The selection is rebuilt from the tapped position set; the "自定义" entry opens the
                // input dialog instead of being added, and the adapter's selection is then reset
                // from selectedTags.
                selectedTags.clear();
                for (Integer i : selectPosSet) {
                    if (localStrTags.get(i).equals("自定义")) {
                        addOtherTag();
                    } else {
                        if (!selectedTags.contains(localStrTags.get(i))) {
                            selectedTags.add(localStrTags.get(i));
                        }
                    }
                }
                mTagAdapter.setSelectedList(Utils.getSelectedTag(localStrTags, selectedTags));
            }
        });
        mTagAdapter.setSelectedList(Utils.getSelectedTag(localStrTags, selectedTags));
    }

    /**
     * Adds a user-typed tag: empty input is ignored, duplicates are rejected with a toast.
     */
    public void addOtherTag() {
        UIHelper.create().getInputDialog2(aty, "", false, new CallBack() {
            @Override
            public void finish(String obj) {
                super.finish(obj);
                if (TextUtils.isEmpty(obj))
                    return;
                if (localStrTags.contains(obj)) {
                    ViewInject.toastError("已包含该标签");
                } else {
                    selectedTags.add(obj);
                    // Inserted at size - 1 so it lands before "自定义", e.g. with 4 entries it goes
                    // to index 3 and the custom entry moves to 4.
                    localStrTags.add(localStrTags.size() - 1, obj);
                    // Also stored locally under the current trainer and the trainee tag type, so
                    // the next onResume query returns it.
                    AppContext.getLocalTagDao().add(new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), obj, TagType.TraineeTag.value()));
                    initTagUI();
                }
            }
        });
    }

    /**
     * Ids of real trainers only; the placeholder item is skipped, so an empty selection yields an
     * empty list.
     */
    public List<Long> getTrainerIds() {
        List<Long> ids = new ArrayList<>();
        for (MultipleTrainerItem item : mAdapter.getData()) {
            if (item.getItemType() == 0) {
                ids.add(item.getTrainerLight().getTrainerId());
            }
        }
        return ids;
    }

    /**
     * Same filter as getTrainerIds, returning the TrainerLight objects passed to the trainer
     * picker.
     */
    public List<TrainerLight> getTrainerList() {
        List<TrainerLight> trainerList = new ArrayList<>();
        for (MultipleTrainerItem item : mAdapter.getData()) {
            if (item.getItemType() == 0) {
                trainerList.add(item.getTrainerLight());
            }
        }
        return trainerList;
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // One picker serves both date rows; isSelectBirthday, set by the row's click
                // handler, decides whether the birthday or the last period date is written.
                if (isSelectBirthday) {
                    tvBirthday.setText(DateUtils.date2Str(date, "yyyy-MM-dd") + " " + DateUtils.getAge(date.getTime()) + "岁");
                    clubTraineeInfo.setBirthdayStr(DateUtils.date2Str(date, "yyyy-MM-dd"));
                    clubTraineeInfo.setBirthday(date.getTime());
                } else {
                    tvLastMenstrualCycle.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                    clubTraineeInfo.setAuntPeriodTs(date.getTime());
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(DateUtils.str2Calendar("1900-01-01"), DateUtils.str2Calendar(DateUtils.getNowTime("yyyy-MM-dd")))
                .setDate(DateUtils.str2Calendar(TextUtils.isEmpty(tvBirthday.getText().toString()) ? "2000-01-01" : DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .build();
    }

    /**
     * 初始化生理周期天数选择器
     */
    private void initCountOptions() {
        // Filled only once, so rebuilding the picker does not duplicate entries; i from 0 to 43
        // gives 44 options.
        if (numList.size() == 0) {
            for (int i = 0; i <= 43; i++) {
                numList.add((startDay + i) + "天");
            }
        }
        pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Converts the index back to days, e.g. index 13 stores 30 and shows "30天".
                clubTraineeInfo.setAuntCycle(startDay + options1);
                tvMenstrualCycle.setText((options1 + startDay) + "天");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                title.setText("生理周期");
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The custom layout has its own finish button, so it must call returnData
                        // itself for the select listener to fire before closing.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        // One column only; the second and third option lists are null.
        pvCountOptions.setNPicker(numList, null, null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Name is required; the phone is required and checked only for lead-pool entries,
                // otherwise it is checked only when filled in.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ViewInject.toastError(getString(R.string.please_input_name));
                    return;
                }
                if (isFromTraineeResource) {
                    if (!StringUtils.isPhone(edtPhone.getText().toString())) {
                        ViewInject.toastError(getString(R.string.please_input_phone_2));
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(edtPhone.getText().toString())) {
                        if (!StringUtils.isPhone(edtPhone.getText().toString())) {
                            ViewInject.toastError(getString(R.string.please_input_phone_2));
                            return;
                        }
                    }
                }
                // Form values are copied into the record only on confirm; picker, sex and photo
                // changes were written earlier.
                clubTraineeInfo.setName(edtName.getText().toString());
                clubTraineeInfo.setPhone(edtPhone.getText().toString());
                clubTraineeInfo.setLabel(Utils.list2strV2(selectedTags, ";"));
                // Customer labels are taken from the adapter data, which the add, edit and delete
                // handlers changed in place.
                clubTraineeInfo.setCustomerLabel(Utils.list2strV2(mTraineeTagAdapter.getData(), ";"));
                clubTraineeInfo.setRemarks(edtComment.getText().toString());
                // Trainer ids are sent in every mode, though the section is visible only for
                // lead-pool entries.
                clubTraineeInfo.setTrainerIds(getTrainerIds());

                if (isFromTraineeResource) {
                    addTraineeResource();
                } else {
                    addTrainee();
                }
                break;
            case R.id.riv_head:
                // With a photo the viewer opens, and its delete or modify actions come back as
                // events; without one the chooser opens at quality 60.
                if (!TextUtils.isEmpty(clubTraineeInfo.getPhoto())) {
                    ImageSingleActivity.newInstance(aty, clubTraineeInfo.getPhoto(), true, rivHead);
                } else {
                    quality = 60;
                    choosePhoto();
                }
                break;
            case R.id.rl_birthday:
                isSelectBirthday = true;
                Utils.hiddenSoftInput(getWindow().getDecorView(), aty);
                // The picker starts at the stored birthday, or at 2000-01-01 while the birthday
                // label is empty.
                pvTime.setDate(DateUtils.str2Calendar(TextUtils.isEmpty(tvBirthday.getText().toString()) ? "2000-01-01" : DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                pvTime.show(view);
                break;
            case R.id.rl_last_menstrual_cycle:
                isSelectBirthday = false;
                Utils.hiddenSoftInput(getWindow().getDecorView(), aty);
                // Starts at the shown last period date, or today when none is shown.
                pvTime.setDate(DateUtils.str2Calendar(TextUtils.isEmpty(tvLastMenstrualCycle.getText().toString()) ? DateUtils.getNowTime("yyyy-MM-dd") : tvLastMenstrualCycle.getText().toString()));
                pvTime.show(view);
                break;
            case R.id.rl_menstrual_cycle:
                Utils.hiddenSoftInput(getWindow().getDecorView(), aty);
                // Picker index is days minus startDay, e.g. a stored 30 selects 13; with no value
                // index 11, 28 days, is preselected.
                pvCountOptions.setSelectOptions(clubTraineeInfo.getAuntCycle() == null ? 11 : (clubTraineeInfo.getAuntCycle() - startDay));
                pvCountOptions.show();
                break;
            case R.id.iv_setting_tag:
                //跳转到标签列表页面
                ActionTagListActivity.getNewInstance(aty, null, TagType.TraineeTag.value(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setImage(String url) {
        super.setImage(url);
        ImageUtils.loadUrlWithCircle(url, rivHead, R.mipmap.ic_delete);
        clubTraineeInfo.setPhoto(url);
    }

    @Override
    public void setRootView() {
        binding = TraineeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rivHead = binding.rivHead;
        edtName = binding.edtName;
        rbMale = binding.rbMale;
        rbFemale = binding.rbFemale;
        rgSex = binding.rgSex;
        tvBirthday = binding.tvBirthday;
        rlBirthday = binding.rlBirthday;
        edtPhone = binding.edtPhone;
        tfl = binding.tfl;
        edtComment = binding.edtComment;
        tvConfirm = binding.tvConfirm;
        rvList = binding.rvList;
        llServiceTrainer = binding.llServiceTrainer;
        rvTag = binding.rvTag;
        tvLastMenstrualCycle = binding.tvLastMenstrualCycle;
        rlLastMenstrualCycle = binding.rlLastMenstrualCycle;
        tvMenstrualCycle = binding.tvMenstrualCycle;
        rlMenstrualCycle = binding.rlMenstrualCycle;
    }

    /**
     * Flag-only entry for a new trainee, not from patrol.
     */
    public static void getNewInstance(Activity activity, boolean isFromTraineeResource) {
        getNewInstance(activity, isFromTraineeResource, false);
    }


    public static void getNewInstance(Activity activity, boolean isFromTraineeResource, boolean isFromPatrol) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromTraineeResource", isFromTraineeResource);
        bundle.putBoolean("isFromPatrol", isFromPatrol);
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showActivity(activity, TraineeAddActivity.class, bundle);
    }

    /**
     * Only the current photo is cleared; the head then shows the camera icon and the next tap
     * opens the chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        if (event.getUrl().equals(clubTraineeInfo.getPhoto())) {
            clubTraineeInfo.setPhoto("");
            rivHead.setImageResource(R.mipmap.ic_camera);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so tags added on the tag list screen or by addOtherTag appear
        // again; selectedTags keeps its value across reloads.
        localTags = AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.TraineeTag.value());
        localTag2Str();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        // Replacing the current photo reopens the chooser at the same quality used for a first
        // pick.
        if (event.getUrl().equals(clubTraineeInfo.getPhoto())) {
            quality = 60;
            choosePhoto();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the adapter's data
     * becomes the chosen trainers plus the trailing placeholder.
     */
    @Subscribe
    public void onEvent(SelectTrainPlanTrainerEvent event) {
        List<MultipleTrainerItem> data = new ArrayList<>();
        for (TrainerLight item : event.getTrainerLights()) {
            data.add(new MultipleTrainerItem(item));
        }
        data.add(new MultipleTrainerItem(1));
        mAdapter.setNewData(data);
    }

}
