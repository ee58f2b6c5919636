/*
 * Lists the entry animations SwapdroidAlertDialog accepts; POP is the only one.
 */
package com.talvitor.carlogbook.customdialog

/**
 * Entry animation of SwapdroidAlertDialog. POP scales the dialog up from 70 % with a small
 * overshoot.
 */
enum class SwapdroidAnimation {
    POP
}
