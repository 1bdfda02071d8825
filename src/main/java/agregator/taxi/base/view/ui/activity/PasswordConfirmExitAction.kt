/*
 * Adapts the view model's confirmExit into a no-argument function value.
 */
package agregator.taxi.base.view.ui.activity

internal class PasswordConfirmExitAction(
        private val activity: PasswordActivity,
): () -> Unit {
    override fun invoke() {
        activity.viewModel.confirmExit()
    }
}
