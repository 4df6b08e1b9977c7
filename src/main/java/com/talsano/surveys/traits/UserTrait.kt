package com.talsano.surveys.traits

/**
 * A fact about the user (key and value) that surveys can quote and the server receives.
 */
data class UserTrait(
    val key: String,
    val value: String
)
