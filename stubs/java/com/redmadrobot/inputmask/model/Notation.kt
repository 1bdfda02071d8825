// Stand-in for redmadrobot input-mask (com.redmadrobot:input-mask-android), not served by any registry: model.Notation.
package com.redmadrobot.inputmask.model

data class Notation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean
)
