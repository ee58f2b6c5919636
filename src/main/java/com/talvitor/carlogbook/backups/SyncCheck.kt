/*
 * Callback contract for sync tasks: exports report onSynckDone, imports onSynckBackupRestoreDone.
 */
package com.talvitor.carlogbook.backups

interface SyncCheck {
    fun onSynckDone(syncvalue: Boolean?)
    fun onBackupDone(syncvalue: Boolean?)
    fun onSynckBackupRestoreDone(syncvalue: Boolean?)
}
