/*
 * Static heart-rate range panel that inflates the heart_static_range layout into itself and binds
 * seven SuperTextView bands, one mark view, eight mark value labels and seven description labels.
 * Only lookups are done here, and the fields are package-private, so other classes in this package
 * can reach them. The Context must be an Activity, since init casts it to get the layout inflater.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public class StaticBpmRangeView extends FrameLayout {

    View rootView;

    /**
     * Seven bands and seven description labels, while the mark value labels number eight, one more
     * than the bands.
     */
    SuperTextView stvStaticBpm1;
    SuperTextView stvStaticBpm2;
    SuperTextView stvStaticBpm3;
    SuperTextView stvStaticBpm4;
    SuperTextView stvStaticBpm5;
    SuperTextView stvStaticBpm6;
    SuperTextView stvStaticBpm7;
    View vStaticBpmMark;
    TextView tvStaticBpmMarkVal1;
    TextView tvStaticBpmMarkVal2;
    TextView tvStaticBpmMarkVal3;
    TextView tvStaticBpmMarkVal4;
    TextView tvStaticBpmMarkVal5;
    TextView tvStaticBpmMarkVal6;
    TextView tvStaticBpmMarkVal7;
    TextView tvStaticBpmMarkVal8;
    TextView tvStaticBpmDesc1;
    TextView tvStaticBpmDesc2;
    TextView tvStaticBpmDesc3;
    TextView tvStaticBpmDesc4;
    TextView tvStaticBpmDesc5;
    TextView tvStaticBpmDesc6;
    TextView tvStaticBpmDesc7;

    /**
     * The one-argument constructor calls init itself, and the two-argument one goes through the
     * three-argument one, so each path inflates exactly once.
     */
    public StaticBpmRangeView(@NonNull Context context) {
        super(context);
        init();
    }

    public StaticBpmRangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaticBpmRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // attachToRoot is false so the root gets layout params for this FrameLayout; addView
        // attaches it only after all lookups are done.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.heart_static_range, this, false);
        // An id absent from the layout leaves its field null, with no error until that field is
        // used.
        stvStaticBpm1 = rootView.findViewById(R.id.stv_static_bpm_1);
        stvStaticBpm2 = rootView.findViewById(R.id.stv_static_bpm_2);
        stvStaticBpm3 = rootView.findViewById(R.id.stv_static_bpm_3);
        stvStaticBpm4 = rootView.findViewById(R.id.stv_static_bpm_4);
        stvStaticBpm5 = rootView.findViewById(R.id.stv_static_bpm_5);
        stvStaticBpm6 = rootView.findViewById(R.id.stv_static_bpm_6);
        stvStaticBpm7 = rootView.findViewById(R.id.stv_static_bpm_7);
        vStaticBpmMark = rootView.findViewById(R.id.v_static_bpm_mark);
        tvStaticBpmMarkVal1 = rootView.findViewById(R.id.tv_static_bpm_mark_val_1);
        tvStaticBpmMarkVal2 = rootView.findViewById(R.id.tv_static_bpm_mark_val_2);
        tvStaticBpmMarkVal3 = rootView.findViewById(R.id.tv_static_bpm_mark_val_3);
        tvStaticBpmMarkVal4 = rootView.findViewById(R.id.tv_static_bpm_mark_val_4);
        tvStaticBpmMarkVal5 = rootView.findViewById(R.id.tv_static_bpm_mark_val_5);
        tvStaticBpmMarkVal6 = rootView.findViewById(R.id.tv_static_bpm_mark_val_6);
        tvStaticBpmMarkVal7 = rootView.findViewById(R.id.tv_static_bpm_mark_val_7);
        tvStaticBpmMarkVal8 = rootView.findViewById(R.id.tv_static_bpm_mark_val_8);
        tvStaticBpmDesc1 = rootView.findViewById(R.id.tv_static_bpm_desc_1);
        tvStaticBpmDesc2 = rootView.findViewById(R.id.tv_static_bpm_desc_2);
        tvStaticBpmDesc3 = rootView.findViewById(R.id.tv_static_bpm_desc_3);
        tvStaticBpmDesc4 = rootView.findViewById(R.id.tv_static_bpm_desc_4);
        tvStaticBpmDesc5 = rootView.findViewById(R.id.tv_static_bpm_desc_5);
        tvStaticBpmDesc6 = rootView.findViewById(R.id.tv_static_bpm_desc_6);
        tvStaticBpmDesc7 = rootView.findViewById(R.id.tv_static_bpm_desc_7);

        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {

    }
}
