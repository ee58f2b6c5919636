/*
 * Shows a full-screen splash with a premium or free-trial title chosen from Prefs, then opens
 * ProfileActivity after two seconds and finishes. The status bar is hidden first, with the insets
 * controller or with legacy flags depending on the API level, and it is made transparent. Any
 * reply to PERMISSION_WRITE_STORAGE also ends in ProfileActivity. If granted, that happens after
 * OK on a restart dialog; if denied, it happens after 700 ms.
 */
package com.talvitor.carlogbook

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.talvitor.carlogbook.databinding.ActivitySplashBinding
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs

class Splash : AppCompatActivity() {

    private  var drawerheader: View? = null
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private var mIsBackgroundWhite = false


    private lateinit var binding: ActivitySplashBinding

    companion object{
        /**
         * Request code matched in onRequestPermissionsResult to recognise the storage permission
         * reply.
         */
        val PERMISSION_WRITE_STORAGE: Int = 29
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        prefs = Prefs(mContext)


        // A failure while hiding the system bars is only printed, so the splash still goes on to
        // the timed hand-off.
        try {
            // The insets controller exists from API 30 (R). Older versions use the deprecated
            // systemUiVisibility flags for immersive full screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }

        }catch ( e:Exception){
            e.printStackTrace()
        }

        changeStatusBarColor()
        prefs = Prefs(this)
        // Only the rating bar depends on the purchase. The title is shown in both branches, with
        // different text.
        if (prefs.isPurchased){
            binding.ratingBar.visibility = View.VISIBLE
            binding.appPremiumtitle.visibility = View.VISIBLE
            binding.appPremiumtitle.text = getResources().getString(R.string.premium_verson_title)
        }else {
            binding.appPremiumtitle.visibility= View.VISIBLE
            binding.appPremiumtitle.text= getResources().getString(R.string.free_trial_version)

        }
        // onCreate runs on the main thread, which has a looper. After 2000 ms ProfileActivity
        // starts, and finish() takes the splash off the back stack.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                startActivity(Intent(this@Splash, ProfileActivity::class.java))
                finish()
            }, 2000)
        }
    }

    /**
     * The status bar colour only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
     */
    fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }



    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_WRITE_STORAGE -> {

                // An empty grantResults array, as from a cancelled request, goes down the denied
                // branch.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

                    Log.e("Permission", "Granted")

                    // In this branch ProfileActivity opens only when the user presses OK.
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.restart_app))
                        .setTitle(getString(R.string.restart_information))
                        .setIcon(R.drawable.alert_icon)
                        .setPositiveButton(getResources().getString(android.R.string.ok)

                        ) { dialog, id ->
                            startActivity(Intent(this@Splash, ProfileActivity::class.java))
                            finish()
                        }
                    val alert = builder.create()
                    alert.show()

                } else {


                    Log.e("Permission", "Denied")

                    // The no-argument Handler binds to the current thread's looper. Here that is
                    // the main thread, where this callback runs.
                    Handler().postDelayed(
                        {
                            startActivity(Intent(this@Splash, ProfileActivity::class.java))
                            finish()
                        }, 700
                    )

                }
                return
            }

        }
    }
}
