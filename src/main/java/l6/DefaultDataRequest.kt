package l6

import app.symenex.android.network.models.defaultData.DefaultData

/**
 * Loads the app's default data in the language lang.
 */
class DefaultDataRequest(
    val repository: SplashRepository,
    val lang: String
) : suspend () -> DefaultData? {
    override suspend fun invoke(): DefaultData? = getDefaultData(repository, "app/default-data?lang=$lang")
}
