/*
 * Sets up process-wide state when the app process starts. It initializes Firebase and asks for the
 * messaging token, clears the Drive backup and restore flags, and picks the default night mode. It
 * then initializes Joda-Time, stores a persisted application ID and sets up the daily reminder.
 * The night-mode choice reads the Prefs wrapper, while the ID and reminder use the default
 * SharedPreferences.
 */
package com.talvitor.carlogbook

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.core.content.edit
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.helpers.DailyReminderServiceHelperNew
import com.talvitor.carlogbook.utils.Base62
import com.talvitor.carlogbook.utils.TimeBasedRandomGenerator
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import net.danlew.android.joda.JodaTimeInitializer

class Application : MultiDexApplication() {

    private var fcm_id: String? = null
    private lateinit var prefs: Prefs
    private lateinit var mContext: Context
    private var priceInfo: PriceInfo? = null

    companion object {
        /**
         * Used here as the log tag for the token messages.
         */
        const val APP_DIR: String = "Carlogbook"

    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        prefs = Prefs(mContext)

        // FirebaseMessaging.getInstance() below needs the default Firebase app, so this call has
        // to come first.
        FirebaseApp.initializeApp(this);

        // The token request is asynchronous: onCreate carries on at once, the listener runs later,
        // and a failed fetch is only logged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener<String?>{ task ->
                if (!task.isSuccessful) {
                    Log.w(APP_DIR, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                    // Get new FCM registration token
                val token = task.result
                Log.d(APP_DIR,token)
                Log.e(APP_DIR, " Your firebase token is $token")
            })
        // Both flags are reset on every process start, so a value left by an earlier process does
        // not carry over.
        prefs.gdriveBackupActive = false
        prefs.gdriveRestoreActive = false



        // If nightDayMode is set, the dark theme is forced. Otherwise API 28 and lower follow
        // battery saver, and newer versions follow the system setting.
        if(prefs.nightDayMode) {
            setDefaultNightMode(MODE_NIGHT_YES)
        }else{
            if (Build.VERSION.SDK_INT <= 28) {  //  28 == Android Pie
                setDefaultNightMode(MODE_NIGHT_AUTO_BATTERY)
            } else {

                setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
        // Joda-Time is started by hand through App Startup.
        AppInitializer.getInstance(this)
            .initializeComponent(JodaTimeInitializer::class.java)
       // This local shadows the prefs field, so from here on prefs means the default
       // SharedPreferences, not Prefs.
       val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        var applicationId: String? = prefs.getString("Application ID", null)
        // The ID is created only on the first launch. Later launches read the stored value, so it
        // stays the same until the app data is cleared.
        if (applicationId == null) {
            applicationId = Base62.encode(TimeBasedRandomGenerator.generate())
            prefs.edit() {
                putString("Application ID", applicationId)
            }
        }

        // This gets the default SharedPreferences, not the Prefs wrapper.
        DailyReminderServiceHelperNew.setup(this, prefs)
    }



}
