/*
 * DataException subtype that is always built without a cause, since it takes none.
 */
package pl.wp.domain.feature.base

class UserNotLoggedException : DataException()
