package pl.wp.data.base.mapper

import pl.wp.scriptorium.logThrowableWithTag

abstract class NullSafeMapperWithEmail<FROM : Any, RESULT : Any> : MapperWithEmail<FROM, RESULT> {
    // Null elements are reported and skipped, as are elements mapped to null.
    fun mapAll(email: String, data: Iterable<FROM?>?): List<RESULT> {
        // A null iterable gives an empty list and, unlike a null element, is not logged.
        return data?.mapNotNull {
            if (it == null) {
                NullPointerException("Value cannot be null").logThrowableWithTag(this)
            }

            it?.let { mapWithEmail(email, it) }
        } ?: emptyList()
    }
}
