/*
 * Static helper that builds the image loader from a user-agent generator and a Glide request
 * listener creator by calling ApplicationModule.provideImageLoader, which returns a new
 * GlideImageLoader, and throws if the result is null. The class is abstract, so it is used only
 * through this method.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.api.helpers.UserAgentGenerator;
import pl.wp.pocztao2.utils.image.GlideRequestListenerCreator;
import pl.wp.pocztao2.utils.image.ImageLoader;

public abstract class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    public static ImageLoader proxyProvideImageLoader(
        UserAgentGenerator userAgentGenerator,
        GlideRequestListenerCreator glideRequestListenerCreator
    ) {
        return Preconditions.checkNotNull(ApplicationModule.provideImageLoader(userAgentGenerator, glideRequestListenerCreator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
