/*
 * Gives the survey repository its timestamp storage by delegating to a
 * TimestampLocalRepositoryImpl built with "survey" and the global data store provider.
 */
package pl.wp.data.survey.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

class SurveyLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : SurveyLocalRepository,
    TimestampLocalRepository by TimestampLocalRepositoryImpl("survey", provideGlobalDataStore)
