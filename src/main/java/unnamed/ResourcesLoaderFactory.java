/*
 * Creates a new ResourcesLoader on every call, with providers left for the caller.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }
}
