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
 * rcvCards list, the tvNotCard text and a toolbar.
 */
public final class FragmentCardsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnAdd;

	@NonNull
	public final Group cardsGroupActionAdd;

	@NonNull
	public final MaterialProgressBar cardsLoading;

	@NonNull
	public final RecyclerView rcvCards;

	@NonNull
	public final TextView tvNotCard;

	@NonNull
	public final MyToolbarView toolbar;

	/**
	 * Fields are copied straight from the arguments with no checks, so the non-null annotations
	 * depend on the caller.
	 */
	public FragmentCardsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd, @NonNull Group cardsGroupActionAdd, @NonNull MaterialProgressBar cardsLoading, @NonNull RecyclerView rcvCards, @NonNull TextView tvNotCard, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.btnAdd = btnAdd;
		this.cardsGroupActionAdd = cardsGroupActionAdd;
		this.cardsLoading = cardsLoading;
		this.rcvCards = rcvCards;
		this.tvNotCard = tvNotCard;
		this.toolbar = toolbar;
	}

	/**
	 * Always returns rootView, never a child such as rcvCards.
	 */
	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }
      id = R.id.cards_group_action_add;
      Group cardsGroupActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardsGroupActionAdd == null) {
        break missingId;
      }
      id = R.id.cards_loading;
      MaterialProgressBar cardsLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardsLoading == null) {
        break missingId;
      }
      id = R.id.rcv_cards;
      RecyclerView rcvCards = ViewBindings.findChildViewById(rootView, id);
      if (rcvCards == null) {
        break missingId;
      }
      id = R.id.tv_not_card;
      TextView tvNotCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCard == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentCardsBinding((ConstraintLayout) rootView, btnAdd, cardsGroupActionAdd, cardsLoading, rcvCards, tvNotCard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
