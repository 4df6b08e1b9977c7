package koinmodules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions that every placement shares (the GAM and WP creation dependencies).
 */
val CommonKoinModules: Module = module {
    includes(DefinitionsKoinModule)
}
