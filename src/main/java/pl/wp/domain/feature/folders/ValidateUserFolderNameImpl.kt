/*
 * Checks a user folder name in a fixed order: trimmed length, allowed characters, then whether
 * another folder of the logged-in user has that name. The first failing check decides the result,
 * so a name that is both too long and has forbidden characters reports only TooLong. Only the last
 * check reads from UserFoldersDao.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.user.RequireLoggedUser

class ValidateUserFolderNameImpl(
    private val userFoldersDao: UserFoldersDao,
    private val requireLoggedUser: RequireLoggedUser
) : ValidateUserFolderName {

    private val minLength = 2
    private val maxLength = 25
    private val allowedSpecialChars = " @#$%&_=+?.,:.-"
    private val polishLetters = "\\u0104\\u0106\\u0118\\u0141\\u0143\\u00D3\\u015A\\u0179\\u017B" +
            "\\u0105\\u0107\\u0119\\u0142\\u0144\\u00F3\\u015B\\u017A\\u017C"
    private val namePattern = "^[a-zA-Z0-9$polishLetters$allowedSpecialChars]+$"


    override suspend fun invoke(
        name: String,
        folderIdentifier: UserFolderIdentifier?
    ): ValidateUserFolderName.ValidationResult {
        val trimmedName = name.trim()
        if (trimmedName.length < minLength) {
            return ValidateUserFolderName.ValidationResult.TooShort(minimalLength = minLength)
        }
        if (trimmedName.length > maxLength) {
            return ValidateUserFolderName.ValidationResult.TooLong(allowedLength = maxLength)
        }
        // This check and the lookup use the untrimmed name, but space is allowed, so " ab" passes
        // as length 2 and matches.
        if (namePattern.toRegex().matches(name).not()) {
            return ValidateUserFolderName.ValidationResult.ForbiddenName(
                allowedSpecialCharts = allowedSpecialChars
            )
        }
        if (doesUserFolderWithNameExist(name, folderIdentifier)) {
            return ValidateUserFolderName.ValidationResult.Occupied
        }
        return ValidateUserFolderName.ValidationResult.Valid
    }

    // A folder with this name counts as taken only if it is not the folder being edited.
    private suspend fun doesUserFolderWithNameExist(
        name: String,
        folderIdentifier: UserFolderIdentifier?,
    ): Boolean = userFoldersDao.getFolderByName(
        email = requireLoggedUser(),
        name = name
    )?.let { it.id != folderIdentifier } ?: false

}
