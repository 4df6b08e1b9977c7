/*
 * Fetches profile attributes through a Retrofit endpoint interface and returns the decoded body as
 * UserBirthdateResult.
 */
package pl.wp.data.user_birthdate.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.GET

internal class UserBirthdateRemoteRepositoryImpl(
	endpointsCreator: DefaultEndpointsCreator,
) : UserBirthdateRemoteRepository {

	/**
	 * Kept as a Lazy and read only inside fetchUserBirthdate, so the endpoints are first needed at
	 * the first fetch.
	 */
	private val endpoints: Lazy<Endpoints> = endpointsCreator.createLazy(Endpoints::class)

	override suspend fun fetchUserBirthdate(): UserBirthdateResult = endpoints.value.fetchAttributes()

	interface Endpoints {

		@GET("/api/v1/authorized/profile/attributes")
		suspend fun fetchAttributes(): UserBirthdateResult
	}
}
