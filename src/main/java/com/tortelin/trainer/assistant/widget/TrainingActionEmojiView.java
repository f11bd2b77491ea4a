/*
 * A single emoji button for a training action. When enabled through setClickable, tapping it opens
 * a popup grid of emojis below it; choosing one reports its position, updates the button's image
 * and closes the popup. initUI maps a position to one of three emoji images or to a default image,
 * and both callers and the popup's item handler use it.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train2.TrainPlanGroupEmojiAdapter;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class TrainingActionEmojiView extends FrameLayout {
    public static final int SHOW_EMOJI = -1;
    /**
     * Status value meaning no emoji is chosen; initUI shows the default image for it and falls
     * back to it for a null status.
     */
    public static final int SHOW_CHECK = -2;
    ImageView iv1;
    View rootView;
    boolean isClickable;
    SelectEmojiListener selectEmojiListener;
    private QMUIPopup mNormalPopup;
    private int status = SHOW_EMOJI;

    public TrainingActionEmojiView(@NonNull Context context) {
        super(context);
        init();
    }


    private void init() {
        // The popup is built eagerly, before inflation, so the click handler never sees it null.
        initNormalPopupIfNeed();
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_action_emoji, this, false);
        iv1 = (ImageView) rootView.findViewById(R.id.iv_1);
        iv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setClickable(true) has been called, since isClickable
                // starts false.
                if (!isClickable) return;
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                mNormalPopup.show(v);
                // On device models whose name contains either HIDDEN_MENU constant, the system
                // bottom menu is also hidden on the popup's window.
                if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
                    Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                }
            }
        });
        addView(rootView);
    }

    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_NONE);
            BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> mEmojiAdapter = new TrainPlanGroupEmojiAdapter(TrainPlanGroupEmojiAdapter.initData());
            final RecyclerView recyclerView = new RecyclerView(getContext());
            // Three columns, with the popup content's width fixed at 220 dp converted to pixels
            // for the screen's density.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(getContext(), 220), ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.setAdapter(mEmojiAdapter);
            mEmojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (selectEmojiListener != null) {
                        // The listener gets the grid position, for example 0 for the first emoji.
                        // initUI then turns 0 into ic_emoji_2 before the popup is dismissed.
                        selectEmojiListener.selectEmoji(position);
                    }
                    initUI(position);
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(recyclerView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    public void initUI(Integer status) {
        if (status == null) {
            status = SHOW_CHECK;
        }
        this.status = status;
        // Positions 0, 1 and 2 map to ic_emoji_2, ic_emoji_3 and ic_emoji_4. Any other value,
        // including SHOW_EMOJI, is stored but leaves the current image unchanged.
        if (status == 0) {
            iv1.setImageResource(R.mipmap.ic_emoji_2);
        } else if (status == 1) {
            iv1.setImageResource(R.mipmap.ic_emoji_3);
        } else if (status == 2) {
            iv1.setImageResource(R.mipmap.ic_emoji_4);
        } else if (status == SHOW_CHECK) {
            iv1.setImageResource(R.mipmap.ic_emoji_default);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the flag is stored. super.setClickable is not called, so the view's own clickable
        // state stays as it was.
        isClickable = clickable;
    }

    public void setSelectEmojiListener(SelectEmojiListener selectEmojiListener) {
        this.selectEmojiListener = selectEmojiListener;
    }

    public TrainingActionEmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingActionEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface SelectEmojiListener {
        /**
         * pos is the adapter position of the chosen emoji in the popup grid.
         */
        void selectEmoji(int pos);
    }
}
