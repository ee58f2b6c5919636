/*
 * Callback interface for location results; LoadAddress calls only theStreetName, passing the
 * formatted address text.
 */
package com.talvitor.carlogbook.getlocation

import com.google.android.gms.maps.model.LatLng

interface Getthelocation {
    fun onLocationgetDone(location: LatLng)

    fun theStreetName(streetname: String)
    fun thedetailedAddress(streetname: String, postalode: String, city: String)
    fun thefullAddress(streetname: String)
}
