/*
 * View binding for fragment_cards: inflate runs the layout inflater and hands the result to bind,
 * which finds six child views by id in a fixed order and wraps them together with the root. If any
 * lookup comes back null, bind stops at that view and throws a NullPointerException naming its
 * resource id, so bind returns only when all six were found.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding rooted at a ConstraintLayout, with an add button and its group, a loading bar, the
 * recyclerCards list, the textNoCards text and a toolbar.
 */
public final class FragmentCardsBinding implements ViewBinding {
	/**
	 * Cast from the view given to bind; getRoot hands it out typed as ConstraintLayout.
	 */
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnAddCard;

	/**
	 * Group found under R.id.group_error; a Group sets the visibility of the views it references
	 * together.
	 */
	@NonNull
	public final Group groupError;

	@NonNull
	public final MaterialProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerCards;

	@NonNull
	public final TextView textNoCards;

	@NonNull
	public final MyToolbarView toolbar;

	public FragmentCardsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddCard, @NonNull Group groupError, @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView recyclerCards, @NonNull TextView textNoCards, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.btnAddCard = btnAddCard;
		this.groupError = groupError;
		this.progressBar = progressBar;
		this.recyclerCards = recyclerCards;
		this.textNoCards = textNoCards;
		this.toolbar = toolbar;
	}

	/**
	 * Always returns rootView, never a child such as recyclerCards.
	 */
	@NonNull
	@Override
	public final ConstraintLayout getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the parent is used only for layout parameters; the view is
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // The current id is kept outside the labeled block so the failure path after it knows which
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.btn_add_card;
      // Lookups run in declaration order, so a layout lacking several of these views reports the
      // earliest one, here btn_add_card before the others.
      MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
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
      id = R.id.recycler_cards;
      RecyclerView recyclerCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCards == null) {
        break missingId;
      }
      id = R.id.text_no_cards;
      TextView textNoCards = ViewBindings.findChildViewById(rootView, id);
      if (textNoCards == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCardsBinding((ConstraintLayout) rootView, btnAddCard, groupError, progressBar, recyclerCards, textNoCards, toolbar);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
