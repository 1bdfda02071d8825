package agregator.taxi.base.databinding;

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
}
