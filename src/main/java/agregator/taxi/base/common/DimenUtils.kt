/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package agregator.taxi.base.common

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object DimenUtils {
    /**
     * Scales by densityDpi over 160 and truncates the result: 10 dp at 420 dpi gives 26.25, so 26
     * px.
     */
    fun dpToPx(context: Context, dp: Float) =
        (dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()

        // From API 30 the current window bounds are used; older versions read the display's real
        // metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.currentWindowMetrics.bounds.width()
        }

        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}
