/*
 * Gives typed access to the pop_index layout: a LinearLayout root and four LinearLayout entries,
 * ll_add_trainee, ll_change, ll_import and ll_qr_code. bind resolves them in that order, and the
 * inflate overloads inflate the layout, attach it if asked, and end in bind. Callers put click
 * handlers on the entries and display getRoot().
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddTrainee;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final LinearLayout llImport;

    @NonNull
    public final LinearLayout llQrCode;

    private PopIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddTrainee,
            @NonNull LinearLayout llChange, @NonNull LinearLayout llImport,
            @NonNull LinearLayout llQrCode) {
        this.rootView = rootView;
        this.llAddTrainee = llAddTrainee;
        this.llChange = llChange;
        this.llImport = llImport;
        this.llQrCode = llQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root whose XML layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root still gets layout params from the
        // parent's type.
        View root = inflater.inflate(R.layout.pop_index, parent, false);
        if (attachToParent) {
            // Attaching is manual, so a null parent together with a true flag throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopIndexBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // Because id is reassigned before every lookup, a break leaves it on the first absent
        // entry; with ll_add_trainee and ll_change found and ll_import absent, ll_import is
        // reported even if ll_qr_code is also absent.
        missingId: {
            id = R.id.ll_add_trainee;
            LinearLayout llAddTrainee = (LinearLayout) rootView.findViewById(id);
            if (llAddTrainee == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = (LinearLayout) rootView.findViewById(id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.ll_import;
            LinearLayout llImport = (LinearLayout) rootView.findViewById(id);
            if (llImport == null) {
                break missingId;
            }

            id = R.id.ll_qr_code;
            LinearLayout llQrCode = (LinearLayout) rootView.findViewById(id);
            if (llQrCode == null) {
                break missingId;
            }

            // Every entry is non-null by this point; the cast also requires the layout's root to
            // be a LinearLayout.
            return new PopIndexBinding((LinearLayout) rootView, llAddTrainee, llChange, llImport,
                    llQrCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
