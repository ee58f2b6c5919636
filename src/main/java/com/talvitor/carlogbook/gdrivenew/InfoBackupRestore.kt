/*
 * Callback contract reporting whether a Drive backup or restore succeeded.
 */
package com.talvitor.carlogbook.gdrivenew

interface InfoBackupRestore {
    fun onBackupDone(syncvalue: Boolean?)
    fun onRestoreDone(syncvalue: Boolean?)
}
