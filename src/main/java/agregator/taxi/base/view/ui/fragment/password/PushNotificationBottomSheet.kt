/*
 * Shows a bottom sheet asking to allow push notifications. finishWithResult is the exit used by
 * both buttons, the permission request result and the settings observer: it calls the host's
 * onFinished and dismisses the sheet. PushNotificationClickListener gets code 0 or 1 for the two
 * buttons. It reaches status, observeJob, permissionLauncher and finishWithResult from outside,
 * which is why these are not private. status is injected through Koin and attached to the view
 * lifecycle once the view exists.
 */
package agregator.taxi.base.view.ui.fragment.password

import agregator.taxi.base.R
import agregator.taxi.base.common.push.NotificationStatusObserver
import agregator.taxi.base.databinding.BottomSheetPushNotificationBinding
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.util.FragmentListenerUtils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Job

import org.koin.android.ext.android.inject

class PushNotificationBottomSheet : BottomSheetDialogFragment() {

    // Braces keep the next line's 'internal' from being read as this object's name.
    companion object {}

    internal val status: NotificationStatusObserver by inject()

    private val listener by lazy { FragmentListenerUtils.requireListener(this, Listener::class.java) }

    private var binding: BottomSheetPushNotificationBinding? = null

    /**
     * Holds the settings-path collection, so a later tap can cancel the earlier one before
     * starting another.
     */
    var observeJob: Job? = null

    override fun getTheme() = R.style.Theme_Taximeter_BottomSheetDialog

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The granted flag it returns is passed straight to
     * finishWithResult.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::finishWithResult
    )
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupOnShowListener(dialog)
        return dialog
    }

    /**
     * Reached from the buttons, the permission result and the status flow. In each case it
     * notifies the host first and then closes the sheet.
     */
    fun finishWithResult(completed: Boolean) {
        listener.onFinished()
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetPushNotificationBinding.inflate(requireActivity().layoutInflater)
        .also { this.binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            primaryButton.setOnClickListener(PushNotificationClickListener(this@PushNotificationBottomSheet, 0))
            secondaryButton.setOnClickListener(PushNotificationClickListener(this@PushNotificationBottomSheet, 1))
        }

        // Observes the view's lifecycle rather than the fragment's, so status follows the sheet's
        // view as it is created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(status)
    }

    interface Listener {
        fun onFinished()
    }
}
