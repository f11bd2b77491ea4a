/*
 * Binds the course_select_club layout, whose root is a ConstraintLayout, to nine typed fields:
 * three ImageViews, a RecyclerView, a CustomToolBar and four TextViews. Instances come only from
 * bind, reached directly or through the inflate overloads. bind refuses to build one unless every
 * id is found. After that the fields are final, so the binding is a fixed set of references into
 * one inflated view tree.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class CourseSelectClubBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as ConstraintLayout because bind casts the bound view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivSelectAllClub;

  @NonNull
  public final ImageView ivSelectClub;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAllClub;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectAllClub;

  @NonNull
  public final TextView tvSelectClub;

  private CourseSelectClubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivSelectAllClub, @NonNull ImageView ivSelectClub,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar, @NonNull TextView tvAllClub,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectAllClub,
      @NonNull TextView tvSelectClub) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivSelectAllClub = ivSelectAllClub;
    this.ivSelectClub = ivSelectClub;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAllClub = tvAllClub;
    this.tvConfirm = tvConfirm;
    this.tvSelectAllClub = tvSelectAllClub;
    this.tvSelectClub = tvSelectClub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSelectClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout parameters but never lets the inflater attach, because
   * the inflater would then return the parent instead of the layout root. addView does the
   * attaching instead and needs parent to be non-null.
   */
  @NonNull
  public static CourseSelectClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_select_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in order and jumps out of the labelled block at the first lookup that
   * returns null. The id variable links the jump to the error: it is reassigned before every
   * lookup, so after the break it names exactly the view that was missing. The lookups after it
   * are skipped.
   */
  @NonNull
  public static CourseSelectClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_select_all_club;
      ImageView ivSelectAllClub = rootView.findViewById(id);
      if (ivSelectAllClub == null) {
        break missingId;
      }

      id = R.id.iv_select_club;
      ImageView ivSelectClub = rootView.findViewById(id);
      if (ivSelectClub == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_club;
      TextView tvAllClub = rootView.findViewById(id);
      if (tvAllClub == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_all_club;
      TextView tvSelectAllClub = rootView.findViewById(id);
      if (tvSelectAllClub == null) {
        break missingId;
      }

      id = R.id.tv_select_club;
      TextView tvSelectClub = rootView.findViewById(id);
      if (tvSelectClub == null) {
        break missingId;
      }

      // Only reached once all nine references are non-null. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new CourseSelectClubBinding((ConstraintLayout) rootView, ivAll, ivSelectAllClub,
          ivSelectClub, rv, toolbar, tvAllClub, tvConfirm, tvSelectAllClub, tvSelectClub);
    }
    // The message uses the full resource name of the first missing view rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
