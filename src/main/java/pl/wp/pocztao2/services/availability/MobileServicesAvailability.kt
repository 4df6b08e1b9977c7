/*
 * Three outcomes of a Play services check: usable, fixable by the user, and unusable.
 */
package pl.wp.pocztao2.services.availability

enum class MobileServicesAvailability {
  AVAILABLE,
  USER_ERROR_RESOLVABLE,
  UNAVAILABLE,
}
