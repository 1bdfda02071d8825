package agregator.taxi.base.data.db

import java.util.concurrent.Callable

// Unused callable whose members only throw.
internal class UserCallable : Callable<Any?> {
  public override fun call(): Any? {
    throw NullPointerException()
  }

  fun finalize() {
    throw NullPointerException()
  }
}
