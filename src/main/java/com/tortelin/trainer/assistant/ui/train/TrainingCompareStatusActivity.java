/*
 * Shows and edits a trainee's before-class and after-class body measurements and photos, held in a
 * CourseCompare passed through the launching Intent. getNewInstance packs the trainee id, the
 * CourseCompare and a report URL into a Bundle. initData unpacks them, fills eight measurement
 * inputs per side and two photo grids, and initWidget wires the toolbar, the unsaved-change check
 * on back and the confirm button. A tap on an empty photo slot records the side and slot in
 * isBefore and photoPosition before choosePhoto, and setImage uses that pair to place the path it
 * receives; save copies every input back into the CourseCompare and either posts it on the
 * EventBus or, when the course has an id, sends it to the server first.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter4;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainCompareStatusBinding;
import com.tortelin.trainer.assistant.domain.train.CourseCompare;
import com.tortelin.trainer.assistant.events.train.UpdateCourseCompareEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.WebViewReportShareActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.InputView4;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 课前/课后状态
 */
public class TrainingCompareStatusActivity extends BasePermissionActivity {
    /**
     * View binding inflated in setRootView; initData copies its child views into the public fields
     * below, so the rest of the class reads those fields rather than the binding.
     */
    private TrainCompareStatusBinding binding;
    long traineeId;
    CourseCompare courseCompare;
    String comparativeReportUrl;
    public CustomToolBar toolbar;
    public InputView4 ivBeforeWaistline;
    public InputView4 ivBeforeHipline;
    public InputView4 ivBeforeLuaCircumference;
    public InputView4 ivBeforeRuaCircumference;
    public InputView4 ivBeforeLeftThighCircumference;
    public InputView4 ivBeforeRightThighCircumference;
    public InputView4 ivBeforeLeftCalfCircumference;
    public InputView4 ivBeforeRightCalfCircumference;
    public RecyclerView rvBeforePhoto;
    public InputView4 ivAfterWaistline;
    public InputView4 ivAfterHipline;
    public InputView4 ivAfterLuaCircumference;
    public InputView4 ivAfterRuaCircumference;
    public InputView4 ivAfterLeftThighCircumference;
    public InputView4 ivAfterRightThighCircumference;
    public InputView4 ivAfterLeftCalfCircumference;
    public InputView4 ivAfterRightCalfCircumference;
    public RecyclerView rvAfterPhoto;
    public TextView tvConfirm;

    /**
     * One adapter per photo grid; each adapter's data list holds one string per slot, and "" marks
     * an empty slot, so the slot count stays fixed when a photo is removed.
     */
    ImageAdapter4 beforeAdapter;
    ImageAdapter4 afterAdapter;
    /**
     * Which grid the pending photo pick belongs to; set by the item click handlers just before
     * choosePhoto and read by setImage.
     */
    boolean isBefore = true;
    /**
     * Slot index in that grid which setImage overwrites, so a pick for slot 2 of the after grid
     * replaces afterAdapter's third entry.
     */
    int photoPosition = 0;

    @Override
    public void setRootView() {
        binding = TrainCompareStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The activity must be a BaseActivity, since it is cast without a check. The three Bundle keys
     * must match the ones initData reads, and courseCompare travels as a Parcelable.
     */
    public static void getNewInstance(Activity activity, long traineeId, CourseCompare courseCompare, String comparativeReportUrl) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelable("courseCompare", courseCompare);
        bundle.putString("comparativeReportUrl", comparativeReportUrl);
        ((BaseActivity) activity).showActivity(activity, TrainingCompareStatusActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // courseCompare is used right away without a null check, so the launching Bundle must
        // always carry it, as getNewInstance does.
        Bundle extras = getIntent().getExtras();
        traineeId = extras.getLong("traineeId");
        courseCompare = extras.getParcelable("courseCompare");
        comparativeReportUrl = extras.getString("comparativeReportUrl");

        // initWidget and save reach the views only through these fields, so they must be assigned
        // here before any of them run.
        toolbar = binding.toolbar;
        ivBeforeWaistline = binding.ivBeforeWaistline;
        ivBeforeHipline = binding.ivBeforeHipline;
        ivBeforeLuaCircumference = binding.ivBeforeLuaCircumference;
        ivBeforeRuaCircumference = binding.ivBeforeRuaCircumference;
        ivBeforeLeftThighCircumference = binding.ivBeforeLeftThighCircumference;
        ivBeforeRightThighCircumference = binding.ivBeforeRightThighCircumference;
        ivBeforeLeftCalfCircumference = binding.ivBeforeLeftCalfCircumference;
        ivBeforeRightCalfCircumference = binding.ivBeforeRightCalfCircumference;
        rvBeforePhoto = binding.rvBeforePhoto;
        ivAfterWaistline = binding.ivAfterWaistline;
        ivAfterHipline = binding.ivAfterHipline;
        ivAfterLuaCircumference = binding.ivAfterLuaCircumference;
        ivAfterRuaCircumference = binding.ivAfterRuaCircumference;
        ivAfterLeftThighCircumference = binding.ivAfterLeftThighCircumference;
        ivAfterRightThighCircumference = binding.ivAfterRightThighCircumference;
        ivAfterLeftCalfCircumference = binding.ivAfterLeftCalfCircumference;
        ivAfterRightCalfCircumference = binding.ivAfterRightCalfCircumference;
        rvAfterPhoto = binding.rvAfterPhoto;
        tvConfirm = binding.tvConfirm;


        beforeAdapter = new ImageAdapter4(courseCompare.getBeforePics());
        afterAdapter = new ImageAdapter4(courseCompare.getAfterPics());

        // Both grids use two columns; the item decoration adds the same gap horizontally and
        // vertically.
        rvBeforePhoto.setLayoutManager(new GridLayoutManager(aty, 2));
        rvAfterPhoto.setLayoutManager(new GridLayoutManager(aty, 2));
        // The gap is 20 dp on tablets and 5 dp elsewhere, converted to pixels; at a density of 2
        // that gives 40 or 10 px.
        int space = DensityUtils.dip2px(aty, QMUIDeviceHelper.isTablet(aty) ? 20 : 5);
        rvBeforePhoto.addItemDecoration(new GridSpaceItemDecoration(space, space));
        rvAfterPhoto.addItemDecoration(new GridSpaceItemDecoration(space, space));
        rvBeforePhoto.setAdapter(beforeAdapter);
        rvAfterPhoto.setAdapter(afterAdapter);

        // The photo cell width can only be known after layout, so a one-shot global layout
        // listener measures a measurement row and then removes itself so it runs only once.
        ivBeforeRightCalfCircumference.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBeforeRightCalfCircumference.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Two cells plus one gap fill the row's width: with a 700 px row and a 10 px gap
                // each cell gets (700 - 10) / 2 = 345 px. Both adapters get the same width so the
                // two grids line up.
                int w = (ivBeforeRightCalfCircumference.getWidth() - space) / 2;
                beforeAdapter.setWidth(w);
                afterAdapter.setWidth(w);
            }
        });
        beforeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the image or its item container either starts a photo pick for an empty
                // slot or opens the pager for a filled one; the delete icon is handled separately.
                if (view.getId() == R.id.iv || view.getId() == R.id.rl_item) {
                    // TextUtils.isEmpty treats both null and "" as empty, so a slot cleared by
                    // delete is picked again on the next tap.
                    if (TextUtils.isEmpty(beforeAdapter.getItem(position))) {
                        isBefore = true;
                        photoPosition = position;
                        choosePhoto();
                    } else {
                        ArrayList<String> imageUrls = beforeAdapter.getImageUrls();
                        // The pager index is looked up in the list from getImageUrls rather than
                        // taken from the adapter position, plus one; if the tapped URL is second
                        // in that list, 2 is passed.
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), imageUrls, imageUrls.indexOf(beforeAdapter.getItem(position)) + 1, view);
                    }
                } else if (view.getId() == R.id.iv_delete) {
                    // Deleting blanks the slot instead of removing it, so the other photos keep
                    // their positions and save can still read slots 0 to 3.
                    beforeAdapter.getData().set(position, "");
                    beforeAdapter.notifyDataSetChanged();
                }
            }
        });
        // Same handling as the before grid, except that a pick is tagged with isBefore = false so
        // setImage writes into the after grid.
        afterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv || view.getId() == R.id.rl_item) {
                    if (TextUtils.isEmpty(afterAdapter.getItem(position))) {
                        isBefore = false;
                        photoPosition = position;
                        choosePhoto();
                    } else {
                        ArrayList<String> imageUrls = afterAdapter.getImageUrls();
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), imageUrls, imageUrls.indexOf(afterAdapter.getItem(position)) + 1, view);
                    }
                } else if (view.getId() == R.id.iv_delete) {
                    afterAdapter.getData().set(position, "");
                    afterAdapter.notifyDataSetChanged();
                }
            }
        });

        // setVal2 loads the stored values; the back check later compares getDblVal against these
        // same getters to detect edits.
        ivBeforeWaistline.setVal2(courseCompare.getBeforeWaistline());
        ivBeforeHipline.setVal2(courseCompare.getBeforeHipLine());
        ivBeforeLuaCircumference.setVal2(courseCompare.getBeforeLeftUpArmGirth());
        ivBeforeRuaCircumference.setVal2(courseCompare.getBeforeRightUpArmGirth());
        ivBeforeLeftThighCircumference.setVal2(courseCompare.getBeforeLeftThighGirth());
        ivBeforeRightThighCircumference.setVal2(courseCompare.getBeforeRightThighGirth());
        ivBeforeLeftCalfCircumference.setVal2(courseCompare.getBeforeLeftCalfGirth());
        ivBeforeRightCalfCircumference.setVal2(courseCompare.getBeforeRightCalfGirth());

        ivAfterWaistline.setVal2(courseCompare.getAfterWaistline());
        ivAfterHipline.setVal2(courseCompare.getAfterHipLine());
        ivAfterLuaCircumference.setVal2(courseCompare.getAfterLeftUpArmGirth());
        ivAfterRuaCircumference.setVal2(courseCompare.getAfterRightUpArmGirth());
        ivAfterLeftThighCircumference.setVal2(courseCompare.getAfterLeftThighGirth());
        ivAfterRightThighCircumference.setVal2(courseCompare.getAfterRightThighGirth());
        ivAfterLeftCalfCircumference.setVal2(courseCompare.getAfterLeftCalfGirth());
        ivAfterRightCalfCircumference.setVal2(courseCompare.getAfterRightCalfGirth());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Reading the title back into pageTitle keeps the inherited field in step with the text
        // just set.
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("课前/课后状态");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CourseCompare with a course id is checked only on its after-class values and
                // photos; one without an id is checked only on its before-class values and photos.
                // Objects.equals treats two nulls as equal, so a field left empty on both sides
                // counts as unchanged.
                if (courseCompare.getTrainCourseId() != null) {
                    if (!Objects.equals(courseCompare.getAfterHipLine(), ivAfterHipline.getDblVal())
                            || !Objects.equals(courseCompare.getAfterWaistline(), ivAfterWaistline.getDblVal())
                            || !Objects.equals(courseCompare.getAfterLeftUpArmGirth(), ivAfterLuaCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterRightUpArmGirth(), ivAfterRuaCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterLeftThighGirth(), ivAfterLeftThighCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterRightThighGirth(), ivAfterRightThighCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterLeftCalfGirth(), ivAfterLeftCalfCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterRightCalfGirth(), ivAfterRightCalfCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getAfterPic1(), afterAdapter.getData().get(0))
                            || !Objects.equals(courseCompare.getAfterPic2(), afterAdapter.getData().get(1))
                            || !Objects.equals(courseCompare.getAfterPic3(), afterAdapter.getData().get(2))
                            || !Objects.equals(courseCompare.getAfterPic4(), afterAdapter.getData().get(3))) {
                        // If anything differs, a dialog asks whether to save. The finish(String)
                        // override saves and closes once the save succeeds, while the finish(int)
                        // override closes without saving.
                        UIHelper.create().getHintDialog(aty, "提示", "是否保存当前数据", new CallBack() {
                            @Override
                            public void finish(String obj) {
                                super.finish(obj);
                                save(true);
                            }

                            @Override
                            public void finish(int val) {
                                super.finish(val);
                                aty.finish();
                            }
                        });
                    } else {
                        // Nothing changed, so the page closes without a prompt.
                        finish();
                    }
                } else {
                    // Same comparison as above but over the before-class inputs and the before
                    // grid's four slots.
                    if (!Objects.equals(courseCompare.getBeforeHipLine(), ivBeforeHipline.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeWaistline(), ivBeforeWaistline.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeLeftUpArmGirth(), ivBeforeLuaCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeRightUpArmGirth(), ivBeforeRuaCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeLeftThighGirth(), ivBeforeLeftThighCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeRightThighGirth(), ivBeforeRightThighCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeLeftCalfGirth(), ivBeforeLeftCalfCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforeRightCalfGirth(), ivBeforeRightCalfCircumference.getDblVal())
                            || !Objects.equals(courseCompare.getBeforePic1(), beforeAdapter.getData().get(0))
                            || !Objects.equals(courseCompare.getBeforePic2(), beforeAdapter.getData().get(1))
                            || !Objects.equals(courseCompare.getBeforePic3(), beforeAdapter.getData().get(2))
                            || !Objects.equals(courseCompare.getBeforePic4(), beforeAdapter.getData().get(3))) {
                        UIHelper.create().getHintDialog(aty, "提示", "是否保存当前数据", new CallBack() {
                            @Override
                            public void finish(String obj) {
                                super.finish(obj);
                                save(true);
                            }

                            @Override
                            public void finish(int val) {
                                super.finish(val);
                                aty.finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }
            }
        });
        // The report menu is only added when the course has an id, since the report needs a saved
        // course.
        if (courseCompare.getTrainCourseId() != null) {
            toolbar.setMenu(R.menu.edit_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    //生成对比报告
                    WebViewReportShareActivity.getNewInstance(aty, "课前/课后状态对比报告", comparativeReportUrl, "", traineeId);
                    // Returning false reports that the click was not consumed; the report page is
                    // opened either way.
                    return false;
                }
            });
            // The title is replaced after setMenu so the one item of the shared edit menu reads as
            // the report action.
            toolbar.getToolbar().getMenu().findItem(R.id.edit).setTitle("生成对比报告");
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBindClick(v);
            }
        });
    }

    public void onBindClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The confirm button saves without exiting, so the page stays open after a successful
            // save.
            save(false);
        }
    }

    //保存
    public void save(boolean isExit) {
        courseCompare.setBeforeWaistline(ivBeforeWaistline.getDblVal());
        courseCompare.setBeforeHipLine(ivBeforeHipline.getDblVal());
        courseCompare.setBeforeLeftUpArmGirth(ivBeforeLuaCircumference.getDblVal());
        courseCompare.setBeforeRightUpArmGirth(ivBeforeRuaCircumference.getDblVal());
        courseCompare.setBeforeLeftThighGirth(ivBeforeLeftThighCircumference.getDblVal());
        courseCompare.setBeforeRightThighGirth(ivBeforeRightThighCircumference.getDblVal());
        courseCompare.setBeforeLeftCalfGirth(ivBeforeLeftCalfCircumference.getDblVal());
        courseCompare.setBeforeRightCalfGirth(ivBeforeRightCalfCircumference.getDblVal());

        courseCompare.setAfterWaistline(ivAfterWaistline.getDblVal());
        courseCompare.setAfterHipLine(ivAfterHipline.getDblVal());
        courseCompare.setAfterLeftUpArmGirth(ivAfterLuaCircumference.getDblVal());
        courseCompare.setAfterRightUpArmGirth(ivAfterRuaCircumference.getDblVal());
        courseCompare.setAfterLeftThighGirth(ivAfterLeftThighCircumference.getDblVal());
        courseCompare.setAfterRightThighGirth(ivAfterRightThighCircumference.getDblVal());
        courseCompare.setAfterLeftCalfGirth(ivAfterLeftCalfCircumference.getDblVal());
        courseCompare.setAfterRightCalfGirth(ivAfterRightCalfCircumference.getDblVal());

        // Reads slots 0 to 3 directly, so each adapter's data list must hold at least four
        // entries, empty ones as "".
        courseCompare.setBeforePic1(beforeAdapter.getData().get(0));
        courseCompare.setBeforePic2(beforeAdapter.getData().get(1));
        courseCompare.setBeforePic3(beforeAdapter.getData().get(2));
        courseCompare.setBeforePic4(beforeAdapter.getData().get(3));

        courseCompare.setAfterPic1(afterAdapter.getData().get(0));
        courseCompare.setAfterPic2(afterAdapter.getData().get(1));
        courseCompare.setAfterPic3(afterAdapter.getData().get(2));
        courseCompare.setAfterPic4(afterAdapter.getData().get(3));

        // A course without an id is not sent to the server: the updated object is posted for
        // whoever is listening and the page closes at once, whatever isExit says.
        if (courseCompare.getTrainCourseId() == null) {
            EventBus.getDefault().post(new UpdateCourseCompareEvent(courseCompare));
            aty.finish();
            return;
        }
        // The progress dialog is dismissed in both callbacks. On failure the page stays open with
        // the inputs as they are, and courseCompare keeps the values written above.
        showProgressDialog();
        TrainPlanRequest.getInstance().updateCourseCompare(aty, traineeId, courseCompare.getTrainCourseId(), courseCompare, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // If the page is already closing when the response arrives, the toast, the event
                // and the finish are skipped.
                if (isFinishing()) return;
                dialogDismiss();
                ViewInject.toast("保存成功");
                // The event is posted only after the server accepts the update, so listeners never
                // see values the server rejected.
                EventBus.getDefault().post(new UpdateCourseCompareEvent(courseCompare));
                if (isExit) {
                    aty.finish();
                }
            }
        });
    }

    @Override
    public void setImage(String path) {
        if (isBefore) {
            beforeAdapter.getData().set(photoPosition, path);
            beforeAdapter.notifyDataSetChanged();
        } else {
            afterAdapter.getData().set(photoPosition, path);
            afterAdapter.notifyDataSetChanged();
        }
    }
}
