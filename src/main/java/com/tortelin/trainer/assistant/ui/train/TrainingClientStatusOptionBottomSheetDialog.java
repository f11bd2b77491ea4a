/*
 * Shows a bottom sheet with a title and the four fixed status options from OPTIONS, highlighting
 * the one equal to the selected value. Callers build the sheet through newInstance, which stores
 * the title and selected value as arguments, and attach a listener with the chainable setter.
 * Tapping any row reports that option's text to the listener, if one is set, and then dismisses
 * the sheet.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;

public class TrainingClientStatusOptionBottomSheetDialog extends BaseBottomSheetDialog {

    private static final String ARG_TITLE = "title";
    private static final String ARG_SELECTED_VALUE = "selectedValue";
    /**
     * Array order is display order; selection and the reported value are these exact strings.
     */
    private static final String[] OPTIONS = {"非常好",  "好", "一般","不好"};

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }

    /**
     * Optional; when it is null, a tap only dismisses the sheet.
     */
    private OnOptionSelectedListener onOptionSelectedListener;

    public static TrainingClientStatusOptionBottomSheetDialog newInstance(String title, String  selectedValue) {
        TrainingClientStatusOptionBottomSheetDialog dialog = new TrainingClientStatusOptionBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SELECTED_VALUE, selectedValue);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_training_client_status_option_sheet, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout llOptions = view.findViewById(R.id.ll_options);

        Bundle args = getArguments();
        // Without arguments both values are empty; a null or empty title falls back to the default
        // prompt, and a null selected value highlights no row.
        final String title = args == null ? "" : args.getString(ARG_TITLE);
        final String selectedValue = args == null ? "" : args.getString(ARG_SELECTED_VALUE);
        tvTitle.setText(TextUtils.isEmpty(title) ? "请选择" : title);

        LayoutInflater optionInflater = LayoutInflater.from(getContext());
        for (final String option : OPTIONS) {
            // Inflating against llOptions without attaching gives the row its parent's layout
            // params; the row is added explicitly once it is configured.
            View itemView = optionInflater.inflate(R.layout.item_training_client_status_option, llOptions, false);
            RelativeLayout rlOption = itemView.findViewById(R.id.rl_option);
            TextView tvOption = itemView.findViewById(R.id.tv_option);
            ImageView ivSelected = itemView.findViewById(R.id.iv_selected);
            // A single flag drives the text colour, background and check icon together so they
            // never disagree.
            boolean isSelected = TextUtils.equals(option, selectedValue);

            tvOption.setText(option);
            tvOption.setTextColor(getResources().getColor(isSelected ? R.color.colorBlue : R.color.colorFont1));
            rlOption.setBackgroundResource(isSelected ? R.drawable.bg_training_client_status_option_selected : android.R.color.transparent);
            ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            rlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOptionSelectedListener != null) {
                        onOptionSelectedListener.onOptionSelected(option);
                    }
                    // Dismisses after notifying the listener, using the state-loss variant so it
                    // does not throw if the host state has already been saved.
                    dismissAllowingStateLoss();
                }
            });
            llOptions.addView(itemView);
        }
        return view;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public TrainingClientStatusOptionBottomSheetDialog setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.onOptionSelectedListener = listener;
        return this;
    }
}
