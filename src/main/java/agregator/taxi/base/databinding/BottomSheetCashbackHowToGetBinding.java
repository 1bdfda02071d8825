/*
 * Implements ViewBinding with no view references, and its getRoot returns null instead of a view.
 */
package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetCashbackHowToGetBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
