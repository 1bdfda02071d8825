package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding for the select-channel screen, with no view model or dirty tracking. Every field is
 * non-null and fixed at construction.
 */
public final class FragmentAuthSelectChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView resentList;

  public FragmentAuthSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeButton, @NonNull Group contentGroup,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView resentList) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentGroup = contentGroup;
    this.progressBar = progressBar;
    this.resentList = resentList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the top ConstraintLayout, which is the same object as rootView.
    return rootView;
  }
}
