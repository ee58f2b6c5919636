/*
 * Offers two checks of the device's network state: one strict about the transport, and one that
 * accepts any active network. From Android 6 on both use NetworkCapabilities; below that they use
 * the deprecated NetworkInfo.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Asks the ConnectivityManager about the current default network. Nothing is cached, so every
 * call reflects the state at that moment.
 */
class ConnectionDetector(private val _context: Context) {

    /**
     * True when the default network runs over Wi-Fi, cellular or Ethernet (below API 23: when the
     * active network is connected).
     */
    fun isConnectingToInternet(): Boolean {
        // Without a ConnectivityManager both checks report no connection.
        val connectivity =
            _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no default network, for example in flight mode, the result is false.
            val network = connectivity.activeNetwork ?: return false
            val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
            // A network that offers only some other transport, such as Bluetooth, counts as not
            // connected here.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // activeNetwork does not exist before Android 6, so the deprecated NetworkInfo is used
        // there.
        @Suppress("DEPRECATION")
        val info = connectivity.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return info.isConnected
    }

    /**
     * True when there is any active network, whatever its transport, connected or about to be.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivity =
            _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivity.activeNetwork ?: return false
            // Any capabilities at all are enough, so this check is looser than
            // isConnectingToInternet: a Bluetooth-only network passes here.
            return connectivity.getNetworkCapabilities(network) != null
        }
        @Suppress("DEPRECATION")
        val info = connectivity.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return info.isConnectedOrConnecting
    }
}
