/*
 * Holds direct references to the views of the v2_training_result_child_item layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind can also take a view that was inflated elsewhere: it finds each
 * child by ID, checks that it is present, and stores it in a new instance. The private constructor
 * is only called from bind, so every field of an instance points to a view found under the bound
 * root. The instance keeps no other state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class V2TrainingResultChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * Looked up under R.id.rv_group, the only snake_case ID in this class, so renaming that ID in
   * the layout breaks this lookup.
   */
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvHasComment;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vIncomplete;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after each of the fifteen views has been found non-null; it
   * stores the references and does nothing else.
   */
  private V2TrainingResultChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAdd, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull RoundedImageView rivPhoto,
      @NonNull RelativeLayout rlPhoto, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvActionName, @NonNull TextView tvComment, @NonNull TextView tvGroupCount,
      @NonNull TextView tvHasComment, @NonNull TextView tvType, @NonNull View vIncomplete,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.rivPhoto = rivPhoto;
    this.rlPhoto = rlPhoto;
    this.rvGroup = rvGroup;
    this.tvActionName = tvActionName;
    this.tvComment = tvComment;
    this.tvGroupCount = tvGroupCount;
    this.tvHasComment = tvHasComment;
    this.tvType = tvType;
    this.vIncomplete = vIncomplete;
    this.vLine = vLine;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static V2TrainingResultChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params during inflation;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.v2_training_result_child_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, because the cast below throws ClassCastException
   * for any other type; findViewById searches the root itself and all of its descendants.
   */
  @NonNull
  public static V2TrainingResultChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // id is declared outside the block and set before each lookup, so after a break it still holds
    // the ID that failed. For example, if clItem is found but ivAdd is not, the break leaves id
    // equal to R.id.ivAdd, and the message below names that resource.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rivPhoto;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvHasComment;
      TextView tvHasComment = rootView.findViewById(id);
      if (tvHasComment == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vIncomplete;
      View vIncomplete = rootView.findViewById(id);
      if (vIncomplete == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new V2TrainingResultChildItemBinding((LinearLayout) rootView, clItem, ivAdd, ivArrow,
          ivDelete, ivPlay, rivPhoto, rlPhoto, rvGroup, tvActionName, tvComment, tvGroupCount,
          tvHasComment, tvType, vIncomplete, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message; it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
