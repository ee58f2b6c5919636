/*
 * Hosts a preference fragment that edits the app's shared settings. The activity adds
 * SettingsFragment only on first creation. The fragment loads the preference XML, shows its own
 * time dialog for the reminder time and launches the system ringtone picker, storing each result
 * in shared preferences. While resumed it listens for changes. Reminder keys cancel and re-arm the
 * daily reminder, and the day/night switch changes the night mode at once.
 */
package com.talvitor.carlogbook

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.talvitor.carlogbook.databinding.ActivitySettingsSupportBinding
import com.talvitor.carlogbook.databinding.PrefTimePickerBinding
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.DailyReminderServiceHelperNew
import com.talvitor.carlogbook.utilskotlin.Prefs
import java.util.Locale

/**
 * Settings screen: a preference list in listContainer that writes the keys the rest of the app
 * reads, and re-arms or cancels the daily reminder when its settings change.
 */
class SettingsSupportActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_support)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle(R.string.nav_settings)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The include gives listContainer the id contentsettingssupport, so the view's own id is used.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.contentsettingssupport.listContainer.id, SettingsFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * The launcher is registered as a property initializer, so it exists before the fragment
         * is created, as the Activity Result API requires.
         */
        private val pickRingtone = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // No picked uri means "Silent", which the reminder reads as an empty string.
                val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                // Any result other than OK, such as cancelling the picker, leaves the saved
                // ringtone unchanged.
                Prefs(requireContext()).savedRingtone = uri?.toString() ?: ""
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings_support, rootKey)
            findPreference<Preference>(TIME_KEY)!!.apply {
                // The summary shows the stored time, or 19:00 when none is stored.
                summary = preferenceManager.sharedPreferences!!.getString(TIME_KEY, DEFAULT_TIME)
                setOnPreferenceClickListener { showTimePicker(it); true }
            }
            findPreference<Preference>("ringtone_pref")!!.setOnPreferenceClickListener {
                val ringtone = Prefs(requireContext()).savedRingtone
                // Opens the system picker on notification sounds, offers Silent and preselects the
                // current choice. A null or empty saved value preselects nothing.
                pickRingtone.launch(Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, if (ringtone.isNullOrEmpty()) null else Uri.parse(ringtone)))
                true
            }
        }

        // The reminder time is kept as "HH:mm", the form DailyReminderServiceHelperNew parses.
        private fun showTimePicker(preference: Preference) {
            val picker = PrefTimePickerBinding.inflate(layoutInflater)
            // The stored value must be in "HH:mm" form; e.g. "07:30" splits into hour 7 and minute
            // 30.
            val time = preference.sharedPreferences!!.getString(TIME_KEY, DEFAULT_TIME)!!.split(":")
            // The dialog shows 12- or 24-hour time to match the device, but the stored value is
            // always 24-hour.
            picker.aTimePicker.setIs24HourView(DateTimeHelper.is24HourMode(requireContext()))
            picker.aTimePicker.hour = time[0].toInt()
            picker.aTimePicker.minute = time[1].toInt()
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_reminder_time)
                .setView(picker.root)
                .setPositiveButton(R.string.string_ok) { _, _ ->
                    val value = String.format(Locale.ROOT, "%02d:%02d", picker.aTimePicker.hour, picker.aTimePicker.minute)
                    // Writing the key fires onSharedPreferenceChanged while the fragment is
                    // resumed, which re-arms the reminder for the new time.
                    preference.sharedPreferences!!.edit().putString(TIME_KEY, value).apply()
                    // The summary is set by hand, because a plain Preference does not show its
                    // stored value.
                    preference.summary = value
                }
                .show()
        }

        override fun onResume() {
            super.onResume()
            // Changes are heard only between onResume and onPause, and unregistering in onPause
            // keeps the listener from outliving the visible screen.
            preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onPause() {
            preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
            super.onPause()
        }

        override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
            // Only the listed keys act; any other change is ignored here. With the day/night
            // switch off, the mode depends on the API level: auto-battery up to 28, follow-system
            // above.
            when (key) {
                // setup schedules only while both switches are on; otherwise the job stays cancelled.
                "reminder_active", "activate_daily", TIME_KEY -> {
                    // Cancelling first drops the previous schedule, so a changed time does not
                    // leave the old job running as well.
                    DailyReminderServiceHelperNew.cancel(requireContext())
                    DailyReminderServiceHelperNew.setup(requireContext(), sp)
                }
                // The same modes that Application sets at start.
                "activate_daynight_pref" -> AppCompatDelegate.setDefaultNightMode(
                    if (sp.getBoolean(key, false)) AppCompatDelegate.MODE_NIGHT_YES
                    else if (Build.VERSION.SDK_INT <= 28) AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                    else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    companion object {
        /**
         * Preference key under which the reminder time is stored and read back.
         */
        const val TIME_KEY = "Notification Settings - Daily Remainder - Time"
        private const val DEFAULT_TIME = "19:00"
    }
}
