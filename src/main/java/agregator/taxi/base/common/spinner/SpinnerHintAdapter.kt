/*
 * Adapts a list of strings for a spinner in which position 0 is a hint, since hintEnabled is
 * always true here. The hint row cannot be chosen, has its own colours in the closed spinner and
 * in the drop-down, and reports id -1. Real rows report their index among the non-hint items.
 */
package agregator.taxi.base.common.spinner

import agregator.taxi.base.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerHintAdapter(content: Context, items: List<String>) : ArrayAdapter<String>(content, R.layout.item_spinner_option, items) {

    val hintEnabled: Boolean = true

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0 && hintEnabled) {
            view.setTextColor(context.getColor(R.color.nc1))
        } else {
            view.setTextColor(context.getColor(R.color.tc4))
        }

        return view
    }


    override fun getItemId(position: Int): Long {
        val update = when {
            // With the hint, position 3 yields id 2 and position 0 yields -1, and
            // SpinnerInputLayout stores that id as the selected index.
            hintEnabled -> if (position != 0) position - 1 else return -1L
            else -> position
        }

        return update.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        if (position == 0 && hintEnabled) {
            view.setTextColor(context.getColor(R.color.nc3))
        } else {
            view.setTextColor(context.getColor(R.color.tc4))
        }

        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return if (position == 0 && hintEnabled) false else super.isEnabled(position)
    }
}
