package pl.wp.pocztao2.statistics.dot

import pl.wp.scriptorium.Scriptorium

/**
 * A screen statistic for Dot, named by its stat name; DotScreenEventMapperImpl maps it to Dot's
 * screen event.
 */
data class DotScreenEvent(val statName: String) : Scriptorium.Event
