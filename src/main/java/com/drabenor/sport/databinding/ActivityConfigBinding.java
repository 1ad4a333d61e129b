/*
 * Holds typed references to the views of the activity_config layout. Callers either call inflate,
 * which inflates the layout and passes the new root to bind, or call bind on a root that is
 * already inflated. bind looks up the nine child views by ID in a fixed order. It then builds an
 * immutable binding, or throws a NullPointerException that names the first ID it could not find.
 */
package com.drabenor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenor.sport.R;

/**
 * A view binding for the {@code activity_config} layout that provides a type-safe reference to its views.
 */
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlvTv;

  @NonNull
  public final Switch swGg;

  @NonNull
  public final Switch swNotify;

  @NonNull
  public final Switch swUpdate;

  @NonNull
  public final TextView tipsGg;

  @NonNull
  public final TextView tipsNotify;

  @NonNull
  public final TextView tipsUpdate;

  /**
   * Private, so every instance comes from bind, which calls this only after each view was found;
   * each field is assigned once here and never changes.
   */
  private ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnTv,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlvTv, @NonNull Switch swGg,
      @NonNull Switch swNotify, @NonNull Switch swUpdate, @NonNull TextView tipsGg,
      @NonNull TextView tipsNotify, @NonNull TextView tipsUpdate) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.ivBack = ivBack;
    this.rlvTv = rlvTv;
    this.swGg = swGg;
    this.swNotify = swNotify;
    this.swUpdate = swUpdate;
    this.tipsGg = tipsGg;
    this.tipsNotify = tipsNotify;
    this.tipsUpdate = tipsUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the throw below while id still holds the ID that
    // failed; for example, if btn_tv is found but iv_back is not, id equals R.id.iv_back when the
    // block exits.
    missingId: {
      id = R.id.btn_tv;
      Button btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_tv;
      RelativeLayout rlvTv = ViewBindings.findChildViewById(rootView, id);
      if (rlvTv == null) {
        break missingId;
      }

      id = R.id.sw_gg;
      Switch swGg = ViewBindings.findChildViewById(rootView, id);
      if (swGg == null) {
        break missingId;
      }

      id = R.id.sw_notify;
      Switch swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.sw_update;
      Switch swUpdate = ViewBindings.findChildViewById(rootView, id);
      if (swUpdate == null) {
        break missingId;
      }

      id = R.id.tips_gg;
      TextView tipsGg = ViewBindings.findChildViewById(rootView, id);
      if (tipsGg == null) {
        break missingId;
      }

      id = R.id.tips_notify;
      TextView tipsNotify = ViewBindings.findChildViewById(rootView, id);
      if (tipsNotify == null) {
        break missingId;
      }

      id = R.id.tips_update;
      TextView tipsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tipsUpdate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityConfigBinding((LinearLayout) rootView, btnTv, ivBack, rlvTv, swGg, swNotify,
          swUpdate, tipsGg, tipsNotify, tipsUpdate);
    }
    // Turns the failing integer ID into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
