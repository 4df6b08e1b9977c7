/*
 * Pairs a response body with its ETag. Either may be null, and two instances are equal when both
 * the tag and the result are equal.
 */
package pl.wp.data.base.retrofit.etag

class ResultWithETag<out T>(
    val eTag: String?,
    val result: T?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultWithETag<*>) return false

        if (eTag != other.eTag) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an instance with no tag and no result hashes to 0.
        var result1 = eTag?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String = "ResultWithETag(eTag=$eTag, result=$result)"
}
