/*
 * View binding for fragment_how_to_get_bonuses: a button, three text views and a toolbar under a
 * ConstraintLayout root. bind resolves button, first_text, second_text, third_text and toolbar in
 * that order and passes them to the constructor as btnRefer and textView14 to textView16, which
 * stores them as button, firstText, secondText and thirdText. A missing id ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentHowToGetBonusesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@NonNull
	public final MyToolbarView toolbar;

	/**
	 * The three TextView parameters are matched by position: textView14 becomes firstText,
	 * textView15 secondText, textView16 thirdText, so reordering them compiles but swaps the
	 * texts.
	 */
	public FragmentHowToGetBonusesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRefer, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.button = btnRefer;
		this.firstText = textView14;
		this.secondText = textView15;
		this.thirdText = textView16;
		this.toolbar = toolbar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentHowToGetBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToGetBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_how_to_get_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToGetBonusesBinding bind(@NonNull View rootView) {
    // Records the id before each lookup so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      // The button is the first lookup, so its absence is reported ahead of any missing text.
      id = R.id.button;
      MaterialButton btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all five views exist; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new FragmentHowToGetBonusesBinding((ConstraintLayout) rootView, btnRefer, textView14, textView15, textView16, toolbar);
    }
    // Turns the failed numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
