/*
 * Binds the v2_change_version layout to five typed view fields plus its LinearLayout root. Both
 * inflate overloads inflate the layout and pass the result to bind; bind can also be used alone on
 * an existing tree. Lookups run in a fixed order, rv_version_dynamic first and tv_tip last, and
 * the first one that returns null ends the search and raises a NullPointerException with that
 * view's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_change_version} layout
 * file.
 */
public final class V2ChangeVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVersionDynamic;

  /**
   * Found by R.id.sc; the field type SwitchCompat means a view with that ID of another class would
   * fail the implicit cast in bind rather than return null.
   */
  @NonNull
  public final SwitchCompat sc;

  /**
   * CustomToolBar comes from this app's own widget package; the binding only stores the reference.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvTip;

  private V2ChangeVersionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVersionDynamic, @NonNull SwitchCompat sc,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCurrentVersion, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvVersionDynamic = rvVersionDynamic;
    this.sc = sc;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ChangeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ChangeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_change_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ChangeVersionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_version_dynamic;
      RecyclerView rvVersionDynamic = rootView.findViewById(id);
      if (rvVersionDynamic == null) {
        break missingId;
      }

      id = R.id.sc;
      SwitchCompat sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new V2ChangeVersionBinding((LinearLayout) rootView, rvVersionDynamic, sc, toolbar,
          tvCurrentVersion, tvTip);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so a missing tv_tip
    // view yields a name ending in id/tv_tip, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
