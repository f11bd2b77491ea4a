/*
 * Holds the views of the unusual_data_setting layout: a RecyclerView, a SwitchButton, a TextView
 * and two plain Views under a ConstraintLayout root. inflate builds the tree and bind fills the
 * fields by id in the order rv, sb, tv_name, v_bg, v_line, failing on the first one not found with
 * a NullPointerException that names it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class UnusualDataSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final TextView tvName;

  /**
   * vBg and vLine are bound as plain View, so any view type declared with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  private UnusualDataSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwitchButton sb, @NonNull TextView tvName, @NonNull View vBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.sb = sb;
    this.tvName = tvName;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnusualDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnusualDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params;
    // the explicit addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.unusual_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnusualDataSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the failing view; reaching the
    // return requires all five views to be present.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sb;
      // The SwitchButton assignment also needs the view with id sb to be a SwitchButton, otherwise
      // ClassCastException is thrown rather than the missing-id error.
      SwitchButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new UnusualDataSettingBinding((ConstraintLayout) rootView, rv, sb, tvName, vBg, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if v_bg is absent the first three lookups succeed, id is R.id.v_bg at the
    // break, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
