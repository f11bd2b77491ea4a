/*
 * Binds the posture_static_evaluate_compare_create screen: a toolbar, an EditText, a topic row and
 * a RecyclerView under a RelativeLayout root. inflate creates the view and defers to bind. bind
 * checks the four children in the order edt, rl_topic, rv_list, toolbar and throws for the first
 * absent one, naming it by resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PostureStaticEvaluateCompareCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  private PostureStaticEvaluateCompareCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edt, @NonNull RelativeLayout rlTopic, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.edt = edt;
    this.rlTopic = rlTopic;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the explicit addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.posture_static_evaluate_compare_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, leaving id at that child's id, so edt is reported ahead
    // of the other three when several are absent.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = rootView.findViewById(id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException rather
      // than the missing-view exception.
      return new PostureStaticEvaluateCompareCreateBinding((RelativeLayout) rootView, edt, rlTopic,
          rvList, toolbar);
    }
    // Only reached via a break, so the message names exactly one absent child, the first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
