package agregator.taxi.base.databinding;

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

/**
 * Plain holder for the views of this screen. getRoot returns the ConstraintLayout passed first to
 * the constructor.
 */
public final class ActivityWebViewBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final Group progressGroup;

	@NonNull
	public final MaterialProgressBar progressBar;

	@NonNull
	public final TextView statusTextView;

	@NonNull
	public final MyToolbarView toolbarView;

	@NonNull
	public final WebView webView;

	/**
	 * Only assigns references, with no lookup or check. Callers must pass views taken from one
	 * inflated hierarchy, with rootView as its top.
	 */
	public ActivityWebViewBinding(
			@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton actionButton,
			@NonNull final Group progressGroup,
			@NonNull final MaterialProgressBar progressBar,
			@NonNull final TextView statusTextView,
			@NonNull final MyToolbarView toolbarView,
			@NonNull final WebView webView) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.progressGroup = progressGroup;
		this.progressBar = progressBar;
		this.statusTextView = statusTextView;
		this.toolbarView = toolbarView;
		this.webView = webView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return this.rootView;
	}
}
