/*
 * Namespace object that declares no members of its own.
 */
package agregator.taxi.base.view.ui.util

object ExternalFilesDirUtils
