package pl.wp.ui_home.commons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R

/**
 * The participants' names joined with commas, the user shown as "me".
 */
@Composable
fun HomeState.Participants.participantsText(): String = composeParticipantsText(values, type)

/**
 * An empty list of recipients reads as "no recipients"; an empty list of senders as nothing.
 */
@Composable
fun composeParticipantsText(
    participants: List<HomeState.Participants.Participant>,
    type: HomeState.Participants.Type,
): String {
    if (participants.isEmpty() && type == HomeState.Participants.Type.RECIPIENTS) {
        return stringResource(R.string.no_recipients)
    }
    val user = stringResource(R.string.participant_me)
    return participants.joinToString(stringResource(R.string.participants_separator)) {
        when (it) {
            HomeState.Participants.UserParticipant -> user
            is HomeState.Participants.RegularParticipant -> it.name
        }
    }
}
