/*
 * Lets a trainer comment on one diet record, choosing an optional emoji and typing text that can
 * be built from tappable common-comment chips. The record id, its list position and its type
 * arrive as extras; the type selects which common-comment list is loaded, and the position is sent
 * back with the new comment. The chip list always ends with a "其他" entry that has no id; tapping
 * it opens an input dialog that saves a new common comment. A successful submit posts a
 * RefreshDietEvent and closes the screen, and a RefreshCommonCommentEvent replaces the chip list
 * while the screen is open.
 */
package com.tortelin.trainer.assistant.ui.diet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.diet.DietClockInCommonCommentAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DietClockInAddCommentBinding;
import com.tortelin.trainer.assistant.domain.diet.DietComentLight;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.events.diet.RefreshCommonCommentEvent;
import com.tortelin.trainer.assistant.events.diet.RefreshDietEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietAddCommentActivity extends BaseActivity {
    private DietClockInAddCommentBinding binding;
    CustomToolBar toolbar;
    ImageView ivEmoji1;
    ImageView ivEmoji2;
    ImageView ivEmoji3;
    RecyclerView rv;
    EditText edt;
    TextView tvConfirm;
    TextView tvEmojiDesc;
    long dietId;
    /**
     * Null means no emoji is chosen; otherwise it holds 0, 1 or 2 for the first, second or third
     * icon. It is sent as-is, so a comment without an emoji is allowed.
     */
    Integer emojiType = null;
    DietClockInCommonCommentAdapter mAdapter;
    /**
     * Position of the record in the caller's list; it is not used here, only returned in
     * RefreshDietEvent so the caller knows which row to update.
     */
    int pos;
    int type;
    List<Recording> datas;

    /**
     * The three keys written here are the ones initData reads back.
     */
    public static void getNewInstance(Activity activity, Long dietId, int pos, int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("dietId", dietId);
        bundle.putInt("pos", pos);
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, DietAddCommentActivity.class, bundle);
    }

    public void addComment() {
        showProgressDialog();
        // Sends the current emoji, which may be null, the editor text and the record id.
        DietClockInRequest.getInstance().addDietComment(aty, emojiType, edt.getText().toString(), dietId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                DietComentLight dietComentLight = new DietComentLight();
                // The response body is taken as the new comment's id; a non-numeric body makes
                // Long.parseLong throw before the event is posted.
                dietComentLight.setId(Long.parseLong(response));
                // The comment shown in the list is built locally from the logged-in trainer's
                // profile rather than fetched again, so it appears without reloading the page.
                dietComentLight.setName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
                dietComentLight.setPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
                dietComentLight.setAccountId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                dietComentLight.setEmoji(emojiType);
                dietComentLight.setComent(edt.getText().toString());

                // Posting before finish() lets the list screen add the comment to row pos; the
                // editor text is read again here, after the request returns.
                EventBus.getDefault().post(new RefreshDietEvent(dietComentLight, pos));
                finish();
            }
        });
    }

    public void addCommonComment(String content) {
        showProgressDialog();
        // Uses the same request as addComment, but with no emoji and with the record type in the
        // position where addComment passes dietId.
        DietClockInRequest.getInstance().addDietComment(aty, null, content, type, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // insert before the trailing "其他" entry
                Recording recording = JsonUtils.object(response, Recording.class);
                // Inserting at size - 1 keeps the "其他" placeholder last; for example, with two
                // saved comments plus the placeholder the new one goes in at index 2 and the
                // placeholder moves to index 3.
                mAdapter.getData().add(mAdapter.getData().size() - 1, recording);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getCommonComment() {
        DietClockInRequest.getInstance().getCommentRecordList(aty, type, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The parsed list is kept in datas so that the placeholder can be appended to it
                // before it is handed to the adapter.
                datas = JsonUtils.arrayListObject(response, new TypeToken<List<Recording>>() {
                }.getType());
                // The placeholder is given no id, which is how the item click handler recognises
                // it.
                Recording recording = new Recording();
                recording.setContent("其他");
                datas.add(recording);
                mAdapter.setNewData(datas);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so RefreshCommonCommentEvent is only
        // received while this screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            dietId = bundle.getLong("dietId");
            pos = bundle.getInt("pos");
            type = bundle.getInt("type");
        }
        // The adapter starts with no data and is filled once getCommonComment succeeds.
        mAdapter = new DietClockInCommonCommentAdapter(null);
        // Flexbox in ROW direction lets the chips of different widths wrap onto new lines, aligned
        // to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(aty);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the entry without id is the "其他" item that adds a new common comment
                if (mAdapter.getItem(position).getId() == null) {
                    // Blank input from the dialog is ignored, so no empty common comment is saved.
                    UIHelper.create().getInputDialog4(aty, "添加常用评语", "", "请输入内容",
                            20, new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    // Only empty or null input returns early; whitespace-only text
                                    // is still saved.
                                    if (TextUtils.isEmpty(s)) return;
                                    addCommonComment(s);
                                }
                            });
                } else edt.append(mAdapter.getItem(position).getContent());
            }
        });

        getCommonComment();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("会员动态评论");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        // Read back from the toolbar after the title is set, so pageTitle always matches the shown
        // title.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        binding.ivEmoji1.setOnClickListener(this::onViewClicked);
        binding.ivEmoji2.setOnClickListener(this::onViewClicked);
        binding.ivEmoji3.setOnClickListener(this::onViewClicked);
        binding.ivSetting.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshCommonCommentEvent refreshCommonCommentEvent) {
        // Replaces the whole chip list with the event's list and adds a new "其他" placeholder to
        // that same list object.
        datas = refreshCommonCommentEvent.getRecordings();
        Recording recording = new Recording();
        recording.setContent("其他");
        datas.add(recording);
        mAdapter.setNewData(datas);
    }


    public void onViewClicked(View view) {
        // Each emoji button toggles: setEmoji first turns all three icons grey, then tapping the
        // already-selected emoji clears the choice, while tapping a different one selects it. For
        // example, tapping the second icon twice sets emojiType to 1 and then back to null,
        // leaving all icons grey.
        switch (view.getId()) {
            case R.id.iv_emoji_1:
                setEmoji();
                if (emojiType != null && emojiType == 0) {
                    emojiType = null;
                    break;
                }
                emojiType = 0;
                ivEmoji1.setImageResource(R.mipmap.ic_emoji_2);
                break;
            case R.id.iv_emoji_2:
                setEmoji();
                if (emojiType != null && emojiType == 1) {
                    emojiType = null;
                    break;
                }
                emojiType = 1;
                ivEmoji2.setImageResource(R.mipmap.ic_emoji_3);
                break;
            case R.id.iv_emoji_3:
                setEmoji();
                if (emojiType != null && emojiType == 2) {
                    emojiType = null;
                    break;
                }
                emojiType = 2;
                ivEmoji3.setImageResource(R.mipmap.ic_emoji_4);
                break;
            case R.id.iv_setting:
                // Opens the screen for managing the common comments of this record type.
                DietCommonCommentActivity.getNewInstance(aty, type);
                break;
            case R.id.tv_confirm:
                // The text is required and the emoji is optional; an empty editor shows a toast
                // and sends nothing.
                if (TextUtils.isEmpty(edt.getText().toString())) {
                    ViewInject.toastError("请输入评语");
                    return;
                }
                addComment();
                break;
        }
    }

    /**
     * Resets all three icons to their grey state and hides the description; each emoji branch
     * calls it before highlighting its own icon.
     */
    public void setEmoji() {
        ivEmoji1.setImageResource(R.mipmap.ic_emoji_bad_grey);
        ivEmoji2.setImageResource(R.mipmap.ic_emoji_normal_grey);
        ivEmoji3.setImageResource(R.mipmap.ic_emoji_good_grey);

        tvEmojiDesc.setVisibility(View.GONE);
    }

    @Override
    public void setRootView() {
        // The view fields below stay null until this runs, and initData and initWidget use them.
        binding = DietClockInAddCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        ivEmoji1 = binding.ivEmoji1;
        ivEmoji2 = binding.ivEmoji2;
        ivEmoji3 = binding.ivEmoji3;
        rv = binding.rv;
        edt = binding.edt;
        tvConfirm = binding.tvConfirm;
        tvEmojiDesc = binding.tvEmojiDesc;
    }
}
