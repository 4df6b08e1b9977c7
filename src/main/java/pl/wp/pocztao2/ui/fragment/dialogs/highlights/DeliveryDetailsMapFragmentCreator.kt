/*
 * Asks MapService for a map fragment at the given pair of float coordinates, always passing the
 * fixed first argument 15.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights

import androidx.fragment.app.Fragment
import pl.wp.pocztao2.services.MapService

class DeliveryDetailsMapFragmentCreator(
    private val mapService: MapService
) {

    fun createMapFragment(location: Pair<Float, Float>): Fragment = mapService.createMapFragment(
        15, location
    )
}
