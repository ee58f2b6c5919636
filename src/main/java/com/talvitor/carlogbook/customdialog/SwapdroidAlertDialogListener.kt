/*
 * Declares the single parameterless click handler that dialog buttons call.
 */
package com.talvitor.carlogbook.customdialog

/**
 * Click callback for the buttons of SwapdroidAlertDialog; the dialog closes after it returns.
 */
interface SwapdroidAlertDialogListener {
    fun OnClick()
}
