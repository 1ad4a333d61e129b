/*
 * Binds the activity_main layout, including two nested layouts, into one object of final fields.
 * bind finds the plain child views by ID. For the in_bottom and in_more include points it finds
 * the included root and hands it to BottomTabBinding.bind and TabMoreBinding.bind, so the nested
 * views are reached through inBottom and inMore. Lookups run in a fixed order, and nothing is
 * built until all ten have passed.
 */
package com.drabenor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenor.sport.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A view binding for the {@code activity_main} layout that provides a type-safe reference to its views.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * A binding for the included layout rather than a view; its getRoot gives the included
   * LinearLayout.
   */
  @NonNull
  public final BottomTabBinding inBottom;

  @NonNull
  public final TabMoreBinding inMore;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlvLoading;

  @NonNull
  public final TextView tvNetTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final WebView webContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull BottomTabBinding inBottom, @NonNull TabMoreBinding inMore,
      @NonNull LinearLayout llNetError, @NonNull AVLoadingIndicatorView loading,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlvLoading,
      @NonNull TextView tvNetTips, @NonNull TextView tvTips, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.inBottom = inBottom;
    this.inMore = inMore;
    this.llNetError = llNetError;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rlvLoading = rlvLoading;
    this.tvNetTips = tvNetTips;
    this.tvTips = tvTips;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand when requested; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks past this block with id holding the ID just tried, so the exception
    // names the first absent view in this order.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.in_bottom;
      // Found as a plain View because the nested bind below checks the included root's type and
      // children.
      View inBottom = ViewBindings.findChildViewById(rootView, id);
      if (inBottom == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside bottom_tab is
      // missing, naming that inner ID rather than in_bottom. It also casts the included root to
      // LinearLayout.
      BottomTabBinding binding_inBottom = BottomTabBinding.bind(inBottom);

      id = R.id.in_more;
      View inMore = ViewBindings.findChildViewById(rootView, id);
      if (inMore == null) {
        break missingId;
      }
      // Same for tab_more: a missing iv_remove, iv_setting or ll_pop fails here, before
      // ll_net_error is looked up.
      TabMoreBinding binding_inMore = TabMoreBinding.bind(inMore);

      id = R.id.ll_net_error;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlv_loading;
      RelativeLayout rlvLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlvLoading == null) {
        break missingId;
      }

      id = R.id.tv_net_tips;
      TextView tvNetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw included views, so callers reach their
      // children through inBottom and inMore.
      return new ActivityMainBinding((LinearLayout) rootView, btnRetry, binding_inBottom,
          binding_inMore, llNetError, loading, progressBar, rlvLoading, tvNetTips, tvTips,
          webContent);
    }
    // Reached only through a break; turns the failed integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
