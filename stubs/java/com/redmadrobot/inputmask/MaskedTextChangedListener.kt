// Stand-in for redmadrobot input-mask (com.redmadrobot:input-mask-android), not served by any registry: MaskedTextChangedListener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.model.Notation

/**
 * Format syntax as in the library: `[0]` digit, `[9]` optional digit, `[A]`/`[a]` letter, `[_]`/`[-]` letter or digit,
 * `[…]` any number of the preceding kind, custom notation characters inside `[]`; `{x}` fixed characters that go into
 * the extracted value; anything else is a free character shown in the text only; `\` escapes.
 */
open class MaskedTextChangedListener(
    val primaryFormat: String,
    val customNotations: List<Notation> = emptyList(),
    val autocomplete: Boolean = true,
    private val field: EditText,
    var listener: TextWatcher? = null,
    var valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) =
            onTextChanged(maskFilled, extractedValue, formattedValue)

        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {}
    }

    /**
     * Here the formatted text is a plain string, the caret position is a separate field, and there
     * is no affinity value. In the library, Mask.Result carries a CaretString and an affinity.
     */
    class Result(val formattedText: String, val caretPosition: Int, val extractedValue: String, val complete: Boolean, val tailPlaceholder: String)

    private sealed class State {
        class Value(val accepts: (Char) -> Boolean, val optional: Boolean, val placeholder: Char) : State()
        class Ellipsis(val accepts: (Char) -> Boolean) : State()
        class Fixed(val char: Char) : State()
        class Free(val char: Char) : State()
    }

    private val states: List<State> = compile(primaryFormat)
    private var afterText = ""
    private var caretPosition = 0
    private var editing = false

    /**
     * Characters inside square brackets that match neither a built-in nor a custom notation are
     * dropped without error. The library's format compiler throws a FormatError for them instead.
     */
    private fun compile(format: String): List<State> {
        val out = ArrayList<State>()
        var valuable = false
        var fixed = false
        var last: Char? = null
        for (c in format) {
            val escaped = last == '\\'
            last = if (escaped && c == '\\') null else c
            if (!escaped) when (c) {
                '[' -> { valuable = true; fixed = false; continue }
                '{' -> { valuable = false; fixed = true; continue }
                ']', '}' -> { valuable = false; fixed = false; continue }
                '\\' -> continue
            }
            if (valuable) {
                val previous = out.lastOrNull()
                when (c) {
                    '0' -> out.add(State.Value(Char::isDigit, false, '0'))
                    '9' -> out.add(State.Value(Char::isDigit, true, '0'))
                    'A' -> out.add(State.Value(Char::isLetter, false, 'a'))
                    'a' -> out.add(State.Value(Char::isLetter, true, 'a'))
                    '_' -> out.add(State.Value(Char::isLetterOrDigit, false, '-'))
                    '-' -> out.add(State.Value(Char::isLetterOrDigit, true, '-'))
                    '…' -> out.add(State.Ellipsis((previous as? State.Value)?.accepts ?: { true }))
                    else -> customNotations.firstOrNull { it.character == c }?.let { n ->
                        out.add(State.Value({ ch -> n.characterSet.contains(ch) }, n.isOptional, n.character))
                    }
                }
            } else if (fixed) {
                out.add(State.Fixed(c))
            } else {
                out.add(State.Free(c))
            }
        }
        return out
    }

    fun apply(text: String, caret: Int, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        var stateIndex = 0
        var caretOut = -1
        while (stateIndex < states.size && index < text.length) {
            if (caretOut < 0 && index >= caret) caretOut = formatted.length
            val c = text[index]
            when (val state = states[stateIndex]) {
                is State.Free -> { formatted.append(state.char); if (c == state.char) index++; stateIndex++ }
                is State.Fixed -> { formatted.append(state.char); extracted.append(state.char); if (c == state.char) index++; stateIndex++ }
                is State.Value -> when {
                    state.accepts(c) -> { formatted.append(c); extracted.append(c); index++; stateIndex++ }
                    state.optional -> stateIndex++
                    else -> index++
                }
                is State.Ellipsis -> { if (state.accepts(c)) { formatted.append(c); extracted.append(c) }; index++ }
            }
        }
        if (autocomplete) {
            while (stateIndex < states.size) {
                val state = states[stateIndex]
                if (state is State.Free) formatted.append(state.char)
                else if (state is State.Fixed) { formatted.append(state.char); extracted.append(state.char) }
                else break
                stateIndex++
            }
        }
        if (caretOut < 0 || autocomplete) caretOut = formatted.length
        val rest = states.drop(stateIndex)
        val complete = rest.all { it is State.Free || it is State.Ellipsis || (it is State.Value && it.optional) }
        val tail = rest.joinToString("") {
            when (it) {
                is State.Free -> it.char.toString()
                is State.Fixed -> it.char.toString()
                is State.Value -> it.placeholder.toString()
                is State.Ellipsis -> ""
            }
        }
        return Result(formatted.toString(), caretOut, extracted.toString(), complete, tail)
    }

    fun setText(text: String): Result {
        val result = apply(text, text.length, autocomplete)
        show(result)
        return result
    }

    private fun show(result: Result) {
        afterText = result.formattedText
        caretPosition = result.caretPosition
        editing = true
        field.setText(afterText)
        field.setSelection(caretPosition.coerceIn(0, field.text.length))
        editing = false
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText, result.tailPlaceholder)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!editing) listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, cursor: Int, before: Int, count: Int) {
        if (editing) return
        val isDeletion = before > 0 && count == 0
        val string = text?.toString() ?: ""
        val caret = if (isDeletion) cursor else cursor + count
        val result = apply(string, caret, autocomplete && !isDeletion && caret == string.length)
        afterText = result.formattedText
        caretPosition = if (isDeletion) caret.coerceAtMost(afterText.length) else result.caretPosition
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText, result.tailPlaceholder)
        listener?.onTextChanged(text, cursor, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (editing) return
        editing = true
        edit?.replace(0, edit.length, afterText)
        field.setSelection(caretPosition.coerceIn(0, field.text.length))
        editing = false
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val text = field.text?.toString() ?: ""
            show(apply(text, text.length, true))
        }
    }

    companion object {
        /**
         * Only a single primary format is supported here. The library's affine formats, affinity
         * calculation strategy and autoskip options do not exist in this stub.
         */
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            valueListener: ValueListener? = null,
            customNotations: List<Notation> = emptyList(),
            autocomplete: Boolean = true,
            listener: TextWatcher? = null
        ): MaskedTextChangedListener {
            val maskedListener = MaskedTextChangedListener(primaryFormat, customNotations, autocomplete, editText, listener, valueListener)
            editText.addTextChangedListener(maskedListener)
            editText.onFocusChangeListener = maskedListener
            return maskedListener
        }
    }
}
