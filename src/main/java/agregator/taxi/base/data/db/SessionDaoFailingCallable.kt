package agregator.taxi.base.data.db

import java.util.concurrent.Callable

// Produces no result; every call fails.
internal class SessionDaoFailingCallable : Callable<Any?> {
  public override fun call(): Any? {
    // Thrown with no message, so the stack trace is the only context a caller gets.
    throw NullPointerException()
  }
}
