package app.di3

/**
 * Qualifier of the scope of one ad: AppModule's scoped ad-flow classes live in it, and a
 * placement's request builder creates one per request.
 */
class AdScope
