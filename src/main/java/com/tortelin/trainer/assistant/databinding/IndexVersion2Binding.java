/*
 * Gives typed access to the index_version_2 layout: a bottom navigation view, a CustomToolBar, a
 * CustomViewPager, two image views and two plain views. inflate creates the layout, attaches it to
 * a parent if asked, and passes the root to bind. bind looks up the seven views in a fixed order
 * and throws with the resource name of the first one it cannot find. A returned binding therefore
 * has every field set, and its root must be a ConstraintLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class IndexVersion2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vCertifiedHint;

  @NonNull
  public final View vHolder;

  /**
   * This is typed as CustomViewPager, so the layout element with id vp must be that class or a
   * subclass of it. A plain ViewPager there would make bind fail with a ClassCastException.
   */
  @NonNull
  public final CustomViewPager vp;

  private IndexVersion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnv, @NonNull ImageView ivBirthday, @NonNull ImageView ivHelp,
      @NonNull CustomToolBar toolbar, @NonNull View vCertifiedHint, @NonNull View vHolder,
      @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.bnv = bnv;
    this.ivBirthday = ivBirthday;
    this.ivHelp = ivHelp;
    this.toolbar = toolbar;
    this.vCertifiedHint = vCertifiedHint;
    this.vHolder = vHolder;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexVersion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView below, so bind always receives the
    // layout's own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.index_version_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexVersion2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If several views are missing, only the first in
      // this sequence is named in the exception.
      id = R.id.bnv;
      BottomNavigationView bnv = rootView.findViewById(id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      ImageView ivBirthday = rootView.findViewById(id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_certified_hint;
      View vCertifiedHint = rootView.findViewById(id);
      if (vCertifiedHint == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast of rootView happens only after all seven lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here, after the checks, with a ClassCastException.
      return new IndexVersion2Binding((ConstraintLayout) rootView, bnv, ivBirthday, ivHelp, toolbar,
          vCertifiedHint, vHolder, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
