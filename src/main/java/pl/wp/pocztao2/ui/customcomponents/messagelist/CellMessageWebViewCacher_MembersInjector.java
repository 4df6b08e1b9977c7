/*
 * Assigns the given MessageHtmlPresentation straight into the htmlPresentation field of a
 * CellMessageWebViewCacher instance, with no checks on either argument.
 */
package pl.wp.pocztao2.ui.customcomponents.messagelist;

public final class CellMessageWebViewCacher_MembersInjector {
   public static void injectHtmlPresentation(CellMessageWebViewCacher instance, MessageHtmlPresentation htmlPresentation) {
      instance.htmlPresentation = htmlPresentation;
   }
}
