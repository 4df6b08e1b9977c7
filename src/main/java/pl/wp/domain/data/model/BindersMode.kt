package pl.wp.domain.data.model

sealed interface BindersMode {
    /**
     * Returns unique mark, that will be persisted to distinct [BindersState] to resolve which mode is matching the specific
     * binder state collection.
     */
    val id: BindersModeId

    /**
     * Mode without any per-binder state.
     */
    data object Simplified : BindersMode {
        /**
         * The id is fixed per subtype, so the persisted mark names the mode, never its state.
         */
        override val id: BindersModeId = BindersModeId.SIMPLIFIED
    }

    data class Classic(
        val bindersState: List<BinderState>,
    ) : BindersMode {
        override val id: BindersModeId = BindersModeId.CLASSIC

        /**
         * The list does not prevent two entries with the same binder id.
         */
        data class BinderState(
            val id: ClassicBinderIdentifier,
            val enabled: Boolean,
        )
    }
}
