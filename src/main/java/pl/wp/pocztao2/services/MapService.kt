/*
 * Defines how a map Fragment is built from a list position and a coordinate pair.
 */
package pl.wp.pocztao2.services

import androidx.fragment.app.Fragment

interface MapService {
    fun createMapFragment(listPosition: Int, coordinates: Pair<Float, Float>): Fragment
}
