/*
 * Wraps a DebugSettingsStore in a single read-only property named parameters.
 */
package app.bidrequest

class BidRequestParamsHolder(val parameters: DebugSettingsStore)
