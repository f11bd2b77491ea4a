/*
 * Edits or creates a training emoji entry made of an icon URL and a name, then saves it through
 * ReserveEventRequest. getNewInstance passes an existing CourseReserveEvent as a parcelable extra.
 * initData reads it back or starts an empty one, and the icon and title rows change that shared
 * object in place. Picking an icon opens SettingEmojiSelectActivity, whose choice comes back as a
 * SettingSelectEmojiEvent on the default EventBus, so this screen registers in initData and
 * unregisters in onDestroy. Confirm sends the object to the server and closes the screen on
 * success.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingEmojiAddBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.events.SettingSelectEmojiEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingEmojiAddActivity extends BaseActivity {
    private SettingEmojiAddBinding binding;
    CourseReserveEvent courseReserveEvent;
    /**
     * Decides whether the toolbar back button asks for confirmation before leaving. It is set once
     * the user opens the icon or title editor, or when the screen starts without an event, and it
     * is never cleared.
     */
    boolean isNeedHint = false;


    /**
     * The key must match the one initData reads back. Passing null makes the screen start a new,
     * empty entry.
     */
    public static void getNewInstance(Activity mActivity, CourseReserveEvent courseReserveEvent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseReserveEvent", courseReserveEvent);
        ((BaseActivity) mActivity).showActivity(mActivity, SettingEmojiAddActivity.class, bundle);
    }

    private void handleClick(int id) {
        switch (id) {
            case R.id.rl_emoji:
                isNeedHint = true;
                SettingEmojiSelectActivity.getNewInstance(aty, courseReserveEvent.getIconUrl());
                break;
            case R.id.rl_title:
                isNeedHint = true;
                // The dialog is seeded with the current name. An empty reply is ignored, so the
                // previous name and label stay.
                UIHelper.create().getInputDialog6(aty, "", courseReserveEvent.getEventName(), new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (TextUtils.isEmpty(data)) return;
                        courseReserveEvent.setEventName(data);
                        binding.tvTitle.setText(data);
                    }
                });
                break;
            case R.id.tv_confirm:
                // Only the icon is checked before saving; the name is sent as it stands.
                if (TextUtils.isEmpty(courseReserveEvent.getIconUrl())) {
                    ViewInject.toastError("请选择表情");
                    return;
                }
                addEvent();
                break;
        }
    }

    /**
     * Sends the entry with the training-emoji dictionary type and the event's own id, so an edited
     * entry is saved under the id it arrived with. The progress dialog closes in onFinish whether
     * or not the call succeeds. The screen closes only in onSuccess, so after a failure the edits
     * stay on screen.
     */
    public void addEvent() {
        showProgressDialog();
        ReserveEventRequest.getInstance().saveReserveEvent(aty, courseReserveEvent.getEventName(), "", courseReserveEvent.getId(), ClubDictType.TrainingEmoji.value(), false, courseReserveEvent.getIconUrl(),
                new HttpCallBack() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        aty.finish();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // This method uses binding, so setRootView must already have inflated it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseReserveEvent = bundle.getParcelable("courseReserveEvent");
        }
        // With no extra, the screen starts from an empty event and marks it unsaved, so backing
        // out asks first. Otherwise it shows the event's current icon and name.
        if (courseReserveEvent == null) {
            courseReserveEvent = new CourseReserveEvent();
            isNeedHint=true;
        }else{
            ImageUtils.loadUrl(courseReserveEvent.getIconUrl(),binding.ivEmoji);
            binding.tvTitle.setText(courseReserveEvent.getEventName());
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved changes, the screen closes only after the user confirms the hint
                // dialog. Otherwise it closes at once.
                if (isNeedHint) {
                    UIHelper.create().getHintDialog(aty, "提示", "你确定不保存修改的内容，直接退出吗？", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            aty.finish();
                        }
                    });
                } else {
                    aty.finish();
                }
            }
        });
        binding.toolbar.getToolbar().setTitle("完成情况");
        pageTitle = "训练表情定义";

        binding.rlEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the posting thread, the default mode. Both posts from the select screen happen on
     * the UI thread, so the views can be touched here. The icon is stored on the shared event so
     * that a later confirm saves it.
     */
    @Subscribe
    public void onEvent(SettingSelectEmojiEvent event) {
        ImageUtils.loadUrl(event.getUrl(),binding.ivEmoji);
        courseReserveEvent.setIconUrl(event.getUrl());
    }
    @Override
    public void setRootView() {
        binding = SettingEmojiAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

}
