/*
 * A ViewBinding with no fields; getRoot returns null, so it exposes no layout view.
 */
package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWithdrawQiwiBannerBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
