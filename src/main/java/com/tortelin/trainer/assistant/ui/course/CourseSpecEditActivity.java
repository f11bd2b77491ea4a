/*
 * Edits or adds one course pricing spec on a full-window screen styled as a dialog. getNewInstance
 * packs the position, a default per-lesson standard price, an optional existing CourseSpec and the
 * number of specs into the extras, and initData unpacks them, fills the fields and attaches
 * watchers that keep the per-lesson discount hint current. A position of -1 selects add mode,
 * which hides the delete button. onBindClick validates the form on confirm, copies the values into
 * courseSpec and posts a CourseSpecEvent with the position and spec before closing; delete posts
 * the same event with a null spec. Results leave this screen only through EventBus.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogCourseSpecificationBinding;
import com.tortelin.trainer.assistant.domain.CourseSpec;
import com.tortelin.trainer.assistant.events.course.CourseSpecEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 课程规格类型
 */
public class CourseSpecEditActivity extends BaseActivity {

    /**
     * Set in setRootView; every other method reaches the views through it.
     */
    private DialogCourseSpecificationBinding binding;

    /**
     * Working copy of the spec: the watchers update its number and price as the user types,
     * confirm writes all fields, and it becomes the event payload.
     */
    CourseSpec courseSpec;
    /**
     * -1 in add mode, otherwise the index of the edited spec, sent back unchanged in every
     * CourseSpecEvent.
     */
    int position;
    /**
     * Per-lesson ceiling: the hint shows standardPrice minus price/number, and confirm rejects any
     * per-lesson price above it.
     */
    double standardPrice;
    /**
     * Count of existing online specs; delete is refused when it is 1 or less.
     */
    int totalCount;

    /**
     * @param position  编辑position，新增param = -1
     * @param standardPrice 默认标准价
     */
    public static void getNewInstance(Activity activity, int position, double standardPrice, CourseSpec courseSpec, int totalCount) {
        // The activity is cast to BaseActivity, so callers must be one; a null courseSpec is
        // simply left out, and initData then starts from an empty CourseSpec.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putDouble("standardPrice", standardPrice);
        if (courseSpec != null)
            bundle.putParcelable("courseSpec", courseSpec);
        bundle.putInt("totalCount", totalCount);
        ((BaseActivity) activity).showActivity(activity, CourseSpecEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // MATCH_PARENT, so the dialog-styled screen fills the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without extras the fields keep Java defaults: position 0 (edit mode) and standardPrice
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            position = bundle.getInt("position");
            standardPrice = bundle.getDouble("standardPrice");
            courseSpec = bundle.getParcelable("courseSpec");
            totalCount = bundle.getInt("totalCount");
        }
        if (courseSpec == null)
            courseSpec = new CourseSpec();
        if (position != -1){
            binding.tvTitle.setText("编辑规格");
            binding.tvDelete.setVisibility(View.VISIBLE);
        }else {
            binding.tvTitle.setText("新增规格");
            binding.tvDelete.setVisibility(View.GONE);
        }
        if (courseSpec.getNumber() != null)
            binding.edtCount.setText(String.format("%d",courseSpec.getNumber()));
        // Price is prefilled only when number is also known, because the hint needs both. Example:
        // price 450, number 10, standardPrice 50 gives 45 per lesson, which is at most 50, so the
        // difference 5 is passed to Utils.getDecimal with 2; a per-lesson price above the standard
        // leaves the hint empty.
        if (courseSpec.getPrice() != null && courseSpec.getNumber() != null) {
            binding.edtPrice.setText(courseSpec.getPrice()+"");
            if (courseSpec.getPrice()/courseSpec.getNumber() <= standardPrice)
                binding.tvDiscount.setText("每节优惠" + Utils.getDecimal(2, standardPrice-courseSpec.getPrice()/courseSpec.getNumber()) + "元");
        }
        if (courseSpec.getBuyLimit() != null)
            binding.edtBuyTimesLimit.setText(courseSpec.getBuyLimit()+"");
        if (courseSpec.getEffectiveDay() != null)
            binding.edtExpiryDays.setText(courseSpec.getEffectiveDay()+"");

        // The watchers are attached after the prefill, so the setText calls above do not trigger
        // them.
        binding.edtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or non-numeric count makes parseInt throw, and a price that is still
                // null makes the division throw; both reach the catch, which clears the hint. A
                // count of 0 gives Infinity (or NaN for a zero price), which fails the comparison
                // and also clears it.
                try {
                    courseSpec.setNumber(Integer.parseInt(binding.edtCount.getText().toString()));
                    if (courseSpec.getPrice()/courseSpec.getNumber() <= standardPrice)
                        binding.tvDiscount.setText("每节优惠" + Utils.getDecimal(2, standardPrice-courseSpec.getPrice()/courseSpec.getNumber()) + "元");
                    else
                        binding.tvDiscount.setText("");
                } catch (Exception e) {
                    binding.tvDiscount.setText("");
                }
                // A failed price parse leaves the previous price in courseSpec, so the hint is
                // cleared separately whenever the price field is empty.
                if (TextUtils.isEmpty(binding.edtPrice.getText().toString())) {
                    binding.tvDiscount.setText("");
                }
            }
        });

        binding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the count watcher: a failed parse leaves the old price in courseSpec
                // and clears the hint.
                try {
                    courseSpec.setPrice(Double.parseDouble(binding.edtPrice.getText().toString()));
                    if (courseSpec.getPrice()/courseSpec.getNumber() <= standardPrice)
                        binding.tvDiscount.setText("每节优惠" + Utils.getDecimal(2, standardPrice-courseSpec.getPrice()/courseSpec.getNumber()) + "元");
                    else
                        binding.tvDiscount.setText("");

                } catch (Exception e) {
                    binding.tvDiscount.setText("");
                }
                // A failed count parse leaves the old number in courseSpec, so an empty count
                // field must clear the hint here.
                if (TextUtils.isEmpty(binding.edtCount.getText().toString())) {
                    binding.tvDiscount.setText("");
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvDelete.setOnClickListener(this::onBindClick);
        binding.btnConfirm.setOnClickListener(this::onBindClick);
        // vEmpty closes the screen without posting anything, so no change reaches the caller.
        binding.vEmpty.setOnClickListener(this::onBindClick);
    }

    @Override
    public void setRootView() {
        binding = DialogCourseSpecificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Keeps at least one online spec: with totalCount 1 the delete is refused before
                // any dialog appears.
                if (totalCount <= 1){
                    ViewInject.toastError("只有一个线上规格无法删除");
                    return;
                }
                // The screen closes and the event is posted only from the dialog's finish
                // callback; cancelling leaves the screen open.
                UIHelper.create().getHintDialog(aty, "提示", "您正在修改该商品的线上规格参数，修改后将实时同步至线上，请确认修改内容无误后再提交", "确定修改", "取消", new CallBack() {
                    @Override
                    public void finish(String s) {
                        super.finish(s);
                        aty.finish();
                        // A null spec in place of courseSpec is what separates this event from the
                        // one sent on confirm.
                        EventBus.getDefault().post(new CourseSpecEvent(position,null));
                    }
                });

                break;

            case R.id.btn_confirm:
                // Checks run in order: required fields, then the ranges; the first failure shows a
                // toast and returns with the screen still open.
                if (TextUtils.isEmpty(binding.edtCount.getText().toString())){
                    ViewInject.toastError("请输入课时数");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtPrice.getText().toString())){
                    ViewInject.toastError("请输入线上售价");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtExpiryDays.getText().toString())){
                    ViewInject.toastError("请输入有效期");
                    return;
                }
                // Lesson count must lie between 1 and 60 inclusive.
                if (Integer.parseInt(binding.edtCount.getText().toString()) > 60){
                    ViewInject.toastError("课时最多不超过60");
                    return;
                }
                if (Integer.parseInt(binding.edtCount.getText().toString()) < 1){
                    ViewInject.toastError("课时最少为1");
                    return;
                }
                // Total price must lie between 0.01 and 5000.
                if (Double.parseDouble(binding.edtPrice.getText().toString()) < 0.01){
                    ViewInject.toastError("售价最少为0.01元");
                    return;
                }
                if (Double.parseDouble(binding.edtPrice.getText().toString()) > 5000){
                    ViewInject.toastError("总金额不超过5000元");
                    return;
                }
                // Per-lesson price may not exceed standardPrice. Example: 10 lessons at 600 gives
                // 60, which is above a standard of 50, so it is rejected.
                if (Double.parseDouble(binding.edtPrice.getText().toString())/Integer.parseInt(binding.edtCount.getText().toString()) > standardPrice){
                    ViewInject.toastError("实际售价不能高于原价");
                    return;
                }
                if (!TextUtils.isEmpty(binding.edtBuyTimesLimit.getText().toString())){ //判断是否限制可购次数 ，如有需判断是否为正整数
                    if (Integer.parseInt(binding.edtBuyTimesLimit.getText().toString()) <= 0) {
                        ViewInject.toastError("限制可购次数输须大于0");
                        return;
                    }
                }
                // Expiry must lie between 1 and 90 days.
                if (Integer.parseInt(binding.edtExpiryDays.getText().toString()) < 1){
                    ViewInject.toastError("有效期最少为1天");
                    return;
                }
                if (Integer.parseInt(binding.edtExpiryDays.getText().toString()) > 90){
                    ViewInject.toastError("设置有效期最多不可超过90天");
                    return;
                }
                // Fields are written only after every check has passed, so the posted spec always
                // holds validated count, price and expiry.
                courseSpec.setNumber(Integer.parseInt(binding.edtCount.getText().toString()));
                courseSpec.setPrice(Double.parseDouble(binding.edtPrice.getText().toString()));
                courseSpec.setEffectiveDay(Integer.parseInt(binding.edtExpiryDays.getText().toString()));
                // An empty buy-limit field makes parseInt throw, and the catch stores null in
                // place of a number.
                try {
                    courseSpec.setBuyLimit(Integer.parseInt(binding.edtBuyTimesLimit.getText().toString()));
                } catch (Exception e) {
                    courseSpec.setBuyLimit(null);
                }
                // A spec that already has an id goes through the confirmation dialog first; one
                // without an id is posted right away.
                if (courseSpec.getId() != null) {
                    UIHelper.create().getHintDialog(aty, "提示", "您正在修改该商品的线上规格参数，修改后将实时同步至线上，请确认修改内容无误后再提交", "确定修改", "取消", new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            aty.finish();
                            EventBus.getDefault().post(new CourseSpecEvent(position,courseSpec));
                        }
                    });
                }else {
                    aty.finish();
                    EventBus.getDefault().post(new CourseSpecEvent(position,courseSpec));
                }
                break;

            case R.id.v_empty:
                aty.finish();
                break;
        }
    }
}
