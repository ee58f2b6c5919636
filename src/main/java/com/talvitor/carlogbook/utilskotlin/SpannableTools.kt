package com.talvitor.carlogbook.utilskotlin

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import java.util.Locale

object SpannableTools {

    /**
     * Set Absolute font size for particular segment of String
     *
     * @param text            Complete string which contain particular segment
     * @param textToChangeSize Segment of string which required absolute font size
     * @param size            Required font size in dp
     * @return Spannable string with absolute font size
     */
    fun setSectionOfTextSize(
        text: String,
        textToChangeSize: String,
        size: Int
    ): SpannableStringBuilder {
        // Returns a builder holding the full text, with at most one span, set on the first
        // case-insensitive match of textToChangeSize.
        val spannableStringBuilder = SpannableStringBuilder()
        // An empty segment skips the search and returns the text unchanged.
        if (textToChangeSize.isNotEmpty()) {
            val str = textToChangeSize
            var flag = false
            // Scans inward from both ends, treating any char at or below ' ' as whitespace; a
            // segment of only whitespace trims to "" and falls through to plain text.
            var start = 0
            var length = str.length - 1
            var length2: Int
            // trim whitespace from both ends
            while (start <= length) {
                length2 = if (!flag) start else length
                val flag3 = str[length2] <= ' '
                if (!flag) {
                    if (!flag3) {
                        flag = true
                    } else {
                        start++
                    }
                } else {
                    if (!flag3) {
                        break
                    }
                    length--
                }
            }
            val `val` = str.subSequence(start, length + 1).toString()
            if (`val` != "") {
                val lowercaseText = text.lowercase(Locale.US)
                var textToChangeSize1  = textToChangeSize.lowercase(Locale.US)
                // Matching lowercases both strings with Locale.US, but the search uses the
                // untrimmed segment, so " ab " only matches where surrounding spaces exist.
                val indexStartOf = lowercaseText.indexOf(textToChangeSize1, 0, false)
                // Example: text "Total 12 km", segment "km" gives start 9, end 11, so the span
                // covers "km".
                val indexEndOf = indexStartOf + textToChangeSize1.length
                // indexOf returns -1 when absent; the text is then returned without any span.
                if (indexStartOf < 0 || indexEndOf < 0) {
                    spannableStringBuilder.append(text)
                    return spannableStringBuilder
                } else {
                    if (indexStartOf >= 0 && indexEndOf >= 0) {
                        spannableStringBuilder.append(text)
                        // AbsoluteSizeSpan with dip = true reads size as dp, not pixels.
                        spannableStringBuilder.setSpan(
                            AbsoluteSizeSpan(size, true),
                            indexStartOf,
                            indexEndOf,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    return spannableStringBuilder
                }
            }
        }
        spannableStringBuilder.append(text)
        return spannableStringBuilder
    }

    /**
     * Increase Font Size for particular segment of text in Spannable string
     *
     * @param spannable     Spannable string object
     * @param path          text whom we want to increase font size
     * @param increaseTime  Set how much time font size is increased (Increase Font
     * size by 1.5, 2 etc times)
     */
    fun increaseFontSizeForPath(
        spannable: Spannable,
        path: String,
        increaseTime: Float
    ) {
        // The search is case-sensitive; if path is absent, start is -1 and setSpan throws
        // IndexOutOfBoundsException.
        val indexStartOf = spannable.toString().indexOf(path, 0, false)
        val indexEndOf = indexStartOf + path.length
        spannable.setSpan(
            RelativeSizeSpan(increaseTime), indexStartOf, indexEndOf,
            0
        )
    }

    /**
     * Set font size for particular segment of string to fontSize in Pixel
     *
     * @param spannable            Spannable string object
     * @param path                 Text which you want to increase font size
     * @param fontSizeInPixel      Required font size
     */
    fun setFontSizeForPath(
        spannable: Spannable,
        path: String,
        fontSizeInPixel: Int
    ) {
        // Same lookup as increaseFontSizeForPath: case-sensitive, throws when path is missing;
        // here the size is in pixels.
        val indexStartOf = spannable.toString().indexOf(path, 0, false)
        val indexEndOf = indexStartOf + path.length
        spannable.setSpan(
            AbsoluteSizeSpan(fontSizeInPixel),
            indexStartOf, indexEndOf, 0
        )
    }
}
