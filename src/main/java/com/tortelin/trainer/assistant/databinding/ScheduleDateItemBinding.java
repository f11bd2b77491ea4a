/*
 * Binds the schedule_date_item layout. Both inflate overloads build a LinearLayout tree from the
 * resource, and bind finds its single SuperTextView by id and stores both in the binding. A
 * missing stv makes bind throw, so the public stv field is never null once a binding exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class ScheduleDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stv;

  private ScheduleDateItemBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stv) {
    this.rootView = rootView;
    this.stv = stv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the item root itself. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.schedule_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDateItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.stv;
      SuperTextView stv = (SuperTextView) rootView.findViewById(id);
      if (stv == null) {
        break missingId;
      }

      // Both casts must hold: the root must be a LinearLayout and stv a SuperTextView, or a
      // ClassCastException is thrown instead of the missing-id error.
      return new ScheduleDateItemBinding((LinearLayout) rootView, stv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
