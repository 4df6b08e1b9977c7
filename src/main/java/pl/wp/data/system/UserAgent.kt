package pl.wp.data.system

/**
 * The app's User-Agent header value, given by toString().
 */
interface UserAgent
