/*
 * Binds the views of the patrol_edit layout so callers can reach them without their own lookups: a
 * comment field, a container frame, a loading row with a SpinKitView spinner, a photo row, a
 * RecyclerView list, the toolbar and two text views. inflate builds the layout and delegates to
 * bind. bind checks nine ids below the root in a fixed order and stops at the first missing one
 * with an exception. Only when all are present does the private constructor store them; the root
 * is held as a RelativeLayout and returned from getRoot.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.github.ybq.android.spinkit.SpinKitView;

public final class PatrolEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private PatrolEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llLoading,
      @NonNull RelativeLayout rlPhoto, @NonNull RecyclerView rvList, @NonNull SpinKitView spinKit,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.flContainer = flContainer;
    this.llLoading = llLoading;
    this.rlPhoto = rlPhoto;
    this.rvList = rvList;
    this.spinKit = spinKit;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false; the caller then places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater derives layout params from it, but the false flag keeps the
    // view detached until the addView below.
    View root = inflater.inflate(R.layout.patrol_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block with id still naming the absent view;
    // reaching the return inside means every field was found.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // The cast relies on the layout declaring a SpinKitView under spin_kit; a view of another
      // type there throws ClassCastException, which is not caught here.
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // tvConfirm and tvHint, would still compile but would bind the wrong views.
      return new PatrolEditBinding((RelativeLayout) rootView, edtComment, flContainer, llLoading,
          rlPhoto, rvList, spinKit, toolbar, tvConfirm, tvHint);
    }
    // Only reached by a break above; id holds the first absent view's id, which becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
