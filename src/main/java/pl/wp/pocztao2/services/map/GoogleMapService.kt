/*
 * Builds a lite-mode map fragment that shows one marker at a given location. createMapFragment
 * returns the fragment at once. When the map becomes ready, the async callback adds the marker,
 * moves the camera to it and replaces the click listener with an empty one. Fragment and
 * camera-update creation go through injected creators.
 */
package pl.wp.pocztao2.services.map

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import pl.wp.pocztao2.services.MapService

class GoogleMapService(
  private val mapsFragmentCreator: MapsFragmentCreator,
  private val cameraUpdateCreator: CameraUpdateCreator,
) : MapService {

  override fun createMapFragment(zoom: Int, location: Pair<Float, Float>): Fragment {
    val options = GoogleMapOptions().apply {
      // Lite mode draws a static image of the map with limited interaction.
      liteMode(true)
    }
    return mapsFragmentCreator.createFragment(options = options).apply {
      getMapAsync { map ->
        showLocationOf(map, location, zoom)
        clearDefaultOnClickBehaviour(map)
      }
    }
  }

  private fun clearDefaultOnClickBehaviour(map: GoogleMap) {
    // An empty listener consumes map taps, which in lite mode would otherwise open the Google Maps
    // app.
    map.setOnMapClickListener { }
  }

  private fun showLocationOf(
    map: GoogleMap,
    location: Pair<Float, Float>,
    zoom: Int,
  ) {
    // The pair is read as (latitude, longitude) and widened to Double. For example, (52.23f,
    // 21.01f) places the marker at roughly 52.23 latitude, 21.01 longitude.
    val msdLatLng = LatLng(location.first.toDouble(), location.second.toDouble())
    val markerOptions = MarkerOptions().apply {
      position(msdLatLng)
    }
    map.addMarker(markerOptions)
    // The integer zoom is widened to Float, so 15 becomes 15.0f.
    map.moveCamera(cameraUpdateCreator.newLatLngZoom(msdLatLng, zoom.toFloat()))
  }
}
