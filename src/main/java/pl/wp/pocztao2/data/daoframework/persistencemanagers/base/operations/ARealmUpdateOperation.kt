package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations

/**
 * Marks a [RealmOperation] as an [IUpdateOperation].
 */
abstract class ARealmUpdateOperation<REALM_TYPE> : RealmOperation(),
    IUpdateOperation<REALM_TYPE>
