/*
 * Persists push registration data in the default PrefsManager store under fixed keys: a state
 * code, the token, the backend remote id and a synced flag. The state code is 0 when cleared, 2
 * when registered and 3 when unregistered. PushTokenManager also writes 1 while a registration is
 * in progress.
 */
package pl.wp.pocztao2.push.registration;

import android.content.Context;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import pl.wp.pocztao2.data.PrefsManager;

public class TokenState
{
	@Inject
	public TokenState(@ApplicationContext Context context)
	{
		// Builds the shared prefs store from the context only when none exists yet, since every
		// accessor reads PrefsManager.Default.
		if (PrefsManager.Default.getPrefs() == null)
		{
			new PrefsManager.Builder()
					.setContext(context)
					.build();
		}
	}

	public void clearState()
	{
		// Resets the state, token and remote id, but leaves the synced flag as it was.
		PrefsManager.Default.putInt("FCM_tokenState", 0);
		PrefsManager.Default.putString("FCM_token", null);
		PrefsManager.Default.putString("FCM_remoteId", null);
	}

	public String getRemoteId()
	{
		return PrefsManager.Default.getString("FCM_remoteId", null);
	}

	public String getToken()
	{
		return PrefsManager.Default.getString("FCM_token", null);
	}

	public boolean isRegistered()
	{
		return PrefsManager.Default.getInt("FCM_tokenState", 0) == 2;
	}

	public boolean isSyncedWithBackend()
	{
		return PrefsManager.Default.getBoolean("FCM_isSyncedWithBackend", false);
	}

	public boolean isUnregistered()
	{
		return PrefsManager.Default.getInt("FCM_tokenState", 0) == 3;
	}

	public void setRemoteId(String remoteId)
	{
		PrefsManager.Default.putString("FCM_remoteId", remoteId);
	}

	public void setToken(String token)
	{
		PrefsManager.Default.putString("FCM_token", token);
	}

	public void setState(int state)
	{
		PrefsManager.Default.putInt("FCM_tokenState", state);
	}

	public void setSyncedWithBackend(boolean synced)
	{
		PrefsManager.Default.putBoolean("FCM_isSyncedWithBackend", synced);
	}
}
