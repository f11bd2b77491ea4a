/*
 * Lets the user edit a bound TrainProgrammeAdd's training targets, frequency, total cycle and
 * total course count, and keeps the widgets and that object in step. Tapping the frequency, cycle
 * or count text builds a wheel picker on first use, and its selection writes both the text view
 * and the object. Picking a frequency or a cycle while the other is already set recomputes the
 * course count through setCourseCount. Target tags are chosen in TrainProgrammeSportsActivity,
 * which returns them through a static callback field, and are stored on the object as one
 * ';'-joined string. setTrainProgrammeAdd must be called before initUI, isEmpty, isValid,
 * getCourseCount or any cycle pick, because these read the object without a null check.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeKeyPointAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeSportsActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

//训练计划元素：训练目标、频次、周期
public class ProgrammeElementView extends FrameLayout {
    /**
     * Option labels "1", "2", … shared by all three pickers. Whichever picker is built first fills
     * the list, so its length (300 or 200) depends on that first call, and the other pickers reuse
     * it.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Cycle units: index 0 is weeks and index 1 is months. Index 1 is the one matched against "月"
     * when a picker position is restored.
     */
    private List<String> unitList = new ArrayList<>();

    /**
     * Replaced as a whole by the tag-picker callback and rebuilt from the object's target string
     * in initUI.
     */
    private List<String> selectTags = new ArrayList<>();//选中的标签
    View rootView;
    TextView tvRate,tvTotalCycle,tvRateUnit,tvTotalCycleUnit,tvTotalCount;
    RelativeLayout rlAddTarget,rlTarget;
    RecyclerView rvTarget;
    ImageView ivEditTarget;

    /**
     * Each picker stays null until its text view is first tapped, then is built once and reused.
     */
    private OptionsPickerView pvRateOptions,pvTotalCycleOptions,pvTotalCountOptions;
    TrainProgrammeKeyPointAdapter mAdapter;
    private TrainProgrammeAdd trainProgrammeAdd; //编辑处理的对象

    private int type = 0;

    public ProgrammeElementView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgrammeElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgrammeElementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated with attachToRoot false and attached by addView at the end of init. The cast
        // means the view must be created with an Activity context.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.widget_programme_element,this,false);

        tvRate = rootView.findViewById(R.id.tv_rate);
        tvTotalCycle = rootView.findViewById(R.id.tv_total_cycle);
        tvRateUnit = rootView.findViewById(R.id.tv_rate_unit);
        tvTotalCycleUnit = rootView.findViewById(R.id.tv_total_cycle_unit);
        tvTotalCount = rootView.findViewById(R.id.tv_total_count);

        rlAddTarget = rootView.findViewById(R.id.rl_add_target);
        rlTarget = rootView.findViewById(R.id.rl_target);
        rvTarget = rootView.findViewById(R.id.rv_target);
        ivEditTarget = rootView.findViewById(R.id.iv_edit_target);

        tvRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initRateOption();
                // Converts the saved 1-based frequency to a 0-based wheel index. With no saved
                // value the wheel starts at index 2, which is the label "3".
                int pos = trainProgrammeAdd!=null && trainProgrammeAdd.getFrequency()!=null ? trainProgrammeAdd.getFrequency()-1:2;
                pvRateOptions.setSelectOptions(pos);
                pvRateOptions.show();
            }
        });
        tvTotalCycle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initTotalCycleOption();
                int optPos= 5;
                int unitPos = 0;
                if(trainProgrammeAdd!=null){
                    // A saved cycle of 4 maps to index 3, and with no saved cycle the wheel starts
                    // at index 5 ("6"). The unit wheel starts on months only when the saved unit
                    // is exactly "月"; otherwise it starts on weeks.
                    optPos = trainProgrammeAdd.getCycle()==null?5:trainProgrammeAdd.getCycle()-1;
                    unitPos = (trainProgrammeAdd.getCycleUnit()!=null && trainProgrammeAdd.getCycleUnit().equals("月"))?1:0;
                }
                // The positions go to the first and third wheels, matching setNPicker(numList,
                // null, unitList).
                pvTotalCycleOptions.setSelectOptions(optPos,0,unitPos);
                pvTotalCycleOptions.show();
            }
        });
        tvTotalCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initTotalCountOption();
                // Same 1-based to 0-based mapping as for frequency, falling back to index 2 when
                // no course count is saved.
                int pos = trainProgrammeAdd!=null && trainProgrammeAdd.getCourseCount()!=null ? trainProgrammeAdd.getCourseCount()-1:2;
                pvTotalCountOptions.setSelectOptions(pos);
                pvTotalCountOptions.show();
            }
        });

        // Starts with no data; the addTarget callback fills it. The flexbox manager lays tags out
        // in a row from the start edge.
        mAdapter = new TrainProgrammeKeyPointAdapter(null);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTarget.setLayoutManager(layoutManager);
        rvTarget.setAdapter(mAdapter);

        rlAddTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addTarget();
            }
        });

        ivEditTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addTarget();
            }
        });

        // No object can be bound yet at this point, so this only shows the add-target row and
        // hides the tag list.
        setSelectTargetTags();
        addView(rootView);
    }

    private void addTarget(){
        // The callback is a static field, so each call overwrites any callback set earlier by
        // another instance. On return it replaces selectTags, writes the joined string into the
        // bound object, toggles visibility and refreshes the adapter.
        TrainProgrammeSportsActivity.callBack = new CallBack(){
            @Override
            public void onTagValue(List<String> list) {
                super.onTagValue(list);
                selectTags = list;
                setSelectTargetTags();
                mAdapter.setNewData(selectTags);
            }
        };
        // Opens the tag picker on the topmost activity from KJActivityStack, passing the current
        // tags and the TrainTarget tag type.
        TrainProgrammeSportsActivity.getNewInstance(KJActivityStack.create().topActivity(),selectTags, TagType.TrainTarget.value());
    }

    private void initRateOption(){
        // Built once; later taps only reposition the wheel and show it.
        if(pvRateOptions!=null)return;

        // Adds "1" to "300" only if no other picker has filled the shared list first.
        if(numList.size() == 0)
        for (int i = 0; i < 300; i++) {
            numList.add(i + 1 + "");
        }
        //训练频次
        pvRateOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel index is 0-based, so index 0 shows and stores a frequency of 1.
                tvRate.setText((options1 + 1) + "");

                if(trainProgrammeAdd!=null){
                    trainProgrammeAdd.setFrequency(options1 + 1);
                    // The course count is derived only once both frequency and cycle are known;
                    // until then any count the user picked is kept.
                    if(trainProgrammeAdd.getCycle()!=null)
                        setCourseCount();
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the current wheel positions to the select listener above, then
                        // closes the dialog.
                        pvRateOptions.returnData();
                        pvRateOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvRateOptions.setNPicker(numList,null,null);
    }

    private void initTotalCountOption(){
        if(pvTotalCountOptions!=null)return;

        if(numList.size() == 0)
        for (int i = 0; i < 300; i++) {
            numList.add(i + 1 + "");
        }
        //总课时数
        pvTotalCountOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvTotalCount.setText((options1 + 1) + "");
                if(trainProgrammeAdd!=null){
                    // A count picked directly overrides any computed value until frequency or
                    // cycle changes again.
                    trainProgrammeAdd.setCourseCount(options1 + 1);
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTotalCountOptions.returnData();
                        pvTotalCountOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvTotalCountOptions.setNPicker(numList,null,null);
    }


    private void initTotalCycleOption(){
        if(pvTotalCycleOptions!=null)return;

        // Adds "1" to "200" only when neither of the other pickers was opened first; otherwise
        // this wheel shows their 300 labels.
        if(numList.size() == 0)
        for (int i = 0; i < 200; i++) {
            numList.add(i + 1 + "");
        }
        if(unitList.size() == 0){
            unitList.add("周");
            unitList.add("月");
        }
        //总周期
        pvTotalCycleOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvTotalCycle.setText((options1 + 1) + "");
                // options3 is the unit wheel index into unitList: 0 for weeks, 1 for months.
                tvTotalCycleUnit.setText(unitList.get(options3) + "");

                // Writes the object directly, so an object must be bound before a cycle is picked.
                trainProgrammeAdd.setCycle(options1 + 1);
                trainProgrammeAdd.setCycleUnit(unitList.get(options3));
                if(trainProgrammeAdd.getFrequency()!=null)
                    setCourseCount();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTotalCycleOptions.returnData();
                        pvTotalCycleOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvTotalCycleOptions.setNPicker(numList,null,unitList);
    }

    private void setCourseCount(){
        // Decides by the unit text on screen, not the stored unit, so that text must be updated
        // first, as the cycle listener does. For weeks, 3 per week over 8 weeks gives 24. For
        // months, 3 × 2 × 4.3 = 25.8, which the int cast truncates to 25.
        if (tvTotalCycleUnit.getText().equals("周")) { //1个月按4.3周计算
            trainProgrammeAdd.setCourseCount(trainProgrammeAdd.getFrequency() * trainProgrammeAdd.getCycle());
        } else
            trainProgrammeAdd.setCourseCount((int) (trainProgrammeAdd.getFrequency() * trainProgrammeAdd.getCycle() * 4.3));
        tvTotalCount.setText(trainProgrammeAdd.getCourseCount() + "");
    }

    //重置本地标签
    private void setSelectTargetTags(){
        // Stores the ';'-joined tags in the object. The tag list is shown only when an object is
        // bound and at least one tag is selected; otherwise the add-target row is shown.
        if(trainProgrammeAdd!=null){
            trainProgrammeAdd.setTarget(getSelectTags());
            if(selectTags.size()>0){
                rlTarget.setVisibility(VISIBLE);
                rlAddTarget.setVisibility(GONE);
            }else{
                rlTarget.setVisibility(GONE);
                rlAddTarget.setVisibility(VISIBLE);
            }
        }else{
            rlTarget.setVisibility(GONE);
            rlAddTarget.setVisibility(VISIBLE);
        }

    }


    public int getCourseCount() {
        // A missing count reads as 0, but the bound object itself must be non-null.
        return trainProgrammeAdd.getCourseCount()==null?0:trainProgrammeAdd.getCourseCount();
    }

    public String getSelectTags(){
        // With no tags the result is an empty string. Otherwise tags are joined with ';' and no
        // trailing separator, so [A, B, C] gives "A;B;C".
        if(selectTags.size()<=0)return "";
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for(String tag:selectTags){
            stringBuilder.append(tag);
            count++;
            if(count<selectTags.size())
                stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }

    public void initUI(){
        // Rebuilds the selection from the object's ';'-separated target. split drops trailing
        // empty pieces, so "A;B;" yields two tags.
        selectTags.clear();
        if(!TextUtils.isEmpty(trainProgrammeAdd.getTarget()))
            for(String tag:trainProgrammeAdd.getTarget().split(";")){
                selectTags.add(tag);
            }
        mAdapter.setNewData(selectTags);
        rlTarget.setVisibility(selectTags.isEmpty()?GONE:VISIBLE);
        rlAddTarget.setVisibility(selectTags.isEmpty()?VISIBLE:GONE);

        // Null fields show blank text. The unit text keeps whatever it showed before when the
        // stored unit is null.
        tvRate.setText(trainProgrammeAdd.getFrequency()==null?"":trainProgrammeAdd.getFrequency()+"");
        tvTotalCycle.setText(trainProgrammeAdd.getCycle()==null?"":trainProgrammeAdd.getCycle()+"");
        if(trainProgrammeAdd.getCycleUnit()!=null)
            tvTotalCycleUnit.setText(trainProgrammeAdd.getCycleUnit());
        tvTotalCount.setText(trainProgrammeAdd.getCourseCount()==null?"":trainProgrammeAdd.getCourseCount()+"");
    }

    public boolean isEmpty(){
        // The element counts as started once any tag, a frequency or a cycle is present; a course
        // count alone does not count.
        if(selectTags.size()>0)
            return false;
        if(trainProgrammeAdd.getFrequency()!=null)
            return false;
        if(trainProgrammeAdd.getCycle()!=null)
            return false;
        return true;
    }

    //1 标签未填 2频次未填 3 周期未填
    public int isValid(){
        // Checks tags, then frequency, then cycle, and returns the code of the first one missing,
        // or 0 when all three are set.
        if(selectTags.size()<=0)
            return 1;
        if(trainProgrammeAdd.getFrequency()==null)
            return 2;
        if(trainProgrammeAdd.getCycle()==null)
            return 3;
        return 0;
    }

    public void setTrainProgrammeAdd(TrainProgrammeAdd trainProgrammeAdd){
        // Stores the reference itself, so every picker and tag change writes straight into the
        // caller's object. Call initUI afterwards to show its values.
        this.trainProgrammeAdd = trainProgrammeAdd;
    }
}
