/*
 * Wraps the static CameraUpdateFactory call in an instance that GoogleMapService receives through
 * its constructor.
 */
package pl.wp.pocztao2.services.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class CameraUpdateCreator {

  fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(latLng, zoom)
  }
}
