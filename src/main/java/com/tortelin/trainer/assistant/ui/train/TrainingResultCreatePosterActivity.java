/*
 * Builds a shareable poster for a finished training course from the TrainPlanCourseDetail extra.
 * It shows the club logo and name, the trainee's photo and name, the strength level, duration,
 * average heart rate and kcal. getData then fetches TrainingResultPosterData to fill the plan and
 * course text and a QR code. That data also gates the change-background action, which opens a
 * picture list; the chosen picture comes back through one of two EventBus events that replace the
 * background. Saving snapshots the poster layout and shows the dialog from getWxShareDialog, whose
 * finish callback writes the snapshot as a PNG and scans it into the media store.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainingResultShareBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainingResultPosterData;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageListActivity2;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class TrainingResultCreatePosterActivity extends BaseActivity {
    LinearLayout llChangeBg;
    LinearLayout llSavePoster;
    ImageView ivBg;
    RoundedImageView rivClub;
    TextView tvClubName;
    ImageView ivQrCode;
    TextView tvMin;
    TextView tvCal;
    TextView tvHeartRate;
    TextView tvStrength;
    TextView tvCourseName;
    TextView tvPlanName;
    RoundedImageView rivHead;
    TextView tvName;
    ConstraintLayout clContent;


    /**
     * Starts TrainingResultCreatePosterActivity2 rather than this class, passing the detail under
     * the same key this class's initData reads.
     */
    public static void getNewInstance(Activity context, TrainPlanCourseDetail trainPlanCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        ((BaseActivity) context).showActivity(context, TrainingResultCreatePosterActivity2.class, bundle);
    }

    TrainPlanCourseDetail trainPlanCourseDetail;

    /**
     * The bitmap is taken of clContent as drawn at this moment, so the background and QR code
     * appear only if they have loaded by then. The file is named after the course ID, for example
     * 123.png, so saving the same course again writes to the same path.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        Bitmap bitmap = Utils.viewShot(clContent);
        UIHelper.create().getWxShareDialog(aty, bitmap, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                String photoName = trainPlanCourseDetail.getTrainPlanCourse().getId() + ".png";
                String savePath = FileUtils.getSavePath("Tortelin") + "/" + photoName;
                PhotoUtils.savePhotoToSDCard(bitmap, savePath, photoName);
                PhotoUtils.scanImage(aty, savePath);
                ViewInject.toast("已保存到本地");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens before the extras check, so it stays balanced by the unregister in
        // onDestroy even when the screen closes for missing data.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlanCourseDetail = extras.getParcelable("trainPlanCourseDetail");
        }
        // Without a course detail there is nothing to draw, so the screen reports an error and
        // closes.
        if (trainPlanCourseDetail == null) {
            ViewInject.toastError("数据错误");
            aty.finish();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // The club and trainee images fall back to the app logo; a missing trainee also clears the
        // name.
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivClub, R.mipmap.ic_logo);
        tvClubName.setText(UserInfoManager.getInstance().getClubName());

        if (trainPlanCourseDetail.getTraineeInfo() != null) {
            ImageUtils.loadUrlWithCircle(trainPlanCourseDetail.getTraineeInfo().getPhoto(), rivHead, R.mipmap.ic_logo);
            tvName.setText(trainPlanCourseDetail.getTraineeInfo().getName());
        } else {
            rivHead.setImageResource(R.mipmap.ic_logo);
            tvName.setText("");
        }

        if (trainPlanCourseDetail.getTrainPlanCourse() != null) {

            // Shows a dimmed 强度 label above the level with 级 appended, so level 3 renders as 3级.
            tvStrength.setText(new SpanUtils().append("强度\n").setForegroundColor(aty.getResources().getColor(R.color.colorWhite80)).append(trainPlanCourseDetail.getTrainPlanCourse().getLevel() + "级").setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).create());

            // Gives the duration in whole minutes: actualCostTime when present, otherwise the span
            // from start to completion time in seconds. Both are divided by 60 with integer
            // division, so 150 gives 2.
            int cost = 0;
            if (trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime() == null) {
                cost = DateUtils.getDurationSec(trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), trainPlanCourseDetail.getTrainPlanCourse().getCompleteTime()) / 60;
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime() != null) {
                cost = trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime().intValue() / 60;
            }

            tvMin.setText(new SpanUtils().append(cost + "").setBold().setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).setFontSize(28, true)
                    .append("\nmin").setFontSize(19, true)
                    .create());
            // Heart rate and kcal show -- when null or not positive, and keep their unit line
            // either way.
            if (trainPlanCourseDetail.getTrainPlanCourse().getAveHeartRate() != null && trainPlanCourseDetail.getTrainPlanCourse().getAveHeartRate().intValue() > 0) {
                tvHeartRate.setText(new SpanUtils().append(trainPlanCourseDetail.getTrainPlanCourse().getAveHeartRate() + "").setBold().setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).setFontSize(28, true)
                        .append("\nbpm").setFontSize(19, true)
                        .create());
            } else {
                tvHeartRate.setText(new SpanUtils().append("--").setBold().setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).setFontSize(28, true)
                        .append("\nbpm").setFontSize(19, true)
                        .create());
            }
            // The kcal figure comes from getHiit.
            if (trainPlanCourseDetail.getTrainPlanCourse().getHiit() != null && trainPlanCourseDetail.getTrainPlanCourse().getHiit().intValue() > 0) {
                tvCal.setText(new SpanUtils().append(trainPlanCourseDetail.getTrainPlanCourse().getHiit() + "").setBold().setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).setFontSize(28, true)
                        .append("\nkcal").setFontSize(19, true)
                        .create());
            } else {
                tvCal.setText(new SpanUtils().append("--").setBold().setForegroundColor(aty.getResources().getColor(R.color.colorWhite)).setFontSize(28, true)
                        .append("\nkcal").setFontSize(19, true)
                        .create());
            }

            // Poster text and the QR code are fetched only when the course object exists;
            // otherwise trainingResultPosterData stays null and the change-background action
            // refuses to run.
            getData();
        }

        // The back button has no field of its own, so its listener is set through the binding
        // directly.
        binding.ivBack.setOnClickListener(commonClickListener);
        llChangeBg.setOnClickListener(commonClickListener);
        llSavePoster.setOnClickListener(commonClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 训练战绩海报数据
    TrainingResultPosterData trainingResultPosterData;

    private void getData() {

        // The progress dialog is closed in onFinish whether or not parsing succeeds.
        showProgressDialog();

        TrainPlanRequest.getInstance().getPoster(aty, trainPlanCourseDetail.getTrainPlanCourse().getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                // Skips the update if the view fields have not been bound.
                if (tvPlanName == null) return;

                // The parsed data is kept so that onViewClicked can hand its pictures to the
                // background picker.
                trainingResultPosterData = JsonUtils.object(content, TrainingResultPosterData.class);
                tvPlanName.setText(trainingResultPosterData.getCourseDetail());
                // Joins the course name, the action count and the start time formatted as month,
                // day and 24-hour time. For example, course A with 8 actions gives A x 8个动作 ｜
                // followed by that time.
                tvCourseName.setText(trainingResultPosterData.getPlanCourse().getName() + " x " + trainingResultPosterData.getActionCount() + "个动作" + " ｜ " + DateUtils.timestamp2Str(trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), "MM月dd日 HH:mm"));
                try {
                    // Encodes a summary link for the plan course ID, with a token from
                    // CipherUtils, as a 200 by 200 QR bitmap. If encoding throws WriterException,
                    // the stack trace is printed and the QR view keeps its old image.
                    ivQrCode.setImageBitmap(QrCodeUtils.makeQRImage("https://www.trainer-app.example/web/trainCourseSummary/" + trainingResultPosterData.getPlanCourse().getId() + "?token=" + CipherUtils.getViewRptToken(trainingResultPosterData.getPlanCourse().getId()) + "&isWxApp=true", 200, 200));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(SelectLocalPhotoForPosterEvent event) {
        // A locally picked background arrives as a file path and is decoded to a bitmap. The
        // picked-URL case below loads through ImageUtils with a default-photo placeholder.
        ivBg.setImageBitmap(PhotoUtils.getBitmapFromPath(event.getData(), 1));
    }

    @Subscribe
    public void onEvent(SelectPhotoForPosterEvent event) {
        ImageUtils.loadUrl(event.getData(), ivBg, R.mipmap.ic_default_photo);
    }

    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_change_bg:
                // The picture list comes from the poster data, so this action waits until getData
                // has succeeded.
                if (trainingResultPosterData == null) {
                    ViewInject.toastError("数据未加载");
                    return;
                }
                // The raw cast needs getPictures to return an ArrayList at runtime; any other List
                // type throws ClassCastException.
                ImageListActivity2.getNewInstance(aty, (ArrayList) trainingResultPosterData.getPictures());
                break;
            case R.id.ll_save_poster:
                // The save itself happens in getStoragePermission, not here.
                requestStoragePermission();
                break;
        }
    }

    private TrainingResultShareBinding binding;

    @Override
    public void setRootView() {
        // Binds the layout and copies its views into the fields used by initWidget, getData and
        // the event handlers.
        binding = TrainingResultShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        llChangeBg = binding.llChangeBg;
        llSavePoster = binding.llSavePoster;
        ivBg = binding.ivBg;
        rivClub = binding.rivClub;
        tvClubName = binding.tvClubName;
        ivQrCode = binding.ivQrCode;
        tvMin = binding.tvMin;
        tvCal = binding.tvCal;
        tvHeartRate = binding.tvHeartRate;
        tvStrength = binding.tvStrength;
        tvCourseName = binding.tvCourseName;
        tvPlanName = binding.tvPlanName;
        rivHead = binding.rivHead;
        tvName = binding.tvName;
        clContent = binding.clContent;
    }
}
