package l6

import app.symenex.android.network.models.countries.CountryData
import app.symenex.android.network.models.userProfile.UserProfileData
import base.ApiHelper
import i6.ApiService

/**
 * The profile screen's calls: countries, the profile, and the password change.
 */
class ProfileRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun countryData(url: String): CountryData = apiService.getCountries(url, buildHeaders())

    suspend fun userProfile(userId: String, url: String): UserProfileData =
        apiService.userProfile(url, buildHeaderMap(userId))
}
