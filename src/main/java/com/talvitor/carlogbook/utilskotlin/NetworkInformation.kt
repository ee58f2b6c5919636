/*
 * Watches default-network changes, tests whether a Wi-Fi or cellular connection is active, and
 * shows a no-internet alert dialog. The ConnectivityManager is fetched once at construction and
 * shared by registration and unregistration, which both pass the same callback object. Call onStop
 * only after registerNetworkCallback, because the platform rejects unregistering a callback it
 * never received. The callback only logs when a network becomes available or is lost.
 * isConnectingToInternet looks up the service again on each read. On API 23 and above it checks
 * capabilities, and below that it uses the older NetworkInfo check.
 */
package com.talvitor.carlogbook.utilskotlin

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.customdialog.SwapdroidAlertDialog
import com.talvitor.carlogbook.customdialog.SwapdroidAlertDialogListener
import com.talvitor.carlogbook.customdialog.SwapdroidAnimation
import com.talvitor.carlogbook.customdialog.SwapdroidIcon

class NetworkInformation(private val _context: Context, activity: Activity) {
    private var theactivity = activity
    /**
     * lateinit, but assigned in init, so it is set before any method can run.
     */
    private lateinit var connectivityManager: ConnectivityManager

    init {
        connectivityManager = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    //registers the callback for changes of the default network, only on API 24 or above
    fun registerNetworkCallback() {
        // Below API 24 nothing is registered, so onStop unregisters nothing either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        }
    }

    fun onStop() {
        unRegisterNetworkCallback()
    }

    /*callback that returns a network, it basically gives the current default network, and will give
 an update if there is a change, i.e, if there is no internet and you turn on internet, then the
 callback is called.*/
    private val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.e("Carlogbook", "Network:onAvailable")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.e("Carlogbook", "Network:onLost")
        }
    }

    //gotta unregister when the app stops
    private fun unRegisterNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    //no internet dialog
    fun noInternetDialog(title: String?, message: String?) {
        SwapdroidAlertDialog.Builder(theactivity)
                .setTitle(title)
                .setMessage(message)
                .isMessageVisible(true)
                .setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(_context, R.color.black))))
                .setNegativeBtnText("OK")
                .isNegativeVisible(true)
                .setPositiveBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(_context, R.color.daynightbutton))))
                .setPositiveBtnText("OK")
                .isPositiveVisible(false)
                .setNegativeBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(_context, R.color.daynightbutton))))
                .setAnimation(SwapdroidAnimation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_info_icon, SwapdroidIcon.Visible)
                .OnNegativeClicked(object : SwapdroidAlertDialogListener {
                    override fun OnClick() {
                        //yeahhh.. do nothing
                    }
                }).build()
    }

    /**
     * True only for an active network that carries Wi-Fi or cellular transport, or below API 23
     * for a connected active NetworkInfo.
     */
    val isConnectingToInternet: Boolean
        get() {
            val con = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null activeNetwork means there is no default network.
                val network = con.activeNetwork ?: return false
                val nc = con.getNetworkCapabilities(network) ?: return false
                // An Ethernet-only network, for example, returns false, because this checks the
                // transport type and not whether internet access works.
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                // Below API 23 activeNetwork does not exist, so the older NetworkInfo query is
                // used. Null means no active network.
                val activeNetwork = con.activeNetworkInfo ?: return false
                return activeNetwork.isConnected
            }
        }
}
