/*
 * Saves and reads a consent flag under the key "personalized" in the default SharedPreferences;
 * setConsent writes asynchronously through apply, and getConsent returns false until a value is
 * stored.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import androidx.preference.PreferenceManager

object ConsentPrefCheck {
    //SET THE CONSENT VALUE
    fun setConsent(consent: Boolean, c: Context) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putBoolean("personalized", consent)
        editor.apply()
    }

    //GET THE CONSENT VALUE
    fun getConsent(c: Context): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getBoolean("personalized", false)
    }
}
