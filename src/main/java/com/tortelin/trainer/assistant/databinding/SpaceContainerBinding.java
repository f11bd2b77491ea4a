/*
 * Binds the nine required children of the space_container layout to public final fields; the root
 * is a ConstraintLayout. The children are three image views, three linear layouts, two text views
 * and a CustomViewPager. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind looks the children up in a fixed order and throws on the first missing id, so
 * a returned instance never holds a null view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomViewPager;

public final class SpaceContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBottomFile;

  @NonNull
  public final ImageView ivBottomHome;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomFile;

  @NonNull
  public final LinearLayout llBottomHome;

  @NonNull
  public final TextView tvBottomFile;

  @NonNull
  public final TextView tvBottomHome;

  @NonNull
  public final CustomViewPager vp;

  /**
   * Called only from bind with views already checked for null, so callers can use the fields
   * without null checks.
   */
  private SpaceContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBottomFile, @NonNull ImageView ivBottomHome,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomFile,
      @NonNull LinearLayout llBottomHome, @NonNull TextView tvBottomFile,
      @NonNull TextView tvBottomHome, @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBottomFile = ivBottomFile;
    this.ivBottomHome = ivBottomHome;
    this.llBottom = llBottom;
    this.llBottomFile = llBottomFile;
    this.llBottomHome = llBottomHome;
    this.tvBottomFile = tvBottomFile;
    this.tvBottomHome = tvBottomHome;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying the parent gives the root the parent's layout params and
    // returns the layout's own root for bind. Attaching is left to the next step, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.space_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      // findViewById searches the whole tree under the root, so these views may sit at any depth,
      // not only as direct children.
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bottom_file;
      ImageView ivBottomFile = (ImageView) rootView.findViewById(id);
      if (ivBottomFile == null) {
        break missingId;
      }

      id = R.id.iv_bottom_home;
      ImageView ivBottomHome = (ImageView) rootView.findViewById(id);
      if (ivBottomHome == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // For example, if ll_bottom_file and vp are both absent, the message names ll_bottom_file
      // because it is checked earlier. vp is reported only once everything before it resolves.
      id = R.id.ll_bottom_file;
      LinearLayout llBottomFile = (LinearLayout) rootView.findViewById(id);
      if (llBottomFile == null) {
        break missingId;
      }

      id = R.id.ll_bottom_home;
      LinearLayout llBottomHome = (LinearLayout) rootView.findViewById(id);
      if (llBottomHome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_file;
      TextView tvBottomFile = (TextView) rootView.findViewById(id);
      if (tvBottomFile == null) {
        break missingId;
      }

      id = R.id.tv_bottom_home;
      TextView tvBottomHome = (TextView) rootView.findViewById(id);
      if (tvBottomHome == null) {
        break missingId;
      }

      id = R.id.vp;
      // The cast throws ClassCastException unless the view under this id is a CustomViewPager or a
      // subclass of it.
      CustomViewPager vp = (CustomViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new SpaceContainerBinding((ConstraintLayout) rootView, ivAdd, ivBottomFile,
          ivBottomHome, llBottom, llBottomFile, llBottomHome, tvBottomFile, tvBottomHome, vp);
    }
    // id still holds the value set just before the failing lookup. That is why each step assigns
    // id before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
