/*
 * Static wrappers around two platform calls: one names a notification delegate package, and the
 * other records a CoordinatorLayout's attribute data.
 */
package agregator.taxi.base.view.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appsflyer.R;

public final class ActivityCompatHelper {

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Lets the named package post notifications on this app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void saveCoordinatorAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray typedArray
    ) {
        final int defAttrResId = R.attr.coordinatorLayoutStyle;
        // The default style attribute comes from the imported R class, and 0 means no default
        // style resource.
        coordinatorLayout.saveAttributeDataForStyleable(
                context, attrs, attributeSet, typedArray, defAttrResId,
                0
        );
    }

}
