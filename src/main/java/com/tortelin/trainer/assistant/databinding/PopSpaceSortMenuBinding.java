/*
 * Binds the pop_space_sort_menu layout to typed fields: a LinearLayout root, three sort rows and
 * three labels. Both inflate overloads build the view tree and pass it to bind, and bind can also
 * be called on an existing tree. bind looks up each required view and throws a
 * NullPointerException naming the first one missing, so a returned instance always has every field
 * set.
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

public final class PopSpaceSortMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortName;

  @NonNull
  public final LinearLayout llSortSize;

  @NonNull
  public final LinearLayout llSortTime;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortSize;

  @NonNull
  public final TextView tvSortTime;

  private PopSpaceSortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortName, @NonNull LinearLayout llSortSize,
      @NonNull LinearLayout llSortTime, @NonNull TextView tvSortName, @NonNull TextView tvSortSize,
      @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.llSortName = llSortName;
    this.llSortSize = llSortSize;
    this.llSortTime = llSortTime;
    this.tvSortName = tvSortName;
    this.tvSortSize = tvSortSize;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpaceSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpaceSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens below, and only when asked, so parent must be non-null when attachToParent is true
    // or addView throws.
    View root = inflater.inflate(R.layout.pop_space_sort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpaceSortMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a null result breaks out with id naming
    // that view. If ll_sort_size and tv_sort_time were both absent, the message would name
    // ll_sort_size, because it is checked first.
    missingId: {
      id = R.id.ll_sort_name;
      LinearLayout llSortName = rootView.findViewById(id);
      if (llSortName == null) {
        break missingId;
      }

      id = R.id.ll_sort_size;
      LinearLayout llSortSize = rootView.findViewById(id);
      if (llSortSize == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayout llSortTime = rootView.findViewById(id);
      if (llSortTime == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_sort_size;
      TextView tvSortSize = rootView.findViewById(id);
      if (tvSortSize == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = rootView.findViewById(id);
      if (tvSortTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new PopSpaceSortMenuBinding((LinearLayout) rootView, llSortName, llSortSize, llSortTime,
          tvSortName, tvSortSize, tvSortTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
