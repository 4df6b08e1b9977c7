/*
 * Creates SupportMapFragment instances from the given options for GoogleMapService, through an
 * injected object.
 */
package pl.wp.pocztao2.services.map

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment

class MapsFragmentCreator {

  fun createFragment(options: GoogleMapOptions): SupportMapFragment {
    return SupportMapFragment.newInstance(options)
  }
}
