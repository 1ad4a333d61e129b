/*
 * Wraps the bottom_tab layout in a set of final references: a background container, five image
 * views and a view named line. It is used on its own through inflate, and also nested, when
 * ActivityMainBinding passes the included root straight to bind. bind checks the seven IDs in
 * order and throws a NullPointerException naming the first missing one.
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
 * A view binding for the {@code bottom_tab} layout that provides a type-safe reference to its views.
 */
public final class BottomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBg;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRetry;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  private BottomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBg,
      @NonNull ImageView ivBefore, @NonNull ImageView ivGo, @NonNull ImageView ivIndex,
      @NonNull ImageView ivMore, @NonNull ImageView ivRetry, @NonNull View line) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivBefore = ivBefore;
    this.ivGo = ivGo;
    this.ivIndex = ivIndex;
    this.ivMore = ivMore;
    this.ivRetry = ivRetry;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand if asked; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips construction and id still names that view; for
    // example, if bottom_bg and iv_before exist but iv_go does not, the message names iv_go.
    missingId: {
      id = R.id.bottom_bg;
      LinearLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type, including one handed in from an
      // include, throws ClassCastException here.
      return new BottomTabBinding((LinearLayout) rootView, bottomBg, ivBefore, ivGo, ivIndex,
          ivMore, ivRetry, line);
    }
    // Resource name of the failing ID, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
