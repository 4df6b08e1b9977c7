/*
 * Creates a DelegateLastClassLoader over the given class path, which searches its own path before
 * the parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateLastClassLoaderFactory {
    public static DelegateLastClassLoader createDelegateLastClassLoader(String classPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(classPath, classLoader);
    }
}
