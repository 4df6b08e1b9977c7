/*
 * Injects dependencies into the conversation list fragment once it attaches, and routes its
 * context, layout inflater and default ViewModel factory through a Hilt fragment component. Both
 * onAttach variants build a wrapped context once and then run a one-time injection through the
 * component manager. That manager is created lazily under a lock. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, so lookups made through them
 * resolve against its component.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigationList;

public abstract class Hilt_FragmentConversationList extends FragmentBaseNavigationList implements GeneratedComponentManagerHolder {

	public ContextWrapper componentContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	// Flag to make sure we don't inject twice.
	public boolean injected = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A second attach passes only if the existing wrapper still resolves to the same activity.
		// Attaching to a different activity makes checkState throw IllegalStateException.
		ContextWrapper wrappedContext = componentContext;
		Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}

	private void initContext() {
		// Only the first call builds the wrapper, and contextFixApplied is read from that same
		// base context at that moment.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the lock keeps racing threads from creating two.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager. Override to return a custom manager.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public void inject() {
		if (!injected) {
			// The flag is set before injecting, so a repeated onAttach skips a second injection.
			injected = true;
			((FragmentConversationList_GeneratedInjector) generatedComponent())
					.injectFragmentConversationList(UnsafeCasts.unsafeCast(this));
		}
	}

	public boolean contextFixApplied;

	@Override
	public Context getContext() {
		// After detach the base context is null, and null is returned unless contextFixApplied is
		// true. In that case the cached wrapper is still returned.
		if (super.getContext() == null && !contextFixApplied) {
			return null;
		}
		initContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The clone carries a wrapper around this fragment, so views inflated through it can reach
		// the fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
