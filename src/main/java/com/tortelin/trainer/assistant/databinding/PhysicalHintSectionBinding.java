/*
 * Binds the physical_hint_section layout. Its root LinearLayout is exposed both through getRoot
 * and as the ll field, and its one looked-up child is tv. inflate inflates the layout unattached,
 * optionally adds it to the parent, and calls bind. If tv is absent, bind throws an exception
 * naming that id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PhysicalHintSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * bind passes the same object as rootView and ll, so both refer to one LinearLayout.
   */
  private PhysicalHintSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalHintSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalHintSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.physical_hint_section, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalHintSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    // There is only one lookup, so on failure id is always R.id.tv, and getResourceName below
    // turns it into the name shown in the message.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails earlier, at the cast into ll, with a
      // ClassCastException.
      return new PhysicalHintSectionBinding((LinearLayout) rootView, ll, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
