package monitoring

import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryOptions
import io.sentry.util.IntegrationUtils

/** The app's Sentry integration for its start: it records itself in the SDK's version. */
class CurveIntegration : Integration {
    override fun register(hub: IHub, options: SentryOptions) {
        IntegrationUtils.addIntegrationToSdkVersion(javaClass)
    }
}
