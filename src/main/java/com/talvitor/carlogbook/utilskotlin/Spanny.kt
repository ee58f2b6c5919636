/*
 * Builds styled text by appending pieces, each covered by its own span.
 */
package com.talvitor.carlogbook.utilskotlin

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A SpannableStringBuilder that appends a text together with the span that styles it.
 */
class Spanny : SpannableStringBuilder() {
    fun append(text: CharSequence, span: Any): Spanny {
        // The span covers exactly the appended range, and EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at either edge unstyled.
        val start = length
        append(text)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
