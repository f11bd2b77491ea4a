/*
 * Shows three emoji images that a user taps to pick one, reporting the pick through
 * SelectEmojiListener with index 0, 1 or 2. The status field gates taps, which are handled only
 * while it equals SHOW_EMOJI. initUI collapses the row to the chosen image and stores the choice
 * in status, which blocks further taps until initUI is called again with null or SHOW_EMOJI.
 * initUI2 keeps all three images visible, colours only the chosen one and leaves taps enabled.
 * imagePos decides which of the two methods a tap uses and, inside initUI, which slot shows the
 * choice.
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

public class TrainingActionEmojiView2 extends FrameLayout {

    public final static int SHOW_EMOJI = -1;

    public final static int SELECTED = -2;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    SelectEmojiListener selectEmojiListener;
    View rootView;
    /**
     * Defaults to 1. Taps go to initUI only when this is 2 and to initUI2 otherwise. Inside
     * initUI, 1 shows the choice in iv2, 2 shows it in iv3, and any other value only hides iv1.
     */
    public int imagePos = 1;

    /**
     * Holds SHOW_EMOJI while taps are accepted, or the index last passed to initUI, which blocks
     * taps.
     */
    private int status = -1;

    private void init() {

        // The context is cast to Activity, so this view can only be built from an Activity
        // context.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_action_emoji_2, this, false);
        iv1 = rootView.findViewById(R.id.iv_1);
        iv2 = rootView.findViewById(R.id.iv_2);
        iv3 = rootView.findViewById(R.id.iv_3);

        iv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status == SHOW_EMOJI) {
                    if (selectEmojiListener != null)
                        selectEmojiListener.selectEmoji(0);

                    // The listener hears of the pick before the images change. With the default
                    // imagePos of 1 this goes to initUI2, so taps stay enabled.
                    if (imagePos == 2)
                        initUI(0);
                    else
                        initUI2(0);
                }


            }
        });

        iv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == SHOW_EMOJI) {
                    if (selectEmojiListener != null)
                        selectEmojiListener.selectEmoji(1);
                    if (imagePos == 2)
                        initUI(1);
                    else
                        initUI2(1);
                }
            }
        });

        iv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == SHOW_EMOJI) {
                    if (selectEmojiListener != null)
                        selectEmojiListener.selectEmoji(2);
                    if (imagePos == 2)
                        initUI(2);
                    else
                        initUI2(2);
                }
            }
        });

        addView(rootView);
    }


    public void initUI(Integer selected) {
        // Null is treated as SHOW_EMOJI, which resets the row to the three grey images and
        // re-enables taps.
        if (selected == null)
            selected = SHOW_EMOJI;

        status = selected;

        // 显示所有
        if (selected == SHOW_EMOJI) {
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(VISIBLE);

            iv1.setImageResource(R.mipmap.ic_emoji_bad_grey);
            iv2.setImageResource(R.mipmap.ic_emoji_normal_grey);
            iv3.setImageResource(R.mipmap.ic_emoji_good_grey);
        }
        // 显示一个
        else {
            iv1.setVisibility(INVISIBLE);

            // For example, initUI(1) with imagePos 1 hides iv1 and iv3 and shows the middle colour
            // image in iv2. An index outside 0..2 hides views but changes no image.
            if (imagePos == 1) {
                iv3.setVisibility(INVISIBLE);

                if (selected == 0) {
                    iv2.setImageResource(R.mipmap.ic_emoji_2);
                } else if (selected == 1) {
                    iv2.setImageResource(R.mipmap.ic_emoji_3);
                } else if (selected == 2) {
                    iv2.setImageResource(R.mipmap.ic_emoji_4);
                }
            } else if (imagePos == 2) {


                iv2.setVisibility(INVISIBLE);

                if (selected == 0) {
                    iv3.setImageResource(R.mipmap.ic_emoji_2);
                } else if (selected == 1) {
                    iv3.setImageResource(R.mipmap.ic_emoji_3);
                } else if (selected == 2) {
                    iv3.setImageResource(R.mipmap.ic_emoji_4);
                }
            }


        }

    }

    /**
     * 第二类表情逻辑
     */
    public void initUI2(Integer selected) {
        if (selected == null)
            selected = SHOW_EMOJI;

        // Unlike initUI, this resets status to SHOW_EMOJI on every call, so a choice never locks
        // taps.
        status = SHOW_EMOJI;

        // 显示所有
        iv1.setVisibility(VISIBLE);
        iv2.setVisibility(VISIBLE);
        iv3.setVisibility(VISIBLE);

        iv1.setImageResource(R.mipmap.ic_emoji_bad_grey);
        iv2.setImageResource(R.mipmap.ic_emoji_normal_grey);
        iv3.setImageResource(R.mipmap.ic_emoji_good_grey);


        // 显示一个
        if (selected != SHOW_EMOJI) {
            // All three images were just reset to grey, so only the newly chosen slot is coloured.
            // For example, 2 colours iv3 and leaves iv1 and iv2 grey.
            if (selected == 0) {
                iv1.setImageResource(R.mipmap.ic_emoji_2);
            } else if (selected == 1) {
                iv2.setImageResource(R.mipmap.ic_emoji_3);
            } else if (selected == 2) {
                iv3.setImageResource(R.mipmap.ic_emoji_4);
            }
        }
    }


    public void setImagePos(int pos) {
        this.imagePos = pos;
    }

    public void setSelectEmojiListener(SelectEmojiListener selectEmojiListener) {
        this.selectEmojiListener = selectEmojiListener;
    }

    public interface SelectEmojiListener {
        void selectEmoji(int pos);
    }

    public TrainingActionEmojiView2(@NonNull Context context) {
        this(context, null);
    }

    public TrainingActionEmojiView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init() runs only from this constructor, which the other two delegate to.
     */
    public TrainingActionEmojiView2(Context context,
                                    @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

}
