/*
 * Requests location fixes from the fused provider about once a minute, reverse-geocodes the newest
 * fix and hands a formatted address to the Getthelocation listener. Reading the updates property
 * registers mLocationCallback, and removeUpdates unregisters that same callback object, so both
 * must be used on one instance. The address format comes from prefs.streetNameValue, which is read
 * on every fix, so a changed setting applies from the next update. Geocoding runs inside the
 * callback, on the looper of the thread that read updates.
 */
package com.talvitor.carlogbook.getlocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class LoadAddress(private val _context: Context, private val mylocation: Getthelocation) {
    private var prefs: Prefs
    private val res: Resources
        private get() {
            val resources: Resources
            resources = _context.resources
            return resources
        }
    var mLocationRequest: LocationRequest? = null
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var mLastLocation: Location? = null
    /**
     * Any geocoding or formatting error is caught and printed, so that fix delivers nothing to the
     * listener.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            if (locationList.size > 0) {
                //The last location in the list is the newest
                val location = locationList[locationList.size - 1]
                Log.i("MapsActivity", "Location: " + location.getLatitude() + " " + location.getLongitude())
                mLastLocation = location
                try {
                    val geocoder = Geocoder(_context, Locale.getDefault())
                    // Asks for at most one result. An empty result list, or a null street, city or
                    // postal code, throws when it is indexed or assigned to a non-null String, and
                    // control goes to the catch below.
                    val addresses = geocoder.getFromLocation(locationResult.lastLocation!!.latitude,
                            locationResult.lastLocation!!.longitude, 1)
                    val addressLine: String = addresses!![0].getAddressLine(0)
                    // A missing house number is concatenated as the text null.
                    val fulladdress = addresses[0].thoroughfare + " " + addresses[0].subThoroughfare
                    val streetname: String = addresses[0].thoroughfare
                    val city: String = addresses[0].locality
                    val state = addresses[0].adminArea
                    val country = addresses[0].countryName
                    val postalCode: String = addresses[0].postalCode
                    val knownName = addresses[0].featureName
                    Log.e("Carlogbook", "Address is $addressLine $city $postalCode")
                    // 1 = street only, 2 = street and number, 3 = postal code, city and street
                    val whatToShow = prefs.streetNameValue?.toInt()
                    if (whatToShow == 1) {
                        mylocation.theStreetName(streetname)
                    } else if (whatToShow == 2) {
                        mylocation.theStreetName(fulladdress)
                    } else if (whatToShow == 3) {
                        mylocation.theStreetName(postalCode + " " + city + " - " + fulladdress)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val latLng = LatLng(location.getLatitude(), location.getLongitude())
            }
        }
    }

    /**
     * Reading this property starts updates: it builds a one-minute, balanced-power request and
     * registers the callback. It must be read on a thread with a Looper, because Looper.myLooper()
     * is asserted non-null.
     */
    val updates: Unit
        get() {

            //Location updates are required.
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = 60000
            mLocationRequest!!.fastestInterval = 60000
            mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(_context)

            // From API 23 on, if fine-location permission is missing, no request is made and no
            // error is raised.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (mFusedLocationClient != null) {
                        mFusedLocationClient!!.requestLocationUpdates(mLocationRequest!!, mLocationCallback, Looper.myLooper()!!)
                    }
                }
            } else {
                if (mFusedLocationClient != null) {
                    mFusedLocationClient!!.requestLocationUpdates(mLocationRequest!!, mLocationCallback, Looper.myLooper()!!)
                }
            }
        }

    /**
     * Has effect only after updates was read, and it removes the same callback object that was
     * registered.
     */
    fun removeUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        }
    }

    companion object {}

    /**
     * Runs after the property initializers. The callback reads prefs only when a fix arrives, so
     * this assignment is already done by then.
     */
    init {
        prefs = Prefs(_context)
    }
}
