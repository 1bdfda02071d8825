/*
 * Remote configuration flags about app update urgency and banner display.
 */
package agregator.taxi.base.common.config

data class RemoteConfig(
  val criticalUpdate: Boolean,
  val hasMajorUpdate: Boolean,
  val showWithdrawQiwiBanner: Boolean
)
