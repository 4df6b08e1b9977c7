package pl.wp.data.survey.local

import pl.wp.data.base.data_store.TimestampLocalRepository

/**
 * Keeps when the user last saw a survey.
 */
interface SurveyLocalRepository : TimestampLocalRepository
