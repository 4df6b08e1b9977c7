package pl.wp.domain.feature.email

class IsEmailValidImpl : IsEmailValid {

    /**
     * One local part and one domain with at least one dot, e.g. "jan.kowalski@example.pl"; spaces
     * and a second "@" make the address invalid.
     */
    private val emailPattern = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    override fun isValid(email: String): Boolean = emailPattern.matches(email)
}
