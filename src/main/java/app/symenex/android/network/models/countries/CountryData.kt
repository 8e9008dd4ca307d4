package app.symenex.android.network.models.countries

/** The countries the shop sells to. */
class CountryData : ArrayList<CountryDataItem>()
