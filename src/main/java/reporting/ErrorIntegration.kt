package reporting

import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryOptions
import io.sentry.util.IntegrationUtils

/** The app's Sentry integration for its errors: it records itself in the SDK's version. */
class ErrorIntegration : Integration {
    override fun register(hub: IHub, options: SentryOptions) {
        IntegrationUtils.addIntegrationToSdkVersion(javaClass)
    }
}
