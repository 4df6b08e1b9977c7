/*
 * Declares an empty WPAds object with no members or state.
 */
package pl.wp.ads

object WPAds
