/*
 * Banner Koin module that declares no definitions of its own and only includes CommonKoinModules.
 */
package koinmodules

import org.koin.dsl.module

val BannerKoinModule = module {
    includes(CommonKoinModules)
}
