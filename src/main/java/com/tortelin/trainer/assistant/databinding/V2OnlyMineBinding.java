/*
 * Binds the v2_only_mine layout, whose root is a LinearLayout, to typed references for a
 * SwitchButton and a TextView. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already hold. bind checks
 * that both children exist before it builds the object, so every public field is non-null once an
 * instance exists.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class V2OnlyMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbOnlyMine;

  @NonNull
  public final TextView tvOnlyMine;

  private V2OnlyMineBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton sbOnlyMine,
      @NonNull TextView tvOnlyMine) {
    this.rootView = rootView;
    this.sbOnlyMine = sbOnlyMine;
    this.tvOnlyMine = tvOnlyMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2OnlyMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2OnlyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root's layout attributes.
    // Attaching is done separately below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.v2_only_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2OnlyMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sb_only_mine;
      SwitchButton sbOnlyMine = rootView.findViewById(id);
      if (sbOnlyMine == null) {
        break missingId;
      }

      id = R.id.tv_only_mine;
      TextView tvOnlyMine = rootView.findViewById(id);
      if (tvOnlyMine == null) {
        break missingId;
      }

      return new V2OnlyMineBinding((LinearLayout) rootView, sbOnlyMine, tvOnlyMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
