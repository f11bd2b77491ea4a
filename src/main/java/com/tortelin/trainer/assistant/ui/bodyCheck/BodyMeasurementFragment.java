/*
 * Shows a trainee's body measurements (blood pressure, heart rate, girths) and four body photos in
 * editable inputs, and writes the edits back into the shared TraineeBodyCheck. The model comes
 * from the fragment arguments. refreshMeasurementInput copies its girth values into the input
 * views and the photo grid. isValid checks every input and then calls setVal to copy the text back
 * into the model. EventBus subscribers keep the photo slots and values in sync with photo picking,
 * deletion, replacement and device readings. initData registers for events from onCreateView, and
 * onDestroyView unregisters.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.ImageAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckMeasurementBinding;
import com.tortelin.trainer.assistant.domain.body.BodyDimension;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.ChoosePhotoEvent;
import com.tortelin.trainer.assistant.events.ChoosePhotoResultEvent;
import com.tortelin.trainer.assistant.events.CrashEvent;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.events.body.BodyCheckDeviceType;
import com.tortelin.trainer.assistant.events.body.RefreshBodyTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.body.ShowOneXProEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveIndexActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.widget.InputView4;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyMeasurementFragment extends BaseFragment {
    InputView4 ivBloodPressure;
    InputView4 ivBust;
    InputView4 ivWaistline;
    InputView4 ivLuaCircumference;
    InputView4 ivLeftThighCircumference;
    InputView4 ivLeftCalfCircumference;

    InputView4 ivBpm;
    InputView4 ivShoulderCircumference;
    InputView4 ivHipline;
    InputView4 ivUnderBust;
    InputView4 ivUnderAbdominal;

    InputView4 ivRuaCircumference;
    InputView4 ivRightThighCircumference;
    InputView4 ivRightCalfCircumference;

    RecyclerView rvBodyMeasurement;

    View vUnderBustLine;
    View vUnderAbdominalLine;

    /**
     * Model read from the arguments; its girth object is changed in place by setVal and the event
     * handlers, so callers holding the same instance see the edits.
     */
    TraineeBodyCheck traineeBodyCheck;

    /**
     * Grid adapter whose slots 0 to 3 hold the front, left side, right side and opposite photos,
     * in the order used by refreshMeasurementInput and the photo events.
     */
    ImageAdapter bodyMeasurementAdapter; // 身体测量用

    private BodyCheckMeasurementBinding binding;

    /**
     * Hides the under-bust and under-abdominal rows and their divider lines when the sex matches
     * the male value, then fills the inputs. The hidden inputs are still read by isValid, isEmpty2
     * and setVal.
     */
    private void initUI() {
        if (traineeBodyCheck.getSex() == SexType.Male.value()) {
            ivUnderBust.setVisibility(View.GONE);
            vUnderBustLine.setVisibility(View.GONE);
            ivUnderAbdominal.setVisibility(View.GONE);
            vUnderAbdominalLine.setVisibility(View.GONE);
        }
        refreshMeasurementInput();
    }

    /**
     * Puts the model under the "traineeBodyCheck" key, which initData reads back after the view is
     * created.
     */
    public static BodyMeasurementFragment newInstance(TraineeBodyCheck traineeBodyCheck) {
        Bundle args = new Bundle();
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        BodyMeasurementFragment fragment = new BodyMeasurementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshMeasurementInput() {
        // Does nothing before onCreateView has bound the views, or without a model. Each input is
        // written only when its model value is non-null, so a null value leaves the input's
        // current text as it is.
        if (traineeBodyCheck != null && ivBloodPressure != null) {
            if (traineeBodyCheck.getGirth().getSystolicPressure() != null) {
                // Shown as systolic and diastolic joined by a slash, for example 120 and 80 give
                // "120/80", the same form setVal splits.
                ivBloodPressure.setText(traineeBodyCheck.getGirth().getSystolicPressure() + "/" + traineeBodyCheck.getGirth().getDiastolicPressure());
            }

            if (traineeBodyCheck.getGirth().getBust() != null) {
                ivBust.setText(traineeBodyCheck.getGirth().getBust() + "");
            }
            if (traineeBodyCheck.getGirth().getWaistline() != null) {
                ivWaistline.setText(traineeBodyCheck.getGirth().getWaistline() + "");
            }
            if (traineeBodyCheck.getGirth().getLeftUpArmGirth() != null) {
                ivLuaCircumference.setText(traineeBodyCheck.getGirth().getLeftUpArmGirth() + "");
            }
            if (traineeBodyCheck.getGirth().getLeftThighGirth() != null) {
                ivLeftThighCircumference.setText(traineeBodyCheck.getGirth().getLeftThighGirth() + "");
            }
            if (traineeBodyCheck.getGirth().getLeftCalfGirth() != null) {
                ivLeftCalfCircumference.setText(traineeBodyCheck.getGirth().getLeftCalfGirth() + "");
            }
            if (traineeBodyCheck.getGirth().getBpm() != null) {
                ivBpm.setText(traineeBodyCheck.getGirth().getBpm() + "");
            }
            if (traineeBodyCheck.getGirth().getShoulder() != null) {
                ivShoulderCircumference.setText(traineeBodyCheck.getGirth().getShoulder() + "");
            }
            if (traineeBodyCheck.getGirth().getHipline() != null) {
                ivHipline.setText(traineeBodyCheck.getGirth().getHipline() + "");
            }
            if (traineeBodyCheck.getGirth().getLowerBust() != null) {
                ivUnderBust.setText(traineeBodyCheck.getGirth().getLowerBust() + "");
            }
            if (traineeBodyCheck.getGirth().getLowerAbdomen() != null) {
                ivUnderAbdominal.setText(traineeBodyCheck.getGirth().getLowerAbdomen() + "");
            }

            if (traineeBodyCheck.getGirth().getRightUpArmGirth() != null) {
                ivRuaCircumference.setText(traineeBodyCheck.getGirth().getRightUpArmGirth() + "");
            }
            if (traineeBodyCheck.getGirth().getRightThighGirth() != null) {
                ivRightThighCircumference.setText(traineeBodyCheck.getGirth().getRightThighGirth() + "");
            }
            if (traineeBodyCheck.getGirth().getRightCalfGirth() != null) {
                ivRightCalfCircumference.setText(traineeBodyCheck.getGirth().getRightCalfGirth() + "");
            }

            if (traineeBodyCheck.getGirth().getFrontPhoto() != null) {
                // Indexes 0 to 3 assume the adapter's initial data has at least four photo slots.
                bodyMeasurementAdapter.getData().get(0).setPhoto(traineeBodyCheck.getGirth().getFrontPhoto());
            }
            if (traineeBodyCheck.getGirth().getLeftSidePhoto() != null) {
                bodyMeasurementAdapter.getData().get(1).setPhoto(traineeBodyCheck.getGirth().getLeftSidePhoto());
            }
            if (traineeBodyCheck.getGirth().getRightSidePhoto() != null) {
                bodyMeasurementAdapter.getData().get(2).setPhoto(traineeBodyCheck.getGirth().getRightSidePhoto());
            }
            if (traineeBodyCheck.getGirth().getOppositePhoto() != null) {
                bodyMeasurementAdapter.getData().get(3).setPhoto(traineeBodyCheck.getGirth().getOppositePhoto());
            }
            // Redraws the grid after the photo slots have been updated in place.
            bodyMeasurementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the input text back into the girth model; it is only called from isValid, after every
     * field has passed its check.
     */
    private void setVal() {
        if (!TextUtils.isEmpty(ivBloodPressure.getStrVal())) {
            // "120/80" splits into ["120", "80"], giving systolic 120 and diastolic 80. A value
            // that does not split into exactly two parts leaves both pressures unchanged.
            String[] vals = ivBloodPressure.getStrVal().split("/");
            if (vals.length == 2) {
                traineeBodyCheck.getGirth().setSystolicPressure(Integer.parseInt(vals[0]));
                traineeBodyCheck.getGirth().setDiastolicPressure(Integer.parseInt(vals[1]));
            }
        }

        // Unlike blood pressure, these fields are overwritten on every call with whatever the
        // input returns, including when the input is empty.
        traineeBodyCheck.getGirth().setBust(ivBust.getDblVal());
        traineeBodyCheck.getGirth().setWaistline(ivWaistline.getDblVal());
        traineeBodyCheck.getGirth().setLeftUpArmGirth(ivLuaCircumference.getDblVal());
        traineeBodyCheck.getGirth().setLeftThighGirth(ivLeftThighCircumference.getDblVal());
        traineeBodyCheck.getGirth().setLeftCalfGirth(ivLeftCalfCircumference.getDblVal());

        // Heart rate is the only girth value read as an integer.
        traineeBodyCheck.getGirth().setBpm(ivBpm.getIntVal());
        traineeBodyCheck.getGirth().setShoulder(ivShoulderCircumference.getDblVal());
        traineeBodyCheck.getGirth().setHipline(ivHipline.getDblVal());
        traineeBodyCheck.getGirth().setLowerBust(ivUnderBust.getDblVal());
        traineeBodyCheck.getGirth().setLowerAbdomen(ivUnderAbdominal.getDblVal());

        traineeBodyCheck.getGirth().setRightUpArmGirth(ivRuaCircumference.getDblVal());
        traineeBodyCheck.getGirth().setRightThighGirth(ivRightThighCircumference.getDblVal());
        traineeBodyCheck.getGirth().setRightCalfGirth(ivRightCalfCircumference.getDblVal());

    }


    /**
     * Runs from onCreateView, after the views are bound, because it configures rvBodyMeasurement
     * and initUI writes into the inputs.
     */
    public void initData() {
        pageTitle = "身体测试报告基础";

        // Registered here and unregistered in onDestroyView, so each created view registers
        // exactly once.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            traineeBodyCheck = bundle.getParcelable("traineeBodyCheck");
        }

        bodyMeasurementAdapter = new ImageAdapter(_mActivity, ImageAdapter.initBodyMeasurementData(), false);
        // Four columns, so the four photo slots fit in one row.
        rvBodyMeasurement.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rvBodyMeasurement.setAdapter(bodyMeasurementAdapter);

        bodyMeasurementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty slot posts a request to pick a photo for that position. A filled slot
                // opens the single-image viewer on its URL instead.
                if (TextUtils.isEmpty(bodyMeasurementAdapter.getData().get(position).getPhoto())) {
                    EventBus.getDefault().post(new ChoosePhotoEvent(position));
                } else {
                    ImageSingleActivity.newInstance(_mActivity, bodyMeasurementAdapter.getData().get(position).getPhoto(), true, view);
                }
            }
        });
        initUI();
    }

    /**
     * Checks the model, not the inputs. It returns true only when every numeric girth field is
     * null; the diastolic pressure and the photos are not checked.
     */
    public boolean isEmpty() {

        if (traineeBodyCheck.getGirth().getSystolicPressure() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getBust() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getWaistline() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getLeftUpArmGirth() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getLeftThighGirth() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getLeftCalfGirth() != null) {
            return false;
        }

        if (traineeBodyCheck.getGirth().getBpm() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getShoulder() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getHipline() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getLowerAbdomen() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getLowerBust() != null) {
            return false;
        }

        if (traineeBodyCheck.getGirth().getRightUpArmGirth() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getRightThighGirth() != null) {
            return false;
        }
        if (traineeBodyCheck.getGirth().getRightCalfGirth() != null) {
            return false;
        }

        return true;
    }

    /**
     * Same test as isEmpty, but on the input views, so it shows unsaved typing before isValid has
     * copied it into the model.
     */
    public boolean isEmpty2() {
        if (!ivBloodPressure.isEmpty()) {
            return false;
        }
        if (!ivBust.isEmpty()) {
            return false;
        }
        if (!ivWaistline.isEmpty()) {
            return false;
        }
        if (!ivLuaCircumference.isEmpty()) {
            return false;
        }
        if (!ivLeftThighCircumference.isEmpty()) {
            return false;
        }
        if (!ivLeftCalfCircumference.isEmpty()) {
            return false;
        }

        if (!ivBpm.isEmpty()) {
            return false;
        }
        if (!ivShoulderCircumference.isEmpty()) {
            return false;
        }
        if (!ivHipline.isEmpty()) {
            return false;
        }

        if (!ivUnderBust.isEmpty()) {
            return false;
        }
        if (!ivUnderAbdominal.isEmpty()) {
            return false;
        }

        if (!ivRuaCircumference.isEmpty()) {
            return false;
        }
        if (!ivRightThighCircumference.isEmpty()) {
            return false;
        }
        if (!ivRightCalfCircumference.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Returns false with no message before the views are bound. Otherwise it checks the fields in
     * order and stops at the first invalid one, so each call shows at most one error toast, naming
     * that field.
     */
    public boolean isValid() {
        if (ivBloodPressure == null) {
            return false;
        }
        if (!ivBloodPressure.isValid()) {
            ViewInject.toastError("血压数值格式不正确");
            return false;
        }
        if (!ivBust.isValid()) {
            ViewInject.toastError("胸围数值格式不正确");
            return false;
        }
        if (!ivWaistline.isValid()) {
            ViewInject.toastError("腰围数值格式不正确");
            return false;
        }

        if (!ivLuaCircumference.isValid()) {
            ViewInject.toastError("左上臂围数值格式不正确");
            return false;
        }
        if (!ivLeftThighCircumference.isValid()) {
            ViewInject.toastError("左大腿围数值格式不正确");
            return false;
        }
        if (!ivLeftCalfCircumference.isValid()) {
            ViewInject.toastError("左小腿围数值格式不正确");
            return false;
        }

        if (!ivBpm.isValid()) {
            ViewInject.toastError("心率数值格式不正确");
            return false;
        }
        if (!ivShoulderCircumference.isValid()) {
            ViewInject.toastError("肩围数值格式不正确");
            return false;
        }
        if (!ivHipline.isValid()) {
            ViewInject.toastError("臀围数值格式不正确");
            return false;
        }
        if (!ivUnderBust.isValid()) {
            ViewInject.toastError("下胸围数值格式不正确");
            return false;
        }
        if (!ivUnderAbdominal.isValid()) {
            ViewInject.toastError("下腹围数值格式不正确");
            return false;
        }
        if (!ivRuaCircumference.isValid()) {
            ViewInject.toastError("右上臂数值格式不正确");
            return false;
        }
        if (!ivRightThighCircumference.isValid()) {
            ViewInject.toastError("右大腿围数值格式不正确");
            return false;
        }
        if (!ivRightCalfCircumference.isValid()) {
            ViewInject.toastError("右小腿围数值格式不正确");
            return false;
        }

        // Only a fully valid form reaches this point and is written into the model, so callers
        // must call isValid before reading edited values from traineeBodyCheck.
        setVal();

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is assigned before initData, which depends on them.
        BodyCheckMeasurementBinding binding = BodyCheckMeasurementBinding.inflate(inflater, container, false);
        this.binding = binding;
        ivBloodPressure = binding.ivBloodPressure;
        ivBust = binding.ivBust;
        ivWaistline = binding.ivWaistline;
        ivLuaCircumference = binding.ivLuaCircumference;
        ivLeftThighCircumference = binding.ivLeftThighCircumference;
        ivLeftCalfCircumference = binding.ivLeftCalfCircumference;
        ivBpm = binding.ivBpm;
        ivShoulderCircumference = binding.ivShoulderCircumference;
        ivHipline = binding.ivHipline;
        ivRuaCircumference = binding.ivRuaCircumference;
        ivRightThighCircumference = binding.ivRightThighCircumference;
        ivRightCalfCircumference = binding.ivRightCalfCircumference;
        rvBodyMeasurement = binding.rvBodyMeasurement;
        ivUnderBust = binding.ivUnderBust;
        vUnderBustLine = binding.vUnderBustLine;
        ivUnderAbdominal = binding.ivUnderAbdominal;
        vUnderAbdominalLine = binding.vUnderAbdominalLine;
        initData();
        return binding.getRoot();
    }

    /**
     * Unregistering here pairs with the register in initData. Without it, a recreated view would
     * register the same fragment again, which EventBus rejects with an exception.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts readings only from the WS2 device type. The reading's body dimension is merged into
     * the girth through mergeNonNull, and the inputs are then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowOneXProEvent event) {
        if (event == null ||
                event.getDeviceType() != BodyCheckDeviceType.WS2 ||
                event.getTraineeBodyCheck2() == null ||
                traineeBodyCheck == null) {
            return;
        }
        BodyDimension bodyDimension = event.getTraineeBodyCheck2().getBodyDimension();
        if (bodyDimension == null) {
            return;
        }

        traineeBodyCheck.getGirth().mergeNonNull(bodyDimension);
        refreshMeasurementInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBodyTraineeInfoEvent event) {
        refreshMeasurementInput();
    }

    /**
     * Finds which photo field holds the URL and asks for a new photo for that slot; the first
     * matching field wins, and an unknown URL does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        if (event.getUrl().equals(traineeBodyCheck.getGirth().getFrontPhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(0));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getLeftSidePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(1));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getRightSidePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(2));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getOppositePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(3));
        }
    }

    /**
     * Clears both the grid slot and the model field to the empty string. The click handler treats
     * that value as "no photo", so tapping the slot picks a new one. The grid is redrawn even when
     * no field matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        if (event.getUrl().equals(traineeBodyCheck.getGirth().getFrontPhoto())) {
            bodyMeasurementAdapter.getData().get(0).setPhoto("");
            traineeBodyCheck.getGirth().setFrontPhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getLeftSidePhoto())) {
            bodyMeasurementAdapter.getData().get(1).setPhoto("");
            traineeBodyCheck.getGirth().setLeftSidePhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getRightSidePhoto())) {
            bodyMeasurementAdapter.getData().get(2).setPhoto("");
            traineeBodyCheck.getGirth().setRightSidePhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getOppositePhoto())) {
            bodyMeasurementAdapter.getData().get(3).setPhoto("");
            traineeBodyCheck.getGirth().setOppositePhoto("");
        }
        bodyMeasurementAdapter.notifyDataSetChanged();
    }

    /**
     * When hosted by ComprehensiveIndexActivity, a result is ignored unless that activity's
     * current title contains the given text, so a result that arrives while another page is
     * current is not applied here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoResultEvent event) {
        if (_mActivity instanceof ComprehensiveIndexActivity) {
            if (!((ComprehensiveIndexActivity) _mActivity).getCurrentTitle().contains("身体"))
                return;
        }
        // Negative positions are ignored. Positions 0 to 3 update both the grid slot and the
        // matching model photo field, and any other position only touches the grid slot.
        if (event.getPos() >= 0) {
            bodyMeasurementAdapter.getData().get(event.getPos()).setPhoto(event.getUrl());
            bodyMeasurementAdapter.notifyDataSetChanged();
            if (event.getPos() == 0) {
                traineeBodyCheck.getGirth().setFrontPhoto(event.getUrl());
            } else if (event.getPos() == 1) {
                traineeBodyCheck.getGirth().setLeftSidePhoto(event.getUrl());
            } else if (event.getPos() == 2) {
                traineeBodyCheck.getGirth().setRightSidePhoto(event.getUrl());
            } else if (event.getPos() == 3) {
                traineeBodyCheck.getGirth().setOppositePhoto(event.getUrl());
            }
        }
    }

    /**
     * Any crash event closes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CrashEvent event) {

        _mActivity.finish();
    }
}
