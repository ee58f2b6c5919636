/*
 * Wraps one private preferences file named MAIN_PREF, exposing stored flags and strings as
 * read-only properties and changing them through setters. Each setter opens an editor, writes a
 * single key and calls apply, so the in-memory value changes at once while the disk write happens
 * in the background.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

class SharedPref(private val context: Context) {

    private val sharedPreferences: SharedPreferences

    private val res: Resources
        get() = context.resources

    /**
     * Reads true until setFirstLaunch stores a value, so a fresh install counts as a first launch.
     */
    val isFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean(FIRST_LAUNCH_KEY, true)

    val userBackground: String?
        get() = sharedPreferences.getString(USER_BACKGROUND, "")

    val userImage: String?
        get() = sharedPreferences.getString(USER_IMAGE_KEY, "")

    /**
     * Same default as isFirstLaunch: true until setNameNeverEdit writes false.
     */
    val isNameNeverEdit: Boolean
        get() = sharedPreferences.getBoolean(NAME_EDIT_KEY, true)

    init {
        sharedPreferences = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
    }

    fun setFirstLaunch(flag: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(FIRST_LAUNCH_KEY, flag)
        editor.apply()
    }

    fun setUserBackground(name: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_BACKGROUND, name)
        editor.apply()
    }

    fun setUserImage(image: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_IMAGE_KEY, image)
        editor.apply()
    }

    fun setNameNeverEdit(flag: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(NAME_EDIT_KEY, flag)
        editor.apply()
    }

    /**
     * Removes only the name key; every other key keeps its value.
     */
    fun clearUserName() {
        val editor = sharedPreferences.edit()
        editor.remove(USER_NAME_KEY)
        editor.apply()
    }

    companion object {

        /**
         * Stored key strings; changing one leaves values saved under the old string unreadable
         * through this class.
         */
        val FIRST_LAUNCH_KEY = "app.notepad.catnotes.data.FIRST_LAUNCH_KEY"
        val USER_NAME_KEY = "app.notepad.catnotes.data.USER_NAME_KEY"
        val NAME_EDIT_KEY = "app.notepad.catnotes.data.NAME_EDIT_KEY"
        val USER_IMAGE_KEY = "app.notepad.catnotes.data.USER_IMAGE_KEY"
        val USER_BACKGROUND = "app.notepad.catnotes.data.USER_BACKGROUND"
    }
}
