package pl.wp.pocztao2.config

object ListingConfig {

    /**
     * LabelIds of virtual labels, which are included in "Inbox" label
     */
    object InboxLabels {

        /**
         * A getter, so each access builds a new list; it includes AdsConfig.adLabelIds 152 and
         * 153.
         */
        val labelIds: List<Int>
            get() = listOf(
                144,
                145,
                146,
                147,
                148,
                149,
                150,
                152,
                153,
                154
            )
    }


}
