/*
 * Checks whether a push token appears among the devices the backend lists for this account.
 * validateToken loads the device list and scans it for an entry with the same token. On a match it
 * reports that device to the listener and returns true. The token, the list and the match are held
 * in fields between these steps, so concurrent validations on one instance would overwrite each
 * other's data.
 */
package pl.wp.pocztao2.push.registration;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.data.model.pojo.push.PushDevice;
import pl.wp.pocztao2.data.model.pojo.push.PushDevicesResponse;
import pl.wp.pocztao2.exceptions.api.NotFoundException;
import pl.wp.pocztao2.exceptions.api.NullApiResponseException;

public class TokenValidator
{
	@Inject
	public ApiManager apiManager;
	public List<PushDevice> devices;
	public PushDevice matchedDevice;
	public CharSequence pushToken;

	@Inject
	public TokenValidator()
	{
	}

	public final boolean hasDevices()
	{
		return devices != null && !devices.isEmpty();
	}

	public final void searchDevices()
	{
		// Reset first so that a match from an earlier call cannot leak into this search.
		matchedDevice = null;
		if (hasDevices())
		{
			for (PushDevice device : devices)
			{
				if (matchesToken(device))
				{
					// Stops at the first device with a matching token, which matchesToken has
					// already stored.
					return;
				}
			}
		}
	}

	public final void loadDevices()
	{
		apiManager.getDraftCount();
		PushDevicesResponse response = apiManager.getPushDevices();
		// A null response becomes an exception that validateToken does not catch, so it reaches
		// the caller.
		if (response == null)
			throw new NullApiResponseException();

		devices = response.getData();
	}

	public boolean validateToken(CharSequence token, DeviceFoundListener listener)
	{
		try
		{
			if (!TextUtils.isEmpty(token))
			{
				pushToken = token;
				loadDevices();
				searchDevices();
				if (matchedDevice != null)
				{
					notifyListener(listener);
					return true;
				}
			}
		}
		catch (NotFoundException e)
		{
			// nop
		}

		// A not-found response, an empty token and a missing match all return false.
		return false;
	}

	public final boolean matchesToken(PushDevice device)
	{
		// equals is called on pushToken, a CharSequence; it matches the device's String token only
		// when pushToken is itself a String with the same characters.
		if (pushToken.equals(device.getPushToken()))
		{
			matchedDevice = device;
			return true;
		}
		return false;
	}

	public final void notifyListener(DeviceFoundListener listener)
	{
		if (listener != null)
		{
			listener.onDeviceFound(matchedDevice);
		}
	}

	/**
	 * Listener notified when validation pass
	 */
	public interface DeviceFoundListener
	{
		/**
		 * Notify that backend devices list contains registered push device
		 *
		 * @param device instance of registered device found on backend list
		 */
		void onDeviceFound(PushDevice device);
	}

}
