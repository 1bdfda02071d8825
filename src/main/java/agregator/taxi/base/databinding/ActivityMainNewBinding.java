package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main screen; each Group lets several views have their visibility set together.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group splashGroup;

  @NonNull
  public final Group splashGroup2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Arguments are stored in the order received; swapping splashGroup and splashGroup2 would
   * compile but bind the wrong groups.
   */
  public ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull Group splashGroup, @NonNull Group splashGroup2,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout rootLayout,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.splashGroup = splashGroup;
    this.splashGroup2 = splashGroup2;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
