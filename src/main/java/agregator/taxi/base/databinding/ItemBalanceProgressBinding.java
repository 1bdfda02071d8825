package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Balance progress item: a ProgressView with title, value and left and right labels. This class
 * sets no values, so the caller sets the progress and all texts through these fields.
 */
public final class ItemBalanceProgressBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.skydoves.progressview.ProgressView progressView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView rightText;

    public ItemBalanceProgressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.skydoves.progressview.ProgressView progressView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText, @NonNull android.widget.TextView leftText, @NonNull android.widget.TextView rightText) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
