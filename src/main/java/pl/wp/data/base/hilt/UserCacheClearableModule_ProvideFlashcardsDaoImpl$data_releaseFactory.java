/*
 * Dagger provider that passes a FlashcardsDaoImpl to UserCacheClearableModule.INSTANCE and returns
 * the result as a UserCacheClearable. Dagger's checkNotNullFromProvides makes the call throw
 * instead of returning null.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.flashcards.FlashcardsDaoImpl;

// Provides FlashcardsDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideFlashcardsDaoImpl$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideFlashcardsDaoImpl$data_release(FlashcardsDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideFlashcardsDaoImpl$data_release(impl));
    }
}
