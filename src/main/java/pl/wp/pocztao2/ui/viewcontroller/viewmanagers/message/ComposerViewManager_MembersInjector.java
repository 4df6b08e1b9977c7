/*
 * Static helpers that write the aliases DAO, the signature DAO and the HTML purifier into fields
 * of an existing ComposerViewManager. Each helper overwrites its field, so the instance must
 * already exist and the fields must be reachable from this package.
 */
package pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message;

import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.utils.html.HtmlPurifier;

public final class ComposerViewManager_MembersInjector {
  public static void injectAliasesDao(ComposerViewManager instance, AliasesDao aliasesDao) {
    instance.aliasesDao = aliasesDao;
  }

  public static void injectSignatureDao(ComposerViewManager instance, SignatureDao signatureDao) {
    instance.signatureDao = signatureDao;
  }

  public static void injectHtmlPurifier(ComposerViewManager instance, HtmlPurifier htmlPurifier) {
    instance.htmlPurifier = htmlPurifier;
  }
}
