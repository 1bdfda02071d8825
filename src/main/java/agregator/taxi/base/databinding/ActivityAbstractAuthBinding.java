package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds final references to one layout's views, all set once in the constructor.
 */
public final class ActivityAbstractAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView vContainer;

  /**
   * rootView and rootLayout are passed separately, and no lookups or null checks happen here.
   */
  public ActivityAbstractAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView vContainer) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is rootView, not rootLayout.
    return rootView;
  }
}
