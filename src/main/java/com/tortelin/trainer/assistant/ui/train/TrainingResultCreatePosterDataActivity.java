/*
 * Builds a shareable training-result poster in data mode for one course and lets the user restyle,
 * share or save it. initWidget starts two independent requests. One is getTrainPlanCourseDetail,
 * whose success refreshes the course detail and stage list and then calls getData. getData loads
 * the poster figures, fills the views through initUI and then calls getBg for extra backgrounds.
 * The other request, getBottomPoster, sizes and fills the footer. The poster's picture list is
 * built up by getData, getBg and the image picker, and the picker's choices come back as EventBus
 * events. The theme (currentMode) is stored in LocalConfig and applied by setMode and setFeel.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.poster.TrainingPosterStageListAdapter;
import com.tortelin.trainer.assistant.databinding.TrainingDataPosterBinding;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePoster;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.BizType;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.enums.SubType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageListActivity2;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.TrainingPosterChartView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingResultCreatePosterDataActivity extends BaseActivity {

    private TrainingDataPosterBinding binding;
    private QMUIPopup mNormalPopup;

    /**
     * Poster theme: 0 is the light look and any other value the dark one; it is restored from
     * LocalConfig in initWidget and saved again whenever a theme button is pressed.
     */
    int currentMode = 0;

    /**
     * Read once when the activity is built; changes are written back through
     * PreferUtils.setLocalConfig right after each setter call.
     */
    LocalConfig localConfig = PreferUtils.getLocalConfig();
    /**
     * Starts as the parcel passed by getNewInstance and is replaced by the server copy in
     * getTrainPlanCourseDetail.
     */
    TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Stays null until getData succeeds, so background changes and getBg both check it before use.
     */
    TrainPlanCoursePoster trainPlanCoursePoster;
    TrainingPosterStageListAdapter mAdapter;

    LinearLayout llChangeBg;
    RoundedImageView rivHead, rivClub;
    ConstraintLayout clContent, clBottom;
    TextView tvWhiteTheme, tvBlackTheme, tvWechatTimeline, tvWechat, tvSave, tvMonth, tvTrainingNum, tvTraineeName,
            tvTrainingFeel, tvCourseName, tvDate, tvCal, tvMin, tvWeight, tvClubName, tvCourseNameTitle, tvCalUnit,
            tvMinUnit, tvWeightUnit, tvComment, tvTrainer;
    ImageView ivWechatTimeline, ivWechat, ivSave, ivTopBg, ivTrainingFeel, ivQrCode, ivBottom;
    RecyclerView rv;
    NestedScrollView nsv;
    RelativeLayout rlHeartRate, rlComment;
    TrainingPosterChartView mTrainingPosterChartView;
    ImageTextView itvTrainer;
    View vSummary;

    /**
     * 获取海报数据
     */
    private void getData() {
        // The dialog is closed in onFinish, so it goes away whether the request succeeds or fails.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainingPoster(aty, trainPlanCourseDetail.getTrainPlanCourse().getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed; touching views then would
                // act on a finishing activity.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                trainPlanCoursePoster = JsonUtils.object(t, TrainPlanCoursePoster.class);
                // Replaces the action list with the poster's own list. The stages filled earlier
                // in getTrainPlanCourseDetail keep the objects they already hold.
                trainPlanCourseDetail.setTrainPlanAction(trainPlanCoursePoster.getCourseActions());

                // The server list is discarded and rebuilt. Indexes 0 and 1 hold two fixed default
                // images, and the course photos with a non-empty picture follow from index 2.
                trainPlanCoursePoster.getPictures().clear();
                trainPlanCoursePoster.getPictures().add("https://assets.example/openingPoster/default_training_poster_top_img_1.png");
                trainPlanCoursePoster.getPictures().add("https://assets.example/openingPoster/default_training_poster_top_img_2.png");
                for (CourseImgAdd courseImgAdd : trainPlanCourseDetail.getImgs()) {
                    if (!TextUtils.isEmpty(courseImgAdd.getPicture())) {
                        trainPlanCoursePoster.getPictures().add(courseImgAdd.getPicture());
                    }
                }
                // A size above 2 means at least one course photo was added. The first of them
                // (index 2) becomes the top background and the overlaid course title is hidden.
                // For example, defaults plus one photo gives size 3 and loads element 2.
                if (trainPlanCoursePoster.getPictures().size() > 2) {
                    ImageUtils.loadUrl(trainPlanCoursePoster.getPictures().get(2), ivTopBg, R.mipmap.ic_default_photo);
                    tvCourseNameTitle.setVisibility(View.GONE);
                }
                // Runs only after the list is rebuilt, because getBg inserts material URLs in
                // front of the defaults.
                getBg();

                try {
                    // Encodes the poster URL as a 200x200 QR bitmap; if encoding fails, the trace
                    // is printed and the QR view keeps its previous image.
                    ivQrCode.setImageBitmap((QrCodeUtils.makeQRImage(trainPlanCoursePoster.getUrl(), 200, 200)));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getActualHeartRate())) {
                    rlHeartRate.setVisibility(View.GONE);
                } else {
                    // Used only when there is no trainee info; otherwise the age comes from the
                    // trainee's birthday. The chart is drawn either way, from the course, the
                    // poster duration and this age.
                    int age = 20;
                    if (trainPlanCourseDetail.getTraineeInfo() != null) {
                        age = Integer.parseInt(DateUtils.getAge(trainPlanCourseDetail.getTraineeInfo().getBirthday()));
                        mTrainingPosterChartView.initUI(trainPlanCourseDetail.getTrainPlanCourse(), trainPlanCoursePoster.getDuration(), age);
                    } else {
                        mTrainingPosterChartView.initUI(trainPlanCourseDetail.getTrainPlanCourse(), trainPlanCoursePoster.getDuration(), age);
                    }
                }
                initUI();
            }
        });
    }

    private void getBg() {
        // Fetches the club's data-poster materials so they can be offered as extra background
        // choices.
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.TrainDataPoster.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if (posterMaterial == null || trainPlanCoursePoster == null) {
                    return;
                }
                for (ClubMaterial material : posterMaterial.getMaterials()) {
                    // Each insert goes to index 0, so the materials end up in reverse order ahead
                    // of the defaults. For example, materials A,B and defaults d1,d2 give
                    // B,A,d1,d2.
                    trainPlanCoursePoster.getPictures().add(0, material.getPhotoUrl());
                }

                // A club material becomes the top background only when the course has no images at
                // all, so a course photo set in getData takes precedence.
                if (trainPlanCourseDetail.getImgs().size() == 0 && posterMaterial.getMaterials().size() > 0) {
                    ImageUtils.loadUrl(posterMaterial.getMaterials().get(0).getPhotoUrl(), ivTopBg, R.mipmap.ic_default_photo);
                    tvCourseNameTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getTrainPlanCourseDetail() {
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty,
                trainPlanCourseDetail.getTraineeInfo() != null ? trainPlanCourseDetail.getTraineeInfo().getId() : -1,
                trainPlanCourseDetail.getTrainPlanCourse().getId(), false, new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String reason) {
                        super.onFailure(code, reason);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) {
                            return;
                        }
                        // Replaces the detail passed in the intent. Everything read later (stages,
                        // images, trainer, level) comes from this server copy.
                        trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                        // Sorting first keeps the actions in comparator order within each stage
                        // once they are distributed below.
                        Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
                        for (CourseTemplateStage courseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                            // Stage lists are emptied so the loop below refills them from the
                            // sorted action list without duplicates.
                            courseTemplateStage.getTrainPlanActions().clear();
                        }

                        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                            // For courses whose status value is above FINISHED, actions in which
                            // no group has a situation are left out. Otherwise every action is
                            // placed into its stage.
                            if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() > TrainPlanCourseStatus.FINISHED.value()) {
                                if (!actionIsAllUnFinished(trainPlanAction)) {
                                    // Stage numbers are 1-based: an action with stage 1 goes into
                                    // getCourseStages().get(0), and a stage number with no
                                    // matching index throws.
                                    trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
                                }
                            } else {
                                trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
                            }
                        }

                        // Only non-empty stages are shown. getData is chained after this so the
                        // poster request uses the refreshed detail.
                        mAdapter.setNewData(trainPlanCourseDetail.getCourseStagesNotEmpty());
                        getData();
                    }
                });
    }

    /**
     * Packs the detail under the key initData reads back. The caller must be a BaseActivity,
     * because it is cast to one to start this screen.
     */
    public static void getNewInstance(Activity activity, TrainPlanCourseDetail trainPlanCourseDetail) {
        Bundle args = new Bundle();
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        ((BaseActivity) activity).showActivity(activity, TrainingResultCreatePosterDataActivity.class, args);
    }

    /**
     * 点击统计
     *
     * @param subType
     */
    private void clickStatistic(int subType) {
        // Reports a train-business click of the given subtype; the response is ignored.
        CertifiedTaskRequest.getInstance().clickStatistic(aty, BizType.TRAIN.value(), subType, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    @Subscribe
    public void onEvent(SelectLocalPhotoForPosterEvent event) {
        // Shows a photo picked from local storage as the top background, taken from the event's
        // file path.
        ivTopBg.setImageBitmap(PhotoUtils.getBitmapFromPath(event.getData(), 1));
    }

    /**
     * 初始化pop
     */
    private void initNormalPopupIfNeed() {
        // The popup is built once and reused on later taps of the style button.
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View contentView = View.inflate(aty, R.layout.pop_style, null);
            contentView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(aty, 86),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            LinearLayout llDataMode = contentView.findViewById(R.id.ll_data_mode);
            LinearLayout llSimplePhoto = contentView.findViewById(R.id.ll_simple_photo);
            TextView tvDataMode = contentView.findViewById(R.id.tv_data_mode);

            // The data-mode entry is highlighted because this screen is the data mode; choosing it
            // only closes the popup.
            tvDataMode.setTextColor(getResources().getColor(R.color.colorBlue));

            llDataMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNormalPopup.dismiss();
                }
            });

            llSimplePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNormalPopup.dismiss();
                    // Switches to the photo-style poster with the same detail and stores style 1
                    // so that choice is remembered. This screen then finishes.
                    TrainingResultCreatePosterActivity2.getNewInstance(TrainingResultCreatePosterDataActivity.this.aty, trainPlanCourseDetail, false);
                    localConfig.setTrainingPosterStyle(1);
                    PreferUtils.setLocalConfig(localConfig);
                    finish();
                }
            });

            mNormalPopup.setContentView(contentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    private void initUI() {
        // The month number is followed by a fixed suffix; the count below uses a larger bold
        // number and a smaller unit, built as one spanned string.
        tvMonth.setText(trainPlanCoursePoster.getMonth() + "月训练");
        tvTrainingNum.setText(new SpanUtils()
                .append("" + trainPlanCoursePoster.getNumber()).setFontSize(19, true).setBold()
                .append("次")
                .setFontSize(11, true)
                .create());
        tvCourseName.setText(trainPlanCoursePoster.getPlanCourseName());
        tvCourseNameTitle.setText(trainPlanCoursePoster.getPlanCourseName());
        tvDate.setText(DateUtils.timestamp2Str(trainPlanCoursePoster.getCompleteTime(), "yyyy/MM/dd HH:mm"));
        tvCal.setText("" + trainPlanCoursePoster.getCalorie());
        tvMin.setText("" + trainPlanCoursePoster.getDuration());
        // A missing or zero weight shows "--"; otherwise Utils.doubleSubZeroAndDot formats the
        // value.
        if (trainPlanCoursePoster.getConquestWeight() == null || trainPlanCoursePoster.getConquestWeight() == 0) {
            tvWeight.setText("--");
        } else {
            tvWeight.setText(Utils.doubleSubZeroAndDot(trainPlanCoursePoster.getConquestWeight()) + "");
        }

        // The comment block is shown only when the course has a summary. The trainer's name and
        // photo come from the course detail, or from the logged-in user's trainer when the detail
        // has none.
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getSummary())) {
            rlComment.setVisibility(View.GONE);
        } else {
            rlComment.setVisibility(View.VISIBLE);
            tvComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getSummary());

            if (trainPlanCourseDetail.getTrainer() != null) {
                tvTrainer.setText(trainPlanCourseDetail.getTrainer().getName());
                itvTrainer.setImage(trainPlanCourseDetail.getTrainer().getPhoto(), trainPlanCourseDetail.getTrainer().getName());
            } else {
                tvTrainer.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
                itvTrainer.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(), UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
            }
        }
        // The three figures get the DIN Condensed Bold face after their text is set.
        Utils.setDinCondensedBoldTypeface(aty, tvCal);
        Utils.setDinCondensedBoldTypeface(aty, tvMin);
        Utils.setDinCondensedBoldTypeface(aty, tvWeight);

        // Called last so the feeling icon matches the current theme.
        setFeel();
    }

    private void setFeel() {
        // Levels 1 to 10 map to icons ic_training_feel_1..10, using the "_white" set when
        // currentMode is not 0. Any other level leaves the icon as it was. If reading the level
        // throws, the level-5 icon of the current theme is used.
        try {
            if (currentMode == 0) {
                if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 1) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_1);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 2) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_2);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 3) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_3);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 4) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_4);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 5) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_5);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 6) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_6);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 7) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_7);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 8) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_8);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 9) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_9);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 10) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_10);
                }
            } else {
                if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 1) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_1_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 2) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_2_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 3) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_3_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 4) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_4_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 5) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_5_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 6) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_6_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 7) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_7_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 8) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_8_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 9) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_9_white);
                } else if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() == 10) {
                    ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_10_white);
                }
            }
        } catch (Exception e) {
            if (currentMode == 0) {
                ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_5);
            } else {
                ivTrainingFeel.setImageResource(R.mipmap.ic_training_feel_5_white);
            }
        }
    }

    private void setMode() {
        // Mode 0 highlights the light theme button and uses dark text on a light card. Any other
        // value highlights the dark theme button and uses white and translucent white text.
        if (currentMode == 0) {
            tvWhiteTheme.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWhiteTheme.setBackgroundResource(R.drawable.selectable_blue_btn_50);

            tvBlackTheme.setTextColor(getResources().getColor(R.color.colorFont2));
            tvBlackTheme.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            clContent.setBackgroundResource(R.drawable.shape_shadow_3);
            vSummary.setBackgroundResource(R.drawable.shape_white_5);
            tvTrainingFeel.setTextColor(getResources().getColor(R.color.colorFont2));
            tvDate.setTextColor(getResources().getColor(R.color.colorFont5));
            tvCourseName.setTextColor(getResources().getColor(R.color.colorFont1));
            tvCal.setTextColor(getResources().getColor(R.color.colorFont4));
            tvMin.setTextColor(getResources().getColor(R.color.colorFont4));
            tvWeight.setTextColor(getResources().getColor(R.color.colorFont4));
            tvCalUnit.setTextColor(getResources().getColor(R.color.colorFont2));
            tvMinUnit.setTextColor(getResources().getColor(R.color.colorFont2));
            tvWeightUnit.setTextColor(getResources().getColor(R.color.colorFont2));
            tvTraineeName.setTextColor(getResources().getColor(R.color.colorFont1));
        } else {
            tvWhiteTheme.setTextColor(getResources().getColor(R.color.colorFont2));
            tvWhiteTheme.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            tvBlackTheme.setTextColor(getResources().getColor(R.color.colorWhite));
            tvBlackTheme.setBackgroundResource(R.drawable.selectable_blue_btn_50);

            clContent.setBackgroundResource(R.drawable.shape_shadow_4);
            vSummary.setBackgroundColor(getResources().getColor(R.color.colorFont4));
            tvTrainingFeel.setTextColor(getResources().getColor(R.color.colorWhite40));
            tvDate.setTextColor(getResources().getColor(R.color.colorWhite40));
            tvCourseName.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCal.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMin.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWeight.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCalUnit.setTextColor(getResources().getColor(R.color.colorWhite40));
            tvMinUnit.setTextColor(getResources().getColor(R.color.colorWhite40));
            tvWeightUnit.setTextColor(getResources().getColor(R.color.colorWhite40));
            tvTraineeName.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        // The feeling icon has separate light and dark variants, so it must be refreshed after
        // every theme change.
        setFeel();
    }

    /**
     * Returns true when no group of the action has a situation, including when it has no groups.
     * It also removes every situation-less group from the action. For example, groups [null, set,
     * null] are reduced to [set] and the method returns false.
     */
    public boolean actionIsAllUnFinished(TrainPlanAction trainPlanAction) {
        boolean isAllUnFinished = true;
        Iterator<TrainPlanGroup> it = trainPlanAction.getPlanGroup().iterator();
        while (it.hasNext()) {
            TrainPlanGroup x = it.next();
            if (x.getSituation() == null) {
                it.remove();
            } else {
                isAllUnFinished = false;
            }
        }

        return isAllUnFinished;
    }

    public void getBottomPoster() {
        // Loads footer materials; sizing happens only when a response parses.
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if (posterMaterial == null) {
                    return;
                }
                ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivBottom.getLayoutParams();
                // The footer height is the image's current width divided by 5.333. For example,
                // 1080 px gives (int)(202.5) = 202 px. The container takes the same height, and
                // the QR code becomes a square 10 dp smaller than that.
                ivLayoutParams.height = (int) (ivBottom.getWidth() / 5.333);
                ivBottom.setLayoutParams(ivLayoutParams);

                ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                clLayoutParams.height = ivLayoutParams.height;
                clBottom.setLayoutParams(clLayoutParams);

                ConstraintLayout.LayoutParams ivQrLayoutParams = (ConstraintLayout.LayoutParams) ivQrCode.getLayoutParams();
                ivQrLayoutParams.height = ivLayoutParams.height - DensityUtils.dip2px(aty, 10);
                ivQrLayoutParams.width = ivLayoutParams.height - DensityUtils.dip2px(aty,10);
                ivQrCode.setLayoutParams(ivQrLayoutParams);

                // Only the first material flagged as default is shown; if none is flagged, the
                // footer image is left unchanged.
                for (ClubMaterial material : posterMaterial.getMaterials()) {
                    if (material.getDefaultPoster()) {
                        ImageUtils.loadUrl(material.getResourceUrl(), ivBottom);
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // Captures the whole scroll content, not just the visible part, and writes it as a PNG
        // named by the current millisecond time under the "PosterStudio" save path. The path is
        // then scanned so other apps can list it.
        Bitmap bitmap = Utils.getScrollViewBitmap(nsv);
        String fileName = System.currentTimeMillis() + ".png";
        String path = FileUtils.getSavePath("PosterStudio") + "/" + fileName;
        PhotoUtils.savePhotoToSDCard(bitmap, path, fileName);
        PhotoUtils.scanImage(aty, path);
        ViewInject.toast("已保存到本地");

        clickStatistic(SubType.SAVE.value());
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "训练海报数据模式";
        // Registered here and unregistered in onDestroy; while registered, both onEvent handlers
        // receive picker results.
        EventBus.getDefault().register(this);

        Bundle args = getIntent().getExtras();
        if (args != null) {
            trainPlanCourseDetail = args.getParcelable("trainPlanCourseDetail");
        }
        // Without a course detail the screen cannot build anything, so it reports an error and
        // finishes.
        if (trainPlanCourseDetail == null) {
            ViewInject.toastError("数据错误");
            aty.finish();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // The club logo and the trainee photo are drawn as circles, with the app logo as the
        // placeholder. A missing trainee shows that placeholder and an empty name.
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivClub, R.mipmap.ic_logo);
        tvClubName.setText(UserInfoManager.getInstance().getClubName());
        if (trainPlanCourseDetail.getTraineeInfo() != null) {
            ImageUtils.loadUrlWithCircle(trainPlanCourseDetail.getTraineeInfo().getPhoto(), rivHead, R.mipmap.ic_logo);
            tvTraineeName.setText(trainPlanCourseDetail.getTraineeInfo().getName());
        } else {
            ImageUtils.loadUrlWithCircle("", rivHead, R.mipmap.ic_logo);
            tvTraineeName.setText("");
        }

        // The list first shows the stages from the passed detail. getTrainPlanCourseDetail
        // replaces them once the server copy arrives.
        mAdapter = new TrainingPosterStageListAdapter(trainPlanCourseDetail.getCourseStagesNotEmpty());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 21), 0));
        rv.setAdapter(mAdapter);
        getTrainPlanCourseDetail();
        getBottomPoster();

        // The stored theme is applied before any data arrives, and setFeel runs again from initUI
        // once the course level is known.
        currentMode = localConfig.getTrainingMode();
        setMode();

        binding.ivBack.setOnClickListener(this::onViewClicked);
        llChangeBg.setOnClickListener(this::onViewClicked);
        binding.llChangeStyle.setOnClickListener(this::onViewClicked);
        tvWhiteTheme.setOnClickListener(this::onViewClicked);
        tvBlackTheme.setOnClickListener(this::onViewClicked);
        ivWechatTimeline.setOnClickListener(this::onViewClicked);
        tvWechatTimeline.setOnClickListener(this::onViewClicked);
        ivWechat.setOnClickListener(this::onViewClicked);
        tvWechat.setOnClickListener(this::onViewClicked);
        ivSave.setOnClickListener(this::onViewClicked);
        tvSave.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectPhotoForPosterEvent event) {
        ImageUtils.loadUrl(event.getData(), ivTopBg, R.mipmap.ic_default_photo);
        // The course title overlay is shown only when the chosen picture is the first default
        // image; any other choice hides it.
        if (event.getData().contains("default_training_poster_top_img_1")) {
            tvCourseNameTitle.setVisibility(View.VISIBLE);
        } else {
            tvCourseNameTitle.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_change_bg:
                // The picker needs the picture list built in getData, so it is blocked until the
                // poster has loaded. The list is passed as an ArrayList via a cast.
                if (trainPlanCoursePoster == null) {
                    ViewInject.toastError("数据未加载");
                    return;
                }
                ImageListActivity2.getNewInstance(aty, (ArrayList<String>) trainPlanCoursePoster.getPictures());
                break;
            case R.id.ll_change_style:
                initNormalPopupIfNeed();
                // Show settings are applied on every tap; the popup itself is created only once.
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 15));
                mNormalPopup.show(view);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.tv_change_motto:
                showActivity(aty, TrainingResultPosterMottoActivity.class);
                break;
            case R.id.tv_white_theme:
                // Each theme button updates currentMode, saves it to LocalConfig and restyles the
                // poster right away.
                currentMode = 0;
                localConfig.setTrainingMode(currentMode);
                PreferUtils.setLocalConfig(localConfig);
                setMode();
                break;
            case R.id.tv_black_theme:
                currentMode = 1;
                localConfig.setTrainingMode(currentMode);
                PreferUtils.setLocalConfig(localConfig);
                setMode();
                break;
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
                // Both share paths capture the full scroll content and record a click statistic.
                // The first argument is 1 for the timeline buttons and 0 for the chat buttons.
                Utils.wxShare(1, Utils.getScrollViewBitmap(nsv));
                clickStatistic(SubType.TIMELINE.value());
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                Utils.wxShare(0, Utils.getScrollViewBitmap(nsv));
                clickStatistic(SubType.WECHAT.value());
                break;
            case R.id.iv_save:
            case R.id.tv_save:
                // Saving goes through the permission request; the file itself is written in
                // getStoragePermission.
                requestStoragePermission();
                break;
            default:
                break;
        }

    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies each view into the fields that the other methods
        // and callbacks use; none of those fields is assigned anywhere else.
        binding = TrainingDataPosterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        llChangeBg = binding.llChangeBg;
        rivHead = binding.rivHead;
        clContent = binding.clContent;
        tvWhiteTheme = binding.tvWhiteTheme;
        tvBlackTheme = binding.tvBlackTheme;
        ivWechatTimeline = binding.ivWechatTimeline;
        tvWechatTimeline = binding.tvWechatTimeline;
        ivWechat = binding.ivWechat;
        tvWechat = binding.tvWechat;
        ivSave = binding.ivSave;
        tvSave = binding.tvSave;
        ivTopBg = binding.ivTopBg;
        tvMonth = binding.tvMonth;
        tvTrainingNum = binding.tvTrainingNum;
        tvTraineeName = binding.tvTraineeName;
        tvTrainingFeel = binding.tvTrainingFeel;
        vSummary = binding.vSummary;
        ivTrainingFeel = binding.ivTrainingFeel;
        tvCourseName = binding.tvCourseName;
        tvDate = binding.tvDate;
        tvCal = binding.tvCal;
        tvMin = binding.tvMin;
        tvWeight = binding.tvWeight;
        rv = binding.rv;
        nsv = binding.nsv;
        rlHeartRate = binding.rlHeartRate;
        mTrainingPosterChartView = binding.tpcv;
        clBottom = binding.clBottom;
        ivBottom = binding.ivBottom;
        rivClub = binding.rivClub;
        tvClubName = binding.tvClubName;
        tvCourseNameTitle = binding.tvCourseNameTitle;
        ivQrCode = binding.ivQrCode;
        tvCalUnit = binding.tvCalUnit;
        tvMinUnit = binding.tvMinUnit;
        tvWeightUnit = binding.tvWeightUnit;
        tvComment = binding.tvComment;
        tvTrainer = binding.tvTrainer;
        itvTrainer = binding.itvTrainer;
        rlComment = binding.rlComment;
    }
}
