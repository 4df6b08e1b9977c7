package pl.wp.pocztao2.services.google.push;

// Hilt_PushMessagingService directly injects by this class
public interface PushMessagingService_GeneratedInjector
{
	/**
	 * Called from Hilt_PushMessagingService.inject, guarded there to run once per instance.
	 */
	void injectService(PushMessagingService service);
}
