/*
 * The singleton component implements this contract to inject the application's members.
 */
package pl.wp.pocztao2;

public interface ProdApplicationPoczta_GeneratedInjector {
  void inject(ProdApplicationPoczta prodApplicationPoczta);
}
