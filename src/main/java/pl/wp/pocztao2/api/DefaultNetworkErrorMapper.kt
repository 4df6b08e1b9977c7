/*
 * Used by OkHttpClientCreator as the fallback mapper for the error-mapping interceptor, this class
 * turns an HTTP response into one of the app's PocztaException types, chosen by status code. Most
 * branches pass along the value GetNhId reads from the response headers. A 410 can instead carry a
 * password-change URL taken from a header. Codes 500 to 599 give a ServerErrorException, and any
 * unlisted code falls back to NotFoundException with a short code description such as "Code: 418".
 */
package pl.wp.pocztao2.api

import javax.inject.Inject
import okhttp3.Response
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.exceptions.PocztaException
import pl.wp.pocztao2.exceptions.api.BadRequestException
import pl.wp.pocztao2.exceptions.api.ConflictException
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException
import pl.wp.pocztao2.exceptions.api.NotFoundException
import pl.wp.pocztao2.exceptions.api.PreconditionFailedException
import pl.wp.pocztao2.exceptions.api.ServerErrorException
import pl.wp.pocztao2.exceptions.api.login.AccountBlockedException
import pl.wp.pocztao2.exceptions.api.login.ChangePasswordException
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException
import pl.wp.pocztao2.exceptions.api.login.TwoFactorRequiredException

class DefaultNetworkErrorMapper @Inject constructor(
    private val nhIdLazy: dagger.Lazy<GetNhId>
) : Mapper<Response, PocztaException> {
    /**
     * Inclusive upper bound of the server-error range, so codes 500 through 599 all map to
     * ServerErrorException.
     */
    private val maxServerErrorCode = 599

    override fun map(from: Response): PocztaException = from.run {
        when (val code = this.code) {
            // GetNhId is resolved through dagger.Lazy only in the branches that need it. The 410
            // branch, the 5xx range and unlisted codes never touch it.
            304 -> DataNotModifiedException(nhIdLazy.get().extractNhId(from))
            403 -> SessionInactiveException(nhIdLazy.get().extractNhId(from))
            404 -> NotFoundException(nhIdLazy.get().extractNhId(from))
            400 -> BadRequestException(nhIdLazy.get().extractNhId(from))
            406 -> AccountBlockedException(nhIdLazy.get().extractNhId(from))
            409 -> ConflictException(nhIdLazy.get().extractNhId(from))
            423 -> TwoFactorRequiredException(nhIdLazy.get().extractNhId(from))
            410 -> {
                // A missing header and a blank value are treated the same way: both fall back to
                // NotFoundException("Code: 410").
                val changePasswordUrl = findHeader("Force-Password-Change-Url")?.second.orEmpty()
                if (changePasswordUrl.isNotBlank()) ChangePasswordException(changePasswordUrl)
                else NotFoundException(describeCode(code))
            }
            412 -> PreconditionFailedException(nhIdLazy.get().extractNhId(from))
            in 500..maxServerErrorCode -> ServerErrorException()
            else -> NotFoundException(describeCode(code))
        }
    }

    private fun describeCode(code: Int) = "Code: $code"

    /**
     * Header names are compared case-insensitively, and the first match wins. It returns the
     * name-value pair, or null when no header matches.
     */
    private fun Response.findHeader(name: String) = headers.find { it.first.equals(name, ignoreCase = true) }
}
