/*
 * Wraps an inflated phone text input and forwards its text changes, IME Done actions and
 * start-icon clicks to an optional Listener. setPhoneMask draws the country flag, or the
 * lowercased country value when no flag drawable resolves, into an offscreen view and uses a
 * bitmap of it as the start icon. It then swaps the length filter and installs or replaces the
 * mask. One MaskFormatWatcher is created on the first setPhoneMask call and reused on later calls,
 * with the text cleared before each reuse.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.addInputFilter
import agregator.taxi.base.common.applyMask
import agregator.taxi.base.common.mask.StubDigitSlotsParser
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.databinding.ViewPhoneMaskTextInputLayoutBinding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.internal.CheckableImageButton

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Input layout for phone.
 */
class PhoneMaskTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this FrameLayout.
     */
    private val binding: ViewPhoneMaskTextInputLayoutBinding = run {
        ViewPhoneMaskTextInputLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private val digitSlotsParser = StubDigitSlotsParser()

    /**
     * Fixed 60 x 56 dp size for the offscreen country icon that setPhoneMask snapshots.
     */
    private val measureWidth: Int
    private val measureHeight: Int
    /**
     * Null until the first setPhoneMask call; setPhoneMask uses it to choose between creating the
     * watcher and reusing it.
     */
    private var maskWatcher: MaskFormatWatcher? = null

    var listener: Listener? = null

    init {
        measureWidth = DimenUtils.dpToPx(context, 60f)
        measureHeight = DimenUtils.dpToPx(context, 56f)
        DimenUtils.dpToPx(context, 24f)
        DimenUtils.dpToPx(context, 18f)

        // The start icon button gets a transparent background so only the drawn icon shows.
        // The start icon button is Material's own view (the code named another library's R for it).
        val clearButton = binding.inputLayoutPhone.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_start_icon)
        clearButton?.setBackgroundColor(Color.TRANSPARENT)
        binding.inputLayoutPhone.setStartIconOnClickListener { listener?.onStartIconClick() }

        binding.editPhone.doAfterTextChanged {
            listener?.onPhoneTextChanged()
        }

        // Returning true consumes Done; any other action returns false and gets the default
        // handling.
        binding.editPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.onDone(binding.editPhone)
                true
            } else {
                false
            }
        }
    }

    /**
     * The getter never returns null, and an empty field gives an empty string; the setter moves
     * the cursor to the end, or to 0 for null.
     */
    var editPhone: String?
        get() {
            return binding.editPhone.text.toString()
        }
        set(value) {
            binding.editPhone.setText(value)
            binding.editPhone.setSelection(value?.length ?: 0)
        }

    fun setError(message: String?) {
        binding.inputLayoutPhone.error = message
        // Only when the layout holds exactly two children is the second one shown, and only while
        // an error message is set; any other child count leaves visibility alone.
        if (binding.inputLayoutPhone.childCount == 2) {
            binding.inputLayoutPhone.getChildAt(1).isVisible = message != null
        }
    }

    fun setPhoneMask(country: AuthCountry) {
        binding.apply {
            // The when covers every Country value, so adding a country needs a branch here.
            val imageId = when (country.country) {
                Country.RU -> R.drawable.ic_russia
                Country.KZ -> R.drawable.ic_kazakhstan
                Country.BY -> R.drawable.ic_belarus
            }
            val startIcon = AppCompatResources.getDrawable(root.context, imageId)
            val value = country.country.value.lowercase()

            val v = LayoutInflater.from(inputLayoutPhone.context)
                .inflate(R.layout.view_country_start_icon, null)
            val imageView = v.findViewById<ShapeableImageView>(R.id.ivStartIcon)!!
            val abbrTv = v.findViewById<AppCompatTextView>(R.id.tvStartIcon)!!
            imageView.isVisible = startIcon != null
            abbrTv.isVisible = startIcon == null
            if (startIcon != null) {
                imageView.setImageDrawable(startIcon)
            } else {
                abbrTv.text = value
            }

            // A freshly inflated view has no measured size, so it is measured to exactly
            // measureWidth by measureHeight before layout.
            if (v.measuredHeight <= 0 || v.measuredWidth <= 0) {
                v.measure(
                    MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
                )
            }
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)

            // Throws if the view still reports not being laid out, since drawing it then would not
            // give a usable bitmap.
            if (!v.isLaidOut) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifting by the scroll offsets draws the content where it appears on screen.
            canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
            v.draw(canvas)

            inputLayoutPhone.startIconDrawable = BitmapDrawable(inputLayoutPhone.context.resources, bitmap)

            // The old text is cleared before a mask is replaced, so digits formatted for the
            // previous mask are not kept.
            maskWatcher?.let {
                editPhone.setText(null)
            }

            // Any earlier LengthFilter is removed first; each LengthFilter in the chain enforces
            // its own limit, so leftover filters would make the shortest previous mask win. The
            // new cap equals the mask length, so an 18-character mask allows 18 characters.
            editPhone.filters = editPhone.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            editPhone.addInputFilter(InputFilter.LengthFilter(country.phoneMask.length))

            // An existing watcher gets a new MaskImpl built from the parsed slots; otherwise
            // applyMask creates one and it is stored.
            maskWatcher?.let {
                digitSlotsParser.parseSlots(country.phoneMask).also { slots ->
                    MaskImpl(slots, false).let { mask ->
                        it.setMask(mask)
                    }
                }
            } ?: run {
                maskWatcher = editPhone.applyMask(country.phoneMask, digitSlotsParser)
            }
        }
    }

    /**
     * Callbacks for text edits, the IME Done action on the phone field, and taps on the start
     * icon.
     */
    interface Listener {
        fun onPhoneTextChanged()
        fun onDone(v: EditText)
        fun onStartIconClick()
    }

    companion object {
        /**
         * Passed as defStyleAttr, so 0 means no default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
