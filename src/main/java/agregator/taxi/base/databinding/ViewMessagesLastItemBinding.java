/*
 * Inflates a message-list footer layout without attaching it, then looks up its child views one at
 * a time and passes the ones it keeps to the constructor, so callers reach them through final
 * fields. The lookups run in a fixed order and stop at the first missing view. The ID being tried
 * at that moment becomes a resource name in the thrown exception. A leading text view and a
 * progress bar must exist but are not stored. getRoot returns the same view that inflate built.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for the last item view of the messages list.
 */
public final class ViewMessagesLastItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final TextView titleText;

    public ViewMessagesLastItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Group errorGroup,
        @NonNull ImageView statusIcon,
        @NonNull Group loadingGroup,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.statusIcon = statusIcon;
        this.loadingGroup = loadingGroup;
        this.titleText = titleText;
    }

    @NonNull
    public static ViewMessagesLastItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // Passing false means the new view is not added to parent; parent only supplies layout
        // parameters, so the caller must add the returned root to a container itself.
        View root = inflater.inflate(2131493158, parent, false);
        // viewID is set before each lookup, so after any failed check it names the view that was
        // missing. For example, if the status icon is absent, viewID is 2131296671 when the error
        // path runs.
        int viewID = 2131296669;

        // The first text view and the progress bar are only checked for presence, not kept.
        if ((TextView) ViewBindings.findChildViewById(root, 2131296669) != null) {
            viewID = 2131296670;
            Group errorGroup = (Group) ViewBindings.findChildViewById(root, 2131296670);
            if (errorGroup != null) {
                viewID = 2131296671;
                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, 2131296671);
                if (statusIcon != null) {
                    viewID = 2131296838;
                    Group loadingGroup = (Group) ViewBindings.findChildViewById(root, 2131296838);
                    if (loadingGroup != null) {
                        viewID = 2131296839;
                        if ((MaterialProgressBar) ViewBindings.findChildViewById(root, 2131296839) != null) {
                            viewID = 2131296840;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131296840);
                            if (titleText != null) {
                                // The cast requires the inflated root to be a ConstraintLayout;
                                // any other root type fails here with ClassCastException.
                                return new ViewMessagesLastItemBinding(
                                    (ConstraintLayout) root,
                                    errorGroup,
                                    statusIcon,
                                    loadingGroup,
                                    titleText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into a
        // readable "package:type/entry" name for the message.
        String resourceName = root.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
