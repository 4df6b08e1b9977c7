/*
 * Creates a TokenValidator with its no-argument constructor, leaving the apiManager field unset.
 */
package pl.wp.pocztao2.push.registration;

import dagger.internal.Factory;

public abstract class TokenValidator_Factory implements Factory<TokenValidator> {
  public static TokenValidator newInstance() {
    return new TokenValidator();
  }
}
