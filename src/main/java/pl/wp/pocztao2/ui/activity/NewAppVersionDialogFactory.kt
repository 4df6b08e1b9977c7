/*
 * Builds a non-cancelable dialog from a VersionInfo's title and message, whose positive button
 * opens the market. Optional updates also get a negative button that silently delays the next
 * version check. For required updates the dialog stays open after the market is opened.
 */
package pl.wp.pocztao2.ui.activity

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.dao.version.VersionInfoDao
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckRequest
import pl.wp.pocztao2.data.model.pojo.version.VersionInfo
import pl.wp.pocztao2.services.market.MarketLauncher

class NewAppVersionDialogFactory(private val versionInfoDao: VersionInfoDao,
                                 private val marketLauncher: MarketLauncher) {

    /**
     * Number of days the next check is delayed when the user declines.
     */
    private val nextCheckDelayDays = 3

    fun createDialog(versionInfo: VersionInfo, activity: AppCompatActivity): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.simple_dialog)
                .setTitle(versionInfo.title)
                .setMessage(versionInfo.message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_app_dialog_confirm) { _, _ -> marketLauncher.openInMarket(activity) }

        // Required updates get no negative button, so opening the market is the only action.
        if (versionInfo.status != VersionInfo.Status.UPDATE_REQUIRED) {
            dialogBuilder.setNegativeButton(R.string.update_app_dialog_cancel) { _: DialogInterface, _: Int ->
                versionInfoDao.sendSync(DelayNextVersionCheckRequest(nextCheckDelayDays).setSilent(true))
            }
        }

        val dialog = dialogBuilder.create()

        if (versionInfo.status == VersionInfo.Status.UPDATE_REQUIRED) {
            // jesli update jest wymagany, nie chcemy zamykac dialogu po kliknieciu SKLEP, robimy to recznie
            dialog.setOnShowListener {
                // Setting the button's own click listener bypasses AlertDialog's dismiss-on-click,
                // so the dialog stays up after each click.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    marketLauncher.openInMarket(activity)
                }
                // zaleimy listener, żeby nie mieć ponownie 2 callbackow do przycisku
                dialog.setOnShowListener(null)
            }
        }

        return dialog
    }

}
