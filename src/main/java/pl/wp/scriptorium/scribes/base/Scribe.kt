package pl.wp.scriptorium.scribes.base

/**
 * What Scriptorium.register takes: a LogScribe, an EventScribe or both.
 */
interface Scribe
