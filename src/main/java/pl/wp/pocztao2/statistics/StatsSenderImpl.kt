/*
 * Routes app statistics by key. The init block fills five lookup tables with handlers, keyed
 * either by activity class or by string id. Each public StatsSender method looks up its key and
 * runs the matching handler, and does nothing when no handler is registered. Handlers end in one
 * of three places: analyticsLoggerService directly with no extra parameters, StatsService (which
 * adds a connection_type parameter or sends a dot event), or TimeRelatedStatsService timers. The
 * tables are only written during construction, so every handler has to be registered from init.
 */
package pl.wp.pocztao2.statistics

import android.os.Bundle
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.statistics.`object`.StatisticObject
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder

internal class StatsSenderImpl(
    private val analyticsLoggerService: AnalyticsLoggerService,
    private val statsService: StatsService,
    private val timeRelatedStatsService: TimeRelatedStatsService
) : StatsSender {

    /**
     * Class-keyed tables are matched on the exact Class object, so a subclass of a registered
     * activity finds no handler.
     */
    private val stopActions = mutableMapOf<Class<*>, () -> Unit>()
    private val startActions = mutableMapOf<Class<*>, () -> Unit>()
    private val shownActions = mutableMapOf<Class<*>, () -> Unit>()
    /**
     * String keys are all distinct; assigning the same key twice would silently replace the first
     * handler.
     */
    private val eventActions = mutableMapOf<String, () -> Unit>()
    private val objectActions = mutableMapOf<String, (StatisticObject) -> Unit>()

    /**
     * Registration order has no effect here because no two registrations share a key in the same
     * table.
     */
    init {
        registerAutoresponderHandlers()
        registerCaptchaHandlers()
        registerDeliveryHandlers()
        registerPaymentHandlers()
        registerNotificationHandlers()
        registerRatingHandlers()
        registerSecureAuthHandlers()
    }

    private fun registerAutoresponderHandlers() {
        shownActions[ActivitySettingsAutoresponder::class.java] = {
            statsService.logDotEvent("Opcje_automatyczna_odpowiedz")
        }
        // startTimer records uptime only when no timer with this name is already running. The
        // matching stop handler calls commitEvent, which logs a duration bucket, or sends nothing
        // if the name is locked or was never started.
        startActions[ActivitySettingsAutoresponder::class.java] = {
            timeRelatedStatsService.startTimer("v_Opcje_automatyczna_odpowiedz")
        }
        stopActions[ActivitySettingsAutoresponder::class.java] = {
            timeRelatedStatsService.commitEvent("v_Opcje_automatyczna_odpowiedz")
        }
    }

    private fun registerCaptchaHandlers() {
        // Captcha events go straight to analyticsLoggerService with a null bundle, unlike the
        // StatsService calls, which carry connection_type.
        shownActions[CaptchaActivity::class.java] = { sendAnalyticsEvent("Captcha_shown") }
        eventActions["CustomStats.Captcha.CANCELED"] = { sendAnalyticsEvent("Captcha_canceled") }
        eventActions["CustomStats.Captcha.SUCCESS"] = { sendAnalyticsEvent("Captcha_success") }
    }

    private fun registerDeliveryHandlers() {
        eventActions["CustomStats.DeliveryFlow.HIGHLIGHT_DETAILS"] = {
            statsService.logAnalyticsEvent("a_highlights_delivery_info_show_2")
        }
    }

    private fun registerPaymentHandlers() {
        eventActions["CustomStats.PaymentFlow.HIGHLIGHT_IN_VIEWPORT"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_show_1")
        }
        eventActions["CustomStats.PaymentFlow.HIGHLIGHT_DETAILS"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_info_show_2")
        }
        eventActions["CustomStats.PaymentFlow.PAY_OPTIONS"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_payment_choose_3")
        }
        eventActions["CustomStats.PaymentFlow.CLICK_NEXT_WHEN_ADDING_PAYMENT_CARD"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_payment_add_card_4")
        }
        eventActions["CustomStats.PaymentFlow.PAYMENT_SUMMARY"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_payment_summary_5")
        }
        eventActions["CustomStats.PaymentFlow.PAYMENT_ERROR"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_payment_error")
        }
        eventActions["CustomStats.PaymentFlow.PAYMENT_SUCCESS"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_payment_success_6")
        }
        eventActions["CustomStats.PaymentFlow.INVOICE_PREVIEW"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_preview")
        }
        eventActions["CustomStats.PaymentFlow.INVOICE_SET_AS_PAID"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_change_to_paid")
        }
        eventActions["CustomStats.PaymentFlow.INVOICE_SET_AS_UNPAID"] = {
            statsService.logAnalyticsEvent("a_highlights_invoice_change_to_unpaid")
        }
    }

    private fun registerNotificationHandlers() {
        eventActions["CustomStats.Notification.SHOW_SUCCESS"] = {
            sendAnalyticsEvent("Notification_shown")
        }
        eventActions["CustomStats.Notification.RECEIVED"] = {
            sendAnalyticsEvent("Notification_received")
        }
    }

    private fun registerRatingHandlers() {
        // This is the only object handler; it forwards the whole StatisticObject, whose name and
        // parameters become the logged event.
        objectActions["CustomStats.RatingApplication.APP_RATED"] = { sendStatisticObject(it) }
        eventActions["CustomStats.RatingApplication.DIALOG_SHOWN"] = {
            sendAnalyticsEvent("RateDialog_shown")
        }
    }

    private fun registerSecureAuthHandlers() {
        eventActions["CustomStats.SecureAuth.TRY"] = {
            sendAnalyticsEvent("SecureAuth_attempt")
        }
        eventActions["CustomStats.SecureAuth.SUCCESS"] = {
            sendAnalyticsEvent("SecureAuth_success")
        }
        eventActions["CustomStats.SecureAuth.TIMEOUT"] = {
            sendAnalyticsEvent("SecureAuth_timeout")
        }
    }

    /**
     * Looks up by params.id, but the logged event name comes from params.name; an id with no
     * handler is dropped.
     */
    override fun sendStatistic(params: StatisticObject) {
        objectActions[params.id]?.invoke(params)
    }

    /**
     * Runs the shownActions handler, e.g. a dot event for the autoresponder settings screen or
     * Captcha_shown for the captcha screen.
     */
    override fun trackScreenStart(activity: Class<*>) {
        invokeForClass(shownActions, activity)
    }

    /**
     * Runs the startActions handler, so for the autoresponder screen this call starts its timer.
     */
    override fun trackScreenEnd(activity: Class<*>) {
        invokeForClass(startActions, activity)
    }

    /**
     * Runs the stopActions handler, which commits the autoresponder timer.
     */
    override fun trackClassEvent(activity: Class<*>) {
        invokeForClass(stopActions, activity)
    }

    override fun sendEvent(event: String) {
        eventActions[event]?.invoke()
    }

    private fun invokeForClass(map: Map<Class<*>, () -> Unit>, activity: Class<*>) {
        map[activity]?.invoke()
    }

    private fun sendAnalyticsEvent(name: String, bundle: Bundle? = null) {
        analyticsLoggerService.logEvent(name, bundle)
    }

    /**
     * Copies each parameter into the Bundle as a string; a repeated key keeps only its last value.
     */
    private fun sendStatisticObject(statisticObject: StatisticObject) {
        val bundle = Bundle().apply {
            statisticObject.parameters.forEach { (key, value) ->
                putString(key, value)
            }
        }
        sendAnalyticsEvent(statisticObject.name, bundle)
    }
}
