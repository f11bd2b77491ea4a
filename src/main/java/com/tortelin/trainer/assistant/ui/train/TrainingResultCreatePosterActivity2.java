/*
 * Builds a shareable training poster for one finished plan course, lets the user restyle it, and
 * then saves or shares a bitmap of the poster area. setRootView binds the views, and initData
 * reads the extras and shows the first stored motto. initWidget then fills the poster from passed
 * data when the course id is -1, or else calls getData, whose success runs initUI and getPosterBg.
 * The fields maskType and currentMode are the shared style state, read by setMask and setMode.
 * Picker screens report back through EventBus events, which change the background, overlay colour
 * or motto and then redraw.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainingResultShare2Binding;
import com.tortelin.trainer.assistant.db.dao.MottoDao;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePoster;
import com.tortelin.trainer.assistant.enums.BizType;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.enums.SubType;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectMottoEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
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
import com.tortelin.trainer.assistant.ui.setting.SettingTrainingPosterActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.PopColorPick;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 训练海报预览
 */
public class TrainingResultCreatePosterActivity2 extends BaseActivity {

    /**
     * Comes from the "trainPlanCourseDetail" extra and is required: initData closes the screen
     * when it is null. Its course id chooses the local-preview path (-1) or the network path.
     */
    TrainPlanCourseDetail trainPlanCourseDetail;

    /**
     * Either passed in as an extra or replaced by the getData response. Its pictures list grows as
     * getPosterBg adds URLs. While it is null, the background picker refuses to open and onResume
     * skips the redraw.
     */
    TrainPlanCoursePoster trainPlanCoursePoster;

    /**
     * These view fields are copied from the binding in setRootView, so nothing may touch them
     * before that method runs.
     */
    LinearLayout llChangeBg;
    ImageView ivBg;
    RoundedImageView rivClub;
    TextView tvClubName;
    ImageView ivQrCode;
    RoundedImageView rivHead;
    TextView tvName;
    ConstraintLayout clContent;
    TextView tvDataMode;
    TextView tvMotoMode;
    TextView tvDate;
    TextView tvCourseNum;
    TextView tvActionType;
    TextView tvCal;
    TextView tvFood;
    TextView tvMonthTotalCal;
    ConstraintLayout clDataMode;
    TextView tvMottoCal;
    TextView tvMottoTotalCal;
    TextView tvMottoCourseNum;
    TextView tvMotto;


    ConstraintLayout clMottoMode;
    ImageView ivWechatTimeline;
    TextView tvWechatTimeline;
    ImageView ivWechat;
    TextView tvWechat;
    ImageView ivSave;
    TextView tvSave;
    ImageView ivBg1;
    ImageView ivBg2;
    ImageView ivBg3;
    ImageView ivBg4;
    LinearLayout llMask;
    LinearLayout llChangeStyle;
    View vMask;
    TextView tvChangeMottoBg;
    TextView tvChangeMotto;
    TextView tvPreview;
    EmptyLayout el;
    ConstraintLayout clBottom;
    ImageView ivBottom;

    /**
     * Created in initData. createList is called before query, and the first result fills tvMotto.
     */
    MottoDao mottoDao;

    /**
     * Overlay colour used by setMask: 0 means no overlay, 1 blue, 2 purple and 3 pink. It is set
     * by the colour picker and the photo events, and forced to 0 in preview mode.
     */
    int maskType = 1;

    int mottoStr = 0;
    /**
     * The three divider lines are shown only when the calorie cells are filled in (see initUI).
     */
    View vLine;
    View vLine2;
    View vLine3;

    /**
     * Holds the scale animation started by the latest setMask call; onDestroy cancels whichever
     * one is stored.
     */
    AnimatorSet animatorSet;
    /**
     * Poster layout: 0 selects the data layout and any other value the motto layout. It is loaded
     * from localConfig in initWidget and saved again whenever the user switches.
     */
    int currentMode = 0;
    /**
     * Read once when the activity is constructed, then changed in place and written back through
     * PreferUtils.setLocalConfig for both training mode and poster style.
     */
    LocalConfig localConfig = PreferUtils.getLocalConfig();

    /**
     * Set when the settings screen is opened. onResume clears it and reruns initUI so changed
     * display settings, such as time or calories, show up on return.
     */
    boolean needUpdate = false;
    /**
     * Created lazily by initNormalPopupIfNeed and then reused on every later style tap.
     */
    private QMUIPopup mNormalPopup;
    private TrainingResultShare2Binding binding;

    /**
     * Reports a click under BizType.TRAIN with the given sub type; the response body is not used.
     */
    private void clickStatistic(int subType) {
        CertifiedTaskRequest.getInstance().clickStatistic(aty, BizType.TRAIN.value(), subType, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    /**
     * Shows a progress dialog and fetches the poster for the course id. onFinish clears the dialog
     * and the empty layout whether the request succeeds or fails. onSuccess parses the poster,
     * uses its first picture as the background (so the list needs at least one entry), draws the
     * QR code, renders the text and then loads the extra backgrounds.
     */
    private void getData() {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainingPoster(aty, trainPlanCourseDetail.getTrainPlanCourse().getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed. Returning here keeps it
                // from updating views that are being torn down.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                trainPlanCoursePoster = JsonUtils.object(t, TrainPlanCoursePoster.class);
                ImageUtils.loadUrl(trainPlanCoursePoster.getPictures().get(0), ivBg, R.mipmap.ic_default_photo);
                // The QR code is encoded from the poster URL at 200 by 200. If encoding fails the
                // error is only logged, and ivQrCode keeps whatever image it already had.
                try {
                    ivQrCode.setImageBitmap(QrCodeUtils.makeQRImage(
                            trainPlanCoursePoster.getUrl(), 200, 200));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                initUI();

                // Runs after trainPlanCoursePoster is assigned, because getPosterBg appends to
                // that object's pictures list and does nothing while it is null.
                getPosterBg();
            }
        });
    }

    /**
     * For a new poster the saved style decides the screen: style 0 opens
     * TrainingResultCreatePosterDataActivity and any other value opens this one. When isNew is
     * false, this screen always opens regardless of the saved style.
     */
    public static void getNewInstance(Activity activity, TrainPlanCourseDetail trainPlanCourseDetail, boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        if (isNew) {
            if (PreferUtils.getLocalConfig().getTrainingPosterStyle() == 0) {
                ((BaseActivity) activity).showActivity(activity, TrainingResultCreatePosterDataActivity.class, bundle);
            } else {
                ((BaseActivity) activity).showActivity(activity, TrainingResultCreatePosterActivity2.class, bundle);
            }
        } else {
            ((BaseActivity) activity).showActivity(activity, TrainingResultCreatePosterActivity2.class, bundle);
        }
    }

    /**
     * Builds the style popup only once, 86dp wide and with height -2, which is wrap content. The
     * simple-photo item is tinted blue to mark it as the current style. Picking the data style
     * opens the data screen, saves style 0 so the next new poster opens there too, and finishes
     * this screen.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View popContentView = View.inflate(aty, R.layout.pop_style, null);
            popContentView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(aty, 86),
                    -2
            ));
            LinearLayout llDataMode = (LinearLayout) popContentView.findViewById(R.id.ll_data_mode);
            LinearLayout llSimplePhoto = (LinearLayout) popContentView.findViewById(R.id.ll_simple_photo);
            TextView tvSimplePhoto = (TextView) popContentView.findViewById(R.id.tv_simple_photo);
            tvSimplePhoto.setTextColor(getResources().getColor(R.color.colorBlue));
            llDataMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNormalPopup.dismiss();
                    TrainingResultCreatePosterDataActivity.getNewInstance(aty, trainPlanCourseDetail);
                    localConfig.setTrainingPosterStyle(0);
                    PreferUtils.setLocalConfig(localConfig);
                    finish();
                }
            });
            llSimplePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(popContentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Fills every poster text from trainPlanCoursePoster, which must already be set, either from
     * the extra or from getData. It overrides the club and trainee set by initWidget and finishes
     * by reapplying the overlay and layout.
     */
    private void initUI() {
        tvActionType.setText(trainPlanCoursePoster.getPlanCourseName());

        tvName.setText(trainPlanCoursePoster.getTraineeName());

        // A true PreferUtils.getShowTime adds hours and minutes to the completion date; otherwise
        // only the day is shown.
        if (PreferUtils.getShowTime()) {
            tvDate.setText(DateUtils.timestamp2Str(trainPlanCoursePoster.getCompleteTime(), "yyyy-MM-dd HH:mm"));
        } else {
            tvDate.setText(DateUtils.timestamp2Str(trainPlanCoursePoster.getCompleteTime(), "yyyy-MM-dd"));
        }

        ImageUtils.loadUrlWithCircle(trainPlanCoursePoster.getGymPhoto(), rivClub, R.mipmap.ic_logo);
        tvClubName.setText(trainPlanCoursePoster.getGymName());

        // Each size has a tablet value and a phone value. Size 2 is used for highlighted numbers,
        // sizes 1, 3 and 5 for labels, and size 4 for secondary figures.
        int fontSize1 = QMUIDeviceHelper.isTablet(aty) ? 23 : 14;
        int fontSize2 = QMUIDeviceHelper.isTablet(aty) ? 34 : 20;
        int fontSize3 = QMUIDeviceHelper.isTablet(aty) ? 15 : 10;
        int fontSize4 = QMUIDeviceHelper.isTablet(aty) ? 21 : 14;
        int fontSize5 = QMUIDeviceHelper.isTablet(aty) ? 13 : 10;

        // With month 3 and number 5 the text reads "我刚刚完成了 3 月的第 5 次运动", and the 3 and the 5 are
        // bold at the larger size.
        tvCourseNum.setText(new SpanUtils()
                .append("我刚刚完成了 ").setFontSize(fontSize1, true)
                .append(trainPlanCoursePoster.getMonth() + " ").setFontSize(fontSize2, true).setBold()
                .append("月的第 ").setFontSize(fontSize1, true)
                .append(trainPlanCoursePoster.getNumber() + " ").setFontSize(fontSize2, true).setBold()
                .append("次运动").setFontSize(fontSize1, true)
                .create());

        tvCal.setText("消耗" + trainPlanCoursePoster.getCalorie() + "大卡");
        tvFood.setText(new SpanUtils()
                .append("相当于 ").setFontSize(fontSize3, true)
                .append(trainPlanCoursePoster.getCalorieQuite()).setBold().setFontSize(fontSize4, true)
                .create());

        // The newline puts the month label on its own line above the monthly calorie total.
        tvMonthTotalCal.setText(new SpanUtils()
                .append(trainPlanCoursePoster.getMonth() + "月累计\n").setFontSize(fontSize4, true)
                .append(trainPlanCoursePoster.getTotalCalorie() + "").setFontSize(fontSize2, true)
                .append(" 大卡").setFontSize(fontSize4, true)
                .create());


        // When calories are hidden the two texts are emptied and the dividers set to INVISIBLE
        // rather than GONE, so they keep their space and the motto layout does not shift.
        if (PreferUtils.getShowCal()) {
            tvMottoCal.setText(new SpanUtils()
                    .append("本次消耗\n").setFontSize(fontSize5, true)
                    .append(trainPlanCoursePoster.getCalorie() + " ").setFontSize(fontSize4, true).setBold()
                    .append("大卡").setFontSize(fontSize5, true)
                    .create());

            tvMottoTotalCal.setText(new SpanUtils()
                    .append(trainPlanCoursePoster.getMonth() + "月消耗\n").setFontSize(fontSize5, true)
                    .append(trainPlanCoursePoster.getTotalCalorie() + " ").setFontSize(fontSize4, true).setBold()
                    .append("大卡").setFontSize(fontSize5, true)
                    .create());

            vLine.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);
        } else {
            tvMottoCal.setText("");
            tvMottoTotalCal.setText("");

            vLine.setVisibility(View.INVISIBLE);
            vLine2.setVisibility(View.INVISIBLE);
            vLine3.setVisibility(View.INVISIBLE);
        }
        // The course count is always filled in, whatever the calorie setting.
        tvMottoCourseNum.setText(new SpanUtils()
                .append(trainPlanCoursePoster.getMonth() + "月第\n").setFontSize(fontSize5, true)
                .append(trainPlanCoursePoster.getNumber() + " ").setFontSize(fontSize4, true).setBold()
                .append("次运动").setFontSize(fontSize5, true)
                .create());

        // setMask runs before setMode because setMask makes ivBg2 visible again, and setMode must
        // then hide it in the motto layout.
        setMask();
        setMode();
    }

    /**
     * Starts by making every overlay view visible. Type 0 then hides all of them, while types 1 to
     * 3 swap the first three overlay images, the mask tint and the motto-link colour. ivBg4 keeps
     * its layout image, and any other type value leaves the previous images in place.
     */
    private void setMask() {
        ivBg1.setVisibility(View.VISIBLE);
        ivBg2.setVisibility(View.VISIBLE);
        ivBg3.setVisibility(View.VISIBLE);
        ivBg4.setVisibility(View.VISIBLE);
        vMask.setVisibility(View.VISIBLE);

        if (maskType == 0) {
            ivBg1.setVisibility(View.GONE);
            ivBg2.setVisibility(View.GONE);
            ivBg3.setVisibility(View.GONE);
            ivBg4.setVisibility(View.GONE);
            vMask.setVisibility(View.GONE);
        } else if (maskType == 1) {
            ivBg1.setImageResource(R.mipmap.ic_training_result_share_1_blue);
            ivBg2.setImageResource(R.mipmap.ic_training_result_share_2_blue);
            ivBg3.setImageResource(R.mipmap.ic_training_result_share_3_blue);

            vMask.setBackgroundColor(getResources().getColor(R.color.colorBlueAlpha5));
            tvChangeMotto.setTextColor(getResources().getColor(R.color.colorBlue18));

        } else if (maskType == 2) {
            ivBg1.setImageResource(R.mipmap.ic_training_result_share_1_purple);
            ivBg2.setImageResource(R.mipmap.ic_training_result_share_2_purple);
            ivBg3.setImageResource(R.mipmap.ic_training_result_share_3_purple);

            vMask.setBackgroundColor(getResources().getColor(R.color.colorPurpleAlpha5));
            tvChangeMotto.setTextColor(getResources().getColor(R.color.colorPurple2));

        } else if (maskType == 3) {
            ivBg1.setImageResource(R.mipmap.ic_training_result_share_1_pink);
            ivBg2.setImageResource(R.mipmap.ic_training_result_share_2_pink);
            ivBg3.setImageResource(R.mipmap.ic_training_result_share_3_pink);

            vMask.setBackgroundColor(getResources().getColor(R.color.colorPinkAlpha5));
            tvChangeMotto.setTextColor(getResources().getColor(R.color.colorPink));

        }
        // A new scale animation on the change-background label starts on every call. Only the
        // newest one is kept for cancelling in onDestroy.
        animatorSet = new SwitchAnimationUtil().runScaleAnimation2(tvChangeMottoBg);

    }

    /**
     * Highlights the selected mode tab and shows the matching content block. In data mode ivBg2
     * comes back only when an overlay is active (maskType not 0). In motto mode ivBg2 is always
     * hidden.
     */
    private void setMode() {
        if (currentMode == 0) {
            tvDataMode.setTextColor(getResources().getColor(R.color.colorWhite));
            tvDataMode.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            tvMotoMode.setTextColor(getResources().getColor(R.color.colorFont2));
            tvMotoMode.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            if(maskType!=0) {
                ivBg2.setVisibility(View.VISIBLE);
            }
            clDataMode.setVisibility(View.VISIBLE);
            clMottoMode.setVisibility(View.GONE);

        } else {
            tvDataMode.setTextColor(getResources().getColor(R.color.colorFont2));
            tvDataMode.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            tvMotoMode.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMotoMode.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            ivBg2.setVisibility(View.GONE);
            clDataMode.setVisibility(View.GONE);
            clMottoMode.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Loads the bottom strip material and sizes the strip from the current width of ivBottom, so
     * ivBottom must already be laid out when the response arrives. The casts require all three
     * views to be direct children of a ConstraintLayout.
     */
    public void getBottomPoster() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if (posterMaterial == null) return;

                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBottom.getLayoutParams();
                // Sets the height to the width divided by 5.33. For example, 1080 / 5.33 is about
                // 202.6, which truncates to 202 px.
                layoutParams.height = (int) (ivBottom.getWidth() / 5.33);
                ivBottom.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                layoutParams2.height = layoutParams.height;
                clBottom.setLayoutParams(layoutParams2);

                ViewGroup.MarginLayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) ivQrCode.getLayoutParams();
                // The QR code is a square 10dp shorter than the strip. At density 3 that is 202 -
                // 30 = 172 px per side.
                layoutParams3.height = layoutParams3.width = layoutParams.height - DensityUtils.dip2px(aty, 10);
                ivQrCode.setLayoutParams(layoutParams3);

                // Only the first material flagged as default is loaded. If none is flagged,
                // ivBottom keeps its layout image.
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    if (clubMaterial.getDefaultPoster()) {
                        ImageUtils.loadUrl(clubMaterial.getResourceUrl(), ivBottom);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Adds every club background URL to the poster's pictures list, which must be mutable. That
     * list is what the background picker later receives. Nothing is added if the screen is
     * finishing, the response is empty or no poster is loaded.
     */
    public void getPosterBg() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.TrainPlanCourse.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(isFinishing()){
                    return;
                }
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if (posterMaterial == null) return;
                if (trainPlanCoursePoster == null) return;
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    trainPlanCoursePoster.getPictures().add(clubMaterial.getResourceUrl());
                }
            }
        });
    }

    /**
     * Hides the two edit links so they are not captured, then snapshots clContent. The image is
     * saved as a PNG named after the course id, for example 123.png, so saving the same course
     * again reuses the name. After the media scan and a toast, the links are restored and the save
     * is reported.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        tvChangeMotto.setVisibility(View.GONE);
        tvChangeMottoBg.setVisibility(View.GONE);
        Bitmap bitmap = Utils.viewShot(clContent);
        String imageName = trainPlanCourseDetail.getTrainPlanCourse().getId() + ".png";
        String imagePath = FileUtils.getSavePath("Tortelin") + "/" + imageName;
        PhotoUtils.savePhotoToSDCard(bitmap, imagePath, imageName);
        PhotoUtils.scanImage(aty, imagePath);
        ViewInject.toast("已保存到本地");
        tvChangeMotto.setVisibility(View.VISIBLE);
        tvChangeMottoBg.setVisibility(View.VISIBLE);
        clickStatistic(SubType.SAVE.value());
    }

    /**
     * Registers for EventBus before the data check; onDestroy unregisters, including when the
     * check fails and the screen finishes early.
     */
    @Override
    public void initData() {
        super.initData();
        pageTitle = "训练海报分享";
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            trainPlanCoursePoster = bundle.getParcelable("trainPlanCoursePoster");
        }

        // Without course details nothing on the poster can be built, so the screen shows an error
        // and closes before the motto is loaded.
        if (trainPlanCourseDetail == null) {
            ViewInject.toastError("数据错误");
            aty.finish();
            return;
        }

        // createList runs before query, and query must return at least one motto for get(0) to
        // succeed.
        mottoDao = new MottoDao();
        mottoDao.createList();

        tvMotto.setText(mottoDao.query().get(0).getMotto());
    }

    /**
     * Sets default club and trainee values, picks the preview or network path, then loads the
     * bottom strip and the saved layout mode. On the network path these defaults are overwritten
     * by initUI once the poster data arrives.
     */
    @Override
    public void initWidget() {
        super.initWidget();

        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivClub, R.mipmap.ic_logo);
        tvClubName.setText(UserInfoManager.getInstance().getClubName());
        if (trainPlanCourseDetail.getTraineeInfo() != null) {
            ImageUtils.loadUrlWithCircle(trainPlanCourseDetail.getTraineeInfo().getPhoto(), rivHead, R.mipmap.ic_logo);
            tvName.setText(trainPlanCourseDetail.getTraineeInfo().getName());
        } else {
            rivHead.setImageResource(R.mipmap.ic_logo);
            tvName.setText("");
        }

        // An id of -1 means a preview: the background is the trainee photo, the background and
        // style pickers are hidden, the overlay is off and a fixed QR image is used. The trainee
        // info must be present on this path.
        if (trainPlanCourseDetail.getTrainPlanCourse().getId() == -1) {
            tvPreview.setVisibility(View.VISIBLE);
            llChangeBg.setVisibility(View.GONE);
            ImageUtils.loadUrl(trainPlanCourseDetail.getTraineeInfo().getPhoto(), ivBg, R.mipmap.ic_default_photo);
            llChangeStyle.setVisibility(View.GONE);
            maskType = 0;
            setMask();
            ivQrCode.setImageResource(R.mipmap.ic_qr_code_customer_service);
            el.dismiss();
            initUI();
        } else {
            tvPreview.setVisibility(View.GONE);
            getData();
        }

        // Called on both paths, because the bottom strip does not depend on the poster data.
        getBottomPoster();

        currentMode = localConfig.getTrainingMode();
        setMode();

        binding.ivBack.setOnClickListener(this::onViewClicked);
        llChangeBg.setOnClickListener(this::onViewClicked);
        llChangeStyle.setOnClickListener(this::onViewClicked);
        llMask.setOnClickListener(this::onViewClicked);
        tvChangeMotto.setOnClickListener(this::onViewClicked);
        tvDataMode.setOnClickListener(this::onViewClicked);
        tvMotoMode.setOnClickListener(this::onViewClicked);
        ivWechatTimeline.setOnClickListener(this::onViewClicked);
        tvWechatTimeline.setOnClickListener(this::onViewClicked);
        ivWechat.setOnClickListener(this::onViewClicked);
        tvWechat.setOnClickListener(this::onViewClicked);
        ivSave.setOnClickListener(this::onViewClicked);
        tvSave.setOnClickListener(this::onViewClicked);
        binding.ivSetting.setOnClickListener(this::onViewClicked);
    }

    /**
     * Cancels the running label animation and drops the EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * When TrainingResultCreatePosterDataActivity is on the activity stack, the event is left for
     * that screen and this one ignores it. Otherwise a local photo becomes the background with no
     * overlay, and the colour picker is shown so the user can add one.
     */
    @Subscribe
    public void onEvent(SelectLocalPhotoForPosterEvent event) {
        if (KJActivityStack.create().findActivity(TrainingResultCreatePosterDataActivity.class) != null) {
            return;
        }
        ivBg.setImageBitmap(PhotoUtils.getBitmapFromPath(event.getData(), 1));
        maskType = 0;
        llMask.setVisibility(View.VISIBLE);
        setMask();
        setMode();
    }

    /**
     * Runs after returning from the settings screen opened via iv_setting, and only when poster
     * data exists to redraw.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (needUpdate && trainPlanCoursePoster != null) {
            needUpdate = false;
            initUI();
        }
    }

    /**
     * Like the local-photo event, this is ignored while the data poster screen is on the stack.
     * The overlay is chosen by a substring of the URL, checked in order, so a URL containing both
     * "blue" and "pink" gets type 1. A URL with none of the three words gets no overlay and shows
     * the colour picker.
     */
    @Subscribe
    public void onEvent(SelectPhotoForPosterEvent event) {
        if (KJActivityStack.create().findActivity(TrainingResultCreatePosterDataActivity.class) != null) {
            return;
        }
        ImageUtils.loadUrl(event.getData(), ivBg, R.mipmap.ic_default_photo);
        llMask.setVisibility(View.GONE);
        if (event.getData().contains("blue")) {
            maskType = 1;
        } else if (event.getData().contains("purple")) {
            maskType = 2;
        } else if (event.getData().contains("pink")) {
            maskType = 3;
        } else {
            maskType = 0;
            llMask.setVisibility(View.VISIBLE);
        }
        setMask();
        setMode();
    }

    /**
     * Single click handler for all controls wired in initWidget, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
            case R.id.tv_save:
                requestStoragePermission();
                break;
            case R.id.iv_setting:
                needUpdate = true;
                showActivity(aty, SettingTrainingPosterActivity.class);
                break;
            // The timeline pair passes 1 and the other share pair passes 0 to Utils.wxShare. Both
            // hide the edit links around the snapshot so they stay out of the shared image.
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
                tvChangeMotto.setVisibility(View.GONE);
                tvChangeMottoBg.setVisibility(View.GONE);
                Utils.wxShare(1, Utils.viewShot(clContent));
                tvChangeMotto.setVisibility(View.VISIBLE);
                tvChangeMottoBg.setVisibility(View.VISIBLE);
                clickStatistic(SubType.TIMELINE.value());
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                tvChangeMotto.setVisibility(View.GONE);
                tvChangeMottoBg.setVisibility(View.GONE);
                Utils.wxShare(0, Utils.viewShot(clContent));
                tvChangeMotto.setVisibility(View.VISIBLE);
                tvChangeMottoBg.setVisibility(View.VISIBLE);
                clickStatistic(SubType.WECHAT.value());
                break;
            // Needs poster data, and the cast requires pictures to be an ArrayList.
            case R.id.ll_change_bg:
                if (trainPlanCoursePoster == null) {
                    ViewInject.toastError("数据未加载");
                    return;
                }
                ImageListActivity2.getNewInstance(aty, (ArrayList<String>) trainPlanCoursePoster.getPictures());
                break;
            case R.id.ll_change_style:
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 15));
                mNormalPopup.show(view);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            // The picker reports its colour type, which is stored in maskType before the overlay
            // and layout are redrawn.
            case R.id.ll_mask:
                new PopColorPick(aty, new CallBack() {
                    @Override
                    public void finish(int type) {
                        super.finish(type);
                        maskType = type;
                        setMask();
                        setMode();
                    }
                }).showAsDropDown(llMask, -DensityUtils.dip2px(aty, 70), 0);
                Utils.hideBottomUIMenu(getWindow());
                break;
            // The chosen motto comes back as a SelectMottoEvent.
            case R.id.tv_change_motto:
                showActivity(aty, TrainingResultPosterMottoActivity.class);
                break;
            // The mode is saved so this screen reopens in the same layout next time.
            case R.id.tv_data_mode:
                currentMode = 0;
                localConfig.setTrainingMode(0);
                PreferUtils.setLocalConfig(localConfig);
                setMode();
                break;
            case R.id.tv_moto_mode:
                currentMode = 1;
                localConfig.setTrainingMode(1);
                PreferUtils.setLocalConfig(localConfig);
                setMode();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the layout binding and copies each view reference into a field. This must run
     * before any method that reads those fields.
     */
    @Override
    public void setRootView() {
        binding = TrainingResultShare2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        llChangeBg = binding.llChangeBg;
        ivBg = binding.ivBg;
        rivClub = binding.rivClub;
        tvClubName = binding.tvClubName;
        ivQrCode = binding.ivQrCode;
        rivHead = binding.rivHead;
        tvName = binding.tvName;
        clContent = binding.clContent;
        tvDataMode = binding.tvDataMode;
        tvMotoMode = binding.tvMotoMode;
        tvDate = binding.tvDate;
        tvCourseNum = binding.tvCourseNum;
        tvActionType = binding.tvActionType;
        tvCal = binding.tvCal;
        tvFood = binding.tvFood;
        tvMonthTotalCal = binding.tvMonthTotalCal;
        clDataMode = binding.clDataMode;
        tvMotto = binding.tvMotto;
        tvMottoCal = binding.tvMottoCal;
        tvMottoTotalCal = binding.tvMottoTotalCal;
        tvMottoCourseNum = binding.tvMottoCourseNum;
        clMottoMode = binding.clMottoMode;
        ivWechatTimeline = binding.ivWechatTimeline;
        tvWechatTimeline = binding.tvWechatTimeline;
        ivWechat = binding.ivWechat;
        tvWechat = binding.tvWechat;
        ivSave = binding.ivSave;
        tvSave = binding.tvSave;
        ivBg1 = binding.ivBg1;
        ivBg2 = binding.ivBg2;
        ivBg3 = binding.ivBg3;
        ivBg4 = binding.ivBg4;
        llMask = binding.llMask;
        llChangeStyle = binding.llChangeStyle;
        vMask = binding.vMask;
        tvChangeMottoBg = binding.tvChangeMottoBg;
        tvChangeMotto = binding.tvChangeMotto;
        tvPreview = binding.tvPreview;
        el = binding.el;
        clBottom = binding.clBottom;
        ivBottom = binding.ivBottom;
        vLine = binding.vLine;
        vLine2 = binding.vLine2;
        vLine3 = binding.vLine3;
    }

    /**
     * Passes an already built poster along with the details. initData reads it from the extras,
     * which gives the preview path (course id -1), where nothing is fetched, its data.
     */
    public static void getNewInstance(Activity activity, TrainPlanCourseDetail trainPlanCourseDetail, TrainPlanCoursePoster trainPlanCoursePoster) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putParcelable("trainPlanCoursePoster", trainPlanCoursePoster);
        ((BaseActivity) activity).showActivity(activity, TrainingResultCreatePosterActivity2.class, bundle);
    }

    /**
     * Replaces the motto text. Unlike the photo events, it does not check for the data poster
     * screen first.
     */
    @Subscribe
    public void onEvent(SelectMottoEvent event) {
        tvMotto.setText(event.getMotto());
    }
}
