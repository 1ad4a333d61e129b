/*
 * Binds the three child views of activity_loading, whose root is a RelativeLayout, into final
 * public fields. inflate inflates the layout detached and routes through bind, which checks each
 * ID in order and throws a NullPointerException naming the first one missing.
 */
package com.drabenor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenor.sport.R;

/**
 * A view binding for the {@code activity_loading} layout that provides a type-safe reference to its views.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLanuchBg;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final TextView tvSkipBtn;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLanuchBg,
      @NonNull ImageView ivNodata, @NonNull TextView tvSkipBtn) {
    this.rootView = rootView;
    this.ivLanuchBg = ivLanuchBg;
    this.ivNodata = ivNodata;
    this.tvSkipBtn = tvSkipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root; adding it to
    // the parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_lanuch_bg, iv_nodata, tv_skip_btn; a break leaves id set to the first
    // absent one, which the code after the block reports.
    missingId: {
      id = R.id.iv_lanuch_bg;
      ImageView ivLanuchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLanuchBg == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.tv_skip_btn;
      TextView tvSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails here with
      // ClassCastException.
      return new ActivityLoadingBinding((RelativeLayout) rootView, ivLanuchBg, ivNodata,
          tvSkipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
