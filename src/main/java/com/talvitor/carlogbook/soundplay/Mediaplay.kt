/*
 * Plays a sound resource through a MediaPlayer held in the object, creating a new player on each
 * call and releasing it once playback completes.
 */
package com.talvitor.carlogbook.soundplay

import android.content.Context
import android.media.MediaPlayer

object Mediaplay {
    var mp: MediaPlayer? = null
    fun playSound(context: Context?, id: Int) {
        mp = MediaPlayer.create(context, id)
        try {
            if (mp!!.isPlaying) {
                mp!!.stop()
                mp!!.release()
                mp = MediaPlayer.create(context, id)
            }
            mp!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After release, mp still refers to the released player until the next playSound call
        // replaces it.
        mp!!.setOnCompletionListener {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
    }
}
