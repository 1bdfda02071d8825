package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root is itself a FragmentContainerView, so getRoot returns the fragment host.
 */
public final class ActivityBonusesLotteryBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityBonusesLotteryBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
