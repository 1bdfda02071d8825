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

/**
 * The three separators are typed as plain View, so any view kind in the layout fits them. rootView
 * is what getRoot returns.
 */
public final class BottomSheetAuthChooseCountryBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final View separator1;

	@NonNull
	public final View separator2;

	@NonNull
	public final View separator3;

	public BottomSheetAuthChooseCountryBinding(
			@NonNull final ConstraintLayout rootView,
			@NonNull final ImageView imageView,
			@NonNull final View separator1,
			@NonNull final View separator2,
			@NonNull final View separator3) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.separator1 = separator1;
		this.separator2 = separator2;
		this.separator3 = separator3;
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
    View root = inflater.inflate(R.layout.bottom_sheet_auth_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAuthChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }
      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }
      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }
      return new BottomSheetAuthChooseCountryBinding((ConstraintLayout) rootView, imageView, separator1, separator2, separator3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
