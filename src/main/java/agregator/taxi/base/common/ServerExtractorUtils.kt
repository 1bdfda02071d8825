/*
 * Declares an empty singleton object, which holds no members or state.
 */
package agregator.taxi.base.common

object ServerExtractorUtils
