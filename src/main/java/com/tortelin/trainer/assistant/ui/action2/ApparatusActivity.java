/*
 * Shows a grid of equipment names grouped under section headers, with two tabs; the chosen tab is
 * saved through PreferUtils and decides which catalogue setData builds. Each rebuild clears the
 * shared apparatusSections list and refills it from hard-coded name lists plus the trainer's
 * stored entries from ApparatusDao. It then hands the list to the adapter and re-marks items whose
 * tag is in selectApparatus. Confirming collects the selected tags and passes them to the static
 * apparatusCallBack if one is set, or posts them as a SelectApparatusEvent, then closes. An
 * ApparatusListRefreshEvent from ApparatusCustomEditActivity triggers the same rebuild.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.ApparatusAdapter;
import com.tortelin.trainer.assistant.callback.ApparatusCallBack;
import com.tortelin.trainer.assistant.databinding.Action2ApparatusBinding;
import com.tortelin.trainer.assistant.db.dao.ApparatusDao;
import com.tortelin.trainer.assistant.domain.action.Apparatus;
import com.tortelin.trainer.assistant.domain.action.ApparatusSection;
import com.tortelin.trainer.assistant.events.action.ApparatusListRefreshEvent;
import com.tortelin.trainer.assistant.events.action.SelectApparatusEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApparatusActivity extends BaseActivity {


    RecyclerView mRecyclerView;
    RadioButton rbYoga;
    RadioButton rbNormal;

    SegmentedGroup segmented;

    ApparatusDao apparatusDao;

    /**
     * Shared backing list for the adapter. Every init builder appends to it, so initNormal and
     * initYoga must clear it first, or sections would pile up on each tab switch or refresh.
     */
    List<ApparatusSection> apparatusSections = new ArrayList<>();

    ApparatusAdapter mAdapter;

    List<String> freeApparatus = new ArrayList<>();

    List<String> fixedApparatus = new ArrayList<>();

    List<String> yogaApparatus1=new ArrayList<>();

    List<String> yogaApparatus2=new ArrayList<>();

    /**
     * Stored rows for the current trainer, plus one extra entry that initLocalData appends at the
     * end; the item click handler relies on that entry sitting at the last adapter position.
     */
    List<Apparatus> localData = new ArrayList<>();

    /**
     * Tags of the chosen items. It is seeded from the intent extra and used by initSelectApparatus
     * to restore marks, and getSelectApparatus overwrites it only on confirm.
     */
    List<String> selectApparatus=new ArrayList<>();

    /**
     * Passed to the adapter's setSelect; it also makes an empty selection a blocking error on
     * confirm.
     */
    boolean isSingleChoose = false;

    /**
     * Result receiver. When set, it gets only the first selected tag, or an empty string, instead
     * of the full list being posted. onDestroy clears it, so a later launch that does not set it
     * falls back to the event.
     */
    public static ApparatusCallBack apparatusCallBack;

    /**
     * Launches in multi-select mode, because no isSingleChoose extra is put and getBoolean then
     * yields false. A null list just leaves the extra absent. The cast throws ClassCastException
     * unless the caller passes an ArrayList, and the activity must be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, List<String> selectApparatus) {
        Bundle bundle = new Bundle();
        if (selectApparatus!=null){
            bundle.putStringArrayList("selectApparatus", (ArrayList<String>) selectApparatus);
        }
        ((BaseActivity) activity).showActivity(activity, ApparatusActivity.class, bundle);
    }

    /**
     * Wraps a non-empty name in a one-element list, so initData reads the same extra key in both
     * launch modes; a null or empty name leaves nothing preselected.
     */
    public static void getNewInstance(Activity activity, String selectApparatus, boolean isSingleChoose) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingleChoose", isSingleChoose);
        if (!TextUtils.isEmpty(selectApparatus)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(selectApparatus);
            bundle.putStringArrayList("selectApparatus", list);
        }
        ((BaseActivity) activity).showActivity(activity, ApparatusActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    /**
     * Rebuilds selectApparatus from the adapter's current items in display order, skipping
     * headers. In single-choice mode the first tag found is the one the callback receives.
     */
    private void getSelectApparatus(){
        selectApparatus.clear();
        for (ApparatusSection section : mAdapter.getData()){
            if (!section.isHeader){
                if (section.t.isSelected()){
                    selectApparatus.add(section.t.getTag());
                }
            }
        }
    }

    /**
     * Adds a header, then one item section per name. The name list is cleared first, so repeated
     * builds don't double the names.
     */
    private void initFixedApparatus() {
        fixedApparatus.clear();
        fixedApparatus.add("龙门架");
        fixedApparatus.add("史密斯机");
        fixedApparatus.add("推胸机");
        fixedApparatus.add("悍马机");
        fixedApparatus.add("夹胸机");
        fixedApparatus.add("划船机");
        fixedApparatus.add("下拉机");
        fixedApparatus.add("地雷架");
        fixedApparatus.add("推肩器");
        fixedApparatus.add("倒蹬机");
        fixedApparatus.add("哈克机");
        fixedApparatus.add("腿弯举机");
        fixedApparatus.add("腿屈伸机");
        fixedApparatus.add("提踵机");
        fixedApparatus.add("单杠");
        fixedApparatus.add("双杠");
        fixedApparatus.add("仰卧板");
        fixedApparatus.add("罗马椅");
        fixedApparatus.add("牧师凳");
        fixedApparatus.add("有氧器械");
        ApparatusSection apparatusSection = new ApparatusSection(true, "固定器械");
        apparatusSections.add(apparatusSection);
        for (int i = 0; i < fixedApparatus.size(); i++) {
            Apparatus apparatus = new Apparatus(fixedApparatus.get(i));
            ApparatusSection section = new ApparatusSection(apparatus);
            apparatusSections.add(section);
        }
    }

    /**
     * Same header-then-items pattern as initFixedApparatus; this group is built before the fixed
     * one, so it appears above it in the grid.
     */
    private void initFreeApparatus() {
        freeApparatus.clear();
        freeApparatus.add("哑铃");
        freeApparatus.add("杠铃");
        freeApparatus.add("壶铃");
        freeApparatus.add("弹力带");
        freeApparatus.add("TRX绳");
        freeApparatus.add("战绳");
        freeApparatus.add("药球");
        freeApparatus.add("瑞士球");
        freeApparatus.add("波速球");
        freeApparatus.add("泡沫轴");
        ApparatusSection apparatusSection = new ApparatusSection(true, "自由器械");
        apparatusSections.add(apparatusSection);
        for (int i = 0; i < freeApparatus.size(); i++) {
            Apparatus apparatus = new Apparatus(freeApparatus.get(i));
            ApparatusSection section = new ApparatusSection(apparatus);
            apparatusSections.add(section);
        }
    }

    /**
     * Queries the current trainer's rows, treats a null result as empty, then appends a locally
     * built entry after them. With two stored rows this section adds one header and three items.
     * It must be built last, because the click handler treats the final position as that appended
     * entry.
     */
    private void initLocalData() {
        localData=apparatusDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        if (localData==null){
            localData=new ArrayList<>();
        }
        localData.add(new Apparatus("自定义"));
        ApparatusSection apparatusSection = new ApparatusSection(true, "其他");
        apparatusSections.add(apparatusSection);
        for (int i = 0; i < localData.size(); i++) {
            ApparatusSection section = new ApparatusSection(localData.get(i));
            apparatusSections.add(section);
        }
    }

    /**
     * The builder order sets the grid order, and initLocalData has to stay last for the click
     * handler's last-position check.
     */
    private void initNormal() {
        apparatusSections.clear();
        initUnarmed();
        initFreeApparatus();
        initFixedApparatus();
        initLocalData();
        mAdapter.setNewData(apparatusSections);
    }

    /**
     * Walks mAdapter.getData(), so it must run after setNewData. The hard-coded items are created
     * anew on each build, so without this step no marks would show. Because selectApparatus is
     * only refreshed on confirm, a tab switch restores the launch-time selection rather than the
     * current marks.
     */
    private void initSelectApparatus(){
        for (ApparatusSection section : mAdapter.getData()){
            if (!section.isHeader){
                if (selectApparatus.contains(section.t.getTag())){
                    section.t.setSelected(true);
                }
            }
        }
    }


    /**
     * One header followed by a single item with the same name.
     */
    private void initUnarmed() {
        ApparatusSection apparatusSection = new ApparatusSection(true, "徒手训练");
        apparatusSections.add(apparatusSection);
        Apparatus apparatus = new Apparatus("徒手训练");
        ApparatusSection section = new ApparatusSection(apparatus);
        apparatusSections.add(section);
    }

    /**
     * Follows the same clear, build, publish order as initNormal, with two hard-coded groups
     * before the stored entries.
     */
    private void initYoga() {
        apparatusSections.clear();
        initYoga1Apparatus();
        initYoga2Apparatus();
        initLocalData();
        mAdapter.setNewData(apparatusSections);
    }


    private void initYoga1Apparatus() {
        yogaApparatus1.clear();
        yogaApparatus1.add("床");
        yogaApparatus1.add("凯迪拉克");
        yogaApparatus1.add("矫正器");
        yogaApparatus1.add("梯桶");
        yogaApparatus1.add("TRX绳");
        yogaApparatus1.add("艾扬格椅");
        ApparatusSection apparatusSection = new ApparatusSection(true, "器械");
        apparatusSections.add(apparatusSection);
        for (int i = 0; i < yogaApparatus1.size(); i++) {
            Apparatus apparatus = new Apparatus(yogaApparatus1.get(i));
            ApparatusSection section = new ApparatusSection(apparatus);
            apparatusSections.add(section);
        }
    }

    private void initYoga2Apparatus() {
        yogaApparatus2.clear();
        yogaApparatus2.add("瑜伽砖");
        yogaApparatus2.add("弹力带");
        yogaApparatus2.add("瑜伽球");
        yogaApparatus2.add("普拉提小球");
        yogaApparatus2.add("普拉提圈");
        yogaApparatus2.add("富兰克林球");
        yogaApparatus2.add("沙袋");
        yogaApparatus2.add("矫正棍");
        yogaApparatus2.add("滑行盘");
        yogaApparatus2.add("孕妇垫");
        yogaApparatus2.add("普拉提盒子");
        yogaApparatus2.add("瑜伽抱枕");
        yogaApparatus2.add("甜甜圈");
        ApparatusSection apparatusSection = new ApparatusSection(true, "辅助工具");
        apparatusSections.add(apparatusSection);
        for (int i = 0; i < yogaApparatus2.size(); i++) {
            Apparatus apparatus = new Apparatus(yogaApparatus2.get(i));
            ApparatusSection section = new ApparatusSection(apparatus);
            apparatusSections.add(section);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is paired with unregister in onDestroy; without it the refresh event from
        // the editor would not reach this screen.
        EventBus.getDefault().register(this);
        pageTitle = "动作器械";
        if (getIntent().getExtras()!=null){
            // getStringArrayList yields null when the key is missing, so the check below replaces
            // it with an empty list.
            selectApparatus=getIntent().getExtras().getStringArrayList("selectApparatus");
            isSingleChoose=getIntent().getExtras().getBoolean("isSingleChoose");
        }
        if (selectApparatus==null){
            selectApparatus=new ArrayList<>();
        }
        apparatusDao = new ApparatusDao();
        // Starts empty; setData supplies the sections.
        mAdapter = new ApparatusAdapter(null);
        // Uses five columns on tablets and four otherwise.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, QMUIDeviceHelper.isTablet(aty) ? 5 : 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApparatusSection section = mAdapter.getItem(position);
                if (!section.isHeader) {
                    // The last position is the trailing entry added by initLocalData; tapping it
                    // opens the editor instead of toggling a selection.
                    if (position + 1 == mAdapter.getItemCount()) {//自定义
                        showActivity(aty, ApparatusCustomEditActivity.class);
                    } else {                        //普通项目
                        mAdapter.setSelect(isSingleChoose,position);
                    }
                }
            }
        });
        // Saves the tab index and rebuilds. The setChecked call below can fire this listener, so
        // the first build may run twice; each build clears first, so the result is the same.
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal) {
                    PreferUtils.setApparatusTabPosition(0);
                } else if (checkedId == R.id.rb_yoga) {
                    PreferUtils.setApparatusTabPosition(1);
                }
                setData();
            }
        });
        // Restores the saved tab; any value other than 0 selects the yoga tab.
        if (PreferUtils.getApparatusTabPosition() == 0) {
            rbNormal.setChecked(true);
        } else {
            rbYoga.setChecked(true);
        }
        setData();
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlRoot.setOnClickListener(this::onViewClicked);
    }

    /**
     * Index 0 builds the general catalogue and any other value the yoga one; both then restore the
     * marks.
     */
    private void setData() {
        if (PreferUtils.getApparatusTabPosition() == 0) {
            initNormal();
            initSelectApparatus();
        } else {
            initYoga();
            initSelectApparatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        apparatusCallBack=null;
    }

    /**
     * Delivered on the main thread. The editor posts this event from its onDestroy only after a
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApparatusListRefreshEvent event) {
        setData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
            case R.id.rl_root:
                back();
                break;
            case R.id.tv_confirm:
                getSelectApparatus();
                // An empty selection is rejected only in single-choice mode; in multi-select mode,
                // confirming nothing delivers an empty list, or an empty string to the callback.
                if (selectApparatus.size() == 0&&isSingleChoose) {
                    ViewInject.toastError("请选择器械");
                    return;
                }
                if (apparatusCallBack != null) {
                    apparatusCallBack.selectApparatus(selectApparatus.size()==0?"":selectApparatus.get(0));
                } else {
                    EventBus.getDefault().post(new SelectApparatusEvent(selectApparatus));
                }
                back();

                break;
        }
    }

    /**
     * Finishes with the dialog enter and exit animations instead of the default transition.
     */
    public void back(){
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    private Action2ApparatusBinding binding;

    @Override
    public void setRootView() {
        binding = Action2ApparatusBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A touch outside the window closes the activity, just as a click on rl_root does.
        setFinishOnTouchOutside(true);
        mRecyclerView = binding.rv;
        segmented = binding.segmented;
        rbNormal = binding.rbNormal;
        rbYoga = binding.rbYoga;
    }

}
