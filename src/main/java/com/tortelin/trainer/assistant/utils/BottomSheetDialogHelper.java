/*
 * Builds and shows Material bottom sheet dialogs with a rounded or caller-chosen background. The
 * preset dialogs (add file or folder, template import or save, AI mode choice, and a titled string
 * list) each inflate a fixed layout. They wire its rows to a CallBack with a fixed code or the
 * tapped position, and dismiss once a choice is made. A Builder and a set of static create and
 * show overloads cover other layouts or views. Every path applies the background through an
 * on-show listener, so the sheet container is styled when the dialog appears.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.DialogListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BottomSheetDialogHelper {


    /**
     * Reports 0 for the add-file row and 1 for the add-folder row; a row missing from the layout
     * is simply left unwired.
     */
    public static void getAddFileDialog(Activity context, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialogHelper.Builder(context)
                .setLayoutRes(R.layout.space_add)
                .create();
        RelativeLayout rlAddFile = findViewById(bottomSheetDialog, R.id.rl_add_file);
        if (rlAddFile != null) {
            rlAddFile.setOnClickListener(v -> {
                callBack.finish(0);
                bottomSheetDialog.dismiss();
            });
        }
        RelativeLayout rlAddFold = findViewById(bottomSheetDialog, R.id.rl_add_fold);
        if (rlAddFold != null) {
            rlAddFold.setOnClickListener(v -> {
                callBack.finish(1);
                bottomSheetDialog.dismiss();
            });
        }
        bottomSheetDialog.show();
    }

    /**
     * Reports 0 for import and 1 for save; the close icon is used without a null check, so the
     * layout must contain it.
     */
    public static void getTemplateDialog(Activity context, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialogHelper.Builder(context)
                .setLayoutRes(R.layout.v2_template_save_or_import)
                .create();
        ImageView view = findViewById(bottomSheetDialog, R.id.iv_delete);
        view.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        RelativeLayout rlImport = findViewById(bottomSheetDialog, R.id.rl_import);
        if (rlImport != null) {
            rlImport.setOnClickListener(v -> {
                callBack.finish(0);
                bottomSheetDialog.dismiss();
            });
        }
        RelativeLayout rlSave = findViewById(bottomSheetDialog, R.id.rl_save);
        if (rlSave != null) {
            rlSave.setOnClickListener(v -> {
                callBack.finish(1);
                bottomSheetDialog.dismiss();
            });
        }
        bottomSheetDialog.show();
    }

    /**
     * Reports 0 for the chat row and 1 for the detail row; the close icon must exist in the
     * layout, as in the template dialog.
     */
    public static void getAiModeDialog(Activity context, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialogHelper.Builder(context)
                .setLayoutRes(R.layout.v2_ai_select_mode)
                .create();
        ImageView view = findViewById(bottomSheetDialog, R.id.iv_delete);
        view.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        RelativeLayout rlChat = findViewById(bottomSheetDialog, R.id.rl_chat);
        if (rlChat != null) {
            rlChat.setOnClickListener(v -> {
                callBack.finish(0);
                bottomSheetDialog.dismiss();
            });
        }
        RelativeLayout rlDetail = findViewById(bottomSheetDialog, R.id.rl_detail);
        if (rlDetail != null) {
            rlDetail.setOnClickListener(v -> {
                callBack.finish(1);
                bottomSheetDialog.dismiss();
            });
        }
        bottomSheetDialog.show();
    }

    /**
     * Lists the given strings under the title and reports the tapped item's position, which
     * indexes into data; the title, list and close views must all exist in the layout.
     */
    public static void getDialogList(Activity context, String title, List<String> data, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialogHelper.Builder(context)
                .setLayoutRes(R.layout.v2_dialog_list)
                .create();
        ImageView view = findViewById(bottomSheetDialog, R.id.iv_delete);
        view.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        RecyclerView recyclerView = findViewById(bottomSheetDialog, R.id.rv);
        TextView tvTitle = findViewById(bottomSheetDialog, R.id.tv_title);
        tvTitle.setText(title);
        DialogListAdapter adapter = new DialogListAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Spacing between rows is 10dp converted to pixels for this device.
        recyclerView.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(context, 10f)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheetDialog.dismiss();
                callBack.finish(position);
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Collects options and turns them into a dialog in create; a custom view takes priority over a
     * layout resource, and at least one of them must be set.
     */
    public static class Builder {
        private Context context;
        /**
         * -1 marks that no layout was chosen.
         */
        private int layoutRes = -1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private View customView;
        private int backgroundRes = R.drawable.bg_bottom_sheet_rounded;
        /**
         * Set only by setBackgroundRes; while false, create uses the rounded default, so
         * backgroundRes is read only after setBackgroundRes was called.
         */
        private boolean useCustomBackground = false;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCustomView(@NonNull View view) {
            this.customView = view;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            this.useCustomBackground = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call builds a fresh, unshown dialog from the current options, so one Builder can
         * produce several dialogs.
         */
        public BottomSheetDialog create() {
            BottomSheetDialog dialog = new BottomSheetDialog(context);

            if (customView != null) {
                dialog.setContentView(customView);
            } else if (layoutRes != -1) {
                dialog.setContentView(layoutRes);
            } else {
                // Thrown when neither setCustomView nor setLayoutRes was called.
                throw new IllegalArgumentException("必须设置布局资源或自定义视图");
            }

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Only one of the two background setters runs, because each installs the dialog's
            // on-show listener and a dialog keeps a single such listener.
            if (useCustomBackground) {
                setCustomBackground(dialog, backgroundRes);
            } else {
                setRoundedBackground(dialog);
            }

            return dialog;
        }

        /**
         * Same as create followed by show; the shown dialog is returned so the caller can dismiss
         * it later.
         */
        public BottomSheetDialog show() {
            BottomSheetDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Cancelable by back press and by touching outside, with the rounded background.
     */
    public static BottomSheetDialog create(@NonNull Context context, @LayoutRes int layoutRes) {
        return create(context, layoutRes, true, true);
    }

    /**
     * Unlike the Builder, the static factories always apply the rounded background.
     */
    public static BottomSheetDialog create(@NonNull Context context, @LayoutRes int layoutRes,
                                           boolean cancelable, boolean canceledOnTouchOutside) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        setRoundedBackground(dialog);
        return dialog;
    }

    public static BottomSheetDialog show(@NonNull Context context, @LayoutRes int layoutRes) {
        BottomSheetDialog dialog = create(context, layoutRes);
        dialog.show();
        return dialog;
    }

    public static BottomSheetDialog show(@NonNull Context context, @LayoutRes int layoutRes,
                                         boolean cancelable, boolean canceledOnTouchOutside) {
        BottomSheetDialog dialog = create(context, layoutRes, cancelable, canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * Styling waits for show because it sets the background on the library's bottom sheet
     * container, found by its design_bottom_sheet id. This replaces any earlier on-show listener,
     * and a listener set later replaces this one and drops the styling.
     */
    public static void setRoundedBackground(@NonNull BottomSheetDialog dialog) {
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
    }

    /**
     * Works like setRoundedBackground with the given drawable; the same single-listener rule
     * applies.
     */
    public static void setCustomBackground(@NonNull BottomSheetDialog dialog, int backgroundRes) {
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(backgroundRes);
            }
        });
    }

    /**
     * Generic wrapper so callers get the view already typed to the variable they assign it to;
     * returns null when the id is absent from the content.
     */
    @Nullable
    public static <T extends View> T findViewById(@NonNull BottomSheetDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    public static BottomSheetDialog show(@NonNull Context context, @NonNull View customView) {
        BottomSheetDialog dialog = create(context, customView);
        dialog.show();
        return dialog;
    }

    /**
     * View-based counterpart of the layout overloads: defaults to cancelable with outside-touch
     * cancel and the rounded background.
     */
    public static BottomSheetDialog create(@NonNull Context context, @NonNull View customView) {
        return create(context, customView, true, true);
    }

    public static BottomSheetDialog show(@NonNull Context context, @NonNull View customView,
                                         boolean cancelable, boolean canceledOnTouchOutside) {
        BottomSheetDialog dialog = create(context, customView, cancelable, canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * The view must not already have a parent, since setContentView attaches it to the dialog.
     */
    public static BottomSheetDialog create(@NonNull Context context, @NonNull View customView,
                                           boolean cancelable, boolean canceledOnTouchOutside) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(customView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        setRoundedBackground(dialog);
        return dialog;
    }
}
