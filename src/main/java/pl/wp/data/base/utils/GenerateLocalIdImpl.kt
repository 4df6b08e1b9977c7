/*
 * Produces a fresh random UUID string for each locally generated identifier.
 */
package pl.wp.data.base.utils

import java.util.UUID

class GenerateLocalIdImpl : GenerateLocalId {

    override operator fun invoke() = UUID.randomUUID().toString()

}
