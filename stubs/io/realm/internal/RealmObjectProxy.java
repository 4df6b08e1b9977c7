package io.realm.internal;

/**
 * Realm's interface of the managed proxy classes that its annotation processor generates (a
 * stand-in: the in-memory Realm of stubs/io/realm creates no proxies, so nothing implements it).
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
