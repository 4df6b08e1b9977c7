package pl.wp.domain.data.model

/**
 * Unsigned id: values run from 0 up to 4294967295.
 */
@JvmInline
value class UserFolderIdentifier(val value: UInt) : FolderIdentifier {
    companion object {
        /**
         * The identifier of the user folder numbered [value]; a negative number throws.
         */
        fun of(value: Int): UserFolderIdentifier {
            require(value >= 0)
            return UserFolderIdentifier(value.toUInt())
        }
    }
}
