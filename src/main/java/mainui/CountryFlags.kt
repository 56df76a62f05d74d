package mainui

import com.gartebex.client.by7204.R

/**
 * Flag pictures by lower-case ISO country code; a country without one shows none (login) or the
 * globe (country picker).
 */
object CountryFlags {
    /**
     * Keys must be lower case, so an upper-case code such as "BY" finds no flag.
     */
    val flags: Map<String, Int> = mapOf(
        "by" to R.drawable.flag_by,
        "kz" to R.drawable.flag_kz,
        "lt" to R.drawable.flag_lt,
        "pl" to R.drawable.flag_pl,
        "ru" to R.drawable.flag_ru
    )
}
