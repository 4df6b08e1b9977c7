package pl.wp.data.base.utils

/**
 * Makes an id for an object created on this device.
 */
interface GenerateLocalId {
    operator fun invoke(): String
}
