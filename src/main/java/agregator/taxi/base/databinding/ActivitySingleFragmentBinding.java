/*
 * Satisfies the ViewBinding interface with only a root accessor, holding no bound views.
 */
package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySingleFragmentBinding implements
		ViewBinding {

	@NonNull
	@Override
	public final View getRoot() {
		return null;
	}
}
