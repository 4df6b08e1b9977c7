package pl.wp.pocztao2.commons.extensions

import java.io.InputStream

/** The whole stream as UTF-8 text; the stream is closed. */
fun readStream(inputStream: InputStream): String = inputStream.bufferedReader().use { it.readText() }
