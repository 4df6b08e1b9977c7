package pl.wp.pocztao2.exceptions.api.login

/**
 * The force-logout subtypes that `ForceLogoutExceptionFactory` returns, one for each session failure.
 */
class ForceLogoutSessionInactiveException : ForceLogoutException()

class ForceLogoutChangePasswordException : ForceLogoutException()

class ForceLogoutAccountBlockedException : ForceLogoutException()
