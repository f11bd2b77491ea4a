/*
 * Holds typed references to the views of the setting_club_theme_title layout: an EditText, a
 * custom toolbar and a confirm text under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which finds the three ids in order and throws a NullPointerException naming
 * the first missing one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#setting_club_theme_title} layout
 * file.
 */
public final class SettingClubThemeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  private SettingClubThemeTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edt = edt;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClubThemeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClubThemeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_club_theme_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClubThemeTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // On a break, id still holds the failing lookup; if edt is missing, the toolbar and tv_confirm
    // are never looked up.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A toolbar id bound to a view of another class throws ClassCastException at this
      // assignment.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new SettingClubThemeTitleBinding((LinearLayout) rootView, edt, toolbar, tvConfirm);
    }
    // Reached only via a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
