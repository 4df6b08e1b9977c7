package app.model

@JvmInline
value class CurrencyCode private constructor(
    val code: String,
) {

    override fun toString(): String = code

    companion object {

        fun of(value: String): CurrencyCode {
            return CurrencyCode(value)
        }

        fun pln(): CurrencyCode = of("PLN")
    }
}
