package agregator.taxi.base.common.push

object PermissionUtils {
  /**
   * Matches Android's PackageManager.PERMISSION_GRANTED, which is also 0.
   */
  const val PERMISSION_GRANTED = 0
}
