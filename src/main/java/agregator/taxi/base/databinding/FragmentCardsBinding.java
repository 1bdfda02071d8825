package agregator.taxi.base.databinding;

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
}
