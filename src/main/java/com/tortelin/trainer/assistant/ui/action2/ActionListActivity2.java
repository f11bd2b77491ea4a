/*
 * Shows the action library as a swipeable pager under a segmented header, with ActionListFragment
 * on the first page and ActionListCombinationsFragment on the second. The header's add button
 * either posts an AddNewActionEvent or opens a popup menu. The launch extra listType changes the
 * screen: 3 and 4 cut the pager to one page and hide the header, and 3 also hides the add button.
 * The activity registers with EventBus in initData and unregisters in onDestroy. While registered,
 * UpdateClassificationMenuEvent decides which popup rows show, and voice-recognition results are
 * reposted as RecognizeVoiceResultEvent.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ActionList2Binding;
import com.tortelin.trainer.assistant.events.action.AddClassificationEvent;
import com.tortelin.trainer.assistant.events.action.AddCombinationEvent;
import com.tortelin.trainer.assistant.events.action.AddNewActionEvent;
import com.tortelin.trainer.assistant.events.action.UpdateClassificationMenuEvent;
import com.tortelin.trainer.assistant.events.voice.RecognizeVoiceResultEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ActionSelectedView;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.tortelin.trainer.assistant.widget.GoodsView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionListActivity2 extends BaseActivity {

    /**
     * Page count returned by the pager adapter's getCount; initData lowers it to 1 for listType 3
     * or 4, so only the first page exists.
     */
    int fragmentCount=2;
    /**
     * Read from the launch extras in initData and left at 0 when no extras were passed; values 1,
     * 3 and 4 change the header, title and mask behaviour.
     */
    int listType;
    long courseTemplateId;
    private ViewGroup mViewGroup; //用于展示所需view的容器，可以模拟成Activity中界面中的最上层容器（动画即在此完成）

    private ActionList2Binding binding;
    RadioButton rbAction;
    RadioButton rbClassify;
    SegmentedGroup segmented;
    CustomViewPager mViewPager;
    ImageView ivAdd;
    TextView tvTitle;
    ActionSelectedView asvSelect;
    View vMask;
    private QMUIPopup mNormalPopup;
    LinearLayout llAddCombinationAction;
    LinearLayout llAddAction;
    LinearLayout llAddFolder;
    View vAddActionLine,vAddFolderLine;

    /**
     * Puts listType, trainerTag and sortStages in the extras; courseTemplateId is added only when
     * non-null, so a null leaves the key absent instead of storing a value.
     */
    public static void getNewInstance(Activity activity, int listType,String trainerTag,String sortStages,Long courseTemplateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("listType",listType);
        bundle.putString("trainerTag",trainerTag);
        bundle.putString("sortStages",sortStages);
        if (courseTemplateId!=null)
        bundle.putLong("courseTemplateId",courseTemplateId);
        ((BaseActivity) activity).showActivity(activity, ActionListActivity2.class, bundle);

    }

    /**
     * Same as the other overload but carries selectCount instead of trainerTag; a caller picks one
     * by passing an int or a String as the fourth argument.
     */
    public static void getNewInstance(Activity activity, int listType,String sortStages,int selectCount,Long courseTemplateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("listType",listType);
        bundle.putString("sortStages",sortStages);
        bundle.putInt("selectCount",selectCount);
        if (courseTemplateId!=null)
        bundle.putLong("courseTemplateId",courseTemplateId);
        ((BaseActivity) activity).showActivity(activity, ActionListActivity2.class, bundle);

    }

    @Override
    public void initData() {
        super.initData();
        pageTitle="动作列表";
        // Pairs with the unregister in onDestroy; non-sticky events such as
        // UpdateClassificationMenuEvent reach this screen only while it is registered.
        EventBus.getDefault().register(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            listType=bundle.getInt("listType");
        }

        // The decor view is the window's topmost container, so views that startAnimation adds to
        // it draw over the whole layout.
        mViewGroup = (ViewGroup) getWindow().getDecorView();
        // For listType 1, 3 and 4, a tap on the mask collapses the ActionSelectedView list; only 3
        // and 4 also hide the segmented header and switch to a single page.
        if (listType==3||listType==1||listType==4)
        {
            //头部不展示
            if (listType==3||listType==4)
            {
                segmented.setVisibility(View.GONE);
                fragmentCount=1;
                tvTitle.setText("选择动作");
            }
            // listType 3 also hides the add button, so neither the new-action event nor the popup
            // can be reached from this screen.
            if (listType==3)
            ivAdd.setVisibility(View.GONE);

            vMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    asvSelect.hiddenList();
                }
            });
        }

        // The popup must be built first, because updateMenuUI uses its row and divider views,
        // which stay null until initNormalPopupIfNeed inflates them; passing -1 starts the menu
        // with only the add-folder row visible.
        initNormalPopupIfNeed();
        updateMenuUI(-1L);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Each tab change moves the pager and saves the tab index in preferences; that index is
        // read back below, so the screen reopens on the last tab used.
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_action:
                        mViewPager.setCurrentItem(0,true);
                        PreferUtils.setActionListPos(0);
                        break;
                    case R.id.rb_classify:
                        mViewPager.setCurrentItem(1,true);
                        PreferUtils.setActionListPos(1);
                        break;
                }
            }
        });

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Index 0 gives the action list and every other index gives the combinations
                // fragment, so with fragmentCount 1 only the action list is created.
                return i == 0 ? ActionListFragment.newInstance() : ActionListCombinationsFragment.newInstance();
            }


            @Override
            public int getCount() {
                return fragmentCount;
            }
        });
        // Any stored position other than 0 checks the classify tab; the pager is then moved to the
        // stored index directly.
        if (PreferUtils.getActionListPos()==0) {
            rbAction.setChecked(true);
        } else {
            rbClassify.setChecked(true);
        }
        mViewPager.setCurrentItem(PreferUtils.getActionListPos());
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);

    }

    /**
     * Builds the popup once and reuses it; the null check stops repeated calls from inflating a
     * second menu and replacing the row references. Width is fixed at 151dp converted to pixels,
     * and height wraps its content.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View view = View.inflate(aty,R.layout.pop_classification,null);

            ViewGroup.LayoutParams param = mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 151), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            llAddCombinationAction=view.findViewById(R.id.ll_add_combination_action);
            llAddAction=view.findViewById(R.id.ll_add_action);
            llAddFolder=view.findViewById(R.id.ll_add_folder);
            vAddActionLine=view.findViewById(R.id.v_add_action_line);
            vAddFolderLine=view.findViewById(R.id.v_add_folder_line);
            llAddCombinationAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddCombinationEvent());
                    mNormalPopup.dismiss();
                }
            });
            llAddAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens another copy of this screen with listType 4 (one page, replaced title,
                    // add button kept); the String fourth argument selects the trainerTag
                    // overload, and 0L is stored as courseTemplateId.
                    ActionListActivity2.getNewInstance(aty, 4,"","",0L);
                    mNormalPopup.dismiss();
                }
            });
            llAddFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddClassificationEvent());
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(view);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     *  根据ID 更新菜单是否显示
     */
    private void updateMenuUI(long id) {
        // -1 means no classification is selected: the add-action and add-combination rows and
        // their divider lines are hidden, leaving only the add-folder row. Any other id shows
        // every row.
        if (id==-1)
        {
            vAddActionLine.setVisibility(View.GONE);
            vAddFolderLine.setVisibility(View.GONE);
            llAddAction.setVisibility(View.GONE);
            llAddCombinationAction.setVisibility(View.GONE);
        }else {
            vAddActionLine.setVisibility(View.VISIBLE);
            vAddFolderLine.setVisibility(View.VISIBLE);
            llAddAction.setVisibility(View.VISIBLE);
            llAddCombinationAction.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice-recognition request is handled. On success the first string in results is
        // posted, and a null or empty list posts nothing; any other result code shows an error
        // toast.
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    String text = "" + results.get(0);
                    EventBus.getDefault().post(new RecognizeVoiceResultEvent(text));
                }
            } else {
                String text = "";
                text += "没有听清您说的话";
                ViewInject.toastError(text);
            }
        }
    }

    @Override
    public void setRootView() {
        // Copies the binding's views into fields so the rest of the class uses them directly.
        binding = ActionList2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rbAction=binding.rbAction;
        rbClassify=binding.rbClassify;
        segmented=binding.segmented;
        mViewPager=binding.vp;
        ivAdd=binding.ivAdd;
        tvTitle=binding.tvTitle;
        asvSelect=binding.asvSelect;
        vMask=binding.vMask;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // On page 0 adding is left to subscribers of AddNewActionEvent. On the
                // combinations page the popup opens below the add button, and the system bottom
                // bar is hidden on the popup's window.
                if (mViewPager.getCurrentItem() == 0) {
                    EventBus.getDefault().post(new AddNewActionEvent());
                } else {

                    mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                    mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                    mNormalPopup.show(view);
                    Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility; the classification id picks
     * which menu rows show, as handled in updateMenuUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateClassificationMenuEvent event) {
        updateMenuUI(event.getClassificationId());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param targetView 出发view
     * @param endView 终点view
     */
    public void startAnimation(final View targetView, final View endView) {
        int[] targetLocation = new int[2];//存在当前空间下的当前坐标信息
        //获取在当前窗口内的绝对坐标
        targetView.getLocationInWindow(targetLocation);
        int[] endLocation = new int[2];//存在当前空间下的当前坐标信息
        //获取在当前窗口内的绝对坐标
        endView.getLocationInWindow(endLocation);
        // The ball starts at the target view's window position. The end x is replaced by a fixed
        // 100dp, and the end y is moved 20dp below endView's top; at a density of 3 that gives x =
        // 300px and y = endView's y + 60px.
        endLocation[0] = DensityUtils.dip2px(aty, 100);
        endLocation[1] = endLocation[1] + DensityUtils.dip2px(aty, 20);
        final GoodsView goodsView = new GoodsView(aty);//初始化小球
        goodsView.setCircleStartPoint(targetLocation[0], targetLocation[1]);
        goodsView.setCircleEndPoint(endLocation[0], endLocation[1]);
        mViewGroup.addView(goodsView);//往界面中添加一个小球view，出现在当前屏幕的最上层
        goodsView.startAnimation();//开始动画
    }
}
