/*
 * Builds a Markwon renderer with the HTML plugin, so HTML inside markdown text is handled.
 */
package agregator.taxi.base.common

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

object MarkwonFactory {
    @JvmStatic
    fun create(context: Context): Markwon {
        return Markwon.builder(context).apply {
            usePlugin(HtmlPlugin.create())
        }.build()
    }
}
