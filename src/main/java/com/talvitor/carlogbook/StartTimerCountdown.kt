/*
 * Ten-second countdown that ticks once a second and logs the remaining seconds within the current
 * minute as "( NN SEC )". When a tick shows 1, a final zero entry is posted one second later.
 */
package com.talvitor.carlogbook

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import java.util.concurrent.TimeUnit

class StartTimerCountdown(
) :
    CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds minus whole minutes gives 0–59. For example, 9500 ms gives 9 − 0 = 9. Under a
        // minute the minutes part is 0.
        val time = String.format(
            "( %02d SEC )",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
        Log.e("MainActivity", "onTick: "+ (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        Log.e("Countdown", time)


        // Ticks may not land on exactly 0, so the zero entry is posted by hand from the tick that
        // shows 1.
        if(( TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) == 1L){
            Handler().postDelayed(
                {
                   Log.e("Countdown", "( 00 SEC )")
                }, 1000
            )
        }

    }

    override fun onFinish() {

    }
}
