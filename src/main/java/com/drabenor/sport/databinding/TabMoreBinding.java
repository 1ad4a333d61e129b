/*
 * Binds the tab_more layout's two image views and its ll_pop container under a LinearLayout root.
 * inflate inflates the layout detached and calls bind. ActivityMainBinding also calls bind
 * directly on the view included at in_more. Any missing child stops bind with a
 * NullPointerException naming its ID.
 */
package com.drabenor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenor.sport.R;

/**
 * A view binding for the {@code tab_more} layout that provides a type-safe reference to its views.
 */
public final class TabMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llPop;

  private TabMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llPop) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivSetting = ivSetting;
    this.llPop = llPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so bind sees the layout root; attaching follows only if
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMoreBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_remove, iv_setting and ll_pop in that order; the first null breaks out with id
    // still set to that ID.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // Reached only when all three were found; the root must be a LinearLayout or the cast
      // throws.
      return new TabMoreBinding((LinearLayout) rootView, ivRemove, ivSetting, llPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
