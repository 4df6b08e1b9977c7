/*
 * Contract for a suspending call that returns the logged-in user's Profile.
 */
package pl.wp.domain.feature.profile

import pl.wp.domain.data.model.Profile

interface GetProfile {
  suspend operator fun invoke(): Profile
}
