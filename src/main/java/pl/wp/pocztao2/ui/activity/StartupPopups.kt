/*
 * Runs the startup sequence. Version info is requested on an io thread, and each non-VALID result
 * is shown as a dialog on the main thread; errors are logged and swallowed. Afterwards the chain
 * waits for signalReady() to emit into a BehaviorSubject and then runs secure authentication.
 * Because the subject replays its latest value, signalReady() may come before or after loading
 * finishes.
 */
package pl.wp.pocztao2.ui.activity

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import pl.wp.pocztao2.data.daoframework.dao.version.VersionInfoDao
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoRequest
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoResponse
import pl.wp.pocztao2.data.model.pojo.version.VersionInfo
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator
import pl.wp.pocztao2.utils.rx.CompletableDialog
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Obsluga popupow przy starcie aplikacji.
 */
class StartupPopups(private val versionInfoDao: VersionInfoDao,
                    private val secureAuthenticator: SecureAuthenticator,
                    private val newAppVersionDialogFactory: NewAppVersionDialogFactory,
                    private val completableDialog: CompletableDialog) {

    /**
     * Starts empty, so authentication waits for signalReady(); each further emission triggers
     * another authenticate call.
     */
    private val readySubject = BehaviorSubject.create<Boolean>()

    /**
     * Przepuszcza dalej tylko informacje o wersji, ktorych status jest inny niz VALID
     */
    fun filterVersionInfo(upstream: Observable<GetVersionInfoResponse>) =
            upstream
                    .filter { it.versionInfo != null }
                    .map { it.versionInfo!! }
                    .filter { it.status != VersionInfo.Status.VALID }

    /**
     * Loading failures never block authentication, because loadVersionInfo completes on error.
     */
    fun showStartupPopups(activity: AppCompatActivity): Completable =
            loadVersionInfo(activity)
                    .subscribeOn(Schedulers.io())
                    .andThen(readySubject)   // kontynuuj dopiero po wywolaniu signalReady()
                    .flatMapCompletable { secureAuthenticator.authenticate(activity) }

    /**
     * Sygnalizuje gotowosc, po ktorej showStartupPopups przechodzi do uwierzytelnienia
     */
    fun signalReady() {
        // BehaviorSubject keeps this value, so a subscriber that arrives later still receives it.
        readySubject.onNext(true)
    }

    fun showVersionDialog(versionInfo: VersionInfo, activity: AppCompatActivity): Completable {
        val dialog = newAppVersionDialogFactory.createDialog(versionInfo, activity)
        // loadVersionInfo waits for this Completable for every filtered VersionInfo before it
        // completes.
        return completableDialog.showAsCompletable(dialog)
    }

    /**
     * Each non-VALID response gets its own dialog, while a null versionInfo or a VALID status
     * shows nothing.
     */
    fun loadVersionInfo(activity: AppCompatActivity) =
            versionInfoDao
                    .observe(GetVersionInfoRequest())
                    .subscribeOn(Schedulers.io()) // kontynuuj w watku workera
                    .let { filterVersionInfo(it) }
                    .observeOn(AndroidSchedulers.mainThread()) // wartosci mają trafić na glowny watek
                    .flatMapCompletable { showVersionDialog(it, activity) }
                    .doOnError { it.logThrowableWithTag(this) }
                    .onErrorComplete()

}
