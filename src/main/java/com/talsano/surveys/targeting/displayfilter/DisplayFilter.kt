package com.talsano.surveys.targeting.displayfilter

/**
 * One targeting condition of a survey; the survey shows only when all of its filters agree.
 */
interface DisplayFilter {
    fun shouldDisplay(): Boolean
}
