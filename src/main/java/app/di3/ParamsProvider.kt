/*
 * Wraps one TrackingUrls value as Koin definition parameters, for ParamsFactory to read back by
 * type.
 */
package app.di3

import ad.bidrequest.TrackingUrls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParamsProvider(val trackingUrls: TrackingUrls): Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(trackingUrls)
    }
}
