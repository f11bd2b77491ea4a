/*
 * Lets the user pick an icon, either from five fixed preset URLs or by uploading an album image,
 * and reports the chosen URL back as a SettingSelectEmojiEvent on the default EventBus before
 * closing. initData uses the incoming URL to decide whether the add area shows an empty
 * placeholder or a preview of a custom image. uploadImg, the base class hook that takes a local
 * file path, uploads the file to the "pttool" bucket and posts the resulting URL only once the
 * upload finishes. Closing with the delete button posts nothing, so the caller keeps its previous
 * icon.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingEmojiSelectDialogBinding;
import com.tortelin.trainer.assistant.events.SettingSelectEmojiEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingEmojiSelectActivity extends BasePermissionActivity {
    private SettingEmojiSelectDialogBinding binding;
    /**
     * Icon URL handed in by the caller. It is an empty string when the caller had none.
     */
    String url ;

    public static void getNewInstance(Activity mActivity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ((BaseActivity) mActivity).showActivity(mActivity, SettingEmojiSelectActivity.class, bundle);
    }

    private void handleClick(int id) {
        switch (id) {
            // Closes without posting an event, leaving the caller's icon unchanged.
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_change:
                chooseAlbumPhoto();
                break;
            // Once a custom image is previewed, tapping this area does nothing, and tv_change is
            // the way to pick another image.
            case R.id.rl_add:
                if (binding.ivAddEmoji.getVisibility() == View.GONE)//未选过图片时才打开相册
                    chooseAlbumPhoto();
                break;
            // Each preset posts its fixed URL and closes at once. These URLs contain "emoji_",
            // which initData uses to tell presets apart from uploads.
            case R.id.iv_emoji_1:
                //选完表情即可
                EventBus.getDefault().post(new SettingSelectEmojiEvent("https://emoji-assets.example/icon/emoji_1.png"));
                finish();
                break;
            case R.id.iv_emoji_2:
                //选完表情即可
                EventBus.getDefault().post(new SettingSelectEmojiEvent("https://emoji-assets.example/icon/emoji_2.png"));
                finish();
                break;
            case R.id.iv_emoji_3:
                //选完表情即可
                EventBus.getDefault().post(new SettingSelectEmojiEvent("https://emoji-assets.example/icon/emoji_3.png"));
                finish();
                break;
            case R.id.iv_emoji_4:
                //选完表情即可
                EventBus.getDefault().post(new SettingSelectEmojiEvent("https://emoji-assets.example/icon/emoji_4.png"));
                finish();
                break;
            case R.id.iv_emoji_5:
                //选完表情即可
                EventBus.getDefault().post(new SettingSelectEmojiEvent("https://emoji-assets.example/icon/emoji_5.png"));
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Bundle.getString with a default returns "" both for a missing key and for a stored null,
        // so the checks below never see null from the key.
        url = getIntent().getExtras().getString("url","");
        // A non-empty URL without "emoji_" is treated as a previously uploaded image: the
        // placeholder is hidden, and the image is previewed with a change button. For example, a
        // preset URL ending in emoji_3.png, or an empty one, falls to the else branch and shows
        // the empty add placeholder.
        if (!TextUtils.isEmpty(url)&&!url.contains("emoji_")){
            binding.ivAdd.setVisibility(View.GONE);
            binding.tvAdd.setVisibility(View.GONE);
            binding.tvChange.setVisibility(View.VISIBLE);
            binding.ivAddEmoji.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(url,binding.ivAddEmoji);

        }else {
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvChange.setVisibility(View.GONE);
            binding.ivAddEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.ivEmoji1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.ivEmoji2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.ivEmoji3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.ivEmoji4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.ivEmoji5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    @Override
    public void setRootView() {
        binding = SettingEmojiSelectDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void uploadImg(String filepath) {
        showUploadProgressDialog();
        // Uploads under the object name from AliyunUtils.getObject(). Each terminal callback
        // dismisses the upload progress dialog shown just before.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filepath, AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String data) {
                super.finish(data);
                uploadDialogDismiss();
                // Upload callbacks are not assumed to arrive on the main thread, so the toast, the
                // event post and finish are moved onto the UI thread. The null check skips this
                // when no activity reference is left.
                if (aty == null)
                    return;
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + data);
                    }
                });

            }

            @Override
            public void finish(final String data) {
                super.finish(data);
                uploadDialogDismiss();
                if (aty == null)
                    return;
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posting from the UI thread means the edit screen's subscriber, which
                        // runs on the posting thread, updates its views on the main thread.
                        EventBus.getDefault().post(new SettingSelectEmojiEvent(data));
                        aty.finish();
                    }
                });


            }

            @Override
            public void progress(long currentSize, long totalSize) {
                super.progress(currentSize, totalSize);
                // Converts bytes to a whole percentage using long arithmetic. For example, 512 of
                // 2048 bytes gives 25.
                setUploadProgress(currentSize * 100L / totalSize, getString(R.string.upload_img));
            }
        });
    }

}
