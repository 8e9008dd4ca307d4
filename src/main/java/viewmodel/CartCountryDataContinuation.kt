/*
 * Fetches country data for a code and posts the safeApiCall result to countriesLiveData.
 */
package viewmodel

import base.ApiHelper
import l6.CountryDataCall

suspend fun CartViewModel.getCountryData(countryCode: String) {
    val countryDataCall = CountryDataCall(cartRepository, countryCode)
    countriesLiveData.value = ApiHelper.safeApiCall(countryDataCall)
}
