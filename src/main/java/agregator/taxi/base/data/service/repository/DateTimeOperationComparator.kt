/*
 * Orders Operation values by dateConverted with the arguments swapped, so an ascending
 * dateTimeComparator puts later operations first.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.service.model.Operation
import java.time.LocalDateTime

class DateTimeOperationComparator(@JvmField val dateTimeComparator: Comparator<LocalDateTime>) :
	Comparator<Operation> {
	override fun compare(o1: Operation, o2: Operation): Int {
		return dateTimeComparator.compare(o2.dateConverted, o1.dateConverted)
	}
}
