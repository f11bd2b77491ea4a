package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action.ActionSetCustomTagAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.db.dao.LocalTagDao;
import com.tortelin.trainer.assistant.domain.CertificateTask;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.RefreshTagListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.FreeTrainerClubListActivity;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.BaseChronographProgressView;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.ChronographProgressViewV2;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ng.max.slideview.SlideView;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the app's dialogs and wires their buttons. Results go back through the CallBack passed
 * in, and each method returns the CustomDialog it built.
 */
public class UIHelper {

    /**
     * Sliding to the right reports finish(0) and sliding to the left reports finish(1). In both
     * cases the callback runs before the dialog is cancelled.
     */
    public CustomDialog getStopTrainingDialog(Context context, final CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_stop_training, 0);

        SlideView slider = dialog.findViewById(R.id.slider);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        slider.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                callBack.finish(0);
                dialog.cancel();
            }

            @Override
            public void onSlideLeftComplete(SlideView slideView) {
                callBack.finish(1);
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * Any tag in localTags that is not yet stored for the current trainer is saved as an ActionTag
     * before the list is shown. The chosen tags are only reported when the finish button is
     * pressed.
     */
    public CustomDialog getTagDialog(Activity activity, LocalTagDao dao, List<String> localTags, List<String> currentTags, List<String> newTags, final CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(activity, R.layout.action_set_tag);
        RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
        TextView tv_finish = dialog.findViewById(R.id.tv_finish);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        // This first query only serves to find which of localTags are missing from the store.
        List<LocalTag> all = dao.queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());
        List<String> tags = new ArrayList<>();
        for (LocalTag localTag : all) {
            tags.add(localTag.getTag());
        }

        boolean isNeedRefresh = false;
        for (String tag : localTags) {
            if (!tags.contains(tag)) {
                dao.add(new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), tag, TagType.ActionTag.value()));
                isNeedRefresh = true;
            }
        }
        // Other tag lists are told to reload only when this dialog actually inserted a tag.
        if (isNeedRefresh) {
            EventBus.getDefault().post(new RefreshTagListEvent());
        }

        // The tags are queried again so the adapter also lists the ones inserted just above.
        List<LocalTag> localTagList = dao.queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());
        ActionSetCustomTagAdapter adapter = new ActionSetCustomTagAdapter(localTagList, currentTags, newTags);
        View view = LayoutInflater.from(activity).inflate(R.layout.add_item, null, false);
        RelativeLayout rl_add = view.findViewById(R.id.rl_add);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the add-tag flow starts, so that flow never runs
                // over this list.
                dialog.cancel();
                callBack.addTag();
            }
        });
        tv_hint.setText("新建标签");
        adapter.addFooterView(view);
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionSetCustomTagAdapter setCustomTagAdapter = (ActionSetCustomTagAdapter) adapter;
                // Selection state lives in the adapter and is read back through getTrainerTags()
                // when finish is pressed.
                setCustomTagAdapter.setPos(position);
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.onTagValue(adapter.getTrainerTags());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * The width is 400dp on tablets and 360dp otherwise. callBack may be null, and then confirm
     * only closes the dialog.
     */
    public CustomDialog getTaskFinishDialog(Context context, CertificateTask certificateTask, int step, int total, final CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_task_finish_hint, DensityUtils.dip2px(context, (QMUIDeviceHelper.isTablet(context) ? 400 : 360)));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_score = dialog.findViewById(R.id.tv_score);
        TextView tv_task_num = dialog.findViewById(R.id.tv_task_num);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        ProgressView pv_progress = dialog.findViewById(R.id.pv_progress);

        tv_title.setText(certificateTask.getTitle());
        tv_score.setText("+" + certificateTask.getPoints());
        pv_progress.setValue(step, total);
        // Only the text is capped at total, while the progress view gets the raw step. For
        // example, step 5 with total 4 shows "4/4".
        String stepStr = (step > total ? total : step) + "";
        String totalStr = total + "";
        tv_task_num.setText(stepStr + "/" + totalStr);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (null != callBack) {
                    callBack.finish(certificateTask);
                }
            }
        });

        return dialog;
    }

    public CustomDialog getTeamExpiredDialog(Context context, String message, String change_club_tip, final CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_team_expire_hint, 0);
        TextView tv = dialog.findViewById(R.id.tv);
        TextView tv_renew = dialog.findViewById(R.id.tv_renew);
        TextView tv_change_club = dialog.findViewById(R.id.tv_change_club);
        TextView tv_settled = dialog.findViewById(R.id.tv_settled);

        // An empty or null tip keeps the label defined in the layout.
        if (!TextUtils.isEmpty(change_club_tip)) {
            tv_change_club.setText(change_club_tip);
        }

        tv.setText(message);
        // The extra sentence is added only for free-trainer clubs and only when the message
        // contains "已于".
        if (message.contains("已于") && UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            tv.append("，不过你仍可为已入驻的场馆续费哦。");
        }

        // Clubs that are not free-trainer get no button to browse other clubs.
        if (!UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            tv_settled.setVisibility(View.GONE);
        }

        tv_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.renew();
            }
        });

        tv_change_club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.changeClub();
            }
        });

        tv_settled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen is opened from the top activity on the stack, not from the
                // context passed in. That activity must be a BaseActivity.
                dialog.cancel();
                ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), FreeTrainerClubListActivity.class);
            }
        });

        return dialog;
    }

    /**
     * Every timer action is applied to both the dialog's cpv and the caller's cpMiniView, so the
     * mini view keeps the same state after the dialog is minimised. With isResume, cpv copies
     * total, current and mode from the mini view. Without it, both views get the default for the
     * mini view's mode: 60 seconds counting down, or 10000 counting up.
     */
    public CustomDialog getTimerDialog(Context mCtx, ChronographProgressMiniView cpMiniView, boolean isResume, final CallBack callBack) {
        CustomDialog dailog = baseDialog2(mCtx, R.layout.v2_timer_dialog, DensityUtils.dip2px(mCtx, 343));
        // Touching outside cannot close the dialog, so it is left only through tv_mini (timer
        // keeps going) or iv_delete (timer stopped).
        dailog.setCanceledOnTouchOutside(false);

        TextView tv_minus = dailog.findViewById(R.id.tv_minus);
        TextView tv_add = dailog.findViewById(R.id.tv_add);
        TextView tv_start = dailog.findViewById(R.id.tv_start);
        TextView tv_reset = dailog.findViewById(R.id.tv_reset);
        TextView tv_15 = dailog.findViewById(R.id.tv_15);
        TextView tv_30 = dailog.findViewById(R.id.tv_30);
        TextView tv_60 = dailog.findViewById(R.id.tv_60);
        TextView tv_90 = dailog.findViewById(R.id.tv_90);
        SegmentTabLayout tl_type = dailog.findViewById(R.id.tl_type);
        TextView tv_mini = dailog.findViewById(R.id.tv_mini);
        final ChronographProgressViewV2 cpv = dailog.findViewById(R.id.cpv);
        ImageView iv_delete = dailog.findViewById(R.id.iv_delete);

        if (isResume) {
            cpv.setResume(cpMiniView.getTotalSeconds(), cpMiniView.getCurrentSeconds(), cpMiniView.isCountDownMode());
            cpv.updateTargetText();
            // A running mini view is resumed here, and the start button is given the same "暂停"
            // look as after a normal start.
            if (cpMiniView.isRunning()) {
                cpv.start();
                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        }

        String[] mTitles = {"正计时", "倒计时"};
        tl_type.setTabData(mTitles);
        // The mini view decides the starting tab. Tab 1 is count-down and tab 0 is count-up. The
        // ±15 and preset buttons only exist in count-down.
        if (cpMiniView.isCountDownMode()) {
            if (!isResume) {
                cpv.setCountDownMode(true);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(60);
                cpv.setTotalSeconds(60);
            }

            tl_type.setCurrentTab(1);
            tv_add.setVisibility(View.VISIBLE);
            tv_minus.setVisibility(View.VISIBLE);
            tv_15.setVisibility(View.VISIBLE);
            tv_30.setVisibility(View.VISIBLE);
            tv_60.setVisibility(View.VISIBLE);
            tv_90.setVisibility(View.VISIBLE);
        } else {
            if (!isResume) {
                cpv.setCountDownMode(false);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(10000);
                cpv.setTotalSeconds(10000);
            }

            tl_type.setCurrentTab(0);
            tv_add.setVisibility(View.GONE);
            tv_minus.setVisibility(View.GONE);
            tv_15.setVisibility(View.GONE);
            tv_30.setVisibility(View.GONE);
            tv_60.setVisibility(View.GONE);
            tv_90.setVisibility(View.GONE);
        }

        tl_type.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                // Switching tabs throws away any resumed run. Both views are reset and the start
                // button goes back to "开始".
                cpv.setResumeCountDown(false);
                cpMiniView.setResumeCountDown(false);
                cpv.reset();
                cpMiniView.reset();

                tv_start.setText("开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));

                if (position == 0) {
                    ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(10000);
                    cpv.setTotalSeconds(10000);

                    cpMiniView.setCountDownMode(false);
                    cpv.setCountDownMode(false);
                    tv_add.setVisibility(View.GONE);
                    tv_minus.setVisibility(View.GONE);
                    tv_15.setVisibility(View.GONE);
                    tv_30.setVisibility(View.GONE);
                    tv_60.setVisibility(View.GONE);
                    tv_90.setVisibility(View.GONE);
                } else {
                    ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(60);
                    cpv.setTotalSeconds(60);

                    cpMiniView.setCountDownMode(true);
                    cpv.setCountDownMode(true);
                    tv_add.setVisibility(View.VISIBLE);
                    tv_minus.setVisibility(View.VISIBLE);
                    tv_15.setVisibility(View.VISIBLE);
                    tv_30.setVisibility(View.VISIBLE);
                    tv_60.setVisibility(View.VISIBLE);
                    tv_90.setVisibility(View.VISIBLE);
                }
            }

            public void onTabReselect(int position) {
            }
        });

        tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves the count-down total on both views by 15 seconds.
                cpv.subtractSeconds(15);
                ((ChronographProgressMiniView) cpMiniView).subtractSeconds(15);
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.addSeconds(15);
                ((ChronographProgressMiniView) cpMiniView).addSeconds(15);
            }
        });

        tv_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset resets both views, sets the new total and starts at once, so the
                // button must show "暂停".
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(15);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(15);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(30);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(30);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(60);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(60);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(90);
                ((ChronographProgressMiniView) cpMiniView).setTotalSeconds(90);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        cpv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dial opens the time picker only in count-down mode.
                if (tl_type.getCurrentTab() == 1) {
                    getTimerSetTimeDialog(mCtx, cpv.getTotalSeconds(), new CallBack() {
                        @Override
                        public void finish(int setTime) {
                            // A picked time resets both views to that total without starting them.
                            super.finish(setTime);
                            cpv.setResumeCountDown(false);
                            cpMiniView.setResumeCountDown(false);
                            cpv.reset();
                            cpMiniView.reset();

                            cpv.setTotalSeconds(setTime);
                            cpMiniView.setTotalSeconds(setTime);

                            tv_start.setText("开始");
                            tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                            tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
                        }
                    });
                }
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.setResumeCountDown(false);
                cpMiniView.setResumeCountDown(false);

                if (tl_type.getCurrentTab() == 1) {
                    // Resetting in count-down restores the 60-second default and drops any custom
                    // time. Count-up keeps its total.
                    cpv.setTotalSeconds(60);
                    cpMiniView.setTotalSeconds(60);
                }
                cpv.reset();
                cpMiniView.reset();

                tv_start.setText("开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
            }
        });

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is the only record of the timer state. "开始", "重新开始" and "继续"
                // start the timer, and "暂停" pauses it. Any change to these strings must also be
                // made in the tab, preset, picker, reset and onFinish handlers.
                if (tv_start.getText().toString().equals("开始") || tv_start.getText().toString().equals("重新开始") || tv_start.getText().toString().equals("继续")) {
                    // read the state before the label is replaced
                    boolean isRestart = tv_start.getText().toString().equals("重新开始");
                    tv_start.setText("暂停");

                    // After a finished run the views are restarted rather than started, because
                    // onFinish left the label at "重新开始".
                    if (isRestart) {
                        cpv.restart();
                        cpMiniView.restart();
                    } else {
                        cpv.start();
                        cpMiniView.start();
                    }

                    tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                    tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
                } else if (tv_start.getText().toString().equals("暂停")) {
                    tv_start.setText("继续");

                    cpv.pause();
                    cpMiniView.pause();

                    tv_start.setBackgroundResource(R.drawable.shape_blue_10);
                    tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorBlue23));
                }
            }
        });

        tv_mini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimising does not stop the timers, so the mini view keeps running after the
                // dialog is gone.
                dailog.dismiss();
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing stops both views, unlike minimising.
                cpv.stop();
                cpMiniView.stop();

                dailog.dismiss();
            }
        });

        cpv.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onTick(int currentValue, int maxValue) {

            }

            @Override
            public void onFinish(int finalValue) {
                // This label makes the next tap on the start button take the restart path.
                tv_start.setText("重新开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
            }
        });

        return dailog;
    }

    /**
     * Lets the user pick minutes and seconds and reports the total in seconds through
     * callBack.finish(int). The picker opens at totalSeconds.
     */
    public CustomDialog getTimerSetTimeDialog(Context context, int totalSeconds, final CallBack callBack) {
        CustomDialog dailog = baseDialog2(context, R.layout.v2_timer_set_time_dailog, DensityUtils.dip2px(context, 343));
        dailog.setCanceledOnTouchOutside(false);

        TextView tv_confirm = dailog.findViewById(R.id.tv_confirm);
        ImageView iv_delete = dailog.findViewById(R.id.iv_delete);
        LinearLayout ll_content = dailog.findViewById(R.id.ll_content);

        // This is a one-element array so the anonymous listeners can update it. It stays "00:00"
        // until the wheel change listener fires.
        final String[] selectTime = {"00:00"};

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last wheel value is converted back to seconds before the dialog closes.
                int finalTotalSeconds = DateUtils.min2Secs(selectTime[0]);
                callBack.finish(finalTotalSeconds);
                dailog.dismiss();
            }
        });

        // Only the minute and second wheels are enabled. The picker is drawn inside ll_content
        // rather than as its own window, so it lives and closes with this dialog.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // This uses the same "mm:ss" pattern that str2Calendar reads below, so the two
                // conversions match.
                selectTime[0] = DateUtils.date2Str(date, "mm:ss");
            }
        }).setType(new boolean[]{false, false, false, false, true, true}).setLabel("", "", "", "", "", "").setDividerColor(0xffd4d4d4).setContentTextSize(20).setDecorView(ll_content).setBgColor(0xfffafafa).setOutSideCancelable(false).build();

        // The back key and outside touches do not close the picker. It is closed only through this
        // dialog's buttons.
        pvCustomTime.setKeyBackCancelable(false);
        // totalSeconds is formatted as mm:ss so the wheels open on the current total.
        pvCustomTime.setDate(DateUtils.str2Calendar(Utils.secsToMin2(totalSeconds), "mm:ss"));
        pvCustomTime.show();

        return dailog;
    }
}
