/*
 * Installs global error handlers for RxJava 2 and RxJava 3. Undeliverable errors whose cause is an
 * app, IO, interruption, execution or mapping exception are logged; anything else is rethrown. The
 * handlers exist only after register is called, and each call replaces any handler set before.
 */
package pl.wp.pocztao2.utils.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import pl.wp.domain.base.mapper.MappingException as DomainMappingException
import pl.wp.pocztao2.data.base.MappingException
import pl.wp.pocztao2.exceptions.PocztaException
import pl.wp.scriptorium.logThrowableWithTag
import java.io.IOException
import java.util.concurrent.ExecutionException

class RxErrorLogger {

    private fun logError(error: Throwable) {
        // Tests the cause rather than the error, because the UndeliverableException wrapper
        // carries the original failure as its cause.
        when (error.cause) {
            is PocztaException,
            is IOException,
            is InterruptedException,
            is ExecutionException,
            is MappingException,
            is DomainMappingException -> {
                error.logThrowableWithTag(this)
            }
            else -> {
                // When the plugin handler throws, RxJava passes the error to the current thread's
                // uncaught-exception handler.
                throw error
            }
        }
    }

    fun register() {
        registerRxJavaErrorHandler()
        registerRxJava3ErrorHandler()
    }

    private fun registerRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            when (e) {
                is UndeliverableException -> logError(e)
                else -> throw e
            }
        }
    }

    private fun registerRxJava3ErrorHandler() {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e: Throwable ->
            when (e) {
                is io.reactivex.rxjava3.exceptions.UndeliverableException -> logError(e)
                else -> throw e
            }
        }
    }
}
