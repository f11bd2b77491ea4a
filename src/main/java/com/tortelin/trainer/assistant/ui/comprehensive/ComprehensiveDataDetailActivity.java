/*
 * Shows one comprehensive assessment record as a tabbed pager with one page per report the record
 * holds (body check, static, dynamic, physical fitness, FMS). It also lets the user send the
 * report or post edit and share events about the current page. initData reads the record and
 * trainee from the launch Bundle, builds the titles list and the pager adapter, and links the tabs
 * to the pager. initWidget then sets up the toolbar, the popup and the buttons. The titles list is
 * shared state: the adapter, getType and the tab captions all resolve a page position through it.
 * When sending fails with a message containing "微信", showQrDialog chains a trainee fetch, phone
 * entry and trainee update before opening the QR code screen.
 */
package com.tortelin.trainer.assistant.ui.comprehensive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ComprehensiveDataDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.comprehensive.Comprehensive;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.comprehensives.CheckEditEvent;
import com.tortelin.trainer.assistant.events.comprehensives.NotifyUserEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.WebViewFragment;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckResultFragment;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalFitnessResultFragment;
import com.tortelin.trainer.assistant.ui.posture.DynamicEvaluateResultFragment;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateResultFragment;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComprehensiveDataDetailActivity extends BaseActivity {


    /**
     * View binding created in setRootView; every view access in this class goes through it.
     */
    private ComprehensiveDataDetailBinding binding;
    /*分享点击*/
    private QMUIPopup mNormalPopup;
    /**
     * Edit row of the popup, assigned only in initNormalPopupIfNeed; setMoreBtn dereferences it,
     * so the popup must be built before setMoreBtn first runs.
     */
    RelativeLayout rlEdit;
    /**
     * Assessment record from the launch extras; its non-null report ids decide which pages exist
     * and what each fragment loads.
     */
    Comprehensive comprehensive;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * When true, initWidget shows the finish button, which returns to the record list.
     */
    boolean isShowFinish;
    /**
     * Page titles in pager order, so a title's index equals its pager position and tab index.
     */
    List<String> titles = new ArrayList<>();
    public String title;
    public String notifyUrl;

    /**
     * 获取新实例
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, Comprehensive comprehensive,boolean isShowFinish) {
        // These keys must match the ones initData reads back. aty is cast to BaseActivity, so a
        // caller of any other Activity type gets a ClassCastException.
        Bundle b = new Bundle();
        b.putParcelable("comprehensive", comprehensive);
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        b.putBoolean("isShowFinish", isShowFinish);

        ((BaseActivity) aty).showActivity(aty, ComprehensiveDataDetailActivity.class, b);
    }

    private void getQrCode() {
        // Fetches QR data for the current club and trainee and opens QrCodeActivity with the
        // response body as the link; the progress dialog shown here is dismissed in onFinish.
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeQr(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (binding.toolbar == null) return;
                        QrCodeActivity.getNewInstance(aty, data, QrCodeActivity.WECHAT_LINK);
                    }
                });
    }
    /**
     * Maps the title of the current page to its report type (body check, static, dynamic,
     * physical fitness, FMS); any other title yields 0.
     */
    private int getType() {
        // A position past the end of titles gives an empty string, which matches no resource
        // title, so the method returns 0. Example: with titles [body test, dynamic evaluate] and
        // current item 1, the result is the DYNAMIC_EVALUTE value.
        int pos = binding.vp.getCurrentItem();
        String t = pos < titles.size() ? titles.get(pos) : "";
        if (t.equals(getString(R.string.body_test)))
            return ActivityType.BODY_CHECK.value();
        else if (t.equals(getString(R.string.static_evaluate)))
            return ActivityType.STATIC_EVALUTE.value();
        else if (t.equals(getString(R.string.dynamic_evaluate)))
            return ActivityType.DYNAMIC_EVALUTE.value();
        else if (t.equals(getString(R.string.physical_fitness_assessment)))
            return ActivityType.PHYSICAL_EVALUTE.value();
        else if (t.equals(getString(R.string.fms_evaluate_report)))
            return ActivityType.FMS_EVALUATE.value();
        else return 0;
    }

    @SuppressLint("ResourceAsColor")
    private void initNormalPopupIfNeed() {
        // The popup and its view are built once and reused; later calls do nothing because
        // mNormalPopup is already set.
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            @SuppressLint("InflateParams") View mPopView = View.inflate(aty, R.layout.dialog_edit_share, null);
            // Popup content is a fixed 128 by 33 dp, converted to pixels for the current screen
            // density.
            mPopView.setLayoutParams(
                    mNormalPopup.generateLayoutParam(
                            DensityUtils.dip2px(aty, 128),
                            DensityUtils.dip2px(aty, 33)
                    )
            );

            rlEdit = mPopView.findViewById(R.id.rl_edit);
            RelativeLayout rlShare = mPopView.findViewById(R.id.rl_share);
            rlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the edit request with the current page's report type so receivers can
                    // tell which report it is for, then closes the popup.
                    EventBus.getDefault().post(new CheckEditEvent(getType()));
                    mNormalPopup.dismiss();
                }
            });
            rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the share request tagged with the current page's report type, the same
                    // event the standalone share button posts.
                    EventBus.getDefault().post(new NotifyUserEvent(getType()));
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(mPopView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    private void sendReport() {
        // Asks the server to send this record's report for the trainee, keeping the progress
        // dialog up until onFinish.
        showProgressDialog();
        TraineeRequest.getInstance().comprehensiveRpt(aty, clubTraineeInfo.getId(),
                comprehensive.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String errorMsg) {

                        if (!TextUtils.isEmpty(errorMsg)) {
                            // An error message containing "微信" starts the QR flow instead of a
                            // toast; any other non-empty message is shown as an error toast.
                            if (errorMsg.contains("微信")) {
                                showQrDialog();
                            } else {
                                ViewInject.toastError(errorMsg);
                            }
                        } else {
                            // A null or empty message still goes to toastError unchanged.
                            ViewInject.toastError(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        ViewInject.toast("发送成功");
                    }
                });
    }

    /**
     * Resets both buttons to the default state (more shown, edit row shown, share hidden, line
     * colour), then adjusts by the tab text. Example: a tab whose text contains "体适能" hides the
     * more button and shows the share button; "FMS测试" only hides more; the two evaluation tabs
     * keep more with a darker background. Tab text is matched by substring, unlike getType, which
     * matches string resources exactly.
     */
    private void setMoreBtn(int position) {
        binding.ivMore.setVisibility(View.VISIBLE);
        rlEdit.setVisibility(View.VISIBLE);
        binding.llShare.setVisibility(View.GONE);
        binding.ivMore.setBackgroundColor(getResources().getColor(R.color.colorLine2));
        if (binding.tl.getTabAt(position).getText().toString().contains("FMS测试")) {
            binding.ivMore.setVisibility(View.GONE);
        } else if (binding.tl.getTabAt(position).getText().toString().contains("体适能")) {
            binding.ivMore.setVisibility(View.GONE);
            binding.llShare.setVisibility(View.VISIBLE);
        } else if (binding.tl.getTabAt(position).getText().toString().contains("静态评估")) {
            binding.ivMore.setBackgroundColor(getResources().getColor(R.color.colorBlack40));
        } else if (binding.tl.getTabAt(position).getText().toString().contains("动态评估")) {
            binding.ivMore.setBackgroundColor(getResources().getColor(R.color.colorBlack40));
        }
    }

    /**
     * Proceeds in up to three stages. With no trainee loaded, it fetches one and re-enters this
     * method. With no phone, it prompts for one, stores it and saves the trainee, and
     * updateTraineeInfo then requests the QR code. Otherwise it requests the QR code directly.
     */
    private void showQrDialog() {
        if (clubTraineeInfo == null) {
            getTraineeInfo();
        } else {
            if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
                UIHelper.create().getInputForPhoneDialog(aty, "", "", new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        clubTraineeInfo.setPhone(data);
                        updateTraineeInfo();
                    }
                });
            } else {
                getQrCode();
            }
        }
    }

    /**
     * Reloads the trainee by id and replaces the field with the parsed result.
     */
    public void getTraineeInfo() {
        TraineeRequest.getInstance().getClubTraineeInfo(aty,
                UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (binding.toolbar == null) return;
                        clubTraineeInfo = JsonUtils.object(data, ClubTraineeInfo.class);
                        // showQrDialog is re-entered only when parsing yields a trainee, so an
                        // unparsable response ends the chain here.
                        if (clubTraineeInfo != null) {
                            showQrDialog();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            comprehensive = b.getParcelable("comprehensive");
            clubTraineeInfo = b.getParcelable("clubTraineeInfo");
            isShowFinish = b.getBoolean("isShowFinish");
        }
        // Titles are added in a fixed order: body test, static, dynamic, physical fitness, FMS,
        // each only when its id is non-null. Example: a record with only static and FMS ids gets
        // two pages, static at position 0 and FMS at 1.
        if (comprehensive.getBodyCheckId() != null)
            titles.add(getString(R.string.body_test));
        if (comprehensive.getStaticEvaluateId() != null)
            titles.add(getString(R.string.static_evaluate));
        if (comprehensive.getDynamicEvaluateId() != null)
            titles.add(getString(R.string.dynamic_evaluate));
        if (comprehensive.getPhysicalCheckId() != null)
            titles.add(getString(R.string.physical_fitness_assessment));
        if (comprehensive.getFmsId() != null)
            titles.add(getString(R.string.fms_evaluate_report));
        // Publishes the trainee through UserInfoManager so other code can read it there.
        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int i) {
                // Picks the fragment by matching the page title.
                if (titles.get(i).equals(getString(R.string.body_test)))
                    return BodyCheckResultFragment.newInstance(comprehensive.getBodyCheckId(), false, false);
                else if (titles.get(i).equals(getString(R.string.static_evaluate)))
                    return StaticEvaluateResultFragment.newInstance(comprehensive.getStaticEvaluateId(),
                            clubTraineeInfo.getId());
                else if (titles.get(i).equals(getString(R.string.dynamic_evaluate)))
                    return DynamicEvaluateResultFragment.newInstance(comprehensive.getDynamicEvaluateId(), clubTraineeInfo.getId());
                else if (titles.get(i).equals(getString(R.string.physical_fitness_assessment)))
                    return PhysicalFitnessResultFragment.newInstance(comprehensive.getPhysicalCheckId(), false, false);
                else {
                    // Any title that matches none of the first four reaches this branch and gets
                    // the FMS web page. Its view URL is formatted from fmsUrl with the FMS id and
                    // a token derived from that id, and its notify URL from the club id, trainee
                    // id and FMS id.
                    return WebViewFragment.newInstance(aty.getString(R.string.fms_evaluate_report),
                            String.format(WebViewActivity.fmsUrl, comprehensive.getFmsId(),
                                    CipherUtils.getViewRptToken(comprehensive.getFmsId())),
                            String.format(PostureRequest.getInstance().notifyFmsUrl, UserInfoManager.getInstance().getClubId(),
                                    clubTraineeInfo.getId(), comprehensive.getFmsId()),
                            clubTraineeInfo.getId());
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });
        // A record produces at most five pages, so a limit of 5 keeps every created page fragment
        // alive while the user switches tabs.
        binding.vp.setOffscreenPageLimit(5);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes and refreshes the more and share buttons
                // for the new page.
                binding.tl.getTabAt(position).select();
                setMoreBtn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the tabs from the adapter's getPageTitle, so tab i always shows titles.get(i).
        binding.tl.setupWithViewPager(binding.vp);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.test_evaluation);
        // Stores the toolbar title in the inherited pageTitle field.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.setMenu(R.menu.share_menu_3, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Asks for confirmation first; only the dialog's finish callback calls sendReport.
                UIHelper.create().getHintDialog(aty,"", String.format(getString(R.string.send_report),"测试评估报告"), new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        sendReport();
                    }
                });
                return false;
            }
        });

        if (isShowFinish) binding.tvFinish.setVisibility(View.VISIBLE);

        // Built here because setMoreBtn at the end of this method touches rlEdit.
        initNormalPopupIfNeed();
        binding.tvFinish.setOnClickListener(this::onViewClicked);
        binding.ivMore.setOnClickListener(this::onViewClicked);
        binding.llShare.setOnClickListener(this::onViewClicked);
        // Sets the initial button state for the selected tab; onPageSelected handles every later
        // change.
        setMoreBtn(binding.tl.getSelectedTabPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Routes the three buttons wired in initWidget by view id.
        switch (view.getId()) {
            case R.id.tv_finish:
                // Opens the record list for this trainee and closes this screen.
                ComprehensiveDataListActivity.getNewInstance(aty, clubTraineeInfo);
                finish();
                break;
            case R.id.iv_more:
                // Builds the popup if needed, then shows it anchored to ivMore2 rather than to the
                // clicked view.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.show(binding.ivMore2);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.ll_share:
                // The standalone share button posts the same event as the popup's share row,
                // tagged with the current page's type.
                EventBus.getDefault().post(new NotifyUserEvent(getType()));
                break;
        }
    }

    @Override public void setRootView() {
        // Inflates the binding and sets its root as the content view; binding is null until this
        // has run.
        binding = ComprehensiveDataDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void updateTraineeInfo() {
        // Saves the trainee with the new phone number.
        TraineeRequest.getInstance().updateClubTraineeInfo(aty, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (binding.toolbar == null) return;
                // On success, broadcasts the updated trainee and continues to the QR code request.
                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                getQrCode();
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                if (binding.toolbar == null) return;
                // On failure, reopens the phone dialog with the previous number and the server's
                // error text; each confirm stores the new number and retries the update.
                UIHelper.create().getInputForPhoneDialog(aty, clubTraineeInfo.getPhone(), errorMsg, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        clubTraineeInfo.setPhone(data);
                        updateTraineeInfo();
                    }
                });
                // Clears the phone after the dialog has already received the old number as its
                // prefill, so showQrDialog would prompt again if the user leaves without
                // confirming.
                clubTraineeInfo.setPhone("");
            }
        });
    }
}
