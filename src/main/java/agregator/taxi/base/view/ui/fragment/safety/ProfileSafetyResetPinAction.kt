package agregator.taxi.base.view.ui.fragment.safety

// Starts the PIN reset only when it is available and no request is running.
internal class ProfileSafetyResetPinAction(private val fragment: ProfileSafetyFragment) : () -> Unit {

    override fun invoke() {
        val state = fragment.viewModel.state.value
        val inProgress = fragment.viewModel.inProgress.get()
        // A null state ignores the click, and a running request blocks repeats.
        if (state != null && state.isPinResetAvailable && !inProgress) {
            fragment.viewModel.onResetPinClicked()
        }
    }
}
