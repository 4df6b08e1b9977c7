/*
 * Names the single binder folder of the simplified binders mode.
 */
package pl.wp.domain.data.model

enum class SimplifiedBinderIdentifier : BinderIdentifier {
    OTHER,
}
