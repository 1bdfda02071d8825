package agregator.taxi.base.data.service.repository

import java.time.Month
import java.util.function.Function

class IndexedFunction(@JvmField val kind: Int, @JvmField val fn: Function1<Any?, Any?>) :
	Function<Any?, Any?> {
	override fun apply(o: Any?): Any? {
		// kind 0 yields a Month, every other kind an Int
		return when (kind) {
			// If fn returns any other type, this cast throws ClassCastException.
			0 -> fn.invoke(o) as Month
			else -> fn.invoke(o) as Int
		}
	}
}
