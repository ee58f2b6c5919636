/*
 * Asks for six network, Wi-Fi and fine location permissions on launch and moves on to FileActivity
 * once all are granted, finishing itself so back does not return here. onCreate fills the
 * permissions array and checkPermissions tests every entry. The result callback for request code
 * 49 then either opens FileActivity or asks again.
 */
package com.talvitor.carlogbook.nearbywifi

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.nearbywifi.pages.FileActivity

class ActivityMainWifi : AppCompatActivity() {

    /**
     * Six slots start null and are filled in onCreate; numbPermissions must stay equal to the
     * filled count, since checkPermissions reads that many entries.
     */
    var permissions = arrayOfNulls<String>(6)
    var numbPermissions = 6;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_wifidirect)

        permissions[0] = Manifest.permission.ACCESS_NETWORK_STATE;
        permissions[1] = Manifest.permission.ACCESS_WIFI_STATE;
        permissions[2] = Manifest.permission.CHANGE_WIFI_STATE;
        permissions[3] = Manifest.permission.INTERNET;
        permissions[4] = Manifest.permission.CHANGE_NETWORK_STATE;
        permissions[5] = Manifest.permission.ACCESS_FINE_LOCATION;

        if(!checkPermissions()){
            ActivityCompat.requestPermissions(this, permissions, 49)//49 can be replaced with any request code
        }else{
            val i = Intent(this, FileActivity::class.java)
            startActivity(i)
            finish()
        }




    }

    fun checkPermissions(): Boolean {

        // it!! throws on an empty slot, so this may only run after onCreate has filled all six
        // entries; all stops at the first denied permission.
        return (0 until numbPermissions)
            .map { permissions[it] }
            .all {
                ContextCompat.checkSelfPermission(
                    this,
                    it!!
                ) == PackageManager.PERMISSION_GRANTED
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            49->{
                // A denial asks again immediately while the system still allows asking; once it
                // does not, the user stays on this screen without a new request.
                if(!checkPermissions()){
                    // permissions here is the callback's parameter, which shadows the field, so
                    // the rationale test and the repeated request use the array the system
                    // returned.
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        ActivityCompat.requestPermissions(this, permissions, 49)//49 can be replaced with any request code
                    }
                }else{
                    val i = Intent(this, FileActivity::class.java)
                    startActivity(i)
                    finish()

                }


            }
        }

    }

}
