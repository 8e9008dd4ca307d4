/*
 * Wraps the country lookup as a suspend function so that a caller can run it as a plain suspend
 * block.
 */
package l6

import app.symenex.android.network.models.countries.CountryData

/**
 * Loads the country countryCode with its states.
 */
class CountryDataCall(
    val repository: CartRepository,
    val countryCode: String
) : suspend () -> CountryData {
    /**
     * The code is put into the url as it is, so "IN" gives "data/countries?code=IN".
     */
    override suspend fun invoke(): CountryData =
        repository.apiService.getCountries("data/countries?code=$countryCode", repository.buildHeaders())
}
