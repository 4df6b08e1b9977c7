/*
 * Builds a SignatureDao around the given ISignaturePersistenceManager via DaoModule.signatureDao.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;

public final class DaoModule_ProvideSignatureDaoFactory implements Factory<SignatureDao> {
  public static SignatureDao provideSignatureDao(
      ISignaturePersistenceManager signaturePersistenceManager) {
    // Throws NullPointerException with this message if DaoModule.signatureDao returns null; as
    // shown, that method always returns a new object.
    return Preconditions.checkNotNull(
        DaoModule.signatureDao(signaturePersistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
