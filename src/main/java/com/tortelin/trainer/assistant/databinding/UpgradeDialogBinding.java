/*
 * Binds the eight required children of the upgrade_dialog layout to final fields, with a
 * RelativeLayout as root. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by id in a fixed order, and throws NullPointerException naming the first absent
 * id. If every child is found, it returns the holder. getRoot returns the RelativeLayout type
 * directly, so callers need no cast to use it as one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class UpgradeDialogBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the view it was given; the cast fails with ClassCastException for
   * any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a Button, so the view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView size;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView version;

  private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView content, @NonNull TextView size, @NonNull Button start,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tv,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.size = size;
    this.start = start;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; addView attaches the root separately, so a
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so after a break id names the missing view; e.g. with size
   * absent, cancel and content are found and the error names size.
   */
  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new UpgradeDialogBinding((RelativeLayout) rootView, cancel, content, size, start, time,
          title, tv, version);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
