// Stand-in for Google Play services' fused location provider (package com.google.android.gms.location),
// whose host this machine lacks: only the members LoadAddress uses. A request is passed on to the
// platform's LocationManager, whose providers deliver the device's position to the callback.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, List<LocationListener>>()

    /**
     * The enabled providers are asked to run; the passive provider hands on each position that any
     * of them (or another app's request) finds, so every fix reaches the callback once.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        removeLocationUpdates(callback)
        val deliver = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        val keepRunning = LocationListener { }
        listeners[callback] = listOf(deliver, keepRunning)
        manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, request.fastestInterval, 0f, deliver, looper)
        for (provider in manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER) {
            manager.requestLocationUpdates(provider, request.interval, 0f, keepRunning, looper)
        }
    }

    /**
     * Returns nothing, unlike Play services, whose request and remove calls return a Task.
     */
    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.forEach { manager.removeUpdates(it) }
    }
}

class LocationRequest {
    var interval = 0L
    var fastestInterval = 0L
    /**
     * Never read by requestLocationUpdates here, unlike Play services, where the priority sets the
     * trade between power and accuracy.
     */
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
