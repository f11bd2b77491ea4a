/*
 * Collapsible panel listing chosen DietAction entries, with a total and a daily-average calorie
 * figure and a confirm button. dietActions is the list handed to the adapter, and each add, edit,
 * delete or clear updates it, then recomputes the list height and calorie text. The list opens and
 * closes by animating its height between 0 and rvHeight, and a measured height of 0 is read as
 * closed. Confirm posts a SelectDietActionEvent on EventBus with the adapter's data, or shows an
 * error toast when nothing is chosen. The optional listener is told whenever the list is shown or
 * hidden.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.diet.DietActionAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.SelectDietActionEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DietActionSelectedView extends FrameLayout {
    RecyclerView rvActionSelectedList;
    DietActionAdapter mAdapter;
    /**
     * The same list is given to the adapter and passed back through setNewData after each change.
     */
    List<DietAction> dietActions = new ArrayList<>();
    TextView tvConfirm;
    RelativeLayout rlBottom;
    /**
     * 默认高度
     */
    int rvHeight = 0;
    TextView tvCal;
    TextView tvAverageCal;
    TextView tvClear;
    ImageView ivClear;
    RelativeLayout rlClear;
    View rootView;
    /**
     * Body weight passed to the sports dialog when an entry is edited; it stays 0 until setWeight
     * is called.
     */
    double weight;
    public DietActionViewListener dietActionViewListener;

    public DietActionSelectedView(@NonNull Context context) {
        super(context);
        init();
    }

    public DietActionSelectedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietActionSelectedView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void initAttributes(TypedArray typedArray) {
    }

    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.widget_diet_action_select, this, false);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        rvActionSelectedList = rootView.findViewById(R.id.rv_action_selected_list);
        rlBottom = rootView.findViewById(R.id.rl_bottom);
        tvCal = rootView.findViewById(R.id.tv_cal);
        tvAverageCal = rootView.findViewById(R.id.tv_average_cal);
        tvClear = rootView.findViewById(R.id.tv_clear);
        ivClear = rootView.findViewById(R.id.iv_clear);
        rlClear = rootView.findViewById(R.id.rl_clear);
        mAdapter = new DietActionAdapter(dietActions, 1);
        rvActionSelectedList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActionSelectedList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // After removal, height and totals are recomputed. If the list is now
                        // empty, setRecyclerViewHeight hides the clear row and reports the list
                        // hidden.
                        dietActions.remove(position);
                        mAdapter.setNewData(dietActions);
                        setRecyclerViewHeight();
                        setCal(getAllCal());
                        break;
                    case R.id.rl_root:
                        // Tapping a row opens the edit dialog. Its result goes through addAction,
                        // which replaces an equal entry instead of adding a duplicate.
                        UIHelper.create().getSportsDialog(getContext(),
                                mAdapter.getItem(position), weight, new CallBack() {
                                    @Override
                                    public void finish(DietAction dietAction) {
                                        super.finish(dietAction);
                                        addAction(dietAction);
                                    }
                                });
                        break;
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with an empty selection only shows an error toast; no event is
                // posted.
                if (mAdapter.getData().size() > 0) {
                    EventBus.getDefault().post(new SelectDietActionEvent(mAdapter.getData()));
                } else {
                    ViewInject.toastError("请选择运动");
                }
            }
        });
        // An animation from height 0 to 0 starts the list closed, matching the height-0 test used
        // by the toggle methods.
        new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, 0, 0);
        setCal(0);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
        rlBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRvVisible();
            }
        });
        addView(rootView);
    }

    /**
     * Sums count times consumeCalories over every entry. For example, entries of 3×100 and 1×50
     * give 350; an empty list gives 0.
     */
    private int getAllCal() {
        int cal = 0;
        for (DietAction dietAction : dietActions) {
            cal = cal + dietAction.getCount() * dietAction.getConsumeCalories();
        }
        return cal;
    }

    private void setCal(int cal) {
        tvCal.setText(new SpanUtils().append("总消耗").setFontSize(14, true)
                .append("" + cal).setFontSize(25, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(getContext()))
                .setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append("大卡").setFontSize(14, true)
                .create());
        // The average uses integer division by 7, so 350 shows 50 and 20 shows 2, with the
        // remainder dropped.
        tvAverageCal.setText("平均每天消耗" + cal / 7 + "大卡");
    }

    public void clear() {
        // Empties the adapter's data in place, then resets the count label, height and totals as
        // for an empty list.
        if (mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setRecyclerViewHeight();
            setCal(0);
        }
    }

    public void addAction(DietAction action) {
        // Membership uses DietAction.equals. An equal entry is replaced at its index, and since
        // the size is unchanged the height is not recomputed.
        if (!dietActions.contains(action)) {
            dietActions.add(action);
            mAdapter.setNewData(dietActions);
            setRecyclerViewHeight();
        } else {
            dietActions.set(dietActions.indexOf(action), action);
            mAdapter.setNewData(dietActions);
        }
        setCal(getAllCal());
    }

    /**
     * Returns the field itself, so callers see and can alter the live selection.
     */
    public List<DietAction> getActions() {
        return dietActions;
    }

    /**
     * 隐藏list
     */
    public void hiddenList() {
        // Animates closed only when currently open, but always hides the clear row and reports the
        // list hidden.
        if (rvActionSelectedList.getHeight() > 0)
            new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, rvHeight, 0);
        rlClear.setVisibility(GONE);
        if (dietActionViewListener != null) dietActionViewListener.showSelectedList(false);
    }

    public void toggleRvVisible() {
        if (dietActions.size() > 0) {
            // A height of 0 means closed: open to rvHeight and show the clear row. Otherwise
            // collapse to 0.
            if (rvActionSelectedList.getHeight() == 0) {
                rlClear.setVisibility(VISIBLE);
                new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, 0, rvHeight);
            } else {
                new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, rvHeight, 0);
            }
            if (dietActionViewListener != null)
                dietActionViewListener.showSelectedList(rvActionSelectedList.getHeight() == 0);
        } else {
            // With nothing selected the list only closes, never opens.
            if (rvActionSelectedList.getHeight() > 0)
                new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, rvHeight, 0);
            rlClear.setVisibility(GONE);
            if (dietActionViewListener != null) dietActionViewListener.showSelectedList(false);
        }
    }

    private void setRecyclerViewHeight() {
        // The confirm label carries the count, e.g. three entries give "确认(3)".
        tvConfirm.setText("确认(" + dietActions.size() + ")");
        // Height is 50dp per row up to seven rows, so four rows give 200dp and seven give 350dp.
        // Eight or more rows use a fixed 300dp.
        if (dietActions.size() > 7)
            rvHeight = DensityUtils.dip2px(getContext(), 300);
        else
            rvHeight = DensityUtils.dip2px(getContext(), 50) * dietActions.size();
        // The list is resized directly only while open. When closed, rvHeight is just stored for
        // the next expand.
        if (rvActionSelectedList.getHeight() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = rvHeight;
            rvActionSelectedList.setLayoutParams(layoutParams);
        }
        if (dietActions.size() == 0) {
            rlClear.setVisibility(GONE);
            if (dietActionViewListener != null) dietActionViewListener.showSelectedList(false);
        }
    }

    public void setDietActionViewListener(
            DietActionViewListener dietActionViewListener) {
        this.dietActionViewListener = dietActionViewListener;
    }

    public interface DietActionViewListener {
        void removeActionEvent(ActionDetail actionsAndUserMadeEntity);

        void showSelectedList(boolean isShow);
    }

    /**
     * Set this before an entry is edited so the sports dialog receives the weight.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
