package app.di3

import ad.state.BannerAdController
import org.koin.core.definition.BeanDefinition

// Also binds the scoped definition to BannerAdController.
object ScopedTypeConfigurer : Function1<BeanDefinition<*>, Unit> {
    override fun invoke(definition: BeanDefinition<*>) {
        // Appends, so existing secondary types stay; each call adds another entry.
        definition.secondaryTypes = definition.secondaryTypes + BannerAdController::class
    }
}
