package pl.wp.domain.data.model

/**
 * Persisted mark of a [BindersMode].
 */
enum class BindersModeId {
    SIMPLIFIED,
    CLASSIC,
}
