/*
 * Builds a shareable before/after poster for a trainee. The poster comes either from the intent
 * extras or from a server request by simpleId. Its front, side and back photo pairs become
 * comparison rows, and its body measurements become up to seventeen differences split across two
 * lists. The whole scroll view is then rendered to a bitmap to share or save. Settings-popup
 * actions return through EventBus events, which rebuild the lists and re-run editUI after a 200 ms
 * delay so layout has settled. Which metrics are shown is stored as a concatenated name string in
 * a LocalDataCompare record looked up by simpleId.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseDataCompareAdapter;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseShareImageAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeCaseShareBinding;
import com.tortelin.trainer.assistant.db.dao.LocalDataCompareDao;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheckSamplePoster;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateItem;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.domain.traineeCase.LocalDataCompare;
import com.tortelin.trainer.assistant.enums.BizType;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.enums.SubType;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.traineeCase.UpdateComparePhotoEvent;
import com.tortelin.trainer.assistant.events.traineeCase.UpdateTraineeCaseShowDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageListActivity2;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateCreateCompareActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeCaseShareActivity extends BaseActivity {

    /**
     * simpleId is 0 when the poster arrives as a parcelable, because that launcher never puts the
     * key and Bundle.getLong defaults to 0. traineeId equal to -1 switches the screen into preview
     * mode.
     */
    Long simpleId, traineeId;
    TraineeBodyCheckSamplePoster traineeBodyCheckSamplePoster;

    ImageView ivBack;
    LinearLayout llSetting;
    ImageView ivBg;
    RoundedImageView rivClub;
    TextView tvClubName;
    TextView tvTitle;
    RecyclerView rv;
    RecyclerView rvVal1;
    View vLine;
    RecyclerView rvVal2;
    ConstraintLayout clContent;
    RelativeLayout rlContent;
    NestedScrollView nsv;
    TextView tvPreview;
    ImageView ivBottom;
    EmptyLayout el;
    LinearLayout llPhoto;
    TraineeCaseShareImageAdapter mTraineeCaseShareImageAdapter;
    /**
     * One row per photo angle, holding before and after pictures. UpdateComparePhotoEvent replaces
     * this reference, so later edits start from the latest rows.
     */
    List<StaticEvaluateDiffItem> staticEvaluateDiffItems = new ArrayList<>();
    /**
     * Metric differences kept in a fixed order from 1 to 17, including hidden ones. setList picks
     * out only the shown items for display.
     */
    List<DataCompare> dataCompares = new ArrayList<>();
    TraineeCaseDataCompareAdapter mDataCompareAdapter1;
    TraineeCaseDataCompareAdapter mDataCompareAdapter2;
    private QMUIPopup mNormalPopup;
    /**
     * Starts with three fixed background URLs; getPosterBg appends the club's own materials after
     * them. The whole list is handed to the background picker.
     */
    List<String> pictures = new ArrayList<>();
    /**
     * Its content string is the concatenation of the names of shown metrics, and setShowItem reads
     * it to decide visibility.
     */
    LocalDataCompare localDataCompare;
    LocalDataCompareDao localDataCompareDao;

    @Override
    public void initData() {
        // Registration is balanced by the unregister call in onDestroy.
        super.initData();
        pageTitle = "客户案例分享";
        EventBus.getDefault().register(this);

        localDataCompareDao = new LocalDataCompareDao();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            simpleId = bundle.getLong("simpleId");
            traineeId = bundle.getLong("traineeId");
            traineeBodyCheckSamplePoster = bundle.getParcelable("traineeBodyCheckSamplePoster");
        }


        // Must be loaded before setData runs, because setShowItem reads its content for every
        // metric.
        localDataCompare = localDataCompareDao.query(simpleId);

        mTraineeCaseShareImageAdapter = new TraineeCaseShareImageAdapter(staticEvaluateDiffItems);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mTraineeCaseShareImageAdapter);

        // Both adapters start without data; setList fills their lists directly and then notifies
        // them.
        mDataCompareAdapter1 = new TraineeCaseDataCompareAdapter(null);
        rvVal1.setLayoutManager(new LinearLayoutManager(this));
        rvVal1.setAdapter(mDataCompareAdapter1);

        mDataCompareAdapter2 = new TraineeCaseDataCompareAdapter(null);
        rvVal2.setLayoutManager(new LinearLayoutManager(this));
        rvVal2.setAdapter(mDataCompareAdapter2);
        // These three entries always come first in the picker; server materials are appended after
        // them.
        pictures.add("https://cdn.example/icon/bg-sample1.png");
        pictures.add("https://cdn.example/icon/bg-sample2.png");
        pictures.add("https://cdn.example/icon/bg-sample3.png");

        // With an id of 0 the parcelable poster is already present, so it is rendered at once;
        // otherwise the poster is fetched and rendered in the response.
        if (simpleId == 0) {
            init();
        } else {
            getData();
        }

        // Preview mode shows the preview label and hides the settings entry. The trainee's own
        // photo is loaded as the background after 300 ms, and this path reads the poster from the
        // extras.
        if (traineeId == -1) {
            tvPreview.setVisibility(View.VISIBLE);
            llSetting.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageUtils.loadUrl(traineeBodyCheckSamplePoster.getTraineePhoto(), ivBg);
                }
            }, 300);
        } else {
            tvPreview.setVisibility(View.GONE);
        }
        // Both poster requests run independently of getData. The bottom-poster response ends with
        // its own editUI call.
        getPosterBg();
        getBottomPoster();
        // Each icon and its text label share one case in onViewClicked.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llSetting.setOnClickListener(this::onViewClicked);
        binding.ivWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.tvWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.ivWechat.setOnClickListener(this::onViewClicked);
        binding.tvWechat.setOnClickListener(this::onViewClicked);
        binding.ivSave.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);
    }

    private TraineeCaseShareBinding binding;

    @Override
    public void setRootView() {

        // initData uses the view fields assigned here, such as rv and tvTitle, so they must be set
        // before it runs.
        binding = TraineeCaseShareBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        ivBack = binding.ivBack;
        llSetting = binding.llSetting;
        ivBg = binding.ivBg;
        rivClub = binding.rivClub;
        tvClubName = binding.tvClubName;
        tvTitle = binding.tvTitle;
        rv = binding.rv;
        rvVal1 = binding.rvVal1;
        vLine = binding.vLine;
        rvVal2 = binding.rvVal2;
        clContent = binding.clContent;
        rlContent = binding.rlContent;
        nsv = binding.nsv;
        tvPreview = binding.tvPreview;
        ivBottom = binding.ivBottom;
        el = binding.el;
        llPhoto = binding.llPhoto;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    /**
     * Reports a share or save action under the case business type; the response is not used.
     */
    private void clickStatistic(int subType) {
        CertifiedTaskRequest.getInstance().clickStatistic(aty, BizType.CASE.value(), subType, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Setting the height to 1 collapses the background to its 450 dp floor, so it does not keep a
     * stale height while the rows reflow. The loading overlay covers the screen until the delayed
     * editUI measures the new bottom position and dismisses it.
     */
    @Subscribe
    public void onEvent(UpdateComparePhotoEvent updateComparePhotoEvent) {
        staticEvaluateDiffItems = updateComparePhotoEvent.getStaticEvaluateDiffItems();
        mTraineeCaseShareImageAdapter.setNewData(updateComparePhotoEvent.getStaticEvaluateDiffItems());
        setBgHeight(1);
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editUI();
            }
        }, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders the full scroll content, not just the visible part, into a bitmap. It is saved as
     * "<traineeId>.png" (for example traineeId 42 gives "42.png") and then scanned so the gallery
     * can see it.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        Bitmap generatedBitmap = Utils.getScrollViewBitmap(nsv);
        String picName = traineeId + ".png";
        String path = FileUtils.getSavePath("Tortelin") + "/" + picName;
        PhotoUtils.savePhotoToSDCard(generatedBitmap, path, picName);
        PhotoUtils.scanImage(aty, path);
        ViewInject.toast("已保存到本地");
        clickStatistic(SubType.SAVE.value());
    }

    private void getData() {

        // Fetches the sample poster by simpleId; init runs only after the response has been
        // parsed.
        TraineeCaseRequest.getInstance().getReportDiffSample(aty, simpleId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips rendering when tvTitle is null, since init writes straight into the views.
                if (tvTitle == null)
                    return;
                traineeBodyCheckSamplePoster = JsonUtils.object(result, TraineeBodyCheckSamplePoster.class);
                init();
            }
        });
    }

    /**
     * The title is the change-day count plus a fixed suffix: changeDay 30 gives "30天 效果对比". The
     * club logo and name come from the logged-in user's club.
     */
    private void init() {
        tvTitle.setText(traineeBodyCheckSamplePoster.getChangeDay() + "天 效果对比");
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivClub, R.mipmap.ic_logo);
        tvClubName.setText(UserInfoManager.getInstance().getClub().getGymName());
        setData();

        // The delay lets the RecyclerViews lay out first, so editUI reads an ivBottom Y that
        // reflects the new rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editUI();
            }
        }, 200);
    }

    /**
     * Sets the title's top margin by row count. Two or fewer photo rows give 148 dp on a tablet or
     * 87 dp on a phone; more rows give 87 or 67 dp. The background is then stretched down to the
     * bottom image, and the loading overlay is dismissed.
     */
    private void editUI() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        if (mTraineeCaseShareImageAdapter.getData().size() <= 2) {
            if (QMUIDeviceHelper.isTablet(aty))
                layoutParams.topMargin = DensityUtils.dip2px(aty, 148);
            else
                layoutParams.topMargin = DensityUtils.dip2px(aty, 87);
        } else {
            if (QMUIDeviceHelper.isTablet(aty))
                layoutParams.topMargin = DensityUtils.dip2px(aty, 87);
            else
                layoutParams.topMargin = DensityUtils.dip2px(aty, 67);
        }
        tvTitle.setLayoutParams(layoutParams);

        setBgHeight((int) ivBottom.getY());
        emptyLayoutDismiss(el);
    }

    /**
     * Applies a 450 dp floor: a request of 1 at density 3 becomes 1350 px, while an ivBottom Y of
     * 2000 px stays 2000.
     */
    private void setBgHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams.height = Math.max(height, DensityUtils.dip2px(aty, 450));
        ivBg.setLayoutParams(layoutParams);
    }

    /**
     * The popup is built only once and reused on later clicks. Each of the four entries dismisses
     * it after acting.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View popView = View.inflate(aty, R.layout.pop_trainee_case_menu, null);
            popView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 99), ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvChangeTitle = popView.findViewById(R.id.tv_change_title);
            TextView tvEditComparePhoto = popView.findViewById(R.id.tv_edit_compare_photo);
            TextView tvEditData = popView.findViewById(R.id.tv_edit_data);
            TextView tvEditBg = popView.findViewById(R.id.tv_edit_bg);

            tvChangeTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is prefilled with the current title. Only the on-screen text
                    // changes; nothing is stored.
                    UIHelper.create().getInputDialog(aty, "请输入标题", tvTitle.getText().toString(), new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            tvTitle.setText(str);
                        }
                    });
                    mNormalPopup.dismiss();
                }
            });

            tvEditComparePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the current rows and traineeId; onEvent(UpdateComparePhotoEvent) is
                    // what applies a changed selection.
                    StaticEvaluateCreateCompareActivity.getNewInstance(aty, traineeId, staticEvaluateDiffItems, true);
                    mNormalPopup.dismiss();
                }
            });

            tvEditData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onEvent(UpdateTraineeCaseShowDataEvent) below is what applies an edited
                    // metric list and saves it.
                    TraineeCaseEditShowDataActivity.getNewInstance(aty, dataCompares);
                    mNormalPopup.dismiss();
                }
            });

            tvEditBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast holds because the field is created as an ArrayList. The handlers
                    // for a selected URL or a local path set ivBg.
                    ImageListActivity2.getNewInstance(aty, (ArrayList<String>) pictures);
                    mNormalPopup.dismiss();
                }
            });

            mNormalPopup.setContentView(popView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }


    /**
     * The caller must be a BaseActivity or the cast fails. The poster itself is fetched later by
     * getData.
     */
    public static void getNewInstance(Activity from, Long simpleId, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("simpleId", simpleId);
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) from).showActivity(from, TraineeCaseShareActivity.class, bundle);
    }

    /**
     * No simpleId is put here, so initData reads 0 and renders this poster directly.
     */
    public static void getNewInstance(Activity from, TraineeBodyCheckSamplePoster traineeBodyCheckSamplePoster, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeBodyCheckSamplePoster", traineeBodyCheckSamplePoster);
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) from).showActivity(from, TraineeCaseShareActivity.class, bundle);
    }

    /**
     * Both share cases render the same scroll bitmap and differ only in the target flag (1 or 0)
     * and the statistic subtype. Save goes through requestStoragePermission, and the file is
     * written in getStoragePermission.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_setting:
                initNormalPopupIfNeed();
                // Placement settings are reapplied on every show, even though the popup is built
                // once.
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 20));
                mNormalPopup.setPositionOffsetX(DensityUtils.dip2px(aty, 12));
                mNormalPopup.show(view);
                // Hides the system navigation bar on the popup's own window.
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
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
                requestStoragePermission();
                break;
        }
    }


    @Subscribe
    public void onEvent(SelectLocalPhotoForPosterEvent selectLocalPhotoForPosterEvent) {
        // Decodes the chosen file path into a bitmap and uses it as the background.
        Bitmap bitmap = PhotoUtils.getBitmapFromPath(selectLocalPhotoForPosterEvent.getData(), 1);
        ivBg.setImageBitmap(bitmap);
    }

    @Subscribe
    public void onEvent(SelectPhotoForPosterEvent selectPhotoForPosterEvent) {
        // Loads the chosen URL into the background, with the default photo shown while it loads or
        // if it fails.
        ImageUtils.loadUrl(selectPhotoForPosterEvent.getData(), ivBg, R.mipmap.ic_default_photo);
    }

    /**
     * Each of the four photo angles becomes a row when at least one side has a photo, so a row may
     * have one empty side. Rows are appended to the existing list, which is not cleared here.
     */
    private void setData() {
        TraineeBodyCheck2 from = traineeBodyCheckSamplePoster.getFrom();
        TraineeBodyCheck2 to = traineeBodyCheckSamplePoster.getTo();

        if (!TextUtils.isEmpty(from.getBodyDimension().getFrontPhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getFrontPhoto()))
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getFrontPhoto(), to.getBodyDimension().getFrontPhoto());
        if (!TextUtils.isEmpty(from.getBodyDimension().getLeftSidePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getLeftSidePhoto()))
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getLeftSidePhoto(), to.getBodyDimension().getLeftSidePhoto());
        if (!TextUtils.isEmpty(from.getBodyDimension().getRightSidePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getRightSidePhoto()))
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getRightSidePhoto(), to.getBodyDimension().getRightSidePhoto());
        if (!TextUtils.isEmpty(from.getBodyDimension().getOppositePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getOppositePhoto()))
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getOppositePhoto(), to.getBodyDimension().getOppositePhoto());
        mTraineeCaseShareImageAdapter.setNewData(staticEvaluateDiffItems);

        // Rebuilt from scratch so that it holds exactly the seventeen items, ordered 1 to 17.
        dataCompares.clear();

        setShowItem(1, "体重", "kg", from.getWeight(), to.getWeight());
        // Body-fat rate is derived from fat mass and weight for each check rather than read
        // directly.
        setShowItem(2, "体脂率", "%", Utils.getBodyFatRate(from.getBodyComposition().getFat(), from.getWeight()), Utils.getBodyFatRate(to.getBodyComposition().getFat(), to.getWeight()));
        setShowItem(3, "脂肪量", "kg", from.getBodyComposition().getFat(), to.getBodyComposition().getFat());
        setShowItem(4, "肌肉", "kg", from.getBodyComposition().getMuscle(), to.getBodyComposition().getMuscle());
        setShowItem(5, "骨骼肌", "kg", from.getBodyComposition().getSkeletalMuscle(), to.getBodyComposition().getSkeletalMuscle());

        setShowItem(6, "胸围", "cm", from.getBodyDimension().getBust(), to.getBodyDimension().getBust());
        setShowItem(7, "臀围", "cm", from.getBodyDimension().getHipline(), to.getBodyDimension().getHipline());
        setShowItem(8, "肩围", "cm", from.getBodyDimension().getShoulder(), to.getBodyDimension().getShoulder());
        setShowItem(9, "腰围", "cm", from.getBodyDimension().getWaistline(), to.getBodyDimension().getWaistline());
        setShowItem(10, "下胸围", "cm", from.getBodyDimension().getLowerBust(), to.getBodyDimension().getLowerBust());
        setShowItem(11, "下腹围", "cm", from.getBodyDimension().getLowerAbdomen(), to.getBodyDimension().getLowerAbdomen());

        setShowItem(12, "左上臂围", "cm", from.getBodyDimension().getLeftUpArmGirth(), to.getBodyDimension().getLeftUpArmGirth());
        setShowItem(13, "右上臂围", "cm", from.getBodyDimension().getRightUpArmGirth(), to.getBodyDimension().getRightUpArmGirth());
        setShowItem(14, "左大腿围", "cm", from.getBodyDimension().getLeftThighGirth(), to.getBodyDimension().getLeftThighGirth());
        setShowItem(15, "右大腿围", "cm", from.getBodyDimension().getRightThighGirth(), to.getBodyDimension().getRightThighGirth());
        setShowItem(16, "左小腿围", "cm", from.getBodyDimension().getLeftCalfGirth(), to.getBodyDimension().getLeftCalfGirth());
        setShowItem(17, "右小腿围", "cm", from.getBodyDimension().getRightCalfGirth(), to.getBodyDimension().getRightCalfGirth());

        setList();
    }

    /**
     * Pairs the two check timestamps with the two photos of one angle into a before/after row.
     */
    private void setData(Long from, Long to, String fromImg, String toImg) {
        StaticEvaluateDiffItem staticEvaluateDiffItem = new StaticEvaluateDiffItem();
        StaticEvaluateItem before = new StaticEvaluateItem();
        StaticEvaluateItem after = new StaticEvaluateItem();

        before.setCreateTime(from);
        before.setPhoto(fromImg);

        after.setCreateTime(to);
        after.setPhoto(toImg);

        staticEvaluateDiffItem.setBefore(before);
        staticEvaluateDiffItem.setAfter(after);
        staticEvaluateDiffItems.add(staticEvaluateDiffItem);
    }

    /**
     * If either value is missing, the item gets a difference of -1.00 and is hidden. Otherwise the
     * difference is to minus from, passed through Utils.getDecimal with 1, so 70.0 to 65.5 gives
     * -4.5. Visibility comes from the saved name string with "下"+name removed first, so a name
     * embedded in a longer one is not matched by mistake. With content "体重下胸围", checking "胸围"
     * strips "下胸围" and leaves "体重", so it is hidden; checking "下胸围" strips nothing and still
     * matches.
     */
    private void setShowItem(int order, String name, String unit, Double from, Double to) {
        if (null == from || null == to)
            dataCompares.add(new DataCompare(name, -1.00, unit, false, order));
        else
            dataCompares.add(new DataCompare(name, Utils.getDecimal(1, to - from), unit, localDataCompare.getContent().replace("下" + name, "").contains(name), order));
    }

    @Subscribe
    public void onEvent(UpdateTraineeCaseShowDataEvent updateTraineeCaseShowDataEvent) {
        // Rebuilds the saved string from the shown names in list order: shown 体重 and 腰围 give
        // "体重腰围". The string is stored through the dao, then the lists and layout are refreshed
        // the same way as after a photo change.
        dataCompares = updateTraineeCaseShowDataEvent.getDatas();
        StringBuilder builder = new StringBuilder();
        for (DataCompare dataCompare : dataCompares) {
            if (dataCompare.isShow())
                builder.append(dataCompare.getName());
        }
        localDataCompare.setContent(builder.toString());
        localDataCompareDao.add(localDataCompare);

        setBgHeight(1);
        setList();
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editUI();
            }
        }, 200);
    }

    /**
     * Both adapter lists are cleared first so repeated calls do not duplicate items.
     */
    private void setList() {
        mDataCompareAdapter1.getData().clear();
        mDataCompareAdapter2.getData().clear();

        // the first four visible items fill the first list, the rest go to the second one
        for (DataCompare dataCompare : dataCompares) {
            if (dataCompare.isShow()) {
                if (mDataCompareAdapter1.getData().size() < 4)
                    mDataCompareAdapter1.getData().add(dataCompare);
                else
                    mDataCompareAdapter2.getData().add(dataCompare);
            }
        }

        mDataCompareAdapter1.notifyDataSetChanged();
        mDataCompareAdapter2.notifyDataSetChanged();
        // With six shown items the split is four and two. With three shown items the second list
        // and the divider are hidden.
        if (mDataCompareAdapter2.getData().size() > 0) {
            rvVal2.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        } else {
            rvVal2.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * Materials are appended after the fixed entries. The activity-finishing check and the null
     * check return without changing the list.
     */
    public void getPosterBg() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSample.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isFinishing())
                    return;
                PosterMaterial posterMaterial = JsonUtils.object(result, PosterMaterial.class);

                if (null == posterMaterial)
                    return;
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    pictures.add(clubMaterial.getResourceUrl());
                }
            }
        });
    }

    /**
     * Only the first material marked as default is used. Its height is the width divided by 5.333,
     * so 1080 px gives 202 px. The top margin centers llPhoto's width within ivBottom's: 1080 and
     * 1000 give 40 px.
     */
    public void getBottomPoster() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isFinishing())
                    return;
                PosterMaterial posterMaterial = JsonUtils.object(result, PosterMaterial.class);

                if (null == posterMaterial)
                    return;
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    if (!clubMaterial.getDefaultPoster())
                        continue;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
                    layoutParams.height = (int) (ivBottom.getWidth() / 5.333);
                    layoutParams.topMargin = (ivBottom.getWidth() - llPhoto.getWidth()) / 2;
                    ivBottom.setLayoutParams(layoutParams);
                    ImageUtils.loadUrl(clubMaterial.getResourceUrl(), ivBottom);
                    break;
                }
                // When the view still measures zero height, only the centering margin is applied.
                if (ivBottom.getHeight() == 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
                    layoutParams.topMargin = (ivBottom.getWidth() - llPhoto.getWidth()) / 2;
                    ivBottom.setLayoutParams(layoutParams);
                }
                // Re-runs the layout pass so the background reaches the bottom image even if this
                // response arrives after init's delayed editUI.
                editUI();
            }
        });

    }
}
