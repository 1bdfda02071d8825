package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two fragment containers: the root itself and vBottomSheetContainer, which is never
 * returned as the root.
 */
public final class ActivityPayInBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView vBottomSheetContainer;

  public ActivityPayInBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView vBottomSheetContainer) {
    this.rootView = rootView;
    this.vBottomSheetContainer = vBottomSheetContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_bottom_sheet_container;
      FragmentContainerView vBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSheetContainer == null) {
        break missingId;
      }
      return new ActivityPayInBinding((FragmentContainerView) rootView, vBottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
