/*
 * Koin definition for TrackingSender. It takes its TrackingUrls from the definition parameters and
 * its ApiService, CoroutineScope and AdServiceImpl from the scope.
 */
package app.di3

import ad.bidrequest.TrackingUrls
import ad.dispatch.AdServiceImpl
import ad.state.TrackingSender
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object ParamsFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * If p2 holds no TrackingUrls, for example when get is called without a ParamsProvider, creation
   * fails with DefinitionParameterException.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any = TrackingSender(
    p2.getOrNull<TrackingUrls>(TrackingUrls::class) ?: throw DefinitionParameterException("No value found for type '${TrackingUrls::class.getFullName()}'"),
    p1.get(ApiService::class, null, null) as ApiService,
    p1.get(CoroutineScope::class, null, null) as CoroutineScope,
    p1.get(AdServiceImpl::class, null, null) as AdServiceImpl
  )
}
