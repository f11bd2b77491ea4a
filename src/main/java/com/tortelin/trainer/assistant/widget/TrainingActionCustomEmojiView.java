/*
 * An emoji picker for a training action with two modes: an inline horizontal list of emojis, or a
 * single check icon that opens a popup holding the same list. setEmojis supplies the list, or
 * three built-in defaults, and picks the mode from its size. initUI shows either that mode or a
 * chosen emoji looked up by id, and initByTrainPlanGroup shows a group's situation icon and text.
 * Taps in either list hand the tapped CourseReserveEvent to the SelectEmojiListener. setEmojis
 * must run before initUI is given a chosen status, because that path loops over the list.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainingActionCustomEmojiView extends FrameLayout {
    /**
     * Status value meaning no emoji is chosen; initUI matches any other value against emoji ids.
     */
    public static final int SHOW_EMOJI = -1;
    public static final int SELECTED = -2;
    public int imagePos = 1;
    TextView tvTitle;
    ImageView ivCheck;
    TrainingActionEmojiAdapter mAdapter;
    RecyclerView rv;
    RecyclerView rvEmoji;
    View rootView;
    SelectEmojiListener selectEmojiListener;
    private QMUIPopup mNormalPopup;
    TrainingActionEmojiAdapter mPopAdapter;
    private int status = SHOW_EMOJI;
    List<CourseReserveEvent> emojis;

    public TrainingActionCustomEmojiView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_action_emoji_3, this, false);
        rv = (RecyclerView) rootView.findViewById(R.id.rv);
        ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        // emojis is still null at this point because only setEmojis assigns it; setEmojis later
        // pushes the real list in with setNewData.
        mAdapter = new TrainingActionEmojiAdapter(emojis, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectEmojiListener != null) {
                    // The tapped item is looked up by adapter position, so the listener gets the
                    // event object rather than an index.
                    selectEmojiListener.selectEmoji(mAdapter.getItem(position));
                }
            }
        });
        ivCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the check icon does nothing. With one, the popup is built on
                // the first tap, reused afterwards, and shown growing from its centre above the
                // icon.
                if (selectEmojiListener != null) {
                    initNormalPopupIfNeed();
                    mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                    mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                    mNormalPopup.show(v);
                }
            }
        });
        addView(rootView);
    }

    private void initNormalPopupIfNeed() {
        // The popup, its RecyclerView and mPopAdapter are created only once, so mPopAdapter stays
        // null until the check icon has first been tapped with a listener set.
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_NONE);
            View popView = View.inflate(getContext(), R.layout.pop_emoji, null);
            popView.setLayoutParams(mNormalPopup.generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rvEmoji = (RecyclerView) popView.findViewById(R.id.rv_emoji);
            // The popup adapter starts with the list present when the popup is first built.
            // setEmojis also refreshes it when a later replacement list is set.
            mPopAdapter = new TrainingActionEmojiAdapter(emojis, false);
            rvEmoji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvEmoji.setAdapter(mPopAdapter);
            mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (selectEmojiListener != null) {
                        selectEmojiListener.selectEmoji(mPopAdapter.getItem(position));
                    }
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

    public List<CourseReserveEvent> getEmojis() {
        return emojis;
    }

    public void initByTrainPlanGroup(TrainPlanGroup group) {
        // Any exception, such as from a null group, is caught and ignored, and views already
        // changed before it stay changed.
        try {
            // The check icon replaces the inline list. The title is shown only when the situation
            // text is non-empty.
            ivCheck.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(group.getSituationStr())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(group.getSituationStr());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            ImageUtils.loadUrl(group.getSituationIconUrl(), ivCheck);
        } catch (Exception e) {

        }
    }

    public void initUI(Integer status) {
        // A null status means no selection, the same as SHOW_EMOJI.
        if (status == null) {
            status = SHOW_EMOJI;
        }
        this.status = status;
        // A chosen status shows the check icon and hides the title until a matching emoji is
        // found. emojis must be non-null here, since the loop dereferences it.
        if (status != SHOW_EMOJI) {
            ivCheck.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            for (CourseReserveEvent courseReserveEvent : emojis) {
                // Ids are longs narrowed to int for the match. With the default list, status 2
                // matches the entry with id 2, loads its icon, and keeps the title hidden because
                // the defaults have no event name. If no id matches, the check icon keeps its
                // previous image.
                if (status == (int) courseReserveEvent.getId().longValue()) {
                    ImageUtils.loadUrl(courseReserveEvent.getIconUrl(), ivCheck);
                    if (TextUtils.isEmpty(courseReserveEvent.getEventName())) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(courseReserveEvent.getEventName());
                    }
                    return;
                }
            }
        } else {
            // Same rule as in setEmojis: more than three emojis collapse to the grey check icon
            // that opens the popup. Three or fewer, or a null list, show the inline row.
            if (emojis != null && emojis.size() > 3) {
                rv.setVisibility(View.GONE);
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.mipmap.ic_check_grey_2);
                tvTitle.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.VISIBLE);
                ivCheck.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }
        }
    }

    public void setEmojis(List<CourseReserveEvent> emojis) {
        this.emojis = emojis;
        // A null or empty list is replaced by three defaults with ids 1, 2 and 3, each with an
        // icon URL but no name. An empty list passed in is filled in place, so the caller's own
        // list gains these entries; a null one is swapped for a new list.
        if (emojis == null || emojis.size() == 0) {
            if (emojis == null) {
                emojis = new ArrayList<>();
                this.emojis = emojis;
            }
            for (int i = 1; i < 4; i++) {
                CourseReserveEvent courseReserveEvent = new CourseReserveEvent();
                courseReserveEvent.setId((long) i);
                if (i == 1) {
                    courseReserveEvent.setIconUrl("https://cdn.example/icon/emoji_2.png");
                } else if (i == 2) {
                    courseReserveEvent.setIconUrl("https://cdn.example/icon/emoji_3.png");
                } else {
                    courseReserveEvent.setIconUrl("https://cdn.example/icon/emoji_4.png");
                }
                emojis.add(courseReserveEvent);
            }
        }
        // The mode comes from the size alone, whatever status was shown last. The three defaults
        // give 3 and so show the inline row; a list of 4 shows the check icon.
        if (emojis.size() > 3) {
            rv.setVisibility(View.GONE);
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.ic_check_grey_2);
            tvTitle.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
        mAdapter.setNewData(emojis);
        if (mPopAdapter != null) {
            mPopAdapter.setNewData(emojis);
        }
    }

    public void setSelectEmojiListener(SelectEmojiListener selectEmojiListener) {
        this.selectEmojiListener = selectEmojiListener;
    }

    public TrainingActionCustomEmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingActionCustomEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Receives the CourseReserveEvent that was tapped, from either the inline row or the popup.
     */
    public interface SelectEmojiListener {
        void selectEmoji(CourseReserveEvent event);
    }
}
