/*
 * Binds a screen with a ConstraintLayout root holding a toolbar, a web view, a retry button, an
 * error group, a progress bar and a loading status text. The inflate overloads build the view tree
 * and hand it to bind, which looks up every child by id and either returns a binding with all
 * seven views or throws, naming the first one it could not find.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWebViewBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton retryButton;

	@NonNull
	public final Group groupError;

	@NonNull
	public final MaterialProgressBar progressBar;

	@NonNull
	public final TextView textLoadingStatus;

	@NonNull
	public final MyToolbarView toolbar;

	@NonNull
	public final WebView webView;

	public ActivityWebViewBinding(
			@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton retryButton,
			@NonNull final Group groupError,
			@NonNull final MaterialProgressBar progressBar,
			@NonNull final TextView textLoadingStatus,
			@NonNull final MyToolbarView toolbar,
			@NonNull final WebView webView) {
		this.rootView = rootView;
		this.retryButton = retryButton;
		this.groupError = groupError;
		this.progressBar = progressBar;
		this.textLoadingStatus = textLoadingStatus;
		this.toolbar = toolbar;
		this.webView = webView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of the labelled block
    // leaves id naming the first view not found, and later lookups never run.
    missingId: {
      id = R.id.back_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.text_loading_status;
      TextView textLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingStatus == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the root is cast to ConstraintLayout, failing
      // with ClassCastException for another root type.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, retryButton, groupError, progressBar, textLoadingStatus, toolbar, webView);
    }
    // For example, with the first four views present and the toolbar absent, id is R.id.toolbar
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
