/*
 * Calorie calculator screen for one club trainee. It derives basal metabolism and daily
 * consumption from height, weight, age, sex and an activity coefficient, averages the chosen
 * exercises into a per-day burn, spreads the calories needed to reach a target weight over the
 * target weeks, and compares all of this with a typed daily intake. Values live in int and double
 * fields and are mirrored into caloryPlan. Each input change recomputes through the chain
 * updateRangeBar, then setBmr, then setResult, while exercise changes go through getAllSportsCal
 * to setResult. Other screens hand back choices through EventBus subscribers, which are registered
 * in initData and unregistered in onDestroy. The share button validates and saves caloryPlan and
 * then shows a QR code; a later report event sends the saved plan, and some failures fall back to
 * the phone and trainee QR flow.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.diet.DietActionAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DietIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.CaloryPlan;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.SaveDietPlan;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.DietFoodProgrammeSelectEvent;
import com.tortelin.trainer.assistant.events.SendReportEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.ActivityCoefficientEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.SelectDietActionEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MetaDataRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity2;
import com.tortelin.trainer.assistant.ui.QrCodeActivity3;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputView3;
import com.tortelin.trainer.assistant.widget.RangeBarWeightHintView2;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietIndexActivity extends BaseActivity {
    /**
     * Chosen activity coefficient; 0 means none has been chosen yet, which blanks the coefficient
     * labels and makes setBmr produce a daily consumption of 0. Only the ActivityCoefficientEvent
     * subscriber changes it.
     */
    float activityCoefficient = 0;
    /**
     * Exercises backing the list. The adapter is built on this same list, and each change is
     * followed by setNewData(dietActions) and getAllSportsCal so the per-day sports figure stays
     * in step.
     */
    List<DietAction> dietActions = new ArrayList<>();
    /**
     * Response of the last successful saveDietPlan. sendReportToWx reads its id, so it is null
     * until a save has succeeded.
     */
    SaveDietPlan saveDietPlan;
    private QMUIPopup mNormalPopup;
    private DietIndexBinding binding;
    /**
     * Target weight and week count typed by the user. A 0 in either means not set yet, which makes
     * setResult show a prompt instead of a balance and makes btn_confirm_target refuse to proceed.
     */
    private double targetWeight = 0;
    private int targetWeek = 0;
    private int age = 0;
    private int bmr = 0;
    private int dailyCal = 0;
    /**
     * Exercise burn per day, computed by getAllSportsCal; it is added to dailyCal to give the
     * total outgoing calories.
     */
    private int sportsTakeCal = 0;
    /**
     * Daily calorie change needed to reach the target, computed by updateRangeBar. A positive
     * value means gaining weight through extra intake; zero or a negative value means losing
     * weight.
     */
    private int needTakeCal = 0;

    /**
     * Given in dp and converted with dip2px each time the summary panel vTotal is expanded.
     */
    private final int VIEW_TOTAL_HEIGHT = 180;
    /**
     * Pixel sizes captured at runtime: the trainee panel height just before it collapses, the
     * expanded target panel height, and the width of tfv read 200 ms after initWidget. Each is 0
     * until captured, so an animation that uses one earlier runs to 0.
     */
    private int VIEW_TRAINEE_INFO_HEIGHT = 0;
    private int VIEW_TARGET_HEIGHT = 0;
    private int VIEW_TRAINEE_INFO_WIDTH = 0;
    private int VIEW_DETAIL = 0;

    CustomToolBar toolbar;
    LottieAnimationView lavChecked;
    ImageTextView itvHead;
    TextView tvName;
    InputView3 ivHeight;
    InputView3 ivWeight;
    TextView tvDailyCal;
    TextView tvPerKgCal;
    InputView3 ivTargetWeight;
    InputView3 ivExceptTime;
    TextView tvActivityCoefficient;
    TextView tvActivityCoefficient2;
    TextView tvActivityCoefficientHint;
    TextView tvDietFoodName;
    RecyclerView rvList;
    RelativeLayout rlAdd;
    TextView tvSportsCal;
    TextView tvTargetTitle;
    TextView tvSex;
    RangeBarWeightHintView2 mRangeBar;
    TextView tvBmr;
    InputView3 ivAge;
    EditText edtDietaryIntake;
    TextView tvTotalTakeCal;
    TextView tvTotalIntakeCal;
    ImageView ivBall;
    TextView tvResult;
    ConstraintLayout clNeedTakeCalHint;
    ConstraintLayout clNeedTakeCalHint2;
    TextView tvTargetWeightCal;
    TextView tvAverageCal;
    TraineeInfoView tfv;
    ClubTraineeInfo clubTraineeInfo;
    View vTarget;
    View vTraineeInfo;
    View vTotal;
    View vTargetMask;
    View vDetailMask;
    TextView tvDetail;
    TextView tvHint;
    TextView tvHint2;
    LinearLayout llDietDetail;
    DietActionAdapter mAdapter;
    /**
     * Mirror of all inputs and computed values. The setter calls throughout keep it current, and
     * btn_share sends this object through saveDietPlan.
     */
    CaloryPlan caloryPlan = new CaloryPlan();

    /**
     * Adds count times calories burned for each exercise, then integer-divides by 7; for example,
     * actions totalling 1000 give 142 per day, and an empty list gives 0. Because sportsTakeCal is
     * an int, the compound += narrows each product to int. The method ends by calling setResult so
     * the balance reflects the new sum.
     */
    private void getAllSportsCal() {
        sportsTakeCal = 0;

        for (DietAction action : dietActions) {
            sportsTakeCal += action.getCount() * action.getConsumeCalories();
        }

        // weekly total spread over the days of the week
        sportsTakeCal = sportsTakeCal / 7;

        tvSportsCal.setText(new SpanUtils()
                .append(sportsTakeCal + " ")
                .append("大卡/天")
                .create());
        caloryPlan.setSportConsumeCalory(sportsTakeCal);
        setResult();
    }

    /**
     * Starts this screen with the trainee stored under the "clubTraineeInfo" key that initData
     * reads back. The caller must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);

        ((BaseActivity) activity).showActivity(activity, DietIndexActivity.class, bundle);
    }

    /**
     * Asks the server for the trainee's QR content and opens QrCodeActivity2 with the raw
     * response. The progress dialog is dismissed in onFinish, and a success that arrives after the
     * screen has started finishing is dropped. Needs a non-null clubTraineeInfo for its id.
     */
    private void getQrCode() {
        showProgressDialog();

        TraineeRequest.getInstance().getTraineeQr(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();

                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (aty == null || aty.isFinishing()) {
                    return;
                }

                QrCodeActivity2.getNewInstance(aty, t);
            }
        });
    }

    /**
     * Builds the hint popup once, as white text 300 dp wide with 10 dp padding, and keeps it in
     * mNormalPopup so later taps on iv_hint reuse it.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            TextView textView = new TextView(aty);
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 300), LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setLineSpacing(DensityUtils.dip2px(aty, 4), 1.0f);
            int padding = DensityUtils.dip2px(aty, 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText("日常消耗：日常消耗是客户日常工作、生活的消耗总能量，是基础代谢乘以活动系数的结果。");
            textView.setTextColor(ContextCompat.getColor(aty, R.color.colorWhite));
            mNormalPopup.setContentView(textView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Copies the trainee's name, photo, weight, height, sex and age into the inputs and into
     * caloryPlan, then runs setBmr. It is called from initData and again when getTraineeInfo
     * returns, so fetched data overwrites what the inputs show. Age comes from DateUtils.getAge as
     * text, and Integer.parseInt throws NumberFormatException if that text is not a whole number.
     */
    private void initUI() {
        if (clubTraineeInfo != null) {
            tvName.setText(clubTraineeInfo.getName());
            itvHead.setImage(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            // A missing weight or height shows an empty field rather than the text null.
            ivWeight.setText(clubTraineeInfo.getWeight() == null ? "" : (clubTraineeInfo.getWeight() + ""));
            ivHeight.setText(clubTraineeInfo.getHeight() == null ? "" : (clubTraineeInfo.getHeight() + ""));
            tvSex.setText(SexType.valueOf(clubTraineeInfo.getSex()).toString());

            if (clubTraineeInfo != null) {
                age = Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday()));
                ivAge.setText(DateUtils.getAge(clubTraineeInfo.getBirthday()));
                caloryPlan.setAge(age);
            }

            caloryPlan.setWeight(clubTraineeInfo.getWeight());
            caloryPlan.setHeight(clubTraineeInfo.getHeight());

            // updateRangeBar is posted to run 200 ms later rather than inline. As a result, setBmr
            // on the next lines first runs with the previous needTakeCal, and updateRangeBar later
            // refreshes the range bar and repeats setBmr.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateRangeBar();
                }
            }, 200);

            setBmr();
        }

        // Runs even without trainee data, so the coefficient labels and hint colour are always
        // reset.
        setActivityCoefficient();
    }

    /**
     * Checks the plan before sending it. The coefficient in caloryPlan is written only by setBmr,
     * after its height, weight and age guard, so a chosen coefficient still counts as missing
     * until those values are known. An intake of 0 is rejected, and this includes empty or
     * non-numeric text, which setResult parses as 0. saveDietPlan is called only from the
     * confirmation dialog's callback.
     */
    private void notifyUser() {
        if (caloryPlan.getActivityCoefficient() == null || caloryPlan.getActivityCoefficient() == 0) {
            ViewInject.toastError("请选择活动系数");
            return;
        }

        if (caloryPlan.getIntakeCalory() == null || caloryPlan.getIntakeCalory() == 0) {
            ViewInject.toastError("请输入饮食建议值");
            return;
        }

        UIHelper.create().getHintDialog(aty, "", String.format(getString(R.string.send_report), "饮食计划"), new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);

                saveDietPlan();
            }
        });
    }

    /**
     * Shows the coefficient with its level name in both labels. The checks are exact float
     * comparisons, so they match only values equal to those float literals; onEvent normalises the
     * incoming value first. Any other non-zero value, such as 2.0 or 1.3, falls into the last
     * label. With 0, both labels are emptied and the hint turns blue; btn_confirm_basic_info tests
     * tvActivityCoefficient2 for empty text to see whether a coefficient was chosen.
     */
    private void setActivityCoefficient() {
        tvActivityCoefficientHint.setTextColor(getResources().getColor(R.color.colorFont1));

        if (activityCoefficient == 0) {
            tvActivityCoefficient.setText("");
            tvActivityCoefficient2.setText("");
            tvActivityCoefficientHint.setTextColor(getResources().getColor(R.color.colorBlue));
        } else if (activityCoefficient == 1.2f) {
            tvActivityCoefficient.setText("极轻" + activityCoefficient);
            tvActivityCoefficient2.setText("极轻" + activityCoefficient);
        } else if (activityCoefficient == 1.4f) {
            tvActivityCoefficient.setText("轻度" + activityCoefficient);
            tvActivityCoefficient2.setText("轻度" + activityCoefficient);
        } else if (activityCoefficient == 1.6f) {
            tvActivityCoefficient.setText("中等" + activityCoefficient);
            tvActivityCoefficient2.setText("中等" + activityCoefficient);
        } else if (activityCoefficient == 1.8f) {
            tvActivityCoefficient.setText("重度" + activityCoefficient);
            tvActivityCoefficient2.setText("重度" + activityCoefficient);
        } else {
            tvActivityCoefficient.setText("极重" + activityCoefficient);
            tvActivityCoefficient2.setText("极重" + activityCoefficient);
        }
    }

    /**
     * Computes BMR and daily consumption and pushes both into caloryPlan. If height, weight or age
     * is missing, it returns before touching bmr, dailyCal or caloryPlan and before calling
     * setResult, so the earlier values stay shown. Math.round on a float returns an int, which
     * keeps the whole formula in int arithmetic.
     */
    private void setBmr() {
        if (clubTraineeInfo.getHeight() == null || clubTraineeInfo.getWeight() == null || age == 0) {
            return;
        }

        bmr = BodyInfoUtils.getBmr(clubTraineeInfo.getSex(), clubTraineeInfo.getWeight(), clubTraineeInfo.getHeight(), age);
        caloryPlan.setBmr(bmr);
        caloryPlan.setActivityCoefficient((double) activityCoefficient);
        // The coefficient is taken in tenths and the product is truncated with integer division,
        // so a BMR of 1500 at 1.4 gives 2100. With no coefficient chosen (0), dailyCal is 0 and
        // the field is left blank.
        dailyCal = bmr * Math.round(activityCoefficient * 10) / 10;
        caloryPlan.setDailyConsumeCalory(dailyCal);
        tvBmr.setText(bmr + "大卡/天");

        // dailyCal is 0 when no coefficient is chosen, so the daily field is blanked instead of
        // showing 0.
        if (dailyCal > 0) {
            tvDailyCal.setText(new SpanUtils()
                    .append(dailyCal + "大卡/天")
                    .create());
        } else {
            tvDailyCal.setText("");
        }

        setResult();
    }

    /**
     * Recomputes the balance area. Empty or non-numeric intake text is caught and treated as 0.
     * Total outgoing is dailyCal plus sportsTakeCal. Tablets get 30 and 15 sp text where phones
     * get 22 and 12.
     */
    private void setResult() {
        int intakeCal = 0;

        try {
            intakeCal = Integer.parseInt(edtDietaryIntake.getText().toString());
        } catch (Exception e) {

        }

        tvTotalIntakeCal.setText(new SpanUtils()
                .append(intakeCal + " ")
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 30 : 22, true)
                .setForegroundColor(getResources().getColor(R.color.colorWhite))
                .append("大卡/天")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 15 : 12, true)
                .setForegroundColor(getResources().getColor(R.color.colorWhite))
                .create());

        caloryPlan.setIntakeCalory(intakeCal);

        tvTotalTakeCal.setText(new SpanUtils()
                .append((dailyCal + sportsTakeCal) + " ")
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 30 : 22, true)
                .setForegroundColor(getResources().getColor(R.color.colorWhite))
                .append("大卡/天")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 15 : 12, true)
                .setForegroundColor(getResources().getColor(R.color.colorWhite))
                .create());

        // Without both target fields the balance has no meaning, so the hints are cleared and the
        // user is prompted. Intake has already been stored in caloryPlan above.
        if (targetWeek == 0 || targetWeight == 0) {
            tvHint.setText("");
            tvHint2.setText("");

            tvResult.setText(new SpanUtils()
                    .append("请先填写\n目标期望")
                    .setFontSize(20, true)
                    .create());

            return;
        }

        // Both branches compute intake minus outgoing minus needTakeCal, because for a
        // non-positive needTakeCal, adding its absolute value equals subtracting it. Example for
        // gaining: intake 2500, outgoing 2200 and needTakeCal 200 give 100, shown as a green ball
        // with 100. A negative delta switches to the yellow ball and the other hint text, still
        // showing the absolute value.
        if (needTakeCal > 0) {
            int delta = (intakeCal - (dailyCal + sportsTakeCal)) - needTakeCal;

            if (delta >= 0) {
                ivBall.setImageResource(R.mipmap.ic_cal_green_circle);
                tvHint.setText("还需消耗");
                tvHint2.setText("大卡/天");
            } else {
                ivBall.setImageResource(R.mipmap.ic_cal_yellow_circle);
                tvHint.setText("还需摄入");
                tvHint2.setText("大卡/天");
            }

            tvResult.setText(new SpanUtils()
                    .append("" + Math.abs(delta))
                    .setFontSize(32, true)
                    .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                    .create());
        } else {
            // Losing example: intake 2000, outgoing 2200 and needTakeCal -300 give 2000 - 2200 +
            // 300 = 100, which shows green. With intake 1800 the result is -100, which shows
            // yellow with 100.
            int delta = intakeCal - (dailyCal + sportsTakeCal) + Math.abs(needTakeCal);

            if (delta >= 0) {
                ivBall.setImageResource(R.mipmap.ic_cal_green_circle);
                tvHint.setText("还需消耗");
                tvHint2.setText("大卡/天");
            } else {
                ivBall.setImageResource(R.mipmap.ic_cal_yellow_circle);
                tvHint.setText("还需摄入");
                tvHint2.setText("大卡/天");
            }

            tvResult.setText(new SpanUtils()
                    .append("" + Math.abs(delta))
                    .setFontSize(32, true)
                    .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                    .create());
        }
    }

    /**
     * Picks the route to a QR code. A trainee with no phone is first asked for one; the phone is
     * saved through updateTraineeInfo, whose success then calls getQrCode. Otherwise getQrCode
     * runs directly.
     */
    private void showQrDialog() {
        if (clubTraineeInfo == null) {
            getTraineeInfo();
        } else if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
            UIHelper.create().getInputForPhoneDialog(aty, "", "", new CallBack() {
                @Override
                public void finish(String t) {
                    super.finish(t);

                    clubTraineeInfo.setPhone(t);

                    updateTraineeInfo();
                }
            });
        } else {
            getQrCode();
        }
    }

    /**
     * Refreshes the weight range bar and the per-day target, but only when both height and weight
     * are known; clubTraineeInfo must not be null. getConsumeCal is spread over 7 × targetWeek
     * days with truncating int division; for example, -7500 over 4 weeks gives -7500 / 28 = -267.
     * With no week count, the whole total is used. The method ends with setBmr, which in turn
     * calls setResult, so one input change refreshes the whole chain.
     */
    private void updateRangeBar() {
        if (clubTraineeInfo.getHeight() != null && clubTraineeInfo.getWeight() != null) {
            // The bar gets its bounds from BodyInfoUtils.getWeightVals for the sex and height.
            // Indexes 0 to 5 are passed on as they come, together with the current weight and
            // target weight.
            double[] param = BodyInfoUtils.getWeightVals(clubTraineeInfo.getSex(), clubTraineeInfo.getHeight() == null ? 170d : clubTraineeInfo.getHeight());
            mRangeBar.setVal(param[4], param[5], clubTraineeInfo.getWeight() == null ? 0 : clubTraineeInfo.getWeight(), "kg", param[0], param[1], param[2], param[3], targetWeight);

            if (targetWeek == 0) {
                needTakeCal = mRangeBar.getConsumeCal();
            } else {
                needTakeCal = mRangeBar.getConsumeCal() / (7 * targetWeek);
            }

            // The sign of needTakeCal picks the gain or loss wording. The weight difference goes
            // through Utils.getDecimal(1, …) and is shown as an absolute value, or as 0 when no
            // target weight is set.
            tvTargetWeightCal.setText(new SpanUtils()
                    .append("目标" + ((needTakeCal) > 0 ? "增重" : "减重"))
                    .append(" " + (targetWeight == 0 ? 0 : Math.abs(Utils.getDecimal(1, (targetWeight - clubTraineeInfo.getWeight())))) + " kg")
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .append(" 需" + ((needTakeCal) > 0 ? "摄入" : "消耗"))
                    .append(" " + Math.abs(mRangeBar.getConsumeCal()) + "大卡")
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))

                    .append((needTakeCal) > 0 ? " 平均需摄入 " : " 平均需消耗 ")

                    .append(Math.abs(needTakeCal) + "大卡/天")
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .create());

            tvAverageCal.setText(new SpanUtils()
                    .append("目标体重").setFontSize(14, true)
                    .append(ivTargetWeight.getStrVal()).setFontSize(14, true)
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .append("kg，预计时间").setFontSize(14, true)
                    .append(ivExceptTime.getStrVal()).setFontSize(14, true)
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .append("周\n").setFontSize(14, true)

                    .append((needTakeCal) > 0 ? "平均需摄入 " : "平均需消耗 ").setFontSize(14, true)
                    .append(Math.abs(needTakeCal) + " ").setFontSize(15, true)
                    .setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .setBold()
                    .append("大卡/天").setFontSize(14, true)
                    .create());

            // Stored with its sign, unlike the absolute values shown on screen.
            caloryPlan.setAvgDailyConsumeCalory(needTakeCal);

            if (targetWeight != 0 && targetWeek != 0) {
                clNeedTakeCalHint2.setVisibility(View.VISIBLE);
            } else {
                clNeedTakeCalHint2.setVisibility(View.GONE);
            }

            setBmr();
        }
    }

    /**
     * Inflates the list footer and keeps its root as rlAdd. initWidget attaches the add-exercise
     * click listener to rlAdd afterwards, so this method must be called first.
     */
    public View addActionView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.diet_action_add, null, false);

        rlAdd = view.findViewById(R.id.rl_root);

        return view;
    }

    /**
     * Reloads the trainee from the server. If the screen is still alive, it replaces
     * clubTraineeInfo with the parsed object and reruns initUI. The listeners read the field on
     * each call, so they then work on the new object. Does nothing when there is no trainee.
     */
    public void getTraineeInfo() {
        if (clubTraineeInfo == null) {
            return;
        }

        showProgressDialog();

        TraineeRequest.getInstance().getClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();

                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (aty == null || aty.isFinishing()) {
                    return;
                }

                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                initUI();
            }
        });
    }

    /**
     * Registers this activity for the EventBus subscribers below, paired with unregister in
     * onDestroy, then reads the trainee passed in by getNewInstance. With no extras,
     * clubTraineeInfo stays null and initUI fills nothing.
     */
    @Override
    public void initData() {
        super.initData();

        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        initUI();
    }

    /**
     * Wires the exercise list, the inputs and the panel animations. It dereferences
     * clubTraineeInfo in tfv.initUI and in several click listeners, so the trainee must already be
     * set, and it uses the views bound in setRootView.
     */
    @Override
    public void initWidget() {
        super.initWidget();

        tvDetail.setTextColor(getResources().getColor(R.color.colorFont2));
        tvTargetTitle.setTextColor(getResources().getColor(R.color.colorFont2));

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.cal_calculate);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageTitle = toolbar.getToolbar().getTitle().toString();

        // The adapter and the activity share the dietActions list.
        mAdapter = new DietActionAdapter(dietActions, 0);
        mAdapter.addFooterView(addActionView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);

        // Tapping rl_root opens the sports dialog with that item and the trainee's weight, and the
        // edited action replaces the one at position. Tapping tv_delete removes the item. Both
        // then recompute the sports calories. The footer sits after the data, so position indexes
        // dietActions directly.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_root:
                        UIHelper.create().getSportsDialog(aty, mAdapter.getItem(position), clubTraineeInfo.getWeight(), new CallBack() {

                            @Override
                            public void finish(DietAction dietAction) {
                                super.finish(dietAction);

                                dietActions.set(position, dietAction);
                                mAdapter.setNewData(dietActions);
                                getAllSportsCal();
                            }
                        });

                        break;
                    case R.id.tv_delete:
                        dietActions.remove(position);
                        mAdapter.setNewData(dietActions);
                        getAllSportsCal();
                        break;
                }
            }
        });

        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 when the weight is unknown.
                DietActionListActivity.getNewInstance(aty, clubTraineeInfo.getWeight() == null ? 0 : clubTraineeInfo.getWeight());
            }
        });

        tfv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());

        // Tapping the collapsed trainee badge reverses btn_confirm_basic_info. The info panel
        // grows back to its recorded height, the summary collapses, and the badge shrinks to zero
        // width over 300 ms.
        tfv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchAnimationUtil animator = new SwitchAnimationUtil();
                animator.startExpandAnimator(vTraineeInfo, 0, VIEW_TRAINEE_INFO_HEIGHT);

                animator = new SwitchAnimationUtil();
                animator.startExpandAnimator(vTotal, vTotal.getHeight(), 0);

                animator = new SwitchAnimationUtil();
                animator.startWidthAnimator(tfv, tfv.getWidth(), 0, 300);
            }
        });

        // Each value listener parses the text and feeds clubTraineeInfo and caloryPlan; a parse
        // failure is swallowed and nothing changes. Height and weight rerun updateRangeBar because
        // both the range and the BMR depend on them.
        ivHeight.setValueChangeListener(new InputView3.onValueChangeListener() {
            @Override
            public void valueChange(String val) {
                try {
                    clubTraineeInfo.setHeight(Double.parseDouble(val));
                    caloryPlan.setHeight(clubTraineeInfo.getHeight());
                    updateRangeBar();
                } catch (Exception e) {

                }
            }
        });

        ivWeight.setValueChangeListener(new InputView3.onValueChangeListener() {
            @Override
            public void valueChange(String val) {
                try {
                    clubTraineeInfo.setWeight(Double.parseDouble(val));
                    caloryPlan.setWeight(clubTraineeInfo.getWeight());
                    updateRangeBar();
                } catch (Exception e) {

                }
            }
        });

        ivTargetWeight.setTitleColor(getResources().getColor(R.color.colorBlue));
        // A parse failure, for example from an emptied field, throws before assignment, so the
        // previous target weight stays in effect while the title turns blue to flag the field. A
        // valid value restores the normal colour.
        ivTargetWeight.setValueChangeListener(new InputView3.onValueChangeListener() {
            @Override
            public void valueChange(String val) {
                try {
                    targetWeight = Double.parseDouble(val);
                    caloryPlan.setTargetWeight(targetWeight);
                    updateRangeBar();
                    ivTargetWeight.setTitleColor(getResources().getColor(R.color.colorFont1));
                } catch (Exception e) {
                    ivTargetWeight.setTitleColor(getResources().getColor(R.color.colorBlue));
                }
            }
        });

        ivExceptTime.setTitleColor(getResources().getColor(R.color.colorBlue));
        // Same pattern for the week count, which divides the total in updateRangeBar.
        ivExceptTime.setValueChangeListener(new InputView3.onValueChangeListener() {
            @Override
            public void valueChange(String val) {
                try {
                    targetWeek = Integer.parseInt(val);
                    caloryPlan.setWeekCount(targetWeek);
                    updateRangeBar();
                    ivExceptTime.setTitleColor(getResources().getColor(R.color.colorFont1));
                } catch (Exception e) {
                    ivExceptTime.setTitleColor(getResources().getColor(R.color.colorBlue));
                }
            }
        });

        // Age affects only BMR, so this listener calls setBmr rather than updateRangeBar.
        ivAge.setValueChangeListener(new InputView3.onValueChangeListener() {
            @Override
            public void valueChange(String val) {
                try {
                    age = Integer.parseInt(val);
                    caloryPlan.setAge(age);
                    setBmr();
                } catch (Exception e) {

                }
            }
        });

        // Recomputes the balance on every keystroke through onTextChanged.
        edtDietaryIntake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // One-shot layout listener, removed first so it runs only on the first layout pass. It
        // records the full target panel height plus 70 dp for later expansion, then collapses the
        // panel to 40 dp.
        vTarget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vTarget.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                VIEW_TARGET_HEIGHT = vTarget.getHeight() + DensityUtils.dip2px(aty, 70);
                SwitchAnimationUtil animator = new SwitchAnimationUtil();
                animator.startExpandAnimator(vTarget, vTarget.getHeight(), DensityUtils.dip2px(aty, 40));
            }
        });

        // The diet detail stays hidden until btn_confirm_target succeeds.
        llDietDetail.setVisibility(View.GONE);

        // With the initial empty list, this sets the sports figure to 0 and draws the result area
        // once. getTraineeInfo then refreshes the trainee from the server.
        getAllSportsCal();
        getTraineeInfo();

        // Reads the width of tfv 200 ms later; btn_confirm_basic_info uses it as the end width of
        // the badge animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VIEW_TRAINEE_INFO_WIDTH = tfv.getWidth();
            }
        }, 200);

        // All remaining clickable views route through onViewClicked, which dispatches by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };

        findViewById(R.id.rl_activity_coefficient).setOnClickListener(onClickListener);
        findViewById(R.id.ll_activity_coefficient).setOnClickListener(onClickListener);
        findViewById(R.id.rl_diet_food).setOnClickListener(onClickListener);
        findViewById(R.id.btn_confirm_basic_info).setOnClickListener(onClickListener);
        findViewById(R.id.btn_confirm_target).setOnClickListener(onClickListener);
        findViewById(R.id.tv_target_title).setOnClickListener(onClickListener);
        findViewById(R.id.lav_checked).setOnClickListener(onClickListener);
        findViewById(R.id.iv_hint).setOnClickListener(onClickListener);
        findViewById(R.id.btn_share).setOnClickListener(onClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The value is passed through Utils.getDecimal(1, …) and
     * narrowed to float before setActivityCoefficient compares it with exact float literals.
     * setBmr then recomputes daily consumption and the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCoefficientEvent event) {
        activityCoefficient = (float) Utils.getDecimal(1, event.getActivityCoefficient());
        setActivityCoefficient();
        setBmr();
    }

    /**
     * Dispatches clicks by view id. Choices made on the coefficient and diet food screens opened
     * here are applied by the EventBus subscribers at the end of the class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the coefficient picker with the current value; the ActivityCoefficientEvent
            // subscriber applies a new choice.
            case R.id.rl_activity_coefficient:
            case R.id.ll_activity_coefficient:
                ActivityCoefficientActivity.getNewInstance(aty, activityCoefficient);
                break;
            case R.id.rl_diet_food:
                DietFoodProgrammeActivity.getNewInstance(aty, caloryPlan.getDietPlanId());
                break;
            // Validates height, weight and coefficient. It then records the trainee panel's
            // height, for tfv's reverse animation, before collapsing that panel to 0. If the
            // target was already confirmed (lavChecked is visible), the summary panel opens to 180
            // dp; otherwise the target panel opens to VIEW_TARGET_HEIGHT.
            case R.id.btn_confirm_basic_info:
                if (!ivHeight.isValid(false)) {
                    ViewInject.toastError("请输入合法的身高");
                    return;
                }

                if (!ivWeight.isValid(false)) {
                    ViewInject.toastError("请输入合法的体重");
                    return;
                }

                if (TextUtils.isEmpty(tvActivityCoefficient2.getText().toString())) {
                    ViewInject.toastError("请选择活动系数");
                    return;
                }

                tfv.setVisibility(View.VISIBLE);
                vTargetMask.setVisibility(View.GONE);

                VIEW_TRAINEE_INFO_HEIGHT = vTraineeInfo.getHeight();
                new SwitchAnimationUtil().startExpandAnimator(vTraineeInfo, VIEW_TRAINEE_INFO_HEIGHT, 0);

                if (lavChecked.getVisibility() == View.VISIBLE) {
                    new SwitchAnimationUtil().startExpandAnimator(vTotal, 0, DensityUtils.dip2px(aty, VIEW_TOTAL_HEIGHT));
                } else {
                    new SwitchAnimationUtil().startExpandAnimator(vTarget, 0, VIEW_TARGET_HEIGHT);
                }

                new SwitchAnimationUtil().startWidthAnimator(tfv, 0, VIEW_TRAINEE_INFO_WIDTH, 300);
                tvTargetTitle.setTextColor(getResources().getColor(R.color.colorFont4));

                break;
            // Requires both target fields, then marks the target as done. The mask lifts and the
            // check animation plays. The panel's current height is recorded as its expanded height
            // before it collapses to 55 dp, and then the summary and the diet detail appear.
            case R.id.btn_confirm_target:
                if (targetWeight == 0) {
                    ViewInject.toastError("请输入目标体重");
                    return;
                }

                if (targetWeek == 0) {
                    ViewInject.toastError("请输入目标周期");
                    return;
                }

                vDetailMask.setVisibility(View.GONE);
                tvAverageCal.setVisibility(View.VISIBLE);
                lavChecked.setVisibility(View.VISIBLE);
                lavChecked.playAnimation();

                VIEW_TARGET_HEIGHT = vTarget.getHeight();
                new SwitchAnimationUtil().startExpandAnimator(vTarget, VIEW_TARGET_HEIGHT, DensityUtils.dip2px(aty, 55));
                new SwitchAnimationUtil().startExpandAnimator(vTotal, 0, DensityUtils.dip2px(aty, VIEW_TOTAL_HEIGHT));

                llDietDetail.setVisibility(View.VISIBLE);

                tvDetail.setTextColor(getResources().getColor(R.color.colorFont4));
                break;
            // Shows the shared popup below the tapped icon, then applies hideBottomUIMenu to the
            // popup's decor view.
            case R.id.iv_hint:
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                mNormalPopup.show(view);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            // Reopens target editing. The check mark and the average line hide, the target panel
            // grows back to VIEW_TARGET_HEIGHT, and the summary collapses. llDietDetail stays
            // visible.
            case R.id.tv_target_title:
            case R.id.lav_checked:
                tvAverageCal.setVisibility(View.GONE);
                lavChecked.setVisibility(View.GONE);
                vDetailMask.setVisibility(View.VISIBLE);

                SwitchAnimationUtil animationUtil = new SwitchAnimationUtil();
                animationUtil.startExpandAnimator(vTarget, vTarget.getHeight(), VIEW_TARGET_HEIGHT);

                animationUtil = new SwitchAnimationUtil();
                animationUtil.startExpandAnimator(vTotal, vTotal.getHeight(), 0);
                break;
            // Copies the current adapter data into the plan before validating and saving.
            case R.id.btn_share:
                caloryPlan.setCaloryConsumeItems(mAdapter.getData());
                notifyUser();
                break;
        }
    }

    /**
     * Sends caloryPlan for this trainee. On success it keeps the response, copies the returned id
     * into caloryPlan so later saves carry it, and opens QrCodeActivity3 with the returned QR URL.
     */
    public void saveDietPlan() {
        showProgressDialog();

        MetaDataRequest.getInstance().saveDietPlan(aty, clubTraineeInfo.getId(), caloryPlan, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                saveDietPlan = JsonUtils.object(t, SaveDietPlan.class);
                caloryPlan.setId(saveDietPlan.getId());
                QrCodeActivity3.getNewInstance(aty, saveDietPlan.getQrUrl());
            }
        });
    }

    /**
     * Asks the server to send the saved report. It reads the id from saveDietPlan, so a successful
     * saveDietPlan must come first. A failure message containing 微信 leads to showQrDialog instead
     * of a toast. Other messages, including empty or null ones, are shown as an error toast.
     */
    public void sendReportToWx() {
        showProgressDialog();

        MetaDataRequest.getInstance().sendWxReport(aty, clubTraineeInfo.getId(), saveDietPlan.getId(), new HttpCallBack() {

            @Override
            public void onFailure(int code, String message) {
                dialogDismiss();

                if (!TextUtils.isEmpty(message)) {
                    if (message.contains("微信")) {
                        showQrDialog();
                    } else {
                        ViewInject.toastError(message);
                    }
                } else {
                    ViewInject.toastError(message);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                dialogDismiss();
                ViewInject.toast("分享成功");
            }
        });
    }

    /**
     * Inflates the layout through view binding, sets it as the content view, then looks up each
     * view field by id from the root. rlAdd is bound later, in addActionView. The other methods
     * use these fields, so this must run before them.
     */
    @Override
    public void setRootView() {
        binding = DietIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View view = binding.getRoot();
        toolbar = view.findViewById(R.id.toolbar);
        itvHead = view.findViewById(R.id.itv_head);
        tvName = view.findViewById(R.id.tv_name);
        ivHeight = view.findViewById(R.id.iv_height);
        ivWeight = view.findViewById(R.id.iv_weight);
        ivTargetWeight = view.findViewById(R.id.iv_target_weight);
        ivExceptTime = view.findViewById(R.id.iv_except_time);
        tvActivityCoefficient = view.findViewById(R.id.tv_activity_coefficient);
        tvActivityCoefficient2 = view.findViewById(R.id.tv_activity_coefficient_2);
        tvActivityCoefficientHint = view.findViewById(R.id.tv_activity_coefficient_hint);
        rvList = view.findViewById(R.id.rv_list);
        tvSportsCal = view.findViewById(R.id.tv_sports_cal);
        tvSex = view.findViewById(R.id.tv_sex);
        mRangeBar = view.findViewById(R.id.rbwhv);
        ivAge = view.findViewById(R.id.iv_age);
        tvBmr = view.findViewById(R.id.tv_bmr);
        tvDailyCal = view.findViewById(R.id.tv_daily_cal);
        edtDietaryIntake = view.findViewById(R.id.edt_dietary_intake);
        ivBall = view.findViewById(R.id.iv_ball);
        tvResult = view.findViewById(R.id.tv_result);
        tvTotalTakeCal = view.findViewById(R.id.tv_total_take_cal);
        tvTotalIntakeCal = view.findViewById(R.id.tv_total_intake_cal);
        tvHint = view.findViewById(R.id.tv_hint);
        tvHint2 = view.findViewById(R.id.tv_hint_2);
        tvTargetWeightCal = view.findViewById(R.id.tv_target_weight_cal);
        clNeedTakeCalHint = view.findViewById(R.id.cl_need_take_cal_hint);
        clNeedTakeCalHint2 = view.findViewById(R.id.cl_need_take_cal_hint_2);
        llDietDetail = view.findViewById(R.id.ll_diet_detail);
        tvPerKgCal = view.findViewById(R.id.tv_per_kg_cal);
        lavChecked = view.findViewById(R.id.lav_checked);
        vTraineeInfo = view.findViewById(R.id.v_trainee_info);
        vTotal = view.findViewById(R.id.v_total);
        vTarget = view.findViewById(R.id.v_target);
        tfv = view.findViewById(R.id.tfv);
        tvAverageCal = view.findViewById(R.id.tv_average_cal);
        vTargetMask = view.findViewById(R.id.v_target_mask);
        vDetailMask = view.findViewById(R.id.v_detail_mask);
        tvDietFoodName = view.findViewById(R.id.tv_diet_food_name);
        tvDetail = view.findViewById(R.id.tv_detail);
        tvTargetTitle = view.findViewById(R.id.tv_target_title);
    }

    /**
     * Saves the edited trainee, normally right after a phone number was entered. On failure, the
     * phone dialog reopens with the entered number and the server message, and a new entry retries
     * recursively. The phone is cleared only after the dialog is built, so cancelling leaves it
     * empty and showQrDialog will ask again. On success, a TraineeInfoUpdateEvent is posted and
     * the QR code is fetched.
     */
    public void updateTraineeInfo() {
        showProgressDialog();

        TraineeRequest.getInstance().updateClubTraineeInfo(aty, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                dialogDismiss();

                UIHelper.create().getInputForPhoneDialog(aty, clubTraineeInfo.getPhone(), message, new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);

                        clubTraineeInfo.setPhone(t);

                        updateTraineeInfo();
                    }
                });

                clubTraineeInfo.setPhone("");
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                dialogDismiss();

                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));

                getQrCode();
            }
        });
    }

    /**
     * Appends the picked exercises to the existing ones, so picking the same exercise twice adds
     * it twice. It then refreshes the list and the sports calories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectDietActionEvent event) {
        dietActions.addAll(event.getDietActions());
        mAdapter.setNewData(dietActions);
        getAllSportsCal();
    }

    /**
     * With no thread mode, EventBus calls this on the posting thread. Because it sets a TextView,
     * the event must be posted from the main thread. A null plan clears both the name and the plan
     * id in caloryPlan.
     */
    @Subscribe
    public void onEvent(DietFoodProgrammeSelectEvent event) {
        if (event.getClubDietPlan() == null) {
            tvDietFoodName.setText("");
            caloryPlan.setDietPlanId(null);
        } else {
            tvDietFoodName.setText(event.getClubDietPlan().getName());
            caloryPlan.setDietPlanId(event.getClubDietPlan().getId());
        }
    }

    /**
     * Starts sending the report; a plan must already have been saved, as sendReportToWx reads the
     * saved id.
     */
    @Subscribe
    public void onEvent(SendReportEvent event) {
        sendReportToWx();
    }
}
