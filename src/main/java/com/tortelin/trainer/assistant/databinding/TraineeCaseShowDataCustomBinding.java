/*
 * Gives typed, non-null access to the four views of the trainee_case_show_data_custom layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which finds the two
 * RecyclerViews, the toolbar and the confirm text in order. bind either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#trainee_case_show_data_custom} layout
 * file.
 */
public final class TraineeCaseShowDataCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHidden;

  @NonNull
  public final RecyclerView rvShow;

  /**
   * Declared as the app's CustomToolBar, so the view under R.id.toolbar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind alone constructs instances, and only after all four views are non-null.
   */
  private TraineeCaseShowDataCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHidden, @NonNull RecyclerView rvShow, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvHidden = rvHidden;
    this.rvShow = rvShow;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseShowDataCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseShowDataCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is deferred to the addView below so
    // that the same root reaches bind either way.
    View root = inflater.inflate(R.layout.trainee_case_show_data_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseShowDataCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // A failed check breaks out of this block and skips the return. The order of the checks
    // decides which id is reported: with rv_show and tv_confirm both missing, rv_show is named.
    missingId: {
      id = R.id.rv_hidden;
      RecyclerView rvHidden = rootView.findViewById(id);
      if (rvHidden == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = rootView.findViewById(id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after the lookups.
      return new TraineeCaseShowDataCustomBinding((LinearLayout) rootView, rvHidden, rvShow,
          toolbar, tvConfirm);
    }
    // Resolves the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
