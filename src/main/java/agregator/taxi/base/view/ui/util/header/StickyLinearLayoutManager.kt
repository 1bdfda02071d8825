package agregator.taxi.base.view.ui.util.header

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that knows which adapter positions are date headers.
 */
class StickyLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    private var dataProvider: AdapterDataProvider? = null

    fun <T> setInternalAdapter(adapter: T) where T : RecyclerView.Adapter<*>, T : AdapterDataProvider {
        dataProvider = adapter
    }

}
