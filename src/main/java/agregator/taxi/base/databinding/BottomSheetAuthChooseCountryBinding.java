/*
 * Binds a bottom sheet layout with a ConstraintLayout root, a close icon and three separator views
 * typed as plain View. bind checks the four children in the order close icon, top, middle, bottom
 * separator and throws on the first absent one. As a result, a layout change that drops or renames
 * any of these ids fails at bind time.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetAuthChooseCountryBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final View separatorTop;

	@NonNull
	public final View separatorMiddle;

	@NonNull
	public final View separatorBottom;

	public BottomSheetAuthChooseCountryBinding(
			@NonNull final ConstraintLayout rootView,
			@NonNull final ImageView closeIcon,
			@NonNull final View separatorTop,
			@NonNull final View separatorMiddle,
			@NonNull final View separatorBottom) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
		this.separatorTop = separatorTop;
		this.separatorMiddle = separatorMiddle;
		this.separatorBottom = separatorBottom;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static BottomSheetAuthChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAuthChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView attaches it only on request, and throws for a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_auth_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAuthChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view just looked up, so after a break it names the first
    // missing one; for example, with separator_middle absent the message names separator_middle
    // and separator_bottom is never searched.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }
      id = R.id.separator_middle;
      View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (separatorMiddle == null) {
        break missingId;
      }
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }
      // All four children were found; the root is cast to ConstraintLayout.
      return new BottomSheetAuthChooseCountryBinding((ConstraintLayout) rootView, closeIcon, separatorTop, separatorMiddle, separatorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
