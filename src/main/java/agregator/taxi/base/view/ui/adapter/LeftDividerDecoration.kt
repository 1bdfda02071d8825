/*
 * Subclasses DividerItemDecoration without overriding anything, passing the context and a
 * RecyclerView orientation straight through.
 */
package agregator.taxi.base.view.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class LeftDividerDecoration(context: Context,
                            @RecyclerView.Orientation orientation: Int) :
    DividerItemDecoration(context, orientation)
