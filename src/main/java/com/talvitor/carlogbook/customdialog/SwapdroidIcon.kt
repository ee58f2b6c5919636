/*
 * Holds the single icon visibility option SwapdroidAlertDialog accepts.
 */
package com.talvitor.carlogbook.customdialog

/**
 * Whether SwapdroidAlertDialog shows the icon passed to setIcon; without setIcon there is none.
 */
enum class SwapdroidIcon {
    Visible
}
