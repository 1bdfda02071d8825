/*
 * Implements ViewBinding with no view fields, and getRoot always returns null.
 */
package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddFingerprintBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
