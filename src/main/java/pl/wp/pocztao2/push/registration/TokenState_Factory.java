/*
 * Creates a TokenState from a context by calling its constructor directly.
 */
package pl.wp.pocztao2.push.registration;

import android.content.Context;

import dagger.internal.Factory;

public abstract class TokenState_Factory implements Factory<TokenState> {
  public static TokenState newInstance(Context context) {
    return new TokenState(context);
  }
}
