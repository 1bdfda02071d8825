/*
 * Adapts a plain lambda into a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same lambda match when an observer is removed.
 */
package agregator.taxi.base.view.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TicketRuPdfObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
