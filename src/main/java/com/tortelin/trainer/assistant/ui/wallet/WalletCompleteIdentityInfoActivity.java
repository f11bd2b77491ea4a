/*
 * Collects the identity and bank details needed for wallet authentication, then hands off to a web
 * face-check page. The user takes or picks three photos: ID front, ID back and bank card.
 * photoType records which photo is pending, and the TakePhotoEvent handler uses it to route the
 * image to the right preview and recognition call. Recognition of the front fills name and number,
 * and recognition of the back fills the validity dates. The user can correct these fields by hand,
 * with dates set through a shared picker steered by isStartDate. walletAuth checks every field,
 * copies the values into documentInfoDTO and the inherited bankInfoDTO, submits them, then closes
 * this screen and opens the face-check page with the returned URL.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WalletCompleteIdentityInfoBinding;
import com.tortelin.trainer.assistant.domain.wallet.DocumentInfoDTO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletLcAuthUrlVO;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.wallet.SelectBankEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.ui.video.TakePhotoForIdCardActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

//完善身份信息
public class WalletCompleteIdentityInfoActivity extends BaseInputBankInfoActivity {
    private WalletCompleteIdentityInfoBinding binding;
    /**
     * One date picker serves both date fields; isStartDate decides which field a selection goes
     * to.
     */
    TimePickerView pvTime;
    boolean isStartDate = true;
    /**
     * Which photo the next TakePhotoEvent belongs to: 0 is the ID front, 1 the ID back, 2 the bank
     * card. It is set just before the permission request that leads to the camera or album.
     */
    int photoType = 0;
    /**
     * Built up across several callbacks: the photo events store the image paths, and recognition
     * stores the parsed fields. walletAuth then overwrites the text fields with what is on screen.
     */
    DocumentInfoDTO documentInfoDTO = new DocumentInfoDTO();

    @Override
    public void setRootView() {
        binding = WalletCompleteIdentityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("完善身份信息");
        binding.tvConfirm.setOnClickListener(this::onBindClick);
        binding.rlIdCardHead.setOnClickListener(this::onBindClick);
        binding.rlIdCardNationalEmblem.setOnClickListener(this::onBindClick);
        binding.tvStartDate.setOnClickListener(this::onBindClick);
        binding.tvEndDate.setOnClickListener(this::onBindClick);
        binding.tvLongTerm.setOnClickListener(this::onBindClick);
        binding.vInput.tvBankName.setOnClickListener(this::onBindClick);
        binding.vInput.ivBankCamera.setOnClickListener(this::onBindClick);

        initTimePicker();
        // The false argument is passed on the first load. Tapping the bank name later calls it
        // with true if options1Items is still empty.
        getAllArea(false);
    }

    //初始化时间选择器
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (isStartDate) {
                    binding.tvStartDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                } else {
                    binding.tvEndDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))//取消按钮文字
                .setRangDate(DateUtils.str2Calendar("1980-01-01", "yyyy-MM-dd"), DateUtils.str2Calendar("2999-12-31", "yyyy-MM-dd"))//设置时间范围
                .build();
    }

    //根据图片地址识别身份证
    private void recognizeIdCardByUrl(String url, boolean front) {
        showProgressDialog();
        WalletRequest.getInstance().recognizeIdCardByUrl(aty, url, front, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the stored URL for that side is cleared, so walletAuth blocks
                // submission until a new photo is taken. The preview is also reset to a
                // transparent image.
                dialogDismiss();
                if (front) {
                    documentInfoDTO.setDocumentFrontUrl("");
                    ImageUtils.loadRes(R.mipmap.ic_transparent, binding.ivIdCardHead);
                } else {
                    documentInfoDTO.setDocumentReverseUrl("");
                    ImageUtils.loadRes(R.mipmap.ic_transparent, binding.ivIdCardNationalEmblem);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                dialogDismiss();
                DocumentInfoDTO dto = JsonUtils.object(t, DocumentInfoDTO.class);
                // Each side fills only its own fields. Front recognition gives the name and
                // number, back recognition gives the validity start and end.
                if (front) {
                    documentInfoDTO.setDocumentNo(dto.getDocumentNo());
                    documentInfoDTO.setDocumentName(dto.getDocumentName());
                    binding.etIdNumber.setText(dto.getDocumentNo());
                    binding.etRealName.setText(dto.getDocumentName());
                } else {
                    documentInfoDTO.setDocumentLimitStartTime(dto.getDocumentLimitStartTime());
                    documentInfoDTO.setDocumentLimitEndTime(dto.getDocumentLimitEndTime());
                    binding.tvStartDate.setText(dto.getDocumentLimitStartTime());
                    binding.tvEndDate.setText(dto.getDocumentLimitEndTime());
                }
            }
        });
    }

    //身份认证
    private void walletAuth() {
        // The checks run in screen order and stop at the first failure, so only one error toast is
        // shown at a time.
        if (TextUtils.isEmpty(documentInfoDTO.getDocumentFrontUrl())) {
            ViewInject.toastError("请上传身份证头像照片");
            return;
        }
        if (TextUtils.isEmpty(documentInfoDTO.getDocumentReverseUrl())) {
            ViewInject.toastError("请上传身份证国徽照片");
            return;
        }
        if (TextUtils.isEmpty(binding.etRealName.getText().toString().trim())) {
            ViewInject.toastError("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etIdNumber.getText().toString().trim())) {
            ViewInject.toastError("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(binding.tvStartDate.getText().toString().trim())
                || TextUtils.isEmpty(binding.tvEndDate.getText().toString().trim())) {
            ViewInject.toastError("请选择证件有效期");
            return;
        }
        String startDate = binding.tvStartDate.getText().toString().trim();
        String endDate = binding.tvEndDate.getText().toString().trim();
        // Each date is parsed at day precision, including today through a format-and-parse round
        // trip, so the comparisons ignore the time of day.
        long s = DateUtils.str2Date(startDate, "yyyy-MM-dd").getTime();
        long e = DateUtils.str2Date(endDate, "yyyy-MM-dd").getTime();
        long n = DateUtils.str2Date(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // A start date after today is rejected; a start of today passes.
        if (s > n) {
            ViewInject.toastError("开始日期不能大于今天");
            return;
        }
        // Equal start and end dates are rejected too.
        if (s >= e) {
            ViewInject.toastError("开始日期必须小于结束日期");
            return;
        }
        // An end date before today means the ID has expired; an end of today still passes.
        if (e < n) {
            ViewInject.toastError("请选择正确的结束日期");
            return;
        }
        if (TextUtils.isEmpty(binding.vInput.tvBankName.getText().toString().trim())) {
            ViewInject.toastError("请选择银行卡开户行");
            return;
        }
        String bankCard = binding.vInput.etBankCard.getBankCardText();
        if (TextUtils.isEmpty(bankCard)) {
            ViewInject.toastError("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(binding.vInput.etBankPhone.getText().toString().trim())) {
            ViewInject.toastError("请输入银行预留手机号");
            return;
        }

        // The on-screen text wins over recognized values, so manual corrections are sent.
        documentInfoDTO.setDocumentLimitStartTime(binding.tvStartDate.getText().toString().trim());
        documentInfoDTO.setDocumentLimitEndTime(binding.tvEndDate.getText().toString().trim());
        documentInfoDTO.setDocumentName(binding.etRealName.getText().toString().trim());
        documentInfoDTO.setDocumentNo(binding.etIdNumber.getText().toString().trim());

        // The branch code in bankInfoDTO comes earlier, from SelectBankEvent; only the card number
        // and phone are added here.
        bankInfoDTO.setBankNo(bankCard);
        bankInfoDTO.setBankPhone(binding.vInput.etBankPhone.getText().toString().trim());


        showProgressDialog();

        WalletRequest.getInstance().walletAuth(aty, documentInfoDTO, bankInfoDTO, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                dialogDismiss();
                // This screen closes first. aty is still used as the context to start the
                // face-check page with the returned URL.
                aty.finish();
                TrainerWalletLcAuthUrlVO vo = JsonUtils.object(t, TrainerWalletLcAuthUrlVO.class);
                WebViewAuthActivity.getNewInstance(aty, "人脸认证", vo.getLcAuthUrl(),false);
            }
        });
    }

    @Override
    public void getStoragePermission() {
        //相机、相册选择
        UIHelper.create().getChoosePhotoDialog(aty, new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                if (type == 0) {
                    TakePhotoForIdCardActivity.getNewInstance(aty, photoType);
                } else {
                    chooseAlbumPhoto();
                }
            }
        });
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                walletAuth();
                break;
            case R.id.rl_id_card_head:
                photoType = 0;
                requestStoragePermission();
                break;
            case R.id.rl_id_card_national_emblem:
                photoType = 1;
                requestStoragePermission();
                break;
            case R.id.tv_start_date:
                isStartDate = true;
                if (!TextUtils.isEmpty(binding.tvStartDate.getText().toString())) {
                    // The picker is preset to the field's current date so it opens on that date.
                    pvTime.setDate(DateUtils.str2Calendar(binding.tvStartDate.getText().toString(), "yyyy-MM-dd"));
                }
                pvTime.show();
                break;
            case R.id.tv_end_date:
                isStartDate = false;
                if (!TextUtils.isEmpty(binding.tvEndDate.getText().toString())) {
                    pvTime.setDate(DateUtils.str2Calendar(binding.tvEndDate.getText().toString(), "yyyy-MM-dd"));
                }
                pvTime.show();
                break;
            case R.id.tv_long_term:
                // Writes the far-future bound directly as the end date, with no picker.
                binding.tvEndDate.setText("2999-12-31");
                break;
            case R.id.tv_bank_name:
                // With no area data loaded yet, the tap only triggers the load, and the picker
                // does not open on this tap.
                if (options1Items.size() == 0) {
                    getAllArea(true);
                    break;
                }
                showPickerView();
                break;
            case R.id.iv_bank_camera:
                photoType = 2;
                requestStoragePermission();
                break;
        }
    }

    @Subscribe
    public void onEvent(SelectBankEvent event) {
        // Shows the chosen branch name and stores its code in bankInfoDTO for submission.
        binding.vInput.tvBankName.setText(event.getBankBranchInfoVO().getBranchName());
        bankInfoDTO.setBranchCode(event.getBankBranchInfoVO().getBranchCode());
    }

    //消息通知
    @Override
    @Subscribe
    public void onEvent(TakePhotoEvent event) {
        if (photoType == 0) {
            // The path is stored before recognition so the photo counts as uploaded. It is cleared
            // again if recognition fails.
            documentInfoDTO.setDocumentFrontUrl(event.getPath());
            ImageUtils.loadUrl(event.getPath(), binding.ivIdCardHead);
            recognizeIdCardByUrl(event.getPath(), true);
        } else if (photoType == 1) {
            documentInfoDTO.setDocumentReverseUrl(event.getPath());
            ImageUtils.loadUrl(event.getPath(), binding.ivIdCardNationalEmblem);
            recognizeIdCardByUrl(event.getPath(), false);
        } else if (photoType == 2) {
            // The bank-card photo is only recognized into the card-number input and is not stored
            // in documentInfoDTO.
            recognizeBankByUrl(binding.vInput.etBankCard, event.getPath());
        }
    }
}
