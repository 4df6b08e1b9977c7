package pl.wp.scriptorium.firebase_analytics

import pl.wp.scriptorium.scribes.base.EventScribe

/**
 * Hands the events that the FirebaseAnalyticsEventMapper maps to Firebase Analytics.
 */
internal interface FirebaseAnalyticsEventScribe : EventScribe
