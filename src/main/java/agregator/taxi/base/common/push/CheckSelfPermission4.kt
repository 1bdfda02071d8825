/*
 * A callback over a string argument, with an empty body.
 */
package agregator.taxi.base.common.push

class CheckSelfPermission4 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
