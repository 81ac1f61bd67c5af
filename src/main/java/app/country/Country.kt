package app.country

import androidx.annotation.DrawableRes

/**
 * Data class representing a country.
 * Holds country information including flag icon, name, and locale code.
 *
 * @param icon Resource ID of the country's flag icon
 * @param name Display name of the country
 * @param locale Locale code of the country
 */
data class Country(
    @DrawableRes val icon: Int,
    val name: String,
    val locale: String
)
