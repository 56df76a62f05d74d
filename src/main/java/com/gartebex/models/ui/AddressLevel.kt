/*
 * Orders address parts from country through six administrative levels to street, house and two
 * alias kinds.
 */
package com.gartebex.models.ui

enum class AddressLevel {
    COUNTRY,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    STREET,
    HOUSE_NUMBER,
    ALIAS,
    MY_ADDRESS_ALIAS;

    companion object {
        /**
         * Maps 0 to 8 onto the first nine constants; any other number gives ALIAS, never
         * MY_ADDRESS_ALIAS.
         */
        fun valueOf(value: Int): AddressLevel =
            when (value) {
                0 -> COUNTRY
                1 -> LEVEL_1
                2 -> LEVEL_2
                3 -> LEVEL_3
                4 -> LEVEL_4
                5 -> LEVEL_5
                6 -> LEVEL_6
                7 -> STREET
                8 -> HOUSE_NUMBER
                else -> ALIAS
            }
    }
}
