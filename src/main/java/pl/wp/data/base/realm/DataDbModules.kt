package pl.wp.data.base.realm

import io.realm.annotations.RealmModule

/**
 * The Realm module holding the model classes of the data layer.
 */
@RealmModule(library = true, allClasses = true)
class DataDbModules
