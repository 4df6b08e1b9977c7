/*
 * Names the ten binder folders of the classic binders mode.
 */
package pl.wp.domain.data.model

enum class ClassicBinderIdentifier : BinderIdentifier {
    GAMING,
    SCHOOL,
    PRESCRIPTIONS,
    SHOPPING,
    NOTIFICATIONS,
    BOOKING,
    MONEY,
    PROMOTIONS,
    SOCIAL,
    NEWSLETTERS,
}
