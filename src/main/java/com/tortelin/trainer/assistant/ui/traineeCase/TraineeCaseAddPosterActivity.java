/*
 * Builds a before-and-after comparison poster for one trainee: a main title and subtitle, up to
 * four pairs of compare photos, a before date and an after date, a list of body-measurement
 * differences and a free-text note. Which getNewInstance overload launched the screen decides what
 * initWidget does with the extras: start blank, prefill from two body checks, or load an existing
 * poster for editing. Photo pairs and the set of visible data items come back from other screens
 * through EventBus events, and modifyPos and dataCompares decide what each event changes. On
 * confirm, every field is copied into traineeComparePosterSample, which is either saved through
 * TraineeCaseRequest first or handed straight to the share screen.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseAddPosterDataCompareAdapter;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseAddPosterPhotoCompareAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeCaseAddPosterBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheckSamplePoster;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateItem;
import com.tortelin.trainer.assistant.domain.traineeCase.ComparePictures;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.domain.traineeCase.TraineeComparePosterSample;
import com.tortelin.trainer.assistant.events.posture.ModifyCompareEvent;
import com.tortelin.trainer.assistant.events.traineeCase.UpdateTraineeCaseShowDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckListSelectActivity;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateWithPhotoListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加海报

public class TraineeCaseAddPosterActivity extends BaseActivity {
    private TraineeCaseAddPosterBinding binding;
    /**
     * These view references stay null until setRootView copies them out of binding.
     */
    EditText edtMainTitle;
    EditText edtSubHead;
    EditText edtComment;
    TextView tvComparePhotoNum;
    TextView tvDateBefore;
    TextView tvDateAfter;
    RecyclerView rvPhoto;
    RecyclerView rvData;
    TextView tvCommentNum;
    TextView tvConfirm;

    CustomToolBar toolbar;
    Bundle mBundle;
    /**
     * Set only when the screen is launched with two body checks; when it is present, initWidget
     * fills photos, dates and data differences from it through setPhotoData.
     */
    TraineeBodyCheckSamplePoster checkSamplePoster;
    /**
     * Expected in every launch's extras; its id is read without a null check in initWidget and
     * whenever the photo or report pickers are opened.
     */
    ClubTraineeInfo clubTraineeInfo;
    TraineeCaseAddPosterDataCompareAdapter mDataCompareAdapter;
    TraineeCaseAddPosterPhotoCompareAdapter mPhotoCompareAdapter;
    //列表展示的对比数据
    List<DataCompare> dataCompares = new ArrayList<>();


    /**
     * The poster being built. In edit mode it is replaced by the parcelled poster; otherwise it is
     * a fresh instance. Date picks and photo events write dates into it as they happen, and
     * tv_confirm copies every other field in just before saving or sharing.
     */
    TraineeComparePosterSample traineeComparePosterSample = new TraineeComparePosterSample();
    /**
     * -1 means the next ModifyCompareEvent appends a new photo pair; 0 or more means it replaces
     * the photos of the pair at that index. The add button and the edit icon set it right before
     * opening the photo picker.
     */
    int modifyPos = 0;//选择照片的位置

    /**
     * Starts a blank poster for the trainee. The caller must be a BaseActivity because aty is cast
     * to launch, and the key strings must match the ones initWidget reads.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseAddPosterActivity.class, b);
    }

    /**
     * Starts a poster prefilled from two body checks; initWidget calls setPhotoData whenever the
     * checkSamplePoster extra is present.
     */
    public static void getNewInstance(Activity aty, TraineeBodyCheckSamplePoster checkSamplePoster, ClubTraineeInfo clubTraineeInfo) {
        Bundle b = new Bundle();
        b.putParcelable("checkSamplePoster", checkSamplePoster);
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseAddPosterActivity.class, b);
    }

    /**
     * Opens an existing poster for editing; the presence of this key is what switches initWidget
     * into edit mode.
     */
    public static void getNewInstance(Activity aty, TraineeComparePosterSample traineeComparePosterSample, ClubTraineeInfo clubTraineeInfo) {
        Bundle b = new Bundle();
        b.putParcelable("traineeComparePosterSample", traineeComparePosterSample);
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseAddPosterActivity.class, b);
    }

    @Override
    public void setRootView() {
        // Inflates the generated view binding and caches its views in the plain fields used by the
        // rest of the activity.
        binding = TraineeCaseAddPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        edtMainTitle = binding.edtMainTitle;
        edtSubHead = binding.edtSubHead;
        tvComparePhotoNum = binding.tvComparePhotoNum;
        tvDateBefore = binding.tvDateBefore;
        tvDateAfter = binding.tvDateAfter;
        rvPhoto = binding.rvPhoto;
        rvData = binding.rvData;
        edtComment = binding.edtComment;
        tvCommentNum = binding.tvCommentNum;
        tvConfirm = binding.tvConfirm;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers both @Subscribe handlers; onDestroy unregisters them, so events delivered
        // while this activity lives update its lists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("制作对比海报");
        pageTitle = toolbar.getToolbar().getTitle().toString();

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置数据展示列表
        mDataCompareAdapter = new TraineeCaseAddPosterDataCompareAdapter(null);
        // The data adapter starts with no items. setCompareData, the edit-mode extras or the
        // editor event later fill it with only the DataCompare entries whose show flag is set.
        rvData.setLayoutManager(new LinearLayoutManager(aty));
        rvData.setAdapter(mDataCompareAdapter);


        //设置照片的列表
        mPhotoCompareAdapter = new TraineeCaseAddPosterPhotoCompareAdapter(null);
        // The footer is the empty-state placeholder for the photo list. It is removed when a pair
        // is added or when initWidget finds pairs already loaded, and it is re-added when the last
        // pair is deleted.
        mPhotoCompareAdapter.addFooterView(addFooterView());

        // Spacing of 20 dp, converted to pixels for this device.
        rvPhoto.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 20)));
        rvPhoto.setLayoutManager(new LinearLayoutManager(aty));
        rvPhoto.setAdapter(mPhotoCompareAdapter);
        mPhotoCompareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deletion waits for the dialog's confirm callback, and position is
                        // captured from the click, so the pair removed is the one that was tapped.
                        // When the list becomes empty the placeholder footer is restored, and the
                        // n/4 counter is refreshed before the adapter is notified.
                        UIHelper.create().getHintDialog(aty, "提示", "确定要删除这组对比照片吗？", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                mPhotoCompareAdapter.getData().remove(position);
                                if (mPhotoCompareAdapter.getData().size() == 0) {
                                    mPhotoCompareAdapter.addFooterView(addFooterView());
                                }

                                tvComparePhotoNum.setText(mPhotoCompareAdapter.getData().size() + "/4");
                                mPhotoCompareAdapter.notifyDataSetChanged();
                            }
                        });


                        break;
                    case R.id.iv_edit:

                        // Remembers which pair is being edited, so the ModifyCompareEvent handler
                        // replaces that pair instead of appending a new one.
                        modifyPos = position;
                        StaticEvaluateDiffItem staticEvaluateDiffItem = new StaticEvaluateDiffItem();
                        // The picker is seeded with this pair's current photos. When the date
                        // fields are filled, their yyyy-MM-dd text is parsed back into createTime;
                        // an empty date field leaves createTime unset.
                        StaticEvaluateItem before = new StaticEvaluateItem();
                        before.setPhoto(mPhotoCompareAdapter.getItem(position).getFrom());
                        if (!TextUtils.isEmpty(tvDateBefore.getText().toString())) {
                            before.setCreateTime(DateUtils.str2Timestamp(tvDateBefore.getText().toString(), "yyyy-MM-dd"));
                        }
                        StaticEvaluateItem after = new StaticEvaluateItem();
                        after.setPhoto(mPhotoCompareAdapter.getItem(position).getTo());
                        if (!TextUtils.isEmpty(tvDateAfter.getText().toString())) {
                            after.setCreateTime(DateUtils.str2Timestamp(tvDateAfter.getText().toString(), "yyyy-MM-dd"));
                        }

                        staticEvaluateDiffItem.setBefore(before);
                        staticEvaluateDiffItem.setAfter(after);
                        StaticEvaluateWithPhotoListActivity.getNewInstance(aty, clubTraineeInfo.getId(), staticEvaluateDiffItem);


                        break;
                }


            }
        });

        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setHasFixedSize(true);
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);
        //添加时间选择其
        initTimePicker();

        //设置评论
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count against 200; for example, 57 characters
                // display 57/200. This watcher only updates the label and does not shorten the
                // text.
                tvCommentNum.setText(edtComment.getText().length() + "/200");
            }
        });


        // The extras decide the mode. checkSamplePoster present means prefill from body checks,
        // traineeComparePosterSample present means edit, and with only clubTraineeInfo the screen
        // starts blank.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            clubTraineeInfo = mBundle.getParcelable("clubTraineeInfo");
            checkSamplePoster = mBundle.getParcelable("checkSamplePoster");
            //修改对比海报数据
            if (mBundle.containsKey("traineeComparePosterSample")) {
                traineeComparePosterSample = mBundle.getParcelable("traineeComparePosterSample");

                // Edit mode restores every field of the saved poster, including the photo pairs
                // and the shown data items, before it rebuilds the full data list.
                edtMainTitle.setText(traineeComparePosterSample.getMainTitle());
                edtSubHead.setText(traineeComparePosterSample.getSubTitle());
                mPhotoCompareAdapter.setNewData(traineeComparePosterSample.getComparePictures());
                mDataCompareAdapter.setNewData(traineeComparePosterSample.getCompareData());
                edtComment.setText(traineeComparePosterSample.getNote());
                tvComparePhotoNum.setText(mPhotoCompareAdapter.getData().size() + "/4");
                tvDateBefore.setText(traineeComparePosterSample.getFromDate());
                tvDateAfter.setText(traineeComparePosterSample.getToDate());


                //设置展示项以及删除项
                setCompareData(null, null);

                // Marks as shown every full-list item whose name appears among the shown items, so
                // the data editor opened from iv_add_data starts with the same selection the
                // poster displays.
                for (DataCompare dataCompare : dataCompares) {
                    for (DataCompare dataCompare2 : mDataCompareAdapter.getData()) {
                        if (dataCompare.getName().equals(dataCompare2.getName())) {
                            dataCompare.setShow(true);
                            break;
                        }
                    }
                }


            }
        }


        // The prefill path builds photo pairs and measured differences. Otherwise the default
        // items are built only if edit mode has not already filled dataCompares.
        if (checkSamplePoster != null) {
            setPhotoData();
        } else {
            if (dataCompares.size() == 0) {
                setCompareData(null, null);
            }

        }

        // Every path stamps the trainee id onto the poster before any save or share.
        traineeComparePosterSample.setTraineeId(clubTraineeInfo.getId());

        // Loaded pairs replace the placeholder footer that was added earlier.
        if (mPhotoCompareAdapter.getData().size() > 0) {
            mPhotoCompareAdapter.removeAllFooterView();
        }

        // A poster with a sampleId already exists, so the button becomes 保存. That label is what
        // onViewClicked checks to decide whether to send the save request first.
        if (traineeComparePosterSample.getSampleId() != null) {
            tvConfirm.setText("保存");
        }

        binding.tvImportBodyReport.setOnClickListener(this::onViewClicked);
        binding.ivAddPhoto.setOnClickListener(this::onViewClicked);
        binding.llDateBefore.setOnClickListener(this::onViewClicked);
        binding.llDateAfter.setOnClickListener(this::onViewClicked);
        binding.ivAddData.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    /**
     * Sends the poster to the server. If the activity is still alive, it then stores the returned
     * id, closes any open share screen and opens a fresh one with the updated poster. The progress
     * dialog is dismissed in onFinish rather than in onSuccess.
     */
    private void addTraineeCase() {
        showProgressDialog();
        TraineeCaseRequest.getInstance().saveComparePosterSample(aty, traineeComparePosterSample, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response arrives asynchronously, and a finishing activity must not start
                // another screen.
                if (isFinishing()) {
                    return;
                }

                // The response body is taken as the numeric sample id and parsed with
                // Long.parseLong, which throws on any body that is not a long.
                traineeComparePosterSample.setSampleId(Long.parseLong(t));
                // Any share screen already open is finished before a new one starts with the
                // updated poster.
                KJActivityStack.create().finishActivity(TraineeCaseShareForPosterActivity.class);
                TraineeCaseShareForPosterActivity.getNewInstance(aty, clubTraineeInfo, traineeComparePosterSample);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();

            }
        });
    }

    /**
     * Single click dispatcher for the six views wired at the end of initWidget.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import_body_report:
                BodyCheckListSelectActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.iv_add_photo:
                // Caps the list at four pairs, matching the n/4 counter; with 4 pairs a tap only
                // shows the toast.
                if (mPhotoCompareAdapter.getData().size() >= 4) {
                    ViewInject.toastError("最多添加4组对比照片");
                    return;
                }
                // -1 tells the ModifyCompareEvent handler to append, and the picker starts from an
                // empty diff item.
                modifyPos = -1;
                StaticEvaluateWithPhotoListActivity.getNewInstance(aty, clubTraineeInfo.getId(), new StaticEvaluateDiffItem());
                break;

            case R.id.ll_date_before:
                // isBeforeDate tells the shared picker's callback which field to write. The wheel
                // opens on the field's current date, or on today when the field is empty.
                isBeforeDate = true;
                if (!TextUtils.isEmpty(tvDateBefore.getText().toString())) {
                    pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(tvDateBefore.getText().toString(), "yyyy-MM-dd"))));
                } else {
                    pvTime.setDate(DateUtils.date2Calendar(new Date()));
                }
                pvTime.show(view);
                break;
            case R.id.ll_date_after:
                isBeforeDate = false;
                if (!TextUtils.isEmpty(tvDateAfter.getText().toString())) {
                    pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(tvDateAfter.getText().toString(), "yyyy-MM-dd"))));
                } else {
                    pvTime.setDate(DateUtils.date2Calendar(new Date()));
                }
                pvTime.show(view);
                break;

            case R.id.iv_add_data:
                // Passes the full item list, shown and hidden items alike; the edited list returns
                // through UpdateTraineeCaseShowDataEvent.
                TraineeCaseEditShowDataActivity.getNewInstance(aty, dataCompares);
                break;

            case R.id.tv_confirm:
                // Checks run in the order main title, photos, before date, after date, and stop at
                // the first failure with a toast. The subtitle and note may be empty.
                if (TextUtils.isEmpty(edtMainTitle.getText().toString())) {
                    ViewInject.toastError("请先输入主标题");
                    return;
                }
                if (mPhotoCompareAdapter.getData().size() == 0) {
                    ViewInject.toastError("请先添加对比照片");
                    return;
                }
                if (TextUtils.isEmpty(tvDateBefore.getText().toString())) {
                    ViewInject.toastError("请选择（前）时间");
                    return;
                }
                if (TextUtils.isEmpty(tvDateAfter.getText().toString())) {
                    ViewInject.toastError("请选择（后）时间");
                    return;
                }


                // Everything the user typed or picked is copied into the poster only here, so the
                // save or share step sees the latest values.
                traineeComparePosterSample.setAllCompareData(dataCompares);
                traineeComparePosterSample.setNote(edtComment.getText().toString());
                traineeComparePosterSample.setComparePictures(mPhotoCompareAdapter.getData());
                traineeComparePosterSample.setCompareData(mDataCompareAdapter.getData());
                traineeComparePosterSample.setMainTitle(edtMainTitle.getText().toString());
                traineeComparePosterSample.setSubTitle(edtSubHead.getText().toString());
                traineeComparePosterSample.setFromDate(tvDateBefore.getText().toString());
                traineeComparePosterSample.setToDate(tvDateAfter.getText().toString());

                // The button label set in initWidget picks the branch. 保存 saves first and shares
                // with the returned id; any other label shares without saving.
                if (tvConfirm.getText().toString().equals("保存")) {
                    addTraineeCase();
                } else {
                    KJActivityStack.create().finishActivity(TraineeCaseShareForPosterActivity.class);
                    TraineeCaseShareForPosterActivity.getNewInstance(aty, clubTraineeInfo, traineeComparePosterSample);
                }
                break;
        }
    }

    /**
     * Replaces the full list with the editor's result and rebuilds the shown list from the items
     * flagged show, keeping the full list's order.
     */
    @Subscribe
    public void onEvent(UpdateTraineeCaseShowDataEvent updateTraineeCaseShowDataEvent) {
        dataCompares = updateTraineeCaseShowDataEvent.getDatas();
        StringBuilder stringBuilder = new StringBuilder();
        // Clears and refills the adapter's own list in place, then a single notify redraws it.
        mDataCompareAdapter.getData().clear();
        for (DataCompare dataCompare : dataCompares) {
            if (dataCompare.isShow()) {
                stringBuilder.append(dataCompare.getName());
                mDataCompareAdapter.getData().add(dataCompare);
            }
        }
        mDataCompareAdapter.notifyDataSetChanged();

    }

    /**
     * Handles a photo pair returned by the picker, on the main thread. With modifyPos at -1 a new
     * pair is appended; with an index inside the list, both photos of the pair there are replaced;
     * any other index is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyCompareEvent modifyCompare) {
        if (modifyPos == -1) {
            ComparePictures comparePictures = new ComparePictures();
            comparePictures.setFrom(modifyCompare.getStaticEvaluateDiffItem().getBefore().getPhoto());
            comparePictures.setTo(modifyCompare.getStaticEvaluateDiffItem().getAfter().getPhoto());
            //设置时间
            if (TextUtils.isEmpty(tvDateBefore.getText().toString()) && modifyCompare.getStaticEvaluateDiffItem().getBefore().getCreateTime() != null) {
                tvDateBefore.setText(DateUtils.timestamp2Str(modifyCompare.getStaticEvaluateDiffItem().getBefore().getCreateTime(), "yyyy-MM-dd"));
                traineeComparePosterSample.setFromDate(tvDateBefore.getText().toString());
            }
            if (TextUtils.isEmpty(tvDateAfter.getText().toString()) && modifyCompare.getStaticEvaluateDiffItem().getAfter().getCreateTime() != null) {
                tvDateAfter.setText(DateUtils.timestamp2Str(modifyCompare.getStaticEvaluateDiffItem().getAfter().getCreateTime(), "yyyy-MM-dd"));
                traineeComparePosterSample.setToDate(tvDateAfter.getText().toString());
            }

            mPhotoCompareAdapter.getData().add(comparePictures);
            mPhotoCompareAdapter.notifyDataSetChanged();
            // At least one pair now exists, so the empty-state footer is removed.
            mPhotoCompareAdapter.removeAllFooterView();
        } else if (modifyPos < mPhotoCompareAdapter.getData().size()) {
            mPhotoCompareAdapter.getItem(modifyPos).setFrom(modifyCompare.getStaticEvaluateDiffItem().getBefore().getPhoto());
            mPhotoCompareAdapter.getItem(modifyPos).setTo(modifyCompare.getStaticEvaluateDiffItem().getAfter().getPhoto());
            mPhotoCompareAdapter.notifyDataSetChanged();
        }

        // The counter is refreshed on every branch, even when the event was ignored.
        tvComparePhotoNum.setText(mPhotoCompareAdapter.getData().size() + "/4");


    }


    /**
     * Appends up to four pairs from the two body checks, one per photo angle in the order front,
     * left side, right side, opposite. An angle is skipped only when both checks lack that photo,
     * so one side of a pair may be empty. Afterwards it fills in the measurement differences.
     */
    private void setPhotoData() {
        TraineeBodyCheck2 from = checkSamplePoster.getFrom();
        TraineeBodyCheck2 to = checkSamplePoster.getTo();
        if (!TextUtils.isEmpty(from.getBodyDimension().getFrontPhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getFrontPhoto())) {
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getFrontPhoto(), to.getBodyDimension().getFrontPhoto());
        }
        if (!TextUtils.isEmpty(from.getBodyDimension().getLeftSidePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getLeftSidePhoto())) {
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getLeftSidePhoto(), to.getBodyDimension().getLeftSidePhoto());
        }
        if (!TextUtils.isEmpty(from.getBodyDimension().getRightSidePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getRightSidePhoto())) {
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getRightSidePhoto(), to.getBodyDimension().getRightSidePhoto());
        }
        if (!TextUtils.isEmpty(from.getBodyDimension().getOppositePhoto()) || !TextUtils.isEmpty(to.getBodyDimension().getOppositePhoto())) {
            setData(from.getCreateTs(), to.getCreateTs(), from.getBodyDimension().getOppositePhoto(), to.getBodyDimension().getOppositePhoto());
        }
        mPhotoCompareAdapter.notifyDataSetChanged();
        tvComparePhotoNum.setText(mPhotoCompareAdapter.getData().size() + "/4");
        //设置对比数据
        setCompareData(from, to);
    }

    /**
     * Appends one pair to the adapter's list without notifying; setPhotoData notifies once after
     * all angles. Each call also rewrites both date fields from non-null createTs values, and
     * these are the same two timestamps on every call.
     */
    private void setData(Long from, Long to, String fromSource, String toSource) {
        if (from != null) {
            tvDateBefore.setText(DateUtils.timestamp2Str(from, "yyyy-MM-dd"));
        }
        if (to != null) {
            tvDateAfter.setText(DateUtils.timestamp2Str(to, "yyyy-MM-dd"));
        }


        ComparePictures comparePictures = new ComparePictures();
        comparePictures.setFrom(fromSource);
        comparePictures.setTo(toSource);

        mPhotoCompareAdapter.getData().add(comparePictures);
    }

    /**
     * Inflates a new footer view on every call, so each add gets a fresh view.
     */
    private View addFooterView() {
        return LayoutInflater.from(aty).inflate(R.layout.trainee_case_compare_photo_footer, null, false);
    }

    /**
     * Shared by both date rows; isBeforeDate, set on each tap, decides which field a selection
     * goes to.
     */
    TimePickerView pvTime;//时间选择其
    boolean isBeforeDate = false;

    private void initTimePicker() {

        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Future dates are rejected before either field changes.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }

                if (isBeforeDate) {
                    tvDateBefore.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    // The new date is written to the field first because compareDate reads both
                    // fields' text. Any result other than 1 counts as the wrong order: the field
                    // just set is cleared and the poster is not updated. When the other field is
                    // empty, no comparison is made.
                    if (!TextUtils.isEmpty(tvDateAfter.getText().toString()) && DateUtils.compareDate(tvDateBefore.getText().toString(), tvDateAfter.getText().toString(), "yyyy-MM-dd") != 1) {
                        ViewInject.toastError("时间(前)不得大于时间(后)");
                        tvDateBefore.setText("");
                    } else {
                        traineeComparePosterSample.setFromDate(tvDateBefore.getText().toString());
                    }
                } else {
                    tvDateAfter.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    // Same rule from the after side: on a result other than 1 the after field is
                    // cleared and the poster's toDate keeps its previous value.
                    if (!TextUtils.isEmpty(tvDateBefore.getText().toString()) && DateUtils.compareDate(tvDateBefore.getText().toString(), tvDateAfter.getText().toString(), "yyyy-MM-dd") != 1) {
                        ViewInject.toastError("时间(后)不得小于时间(前)");
                        tvDateAfter.setText("");
                    } else {
                        traineeComparePosterSample.setToDate(tvDateAfter.getText().toString());
                    }

                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})//year month day hour minute second
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))//取消按钮颜色
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))//确定按钮颜色
                .setCancelText(aty.getResources().getString(R.string.date))//取消按钮文字
                .build();

    }

    //按名称查找已存在的数据项
    private DataCompare isContainsDataItem(String name) {
        // Linear search over the shown items only. It returns the first item with an equal name,
        // or null when none matches.
        DataCompare dataCompare = null;
        for (DataCompare dataCompare1 : mDataCompareAdapter.getData()) {
            if (dataCompare1.getName().equals(name)) {
                dataCompare = dataCompare1;
                break;
            }
        }
        return dataCompare;
    }

    /**
     * Rebuilds dataCompares as the full 17-item list with sort values 1 to 17. With both body
     * checks present, every item gets a measured difference and the adapter is rebuilt from the
     * shown ones. Otherwise the poster's stored full list is used as is when non-empty, or the
     * defaults are built; the adapter is filled from the defaults only when it is empty, so edit
     * mode keeps its restored items.
     */
    private void setCompareData(TraineeBodyCheck2 bodyCheck, TraineeBodyCheck2 bodyCheck2) {
        dataCompares.clear();
        if ((bodyCheck == null || bodyCheck2 == null)) {
            // In edit mode this is the list the poster was saved with, so hidden items and their
            // values survive another edit; the field then refers to that same list object.
            if (traineeComparePosterSample.getAllCompareData().size() > 0) {
                dataCompares = traineeComparePosterSample.getAllCompareData();

            } else {
                //初始化显示项
                setShowItem(1, "体重", "kg", null, null);
                setShowItem(2, "体脂率", "%", null, null);
                setShowItem(3, "脂肪量", "kg", null, null);
                setShowItem(4, "肌肉", "kg", null, null);
                setShowItem(5, "骨骼肌", "kg", null, null);
                setShowItem(6, "胸围", "cm", null, null);
                setShowItem(7, "臀围", "cm", null, null);
                setShowItem(8, "肩围", "cm", null, null);
                setShowItem(9, "腰围", "cm", null, null);
                setShowItem(10, "下胸围", "cm", null, null);
                setShowItem(11, "下腹围", "cm", null, null);
                setShowItem(12, "左上臂围", "cm", null, null);
                setShowItem(13, "右上臂围", "cm", null, null);
                setShowItem(14, "左大腿围", "cm", null, null);
                setShowItem(15, "右大腿围", "cm", null, null);
                setShowItem(16, "左小腿围", "cm", null, null);
                setShowItem(17, "右小腿围", "cm", null, null);

                if (mDataCompareAdapter.getData().size() == 0) {
                    for (DataCompare dataCompare : dataCompares) {
                        if (dataCompare.isShow()) {
                            mDataCompareAdapter.getData().add(dataCompare);
                        }

                    }
                    mDataCompareAdapter.notifyDataSetChanged();
                }

            }
            return;

        }


        // The body fat rate is derived through Utils.getBodyFatRate from each check's fat and
        // weight rather than read directly.
        setShowItem(1, "体重", "kg", bodyCheck.getWeight(), bodyCheck2.getWeight());
        setShowItem(2, "体脂率", "%", Utils.getBodyFatRate(bodyCheck.getBodyComposition().getFat(), bodyCheck.getWeight()), Utils.getBodyFatRate(bodyCheck2.getBodyComposition().getFat(), bodyCheck2.getWeight()));
        setShowItem(3, "脂肪量", "kg", bodyCheck.getBodyComposition().getFat(), bodyCheck2.getBodyComposition().getFat());
        setShowItem(4, "肌肉", "kg", bodyCheck.getBodyComposition().getMuscle(), bodyCheck2.getBodyComposition().getMuscle());
        setShowItem(5, "骨骼肌", "kg", bodyCheck.getBodyComposition().getSkeletalMuscle(), bodyCheck2.getBodyComposition().getSkeletalMuscle());
        setShowItem(6, "胸围", "cm", bodyCheck.getBodyDimension().getBust(), bodyCheck2.getBodyDimension().getBust());
        setShowItem(7, "臀围", "cm", bodyCheck.getBodyDimension().getHipline(), bodyCheck2.getBodyDimension().getHipline());
        setShowItem(8, "肩围", "cm", bodyCheck.getBodyDimension().getShoulder(), bodyCheck2.getBodyDimension().getShoulder());
        setShowItem(9, "腰围", "cm", bodyCheck.getBodyDimension().getWaistline(), bodyCheck2.getBodyDimension().getWaistline());
        setShowItem(10, "下胸围", "cm", bodyCheck.getBodyDimension().getLowerBust(), bodyCheck2.getBodyDimension().getLowerBust());
        setShowItem(11, "下腹围", "cm", bodyCheck.getBodyDimension().getLowerAbdomen(), bodyCheck2.getBodyDimension().getLowerAbdomen());
        setShowItem(12, "左上臂围", "cm", bodyCheck.getBodyDimension().getLeftUpArmGirth(), bodyCheck2.getBodyDimension().getLeftUpArmGirth());
        setShowItem(13, "右上臂围", "cm", bodyCheck.getBodyDimension().getRightUpArmGirth(), bodyCheck2.getBodyDimension().getRightUpArmGirth());
        setShowItem(14, "左大腿围", "cm", bodyCheck.getBodyDimension().getLeftThighGirth(), bodyCheck2.getBodyDimension().getLeftThighGirth());
        setShowItem(15, "右大腿围", "cm", bodyCheck.getBodyDimension().getRightThighGirth(), bodyCheck2.getBodyDimension().getRightThighGirth());
        setShowItem(16, "左小腿围", "cm", bodyCheck.getBodyDimension().getLeftCalfGirth(), bodyCheck2.getBodyDimension().getLeftCalfGirth());
        setShowItem(17, "右小腿围", "cm", bodyCheck.getBodyDimension().getRightCalfGirth(), bodyCheck2.getBodyDimension().getRightCalfGirth());
        // The adapter list is replaced, not merged, so items shown earlier are dropped.
        mDataCompareAdapter.getData().clear();
        for (DataCompare d : dataCompares) {
            if (d.isShow()) {
                mDataCompareAdapter.getData().add(d);
            }

        }
        mDataCompareAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one item to dataCompares. With both values present, the item holds getDecimal(1, curr
     * minus pre) and is shown only when the values differ; for example, a waist of 80.0 then 76.0
     * gives getDecimal(1, -4.0) and is shown, while 70.0 and 70.0 gives a hidden item. Without
     * both values, an adapter item with the same name is reused as is; otherwise a new item with
     * value -1.0 is added.
     */
    private void setShowItem(int sort, String name, String unit, Double preValue, Double currValue) {
        DataCompare dataCompare = null;
        if (preValue != null && currValue != null) {
            dataCompares.add(new DataCompare(name, Utils.getDecimal(1, (currValue - preValue)), unit, !currValue.equals(preValue), sort));
        } else {
            //如果原来有数据
            if (mDataCompareAdapter.getData().size() > 0) {
                dataCompare = isContainsDataItem(name);
                if (dataCompare != null) {
                    dataCompares.add(dataCompare);
                } else {
                    dataCompares.add(new DataCompare(name, -1.0, unit, false, sort));
                }

            } else {
                // Substring test on the literal: 体重, 体脂率 and 脂肪量 each occur in it and none of the
                // other 14 names does, so a fresh screen shows exactly the first three items.
                dataCompares.add(new DataCompare(name, -1.0, unit, "体重体脂率脂肪量".contains(name), sort));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so this activity receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
