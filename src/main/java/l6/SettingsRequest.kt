package l6

import app.symenex.android.network.models.defaultData.AppSettings

/**
 * Loads the app's settings in the language lang.
 */
class SettingsRequest(
    val repository: DefaultErrorRepository,
    val lang: String
) : suspend () -> AppSettings {
    override suspend fun invoke(): AppSettings =
        repository.api.getSettings("app/settings?lang=$lang", repository.authHeaders())
}
