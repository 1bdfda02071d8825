/*
 * View binding for fragment_messages. The inflate overloads inflate the layout and call bind,
 * which looks up nine child views by id in a fixed order; the first that is missing aborts with a
 * NullPointerException naming its id, otherwise the root is cast to ConstraintLayout and all nine
 * are stored. Some fields are filled from ids with other names, so a field name does not always
 * tell which id its view came from.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding for a ConstraintLayout root with groupError and pbLoading, the mtvErrorLoad and
 * mtvEmpty texts, a refresh button, the messages list, a clear button and the toolbar.
 */
public final class FragmentMessagesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * Holds the Group found under R.id.group_loading.
	 */
	@NonNull
	public final Group groupError;

	@NonNull
	public final TextView mtvErrorLoad;

	@NonNull
	public final MaterialButton mtbRefresh;

	@NonNull
	public final RecyclerView rcvMessages;

	@NonNull
	public final TextView mtvEmpty;

	/**
	 * MaterialProgressBar found under R.id.pb_loading.
	 */
	@NonNull
	public final MaterialProgressBar pbLoading;

	/**
	 * Holds the ImageButton found under R.id.clear_button.
	 */
	@NonNull
	public final ImageButton scrollUpButton;

	@NonNull
	public final MyToolbarView toolbar;

	/**
	 * TextView found under R.id.message_indicator_counter, the last lookup in bind.
	 */
	@NonNull
	public final TextView messageIndicatorCounter;

	/**
	 * mtvErrorLoad, mtvEmpty and messageIndicatorCounter are all TextViews, so only their position
	 * tells them apart; the order must match the call at the end of bind.
	 */
	public FragmentMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupError, @NonNull TextView mtvErrorLoad, @NonNull MaterialButton mtbRefresh, @NonNull RecyclerView rcvMessages, @NonNull TextView mtvEmpty, @NonNull MaterialProgressBar pbLoading, @NonNull ImageButton scrollUpButton, @NonNull MyToolbarView toolbar, @NonNull TextView messageIndicatorCounter) {
		this.rootView = rootView;
		this.groupError = groupError;
		this.mtvErrorLoad = mtvErrorLoad;
		this.mtbRefresh = mtbRefresh;
		this.rcvMessages = rcvMessages;
		this.mtvEmpty = mtvEmpty;
		this.pbLoading = pbLoading;
		this.scrollUpButton = scrollUpButton;
		this.toolbar = toolbar;
		this.messageIndicatorCounter = messageIndicatorCounter;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters; with attachToParent true
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path after the labeled block reports the right id.
    int id;
    missingId: {
      id = R.id.group_loading;
      // group_loading is looked up first, so a layout missing it reports that id before any other.
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.mtv_error_load;
      TextView mtvErrorLoad = ViewBindings.findChildViewById(rootView, id);
      if (mtvErrorLoad == null) {
        break missingId;
      }
      id = R.id.mtb_refresh;
      MaterialButton mtbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mtbRefresh == null) {
        break missingId;
      }
      id = R.id.rcv_messages;
      RecyclerView rcvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessages == null) {
        break missingId;
      }
      id = R.id.mtv_empty;
      TextView mtvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mtvEmpty == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      MaterialProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.clear_button;
      // A view of a type other than ImageButton under clear_button fails this assignment with
      // ClassCastException.
      ImageButton scrollUpButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.message_indicator_counter;
      TextView messageIndicatorCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageIndicatorCounter == null) {
        break missingId;
      }
      // All nine lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, groupError, mtvErrorLoad, mtbRefresh, rcvMessages, mtvEmpty, pbLoading, scrollUpButton, toolbar, messageIndicatorCounter);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
