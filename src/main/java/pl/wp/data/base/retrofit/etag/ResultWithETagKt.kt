/*
 * Transforms the result while keeping the ETag; the mapper also receives null results.
 */
package pl.wp.data.base.retrofit.etag

fun <T, R> ResultWithETag<T>.map(mapper: (T?) -> R?) = ResultWithETag(eTag, mapper(result))
