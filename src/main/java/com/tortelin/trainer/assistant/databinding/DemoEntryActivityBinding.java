/*
 * Binds the demo_entry_activity layout, whose root is a RelativeLayout, to final fields for seven
 * of its child views: four ImageViews and three nested RelativeLayouts. A caller inflates through
 * either inflate overload or hands an already inflated tree to bind. Both routes end in bind,
 * which looks up the seven ids in a fixed order and builds the binding only when every one is
 * found. At the first id not found, it throws with that id's resource name, so a layout that lacks
 * one of these views fails at bind time rather than at first use of a field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DemoEntryActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lsqDemoEntryBg;

  @NonNull
  public final RelativeLayout lsqEntryCamera;

  @NonNull
  public final RelativeLayout lsqEntryEditor;

  @NonNull
  public final RelativeLayout lsqEntryList;

  @NonNull
  public final ImageView lsqHomepageBeauty;

  @NonNull
  public final ImageView lsqHomepageCamera;

  @NonNull
  public final ImageView lsqHomepageTools;

  /**
   * Private so that every instance passes through bind's checks. Argument order must match the
   * call in bind: several parameters share a type, and a swap would still compile.
   */
  private DemoEntryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lsqDemoEntryBg, @NonNull RelativeLayout lsqEntryCamera,
      @NonNull RelativeLayout lsqEntryEditor, @NonNull RelativeLayout lsqEntryList,
      @NonNull ImageView lsqHomepageBeauty, @NonNull ImageView lsqHomepageCamera,
      @NonNull ImageView lsqHomepageTools) {
    this.rootView = rootView;
    this.lsqDemoEntryBg = lsqDemoEntryBg;
    this.lsqEntryCamera = lsqEntryCamera;
    this.lsqEntryEditor = lsqEntryEditor;
    this.lsqEntryList = lsqEntryList;
    this.lsqHomepageBeauty = lsqHomepageBeauty;
    this.lsqHomepageCamera = lsqHomepageCamera;
    this.lsqHomepageTools = lsqHomepageTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new RelativeLayout root rather than
    // parent. When attachToParent is true, the root is added afterward, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.demo_entry_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoEntryActivityBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error path with id still naming the view
    // not found. For example, a missing lsq_entry_editor stops the search before lsq_entry_list is
    // looked up.
    missingId: {
      id = R.id.lsq_demo_entry_bg;
      ImageView lsqDemoEntryBg = rootView.findViewById(id);
      if (lsqDemoEntryBg == null) {
        break missingId;
      }

      id = R.id.lsq_entry_camera;
      RelativeLayout lsqEntryCamera = rootView.findViewById(id);
      if (lsqEntryCamera == null) {
        break missingId;
      }

      id = R.id.lsq_entry_editor;
      RelativeLayout lsqEntryEditor = rootView.findViewById(id);
      if (lsqEntryEditor == null) {
        break missingId;
      }

      id = R.id.lsq_entry_list;
      RelativeLayout lsqEntryList = rootView.findViewById(id);
      if (lsqEntryList == null) {
        break missingId;
      }

      id = R.id.lsq_homepage_beauty;
      ImageView lsqHomepageBeauty = rootView.findViewById(id);
      if (lsqHomepageBeauty == null) {
        break missingId;
      }

      id = R.id.lsq_homepage_camera;
      ImageView lsqHomepageCamera = rootView.findViewById(id);
      if (lsqHomepageCamera == null) {
        break missingId;
      }

      id = R.id.lsq_homepage_tools;
      ImageView lsqHomepageTools = rootView.findViewById(id);
      if (lsqHomepageTools == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the layout's RelativeLayout root.
      return new DemoEntryActivityBinding((RelativeLayout) rootView, lsqDemoEntryBg, lsqEntryCamera,
          lsqEntryEditor, lsqEntryList, lsqHomepageBeauty, lsqHomepageCamera, lsqHomepageTools);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
