/*
 * Shows five emoji images as a single-choice rating. Tapping one reports its index, 0 to 4, to an
 * optional SelectEmojiListener and collapses the row so only the fifth ImageView stays visible,
 * now showing the chosen emoji. While the row is collapsed, tapping that remaining image expands
 * all five again without reporting anything. Callers can also use initUI to restore a saved
 * choice, or pass null or SHOW_EMOJI to show the full row.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

public class TrainingCourseEmojiView extends FrameLayout {

    ImageView iv1, iv2, iv3, iv4, iv5;
    View rootView;
    SelectEmojiListener selectEmojiListener;
    /**
     * Value for the expanded state, chosen outside the index range 0 to 4.
     */
    public static final int SHOW_EMOJI = -1;

    public TrainingCourseEmojiView(@NonNull Context context) {
        super(context);
        init();
    }

    public TrainingCourseEmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingCourseEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates through the Activity's inflater, so the view must be created with an Activity
        // context. A wrapped context fails the cast.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_course_emoji, this, false);
        iv1 = rootView.findViewById(R.id.iv_1);
        iv2 = rootView.findViewById(R.id.iv_2);
        iv3 = rootView.findViewById(R.id.iv_3);
        iv4 = rootView.findViewById(R.id.iv_4);
        iv5 = rootView.findViewById(R.id.iv_5);
        iv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the index before the row collapses. Indexes 0 to 4 match
                // ic_emoji_1 to ic_emoji_5.
                if (selectEmojiListener != null) {
                    selectEmojiListener.selectEmoji(0);
                }
                initUI(0);
            }
        });
        iv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEmojiListener != null) {
                    selectEmojiListener.selectEmoji(1);
                }
                initUI(1);
            }
        });
        iv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEmojiListener != null) {
                    selectEmojiListener.selectEmoji(2);
                }
                initUI(2);
            }
        });
        iv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEmojiListener != null) {
                    selectEmojiListener.selectEmoji(3);
                }
                initUI(3);
            }
        });
        iv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收起状态下点击则重新展开全部表情
                if (iv2.getVisibility() == GONE) {
                    initUI(SHOW_EMOJI);
                } else {
                    if (selectEmojiListener != null) {
                        selectEmojiListener.selectEmoji(4);
                    }
                    initUI(4);
                }
            }
        });
        addView(rootView);
    }


    /**
     * Accepts a boxed Integer so a caller with no saved choice can pass null, which is treated as
     * SHOW_EMOJI.
     */
    public void initUI(Integer position) {
        if (null == position) {
            position = SHOW_EMOJI;
        }
        if (position == SHOW_EMOJI) {
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(VISIBLE);
            iv4.setVisibility(VISIBLE);
            iv5.setVisibility(VISIBLE);

            iv1.setImageResource(R.mipmap.ic_emoji_1);
            iv2.setImageResource(R.mipmap.ic_emoji_2);
            iv3.setImageResource(R.mipmap.ic_emoji_3);
            iv4.setImageResource(R.mipmap.ic_emoji_4);
            iv5.setImageResource(R.mipmap.ic_emoji_5);
        } else {
            iv1.setVisibility(GONE);
            iv2.setVisibility(GONE);
            iv3.setVisibility(GONE);
            iv4.setVisibility(GONE);
            // iv5 is reused as the slot that shows the choice. For example, position 2 hides the
            // first four images and puts ic_emoji_3 on iv5. Any other position hides them too but
            // leaves iv5's image unchanged.
            if (position == 0) {
                iv5.setImageResource(R.mipmap.ic_emoji_1);
            } else if (position == 1) {
                iv5.setImageResource(R.mipmap.ic_emoji_2);
            } else if (position == 2) {
                iv5.setImageResource(R.mipmap.ic_emoji_3);
            } else if (position == 3) {
                iv5.setImageResource(R.mipmap.ic_emoji_4);
            } else if (position == 4) {
                iv5.setImageResource(R.mipmap.ic_emoji_5);
            }
        }
    }


    public interface SelectEmojiListener {
        void selectEmoji(int position);
    }

    public void setSelectEmojiListener(SelectEmojiListener selectEmojiListener) {
        this.selectEmojiListener = selectEmojiListener;
    }

}
