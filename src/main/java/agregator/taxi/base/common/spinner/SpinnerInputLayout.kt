/*
 * Wraps a spinner in a data-bound layout and mirrors its state into the SpinnerInputObservable
 * held as the binding's input. Hint and error text reach the observable only after
 * spinnerInputObservable has been set, because both setters do nothing while input is null.
 * Setting spinnerAdapter installs the adapter and a selection listener. That listener writes the
 * adapter's item id into selectedIndex and clears the error once a real item is chosen.
 */
package agregator.taxi.base.common.spinner

import agregator.taxi.base.BR
import agregator.taxi.base.databinding.ViewSpinnerInputLayoutBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout

class SpinnerInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ViewSpinnerInputLayoutBinding

    var hint: String? = null
      set(value) {
          field = value
          binding.input?.run {
              hint = field ?: ""
              notifyPropertyChanged(BR.hint)
          }
      }

    var errorText: String? = null
        set(value) {
            field = value
            binding.input?.run {
                errorText = field ?: ""
            }
        }


    var spinnerInputObservable: SpinnerInputObservable? = null
        set(value) {
            // Null is ignored, so once input is bound it cannot be cleared through this property.
            if (value == null) return
            field = value
            binding.input = field
        }



    var spinnerAdapter: SpinnerHintAdapter? = null
        set(value) {
            field = value
            // A new listener replaces the old one on each assignment; ids come from
            // SpinnerHintAdapter.getItemId, so picking the hint reports -1.
            binding.inputSpinner.onItemSelectedListener = null
            binding.inputSpinner.adapter = field

            binding.inputSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    setSelectedIndex(id)
                    // The error is cleared only for a real item (id 0 or more) and only when the
                    // title text is not blank.
                    if (id >= 0 && !binding.titleText.text.isBlank()) binding.input?.errorText = ""

                }
            }
        }


    init {
        binding = ViewSpinnerInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }


    private fun setSelectedIndex(index: Long) {
        binding.input?.run {
            // An unchanged index returns early, so no extra selectedIndex notification is sent.
            if (selectedIndex == index) return
            selectedIndex = index
            notifyPropertyChanged(BR.selectedIndex)
        }
    }


    fun setSelection(position: Int) {
        // position counts real items only; with the hint, 0 maps to adapter position 1. The first
        // binding pass runs before the screens set spinnerAdapter (after loading): nothing to select yet.
        val adapter = spinnerAdapter ?: return
        val adapterPosition = if (adapter.hintEnabled) position + 1 else position

        binding.inputSpinner.setSelection(adapterPosition)
    }
}
