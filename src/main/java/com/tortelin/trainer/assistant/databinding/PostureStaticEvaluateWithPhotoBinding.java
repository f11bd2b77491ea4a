/*
 * Binds the posture_static_evaluate_with_photo layout, a RelativeLayout root with a
 * ConstraintLayout, an EmptyLayout, two RecyclerViews, a SwipeRefreshLayout, a toolbar and two
 * TextViews. inflate inflates the layout detached, attaches the root to the given parent only on
 * request, and returns bind(root). bind resolves all eight ids in a fixed order, from cl to
 * tv_confirm. It either returns a binding with every field set or throws on the first id that is
 * missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class PostureStaticEvaluateWithPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has passed.
   */
  private PostureStaticEvaluateWithPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EmptyLayout el, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvPhoto, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tv1, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cl = cl;
    this.el = el;
    this.rv = rv;
    this.rvPhoto = rvPhoto;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind casts to RelativeLayout;
    // passing true would return the parent instead. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.posture_static_evaluate_with_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root; binding any other view
      // type throws ClassCastException before the constructor runs.
      return new PostureStaticEvaluateWithPhotoBinding((RelativeLayout) rootView, cl, el, rv, rvPhoto,
          srfList, toolbar, tv1, tvConfirm);
    }
    // Example: if el and srf_list are both absent, the block breaks at el, so id holds R.id.el and
    // the message ends in :id/el, and srf_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
