package pl.wp.data.base.utils

// A not-modified response yields Unit instead of being treated as an error
fun <T : Any> FetchCacheBuilder<T, Unit>.ignoreDataNotModified() = setOnNotModified {
}
