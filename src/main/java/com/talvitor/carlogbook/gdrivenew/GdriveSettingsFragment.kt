/*
 * Gives the Drive backup screen a sync switch bound to the syncActive preference and two buttons
 * that each try to start a foreground service. Both buttons go through startDriveService and pass
 * its Boolean straight to the hosting activity. The hosting activity must implement
 * InfoBackupRestore, or the cast throws on the first click. A false result also covers a signed-in
 * account that lacks the Drive file scope, not only a missing account.
 */
package com.talvitor.carlogbook.gdrivenew

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.talvitor.carlogbook.databinding.FragmentGdrivesettingsBinding
import com.talvitor.carlogbook.localdrive.LocalSignIn
import com.talvitor.carlogbook.utilskotlin.Prefs

/**
 * The backup and restore part of ActivityGdrive: with an account signed in for the Drive file
 * scope it starts BackupServiceGDrive or RecoveryServiceGDrive, and it tells the activity through
 * InfoBackupRestore whether the service could be started (false: no signed-in account).
 */
class GdriveSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGdrivesettingsBinding.inflate(inflater, container, false)
        val prefs = Prefs(requireContext())
        // The stored value is shown before the listener is attached, so this first assignment
        // writes nothing back to Prefs.
        binding.backupEnabledSwitch.isChecked = prefs.syncActive
        binding.backupEnabledSwitch.setOnCheckedChangeListener { _, checked -> prefs.syncActive = checked }
        binding.backupButton.setOnClickListener {
            (activity as InfoBackupRestore).onBackupDone(startDriveService(BackupServiceGDrive::class.java))
        }
        binding.restoreButton.setOnClickListener {
            (activity as InfoBackupRestore).onRestoreDone(startDriveService(RecoveryServiceGDrive::class.java))
        }
        return binding.root
    }

    /**
     * Returns true as soon as the start request is sent, not when the work is done. It returns
     * false, starting nothing, when LocalSignIn has no account or the account lacks the DRIVE_FILE
     * scope.
     */
    private fun startDriveService(service: Class<out Service>): Boolean {
        val account = LocalSignIn.getLastSignedInAccount(requireContext())
        if (account == null || !GoogleSignIn.hasPermissions(account, Scope(DriveScopes.DRIVE_FILE))) {
            return false
        }
        // The system requires a service started this way to call startForeground shortly after it
        // starts, or it stops the service.
        ContextCompat.startForegroundService(requireContext(), Intent(requireContext(), service))
        return true
    }
}
