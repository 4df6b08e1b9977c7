/*
 * Holds one integer resource id, defaultsXmlRes, assigned in the static initializer.
 */
package pl.wp.pocztao2.remote_config;

public abstract class R$xml {
  public static final int defaultsXmlRes;

  static {
    defaultsXmlRes = 2132148226;
  }
}
