/*
 * Removes leftovers of an older push registration once. cleanUp checks the gcmCleared preference,
 * asks the server to drop the push registration and the device, deletes the old preference keys,
 * then sets gcmCleared so later calls do nothing. It is synchronized, so two threads cannot run
 * these steps at the same time.
 */
package pl.wp.pocztao2.push.registration;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.exceptions.api.NotFoundException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;

/**
 * Remnants of the GCM system clean up
 */
public class GcmCleaner {
  public ApiManager apiManager;

  public GcmCleaner() {
    ApplicationPoczta.getInstance().getComponent().inject(this);
  }

  public final boolean needsCleanup() {
    return PrefsManager.Default.getPreferences() != null && !PrefsManager.Default.getBoolean("gcmCleared", false);
  }

  public synchronized void cleanUp() {
    try {
      if (needsCleanup()) {
        unregisterDevice();
        removeStaleKeys();
        // Reached only if both steps above finished; any other exception skips it, so cleanup is
        // tried again on the next call.
        PrefsManager.Default.putBoolean("gcmCleared", true);
      }
    } catch (Exception e) {
      ScriptoriumExtensions.logException(e, this);
    }
  }

  public final void unregisterDevice() {
    try {
      apiManager.deletePushRegistration();
      if (PrefsManager.Default.contains("keyDeviceId")) {
        apiManager.deleteDevice(PrefsManager.Default.getString("keyDeviceId", ""));
      } else {
        apiManager.deleteCurrentDevice();
      }
    } catch (NotFoundException e) {
      ScriptoriumExtensions.logException(e, this);
    }
  }

  public final void removePref(String key) {
    if (PrefsManager.Default.contains(key)) {
      PrefsManager.Default.remove(key);
    }
  }

  public final void removeStaleKeys() {
    removePref("keyDeviceId");
    removePref("sendDeviceIdToServer");
    removePref("registrationComplete");
    removePref("mGcmClearKey$GCMRegistration");
  }
}
