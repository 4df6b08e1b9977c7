/*
 * Keeps this device's push token registered with the mail backend and persists its progress in
 * TokenState. refreshToken is the main entry point. It checks that a refresh is allowed, clearing
 * an unregistered token first. It then asks TokenValidator whether the stored token is still
 * listed on the backend and registers the current token when needed, recording the outcome as the
 * synced flag that refreshIfNotSynced reads to retry. Registration sets state 1, adds or updates
 * the backend device depending on whether a remote id exists, then stores token, remote id and
 * state 2. unregister removes both the backend device and the local token.
 */
package pl.wp.pocztao2.push.registration;

import javax.inject.Inject;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.commons.events.PushTokenRegistered;
import pl.wp.pocztao2.data.model.pojo.push.PushDevice;
import pl.wp.pocztao2.data.model.pojo.push.PushDeviceResponse;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.exceptions.api.NullApiResponseException;
import pl.wp.pocztao2.services.PushTokenService;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Acts as the validator's listener, so a backend match updates the remote id and the tokenChanged
 * flag.
 */
public final class PushTokenManager implements TokenValidator.DeviceFoundListener
{
	//region FIELDS
	public PushTokenService pushTokenService;
	public TokenState tokenState;
	public ApiManager apiManager;
	public TokenValidator tokenValidator;
	public IEventManager eventManager;
	public GetDeviceType deviceTypeProvider;
	/**
	 * Set by onDeviceFound when the backend's token for this device differs from the service's
	 * current token; it forces needsRegistration to true until the next onDeviceFound call.
	 */
	public boolean tokenChanged;
	//endregion

	//region CONSTRUCTORS
	@Inject
	public PushTokenManager(ApiManager apiManager, PushTokenService pushTokenService, TokenState tokenState,
	                        TokenValidator tokenValidator, IEventManager eventManager, GetDeviceType deviceTypeProvider)
	{
		this.apiManager = apiManager;
		this.pushTokenService = pushTokenService;
		this.tokenState = tokenState;
		this.tokenValidator = tokenValidator;
		this.eventManager = eventManager;
		this.deviceTypeProvider = deviceTypeProvider;
	}

	/**
	 * The push token manager of the app's component, for the older callers that are not injected.
	 */
	public static PushTokenManager getInstance()
	{
		return ApplicationPoczta.getInstance().getComponent().pushTokenManager();
	}
	//endregion

	//region TokenValidator.DeviceFoundListener
	@Override
	public void onDeviceFound(PushDevice device)
	{
		tokenState.setRemoteId(device.getBackendId());
		// Compares the backend's copy of the token with the one the service now holds; equals is
		// called on the backend token, so that token must be non-null.
		tokenChanged = !device.getPushToken().equals(pushTokenService.getToken());
	}
	//endregion

	//region HELPER METHODS
	public final void saveRegisteredDevice(PushDevice device)
	{
		// An empty backend id throws before anything is written, so state stays at the 1 set by
		// registerDevice.
		if (Utils.isNullOrEmpty(device.getBackendId()))
		{
			throw new IllegalArgumentException("Backend device id is empty!");
		}

		tokenState.setToken(device.getPushToken());
		tokenState.setRemoteId(device.getBackendId());
		tokenState.setState(2); // registered

		// Other components learn of the registration through this event, which is dispatched only
		// after the state has been stored.
		eventManager.dispatchObject(new PushTokenRegistered());
	}

	/**
	 * With swallowUnregisterError true, a failing backend delete is only logged and clearToken
	 * goes on to delete the mobile token; otherwise the exception propagates and clearToken stops
	 * here.
	 */
	public final void unregisterRemote(boolean swallowUnregisterError)
	{
		String remoteId = tokenState.getRemoteId();
		// Without a remote id there is no backend device to remove, so nothing is sent.
		if (Utils.isNotNullOrEmpty(remoteId))
		{
			try
			{
				apiManager.getDraftCount();
				apiManager.deletePushDevice(remoteId);
			}
			catch (Exception e)
			{
				if (swallowUnregisterError)
				{
					ScriptoriumExtensions.logThrowableWithTag(e, this);
				}
				else
				{
					throw e;
				}
			}
		}
	}

	/**
	 * Returns false instead of throwing. On failure the state is set to 3, so the next refresh
	 * retries the clear through isRefreshAllowed.
	 */
	public final boolean deleteMobileToken()
	{
		try
		{
			pushTokenService.deleteToken();
			return true;
		}
		catch (Exception e)
		{
			tokenState.setState(3); // unregistered
			ScriptoriumExtensions.logThrowableWithTag(new RuntimeException("Error while deleting token from mobile service: " + e.toString()), this);
			return false;
		}
	}

	/**
	 * clearToken(false) lets a backend error propagate into refreshToken, which catches it and
	 * marks the token as unsynced.
	 */
	public final boolean isRefreshAllowed()
	{
		// an unregistered token has to be cleared before it can be refreshed
		return !tokenState.isUnregistered() || clearToken(false);
	}

	public final boolean needsRegistration()
	{
		// True when the service has a token but the state is not 2, for example after validation
		// cleared the state, or when the backend holds an older token for this device.
		return (!tokenState.isRegistered() && pushTokenService.getToken() != null) || tokenChanged;
	}
	//endregion HELPER METHODS

	//region PUBLIC METHODS
	public String getToken()
	{
		// A token is returned only in states 2 and 3; states 0 and 1 give null.
		if (tokenState.isRegistered() || tokenState.isUnregistered())
		{
			return tokenState.getToken();
		}

		return null;
	}

	/**
	 * Synchronized together with refreshIfNotSynced, so two refreshes on this instance never
	 * interleave on the shared state.
	 */
	public synchronized void refreshToken()
	{
		try
		{
			if (isRefreshAllowed())
			{
				// Validation runs first because it may clear the state or set tokenChanged, and
				// registerIfNeeded then reads both.
				validateStoredDevice();
				registerIfNeeded();
			}
			else
			{
				ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Refreshing push token not allowed."), this);
			}
			// Also reached when the refresh was not allowed, so that case still counts as synced.
			tokenState.setSyncedWithBackend(true);
		}
		catch (Exception e)
		{
			tokenState.setSyncedWithBackend(false);
			// Loss of connection is not logged; it only leaves the token unsynced so a later call
			// retries.
			if (!(e instanceof NoConnectionException))
			{
				ScriptoriumExtensions.logThrowableWithTag(e, this);
			}
		}
	}

	public synchronized void refreshIfNotSynced()
	{
		if (!tokenState.isSyncedWithBackend())
		{
			refreshToken();
		}
	}

	public final void sendDeviceToBackend(PushDevice pushDevice)
	{
		apiManager.getDraftCount();
		PushDeviceResponse apiResponse;
		// With no remote id a new device is added; with one, the existing backend entry is updated
		// under that id.
		if (Utils.isNullOrEmpty(tokenState.getRemoteId()))
		{
			apiResponse = apiManager.addPushDevice(pushDevice);
		}
		else
		{
			pushDevice.setBackendId(tokenState.getRemoteId());
			apiResponse = apiManager.registerPushDevice(pushDevice);
		}

		if (apiResponse == null)
		{
			throw new NullApiResponseException();
		}

		// Copies the backend id from the response onto the device, so saveRegisteredDevice can
		// store it.
		pushDevice.setBackendId(apiResponse.getData().getBackendId());
	}

	public final void registerIfNeeded()
	{
		if (needsRegistration())
		{
			registerDevice(pushTokenService.getToken(), deviceTypeProvider.invoke());
		}
	}

	public final void registerDevice(String token, String deviceType)
	{
		PushDevice pushDevice = new PushDevice(token, deviceType);
		tokenState.setState(1); // registration in process
		sendDeviceToBackend(pushDevice);
		// If sending throws, this step is skipped and the state stays at 1.
		saveRegisteredDevice(pushDevice);
	}

	public boolean unregister()
	{
		return clearToken(true);
	}

	public final boolean clearToken(boolean swallowUnregisterError)
	{
		unregisterRemote(swallowUnregisterError);

		// State is cleared only when the mobile token was deleted; a failed delete leaves the
		// state at 3, set by deleteMobileToken.
		boolean success = deleteMobileToken();
		if (success)
		{
			tokenState.clearState();
		}

		return success;
	}

	public final void validateStoredDevice()
	{
		String token = tokenState.getToken();
		if (!tokenValidator.validateToken(token, this))
		{
			// An empty token, or one the backend no longer lists, resets the state to 0, so
			// needsRegistration later asks for a new registration.
			tokenState.clearState();
		}
	}
	//endregion
}
