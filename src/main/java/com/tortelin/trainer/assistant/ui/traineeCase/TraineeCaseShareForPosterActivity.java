/*
 * Shows a trainee's before/after body comparison as one scrollable poster, and lets the user share
 * it to WeChat, save it to the device, or add it to or remove it from the case library. The screen
 * starts from one of two inputs: a pair of body checks, from which it builds the photo pairs, the
 * metric differences and a new TraineeComparePosterSample; or a sample that was already built,
 * which it shows as given. The sample's sampleId holds the shared state that decides whether the
 * collect button adds or removes. Adding goes through the tag screen, whose TraineeCaseTagEvent
 * triggers the save request, then an upload of the captured poster, then a setMainPicture call
 * with the upload result.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseDataCompareForPosterAdapter;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseShareImageForPosterAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeCaseShareForPosterBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheckSamplePoster;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.domain.traineeCase.ComparePictures;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.domain.traineeCase.TraineeComparePosterSample;
import com.tortelin.trainer.assistant.enums.BizType;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.enums.SubType;
import com.tortelin.trainer.assistant.events.traineeCase.RefreshTraineeCaseListEvent;
import com.tortelin.trainer.assistant.events.traineeCase.TraineeCaseTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The poster is captured from the NestedScrollView nsv, so everything inside it, including the
 * bottom image, is what gets shared, saved or uploaded.
 */
public class TraineeCaseShareForPosterActivity extends BaseActivity {
    /**
     * Replaced in initData by the extra, and rebuilt in the body-check path so that its compare
     * lists are the adapters' own list objects.
     */
    TraineeComparePosterSample traineeComparePosterSample = new TraineeComparePosterSample();
    TraineeCaseDataCompareForPosterAdapter mDataCompareAdapter;
    TraineeCaseShareImageForPosterAdapter mPhotoCompareAdapter;
    /**
     * Holds all 17 metrics, hidden ones included; only rows marked shown are copied into the data
     * adapter, and the full list is stored as allCompareData.
     */
    List<DataCompare> dataCompares = new ArrayList<>();
    ClubTraineeInfo clubTraineeInfo;
    TraineeBodyCheckSamplePoster checkSamplePoster;
    Long simpleId;
    /**
     * Folder for the temporary tem.png poster that uploadImage writes and deletes once the upload
     * finishes.
     */
    private final String filePath = FileUtils.getPrivateSavePath();

    private TraineeCaseShareForPosterBinding binding;

    RecyclerView rvPhoto;
    RecyclerView rvData;
    TextView tvComment;
    LinearLayout llComment;
    NestedScrollView nsv;
    ImageView ivBottom;
    TextView tvReportTitle;
    TextView tvSubTitle;
    TextView tvCollect;
    LinearLayout llAddCase;
    ImageView ivCollect;

    /**
     * Opens the screen with a sample that was already built; no checkSamplePoster extra is put, so
     * initData takes the sample branch.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, TraineeComparePosterSample sample) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("traineeComparePosterSample", sample);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseShareForPosterActivity.class, bundle);
    }

    /**
     * Opens the screen with a pair of body checks; initData builds the whole comparison from them.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, TraineeBodyCheckSamplePoster checkSamplePoster) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("checkSamplePoster", checkSamplePoster);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseShareForPosterActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        // initData reads these cached views, so they must be set before it runs.
        binding = TraineeCaseShareForPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        rvPhoto = binding.rvPhoto;
        rvData = binding.rvData;
        tvComment = binding.tvComment;
        llComment = binding.llComment;
        nsv = binding.nsv;
        ivBottom = binding.ivBottom;
        tvReportTitle = binding.getRoot().findViewById(R.id.tv_report_title);
        tvSubTitle = binding.tvSubTitle;
        tvCollect = binding.tvCollect;
        llAddCase = binding.llAddCase;
        ivCollect = binding.ivCollect;
    }

    @Override
    public void initData() {
        super.initData();
        this.pageTitle = "体态对比";
        // Registration lets onEvent receive the tag screen's result; onDestroy removes it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            simpleId = bundle.getLong("simpleId");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            // Each getNewInstance puts only one of these two keys, so the other one reads as null,
            // and that null picks the branch below.
            traineeComparePosterSample = bundle.getParcelable("traineeComparePosterSample");
            checkSamplePoster = bundle.getParcelable("checkSamplePoster");
        }

        // The adapters start without data, and setPhotoData then adds straight into getData(), so
        // that list has to be mutable.
        mPhotoCompareAdapter = new TraineeCaseShareImageForPosterAdapter(null);
        rvPhoto.setLayoutManager(new LinearLayoutManager(aty));
        rvPhoto.setAdapter(mPhotoCompareAdapter);

        mDataCompareAdapter = new TraineeCaseDataCompareForPosterAdapter(null);
        rvData.setLayoutManager(new LinearLayoutManager(aty));
        rvData.setAdapter(mDataCompareAdapter);

        // A body-check pair wins over a passed sample; this path never shows a note.
        if (checkSamplePoster != null) {
            setPhotoData();
            llComment.setVisibility(View.GONE);
            tvReportTitle.setText("体态对比");
            tvSubTitle.setText( checkSamplePoster.getChangeDay() + "天效果对比");

            // setPhotoData has already filled the adapter lists, and passing those same lists
            // makes the saved sample hold exactly the pictures and changed rows on screen.
            traineeComparePosterSample = new TraineeComparePosterSample();
            traineeComparePosterSample.setMainTitle("体态对比");
            traineeComparePosterSample.setSubTitle(checkSamplePoster.getChangeDay() + "天效果对比");
            traineeComparePosterSample.setCompareData(mDataCompareAdapter.getData());
            traineeComparePosterSample.setComparePictures(mPhotoCompareAdapter.getData());
            traineeComparePosterSample.setTraineeId(clubTraineeInfo.getId());
            traineeComparePosterSample.setFromDate(checkSamplePoster.getFromDate());
            traineeComparePosterSample.setToDate(checkSamplePoster.getToDate());
            traineeComparePosterSample.setTraineeId(clubTraineeInfo.getId());
            traineeComparePosterSample.setAllCompareData(dataCompares);
        } else if (traineeComparePosterSample != null) {
            tvReportTitle.setText(traineeComparePosterSample.getMainTitle());
            if (TextUtils.isEmpty(traineeComparePosterSample.getSubTitle())) {
                tvSubTitle.setText("");
            } else {
                tvSubTitle.setText(traineeComparePosterSample.getSubTitle());
            }
            // A note counts as absent when it is empty or is the literal text "null".
            if (TextUtils.isEmpty(traineeComparePosterSample.getNote()) || traineeComparePosterSample.getNote().equals("null")) {
                llComment.setVisibility(View.GONE);
            } else {
                tvComment.setText(traineeComparePosterSample.getNote());
                llComment.setVisibility(View.VISIBLE);
            }

            mDataCompareAdapter.setNewData(traineeComparePosterSample.getCompareData());
            mPhotoCompareAdapter.setNewData(traineeComparePosterSample.getComparePictures());

            // A sampleId means the sample is already in the case library, so the button shows the
            // remove label that onViewClicked checks to choose between removing and adding.
            if (traineeComparePosterSample.getSampleId() != null) {
                ivCollect.setImageResource(R.mipmap.ic_remove_case);
                tvCollect.setText(R.string.remove_case);
                llAddCase.setBackgroundResource(R.drawable.shape_white_alpha_10_50);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_add_white_small);
                tvCollect.setText(R.string.add_case);
                llAddCase.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            }
        }
        // Both paths take the photo captions' dates from the sample, so the body-check path must
        // have built it first.
        mPhotoCompareAdapter.setBeforeDate(traineeComparePosterSample.getFromDate());
        mPhotoCompareAdapter.setAfterDate(traineeComparePosterSample.getToDate());

        // The lists do not scroll on their own, so the whole poster scrolls inside nsv as one
        // page.
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setHasFixedSize(true);
        rvPhoto.setFocusable(false);
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);
        rvData.setFocusable(false);

        // Asynchronous; the bottom image may appear after the rest of the screen.
        getBottomPoster();
        // Repeats the empty check from setPhotoData so that it also covers the existing-sample
        // path.
        if (mDataCompareAdapter.getData().size() == 0) {
            rvData.setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.VISIBLE);
        }

        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llAddCase.setOnClickListener(this::onViewClicked);
        binding.llEdit.setOnClickListener(this::onViewClicked);
        binding.ivWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.tvWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.ivWechat.setOnClickListener(this::onViewClicked);
        binding.tvWechat.setOnClickListener(this::onViewClicked);
        binding.ivSave.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);
    }

    /**
     * Builds a photo pair for each of the four views, in the order front, left, right, back, then
     * works out the 17 metric differences. A view is included when either check has a photo, so
     * one side of a pair can be empty.
     */
    private void setPhotoData() {
        TraineeBodyCheck2 fromCheck = checkSamplePoster.getFrom();

        TraineeBodyCheck2 toCheck = checkSamplePoster.getTo();

        //正面
        if (!TextUtils.isEmpty(fromCheck.getBodyDimension().getFrontPhoto()) || !TextUtils.isEmpty(toCheck.getBodyDimension().getFrontPhoto())) {
            setData(fromCheck.getCreateTs(), toCheck.getCreateTs(), fromCheck.getBodyDimension().getFrontPhoto(), toCheck.getBodyDimension().getFrontPhoto());
        }

        //左侧面
        if (!TextUtils.isEmpty(fromCheck.getBodyDimension().getLeftSidePhoto()) || !TextUtils.isEmpty(toCheck.getBodyDimension().getLeftSidePhoto())) {
            setData(fromCheck.getCreateTs(), toCheck.getCreateTs(), fromCheck.getBodyDimension().getLeftSidePhoto(), toCheck.getBodyDimension().getLeftSidePhoto());
        }

        //右侧面
        if (!TextUtils.isEmpty(fromCheck.getBodyDimension().getRightSidePhoto()) || !TextUtils.isEmpty(toCheck.getBodyDimension().getRightSidePhoto())) {
            setData(fromCheck.getCreateTs(), toCheck.getCreateTs(), fromCheck.getBodyDimension().getRightSidePhoto(), toCheck.getBodyDimension().getRightSidePhoto());
        }

        //背面
        if (!TextUtils.isEmpty(fromCheck.getBodyDimension().getOppositePhoto()) || !TextUtils.isEmpty(toCheck.getBodyDimension().getOppositePhoto())) {
            setData(fromCheck.getCreateTs(), toCheck.getCreateTs(), fromCheck.getBodyDimension().getOppositePhoto(), toCheck.getBodyDimension().getOppositePhoto());
        }

        // setData adds items without notifying the adapter, so one refresh here covers all four.
        mPhotoCompareAdapter.notifyDataSetChanged();

        // Cleared first so that a second call does not append 17 more rows.
        dataCompares.clear();
        //体重（kg）标准1 体脂率（%）标准2 脂肪量（kg）标准3 肌肉（kg）标准4 骨骼肌（kg）标准5 胸围（cm）标准6 臀围（cm）标准7 肩围（cm）标准8 腰围（cm）标准9  下胸围（cm）标准10 下腹围（cm）标准11 左上臂围（cm）标准12 右上臂围（cm）标准13 左大腿围（cm）标准14 右大腿围（cm）标准15 左小腿围（cm）标准16 右小腿围（cm）标准17
        setShowItem(1, "体重", "kg", fromCheck.getWeight(), toCheck.getWeight());
        // The fat rate is not read from the checks; Utils derives it for each check from that
        // check's fat mass and weight.
        setShowItem(2, "体脂率", "%", Utils.getBodyFatRate(fromCheck.getBodyComposition().getFat(), fromCheck.getWeight()), Utils.getBodyFatRate(toCheck.getBodyComposition().getFat(), toCheck.getWeight()));
        setShowItem(3, "脂肪量", "kg", fromCheck.getBodyComposition().getFat(), toCheck.getBodyComposition().getFat());
        setShowItem(4, "肌肉", "kg", fromCheck.getBodyComposition().getMuscle(), toCheck.getBodyComposition().getMuscle());
        setShowItem(5, "骨骼肌", "kg", fromCheck.getBodyComposition().getSkeletalMuscle(), toCheck.getBodyComposition().getSkeletalMuscle());
        setShowItem(6, "胸围", "cm", fromCheck.getBodyDimension().getBust(), toCheck.getBodyDimension().getBust());
        setShowItem(7, "臀围", "cm", fromCheck.getBodyDimension().getHipline(), toCheck.getBodyDimension().getHipline());
        setShowItem(8, "肩围", "cm", fromCheck.getBodyDimension().getShoulder(), toCheck.getBodyDimension().getShoulder());
        setShowItem(9, "腰围", "cm", fromCheck.getBodyDimension().getWaistline(), toCheck.getBodyDimension().getWaistline());
        setShowItem(10, "下胸围", "cm", fromCheck.getBodyDimension().getLowerBust(), toCheck.getBodyDimension().getLowerBust());
        setShowItem(11, "下腹围", "cm", fromCheck.getBodyDimension().getLowerAbdomen(), toCheck.getBodyDimension().getLowerAbdomen());
        setShowItem(12, "左上臂围", "cm", fromCheck.getBodyDimension().getLeftUpArmGirth(), toCheck.getBodyDimension().getLeftUpArmGirth());
        setShowItem(13, "右上臂围", "cm", fromCheck.getBodyDimension().getRightUpArmGirth(), toCheck.getBodyDimension().getRightUpArmGirth());
        setShowItem(14, "左大腿围", "cm", fromCheck.getBodyDimension().getLeftThighGirth(), toCheck.getBodyDimension().getLeftThighGirth());
        setShowItem(15, "右大腿围", "cm", fromCheck.getBodyDimension().getRightThighGirth(), toCheck.getBodyDimension().getRightThighGirth());
        setShowItem(16, "左小腿围", "cm", fromCheck.getBodyDimension().getLeftCalfGirth(), toCheck.getBodyDimension().getLeftCalfGirth());
        setShowItem(17, "右小腿围", "cm", fromCheck.getBodyDimension().getRightCalfGirth(), toCheck.getBodyDimension().getRightCalfGirth());

        // The adapter list is cleared in place, not replaced, so the sample built in initData
        // keeps pointing at the same list.
        mDataCompareAdapter.getData().clear();

        for (DataCompare dataCompare : dataCompares) {
            // Only metrics with both values present and a change between them reach the poster.
            if (dataCompare.isShow()) mDataCompareAdapter.getData().add(dataCompare);
        }
        mDataCompareAdapter.notifyDataSetChanged();

        if (mDataCompareAdapter.getData().size() == 0) {
            rvData.setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records one metric. With from 70.0 and to 68.5 the difference to − from is −1.5, which goes
     * through Utils.getDecimal(1, …), and the row is shown. With 70.0 and 70.0 the row is kept but
     * hidden. If either value is null, a hidden placeholder of −1 is stored instead. Visibility
     * compares the raw Double values exactly, so any nonzero raw change shows the row.
     */
    private void setShowItem(int type, String title, String unit, Double from, Double to) {
        if (from == null || to == null) {
            dataCompares.add(new DataCompare(title, -1d, unit, false, type));
        } else {
            dataCompares.add(new DataCompare(title, Utils.getDecimal(1, to - from), unit, !to.equals(from), type));
        }
    }

    /**
     * Appends one before/after pair to the adapter's list; the caller calls notifyDataSetChanged
     * afterwards.
     */
    private void setData(Long createTs, Long createTs2, String photo, String photo2) {
        ComparePictures comparePictures = new ComparePictures();
        comparePictures.setFrom(photo);
        comparePictures.setTo(photo2);
        mPhotoCompareAdapter.getData().add(comparePictures);
    }

    /**
     * Each icon and its text label share one case, so both react the same way.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_save:
            case R.id.tv_save:
                requestStoragePermission();
                break;
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
                // The first argument is 1 for the timeline buttons and 0 for the chat buttons; the
                // bitmap is captured from nsv at the moment of the tap.
                Utils.wxShare(1, Utils.getScrollViewBitmap(nsv));
                clickStatistic(SubType.TIMELINE.value());
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                Utils.wxShare(0, Utils.getScrollViewBitmap(nsv));
                clickStatistic(SubType.WECHAT.value());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_case:
                // The mode is read back from the button label, so the remove_case string must
                // contain this text, or removal can never be reached.
                if (tvCollect.getText().toString().contains("移除")) {
                    UIHelper.create().getHintDialog(aty, "提示", "是否从案例库移除？", new CallBack() {
                        @Override
                        public void finish(String content) {
                            super.finish(content);
                            // Removal runs only after the hint dialog's confirm callback.
                            deletePosterSample();
                        }
                    });
                } else {
                    // The tag screen sends its result back as a TraineeCaseTagEvent, and onEvent
                    // does the saving.
                    showActivity(aty, TraineeCaseTagActivity.class);
                }
                break;
            case R.id.ll_edit:
                // Any open poster editor is closed first, so that only one editor holds the
                // current sample.
                KJActivityStack.create().finishActivity(TraineeCaseAddPosterActivity.class);
                TraineeCaseAddPosterActivity.getNewInstance(aty, traineeComparePosterSample, clubTraineeInfo);
                break;
        }
    }

    /**
     * Records a share or save tap under the case business type; the response is ignored.
     */
    private void clickStatistic(int subType) {
        CertifiedTaskRequest.getInstance().clickStatistic(aty, BizType.CASE.value(), subType, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
            }
        });
    }
    /**
     * Copies the chosen share state and tags onto the sample and saves it, 150 ms later, through a
     * Handler on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeCaseTagEvent traineeCaseTagEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                traineeComparePosterSample.setSharedState(traineeCaseTagEvent.getShareState());
                traineeComparePosterSample.setTags(traineeCaseTagEvent.getTags());
                addTraineeCase();
            }
        }, 150);
    }

    /**
     * On success the response body is parsed as the new sample id. It must be stored before
     * uploadImage, because setMainPicture sends that id. A body that is not a number makes
     * Long.parseLong throw in the callback.
     */
    private void addTraineeCase() {
        showProgressDialog();
        TraineeCaseRequest.getInstance().saveComparePosterSample(aty, traineeComparePosterSample, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // After the screen starts closing, the view updates and the upload are skipped.
                if (isFinishing()) return;
                traineeComparePosterSample.setSampleId(Long.parseLong(json));
                ViewInject.toast("收藏成功！您可以在 首页-客户案例 查看");

                ivCollect.setImageResource(R.mipmap.ic_remove_case);
                tvCollect.setText(R.string.remove_case);
                llAddCase.setBackgroundResource(R.drawable.shape_white_alpha_10_50);
                // Lets any case list refresh to include the new sample.
                EventBus.getDefault().post(new RefreshTraineeCaseListEvent());

                //上传海报
                uploadImage();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish closes the progress dialog whether or not the request succeeded.
                dialogDismiss();
            }
        });
    }

    /**
     * Removes the saved sample by its id; clearing the id afterwards makes the next tap add the
     * sample again.
     */
    private void deletePosterSample() {
        showProgressDialog();
        TraineeCaseRequest.getInstance().deletePosterSample(aty, traineeComparePosterSample.getSampleId(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (isFinishing()) return;
                ViewInject.toast("移除成功！");

                ivCollect.setImageResource(R.mipmap.ic_add_white_small);
                tvCollect.setText(R.string.add_case);
                llAddCase.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                traineeComparePosterSample.setSampleId(null);
                EventBus.getDefault().post(new RefreshTraineeCaseListEvent());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Links the uploaded poster to the saved sample, using the string the upload returns; the
     * response is ignored.
     */
    private void setMainPicture(String photo) {
        TraineeCaseRequest.getInstance().setMainPicture(aty, traineeComparePosterSample.getSampleId(), photo, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
            }
        });
    }

    /**
     * 上传海报
     */
    private void uploadImage() {
        // The bottom image is hidden only while the poster is captured for upload and then shown
        // again, so the uploaded copy has no bottom image, while shared or saved copies keep it.
        showUploadProgressDialog();
        boolean ibBottomVisibility = false;
        if (ivBottom.getVisibility() == View.VISIBLE) {
            ivBottom.setVisibility(View.GONE);
            ibBottomVisibility = true;
        }
        // Each upload overwrites the same tem.png.
        FileUtils.bitmapToFile(Utils.getScrollViewBitmap(nsv), filePath, "tem.png");
        if (ibBottomVisibility) ivBottom.setVisibility(View.VISIBLE);
        // The error and finish callbacks switch to the UI thread through runOnUiThread before
        // touching dialogs or toasts.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) return;
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }
                });
            }

            @Override
            public void progress(long currentSize, long totalSize) {
                super.progress(currentSize, totalSize);
                // Percentage in long arithmetic, multiplied before dividing, so 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                setUploadProgress(currentSize * 100 / totalSize, aty.getString(R.string.uplaod_sign_img));
            }

            @Override
            public void finish(final String content) {
                super.finish(content);
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The temporary file is deleted only after a successful upload, and then
                        // the poster is linked to the sample.
                        uploadDialogDismiss();
                        FileUtils.deleteFile(filePath + "/tem.png");
                        setMainPicture(content);
                    }
                });
            }
        });
    }

    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        Bitmap bitmap = Utils.getScrollViewBitmap(nsv);
        String fileName = clubTraineeInfo.getId() + ".png";
        String path = FileUtils.getSavePath("TrainerApp") + "/" + fileName;
        PhotoUtils.savePhotoToSDCard(bitmap, path, fileName);
        PhotoUtils.scanImage(aty, path);

        ViewInject.toast("已保存到本地");
        clickStatistic(SubType.SAVE.value());
    }

    /**
     * Fetches the bottom poster materials and shows the first one flagged as default. If none is
     * flagged, the image stays hidden. The height is the current width divided by 5.333 and
     * truncated to int, so a width of 1080 gives 202.
     */
    public void getBottomPoster() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (isFinishing()) return;
                PosterMaterial posterMaterial = JsonUtils.object(json, PosterMaterial.class);
                // A response that cannot be parsed leaves the bottom image in its current state.
                if (posterMaterial == null) return;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBottom.getLayoutParams();
                layoutParams.height = (int) (ivBottom.getWidth() / 5.333);
                ivBottom.setLayoutParams(layoutParams);
                ivBottom.setVisibility(View.VISIBLE);

                boolean flag = false;
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    if (clubMaterial.getDefaultPoster()) {
                        flag = true;
                        ImageUtils.loadUrl(clubMaterial.getResourceUrl(), ivBottom);
                        break;
                    }
                }

                if (!flag) ivBottom.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so that no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
