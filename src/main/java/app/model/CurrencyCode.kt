package app.model

/**
 * A currency code; Java code (CurrencyKey) builds it and reads its code, so it is a plain class
 * with equality by code.
 */
data class CurrencyCode(
    @JvmField val code: String,
) {

    override fun toString(): String = code

    companion object {

        @JvmStatic
        fun of(value: String): CurrencyCode {
            return CurrencyCode(value)
        }

        @JvmStatic
        fun pln(): CurrencyCode = of("PLN")

        /**
         * The default code that CurrencyKey starts from.
         */
        @JvmStatic
        fun requirePln(): CurrencyCode = pln()
    }
}
