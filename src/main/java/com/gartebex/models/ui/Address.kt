/*
 * Models a geocoded address as a free-form name plus an optional, mutable list of leveled
 * components, and derives its display strings from that list on demand. Every computed property
 * goes through findFirstAddressComponentOf, which rescans the list on each call, so nothing is
 * cached and results follow any change to components. Parcelize writes only the constructor
 * properties. When components is null, displayName and pinMapName return formattedName and the
 * joined strings come out empty.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import logging.Logger
import kotlin.Pair as Pair2
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equals and hashCode include the mutable components list, so adding or removing
 * an alias changes them; AddressComponent is not a data class, so components compare by identity.
 */
@Parcelize
data class Address(
    var formattedName: String,
    val components: MutableList<AddressComponent>? = null,
    var types: AddressType? = null,
    var position: GpsPosition? = null,
) : Parcelable {

    /**
     * Levels are tried in argument order and the list is scanned from the start for each one, so
     * argument order sets priority and, within one level, the earliest component wins; null when
     * components is null or nothing matches.
     */
    private fun findFirstAddressComponentOf(vararg levels: AddressLevel): AddressComponent? {
        components?.let { adrComponents ->
            levels.forEach { level ->
                adrComponents.forEach { adrComponent ->
                    if (adrComponent.addressLevel == level) {
                        return adrComponent
                    }
                }
            }
        }
        return null
    }

    /**
     * True when the alias or the house number has a non-empty name, with an absent component
     * counting as empty; a house number "5" alone passes, a street alone does not.
     */
    fun isValidForOrder(): Boolean =
        alias?.name.let { simpalias ->
            house?.name.let { addressName ->
                if (simpalias != null && addressName != null) simpalias.isNotEmpty() || addressName.isNotEmpty()
                else simpalias?.isNotEmpty() ?: false || addressName?.isNotEmpty() ?: false
            }
        }

    /**
     * City, street and house number joined with commas (parts that are missing are skipped)
     */
    val cityStreetAndHouse: String get() {
        // City "A", street "B" and house "5" give "A, B, 5"; city is the most specific of LEVEL_6
        // down to LEVEL_1.
        val stringBuilder = StringBuilder()

        city?.let {
            stringBuilder.append(it.name)
        }

        getStreet()?.let {
            stringBuilder.append(", ${it.name}")
        }

        house?.let {
            stringBuilder.append(", ${it.name}")
        }

        return stringBuilder.toString()
    }

    /**
     * Street "B" and house "5" give "B, 5"; with neither the result is empty, which geocodingName
     * tests to pick its branch.
     */
    val streetAndHouse: String get() {
        val stringBuilder = StringBuilder()

        getStreet()?.let {
            stringBuilder.append(it.name)
        }

        house?.let {
            stringBuilder.append(", ${it.name}")
        }

        return stringBuilder.toString()
    }

    /**
     * Returns the alias, or street and house number, or the most specific administrative level.
     * Falls back to [formattedName] if components are absent or contain none of these.
     */
    val displayName: String get() {
        // A null list returns here without logging; an empty list runs every lookup and reaches
        // the log below.
        if (components == null) {
            return formattedName
        }

        alias?.let {
            return it.name
        }

        // Joins with a space ("B 5"), not a comma; a house number without a street is ignored.
        getStreet()?.name?.let { streetName ->
            house?.name?.let { houseNumber ->
                return "$streetName $houseNumber"
            } ?: return streetName
        }

        findFirstAddressComponentOf(
            AddressLevel.LEVEL_6,
            AddressLevel.LEVEL_5,
            AddressLevel.LEVEL_4,
            AddressLevel.LEVEL_3,
            AddressLevel.LEVEL_2,
            AddressLevel.LEVEL_1,
            AddressLevel.COUNTRY
        )?.let { addressComponentFound ->
            return addressComponentFound.name
        }
        Logger.log("Parsing address error ($formattedName). Components list didn't contains any administrative level.")
        return formattedName
    }

    /**
     * The result is empty only when the found name or formattedName is empty.
     */
    private fun getSecondAddressGeocodingNamePriorityOne(): String {
        val foundComponent = findFirstAddressComponentOf(
            AddressLevel.LEVEL_6,
            AddressLevel.LEVEL_5,
            AddressLevel.LEVEL_4
        )
        if (foundComponent != null) {
            return foundComponent.name
        }
        return formattedName
    }

    private fun getSecondAddressGeocodingNamePriorityTwo(): String {
        val foundComponent = findFirstAddressComponentOf(
            AddressLevel.LEVEL_5,
            AddressLevel.LEVEL_4
        )
        if (foundComponent != null) {
            return foundComponent.name
        }
        return formattedName
    }

    private fun getSecondAddressGeocodingNamePriorityThree(): String {
        // Without LEVEL_6 both lookups hit the same component, so priority four supplies a
        // different name: LEVEL_6 "A" and LEVEL_5 "B" give "B", while LEVEL_5 "B" alone defers to
        // priority four.
        if (getSecondAddressGeocodingNamePriorityTwo() == getSecondAddressGeocodingNamePriorityOne()) {
            return getSecondAddressGeocodingNamePriorityFour()
        }
        return getSecondAddressGeocodingNamePriorityTwo()
    }

    private fun getSecondAddressGeocodingNamePriorityFour(): String {
        // LEVEL_5 "B" and LEVEL_4 "C" give "C"; with only LEVEL_4 "C", priority two is also "C",
        // so formattedName is returned to keep the pair's parts different.
        val priorityTwoLevel = getSecondAddressGeocodingNamePriorityTwo()

        findFirstAddressComponentOf(
            AddressLevel.LEVEL_4
        )?.let {
            if (priorityTwoLevel == it.name) {
                return formattedName
            }
        }

        findFirstAddressComponentOf(
            AddressLevel.LEVEL_4
        )?.let {
            return it.name
        }

        return formattedName
    }


    /**
     * Main and secondary name of the address
     */
    val geocodingName: Pair2<String, String> get() {
        // Order decides the pair: "my address" alias, alias, street and house, then administrative
        // levels.
        getMyAddressName()?.let { myAddressName ->
            return Pair2(myAddressName, displayName)
        }

        alias?.let { addressName ->
            var streetName = streetAndHouse
            // Falls back to the priority-one area name when both street and house are missing.
            if (streetName.isEmpty()) streetName = getSecondAddressGeocodingNamePriorityOne()
            return Pair2(addressName.name, streetName)
        }

        if (streetAndHouse.isNotEmpty()) {
            return Pair2(streetAndHouse, getSecondAddressGeocodingNamePriorityOne())
        }

        if (getSecondAddressGeocodingNamePriorityOne().isNotEmpty()) {
            return Pair2(
                getSecondAddressGeocodingNamePriorityOne(),
                getSecondAddressGeocodingNamePriorityThree()
            )
        }

        if (getSecondAddressGeocodingNamePriorityTwo().isNotEmpty()) {
            return Pair2(
                getSecondAddressGeocodingNamePriorityTwo(),
                getSecondAddressGeocodingNamePriorityFour()
            )
        }

        Logger.log("Parsing address error ($formattedName). Components list didn't contains any administrative level.")
        return Pair2(formattedName, "")
    }

    /**
     * Returns alias AddressComponent or null if name is not alias.
     */
    val alias: AddressComponent? get() {
        return findFirstAddressComponentOf(AddressLevel.ALIAS)
    }

    /**
     * Same as [getAlias] but searches for "my address" alias
     */
    fun getMyAddressName(): String? {
        findFirstAddressComponentOf(AddressLevel.MY_ADDRESS_ALIAS)?.let {
            return it.name
        }
        return null
    }

    /**
     * Adds "my address" alias
     */
    fun addMyAddressAlias(aliasName: String) {
        // Does nothing on a null list and keeps any earlier "my address" alias; getMyAddressName
        // returns the first, so call removeMyAddressAliasIfExists first to replace it.
        val aliasAddressComp =
            AddressComponent(aliasName, AddressLevel.MY_ADDRESS_ALIAS)
        components?.add(aliasAddressComp)
    }

    fun removeMyAddressAliasIfExists() {
        components?.removeAll {
            it.addressLevel == AddressLevel.MY_ADDRESS_ALIAS
        }
    }

    /**
     * Returns street & houseNumber if both exist, else alias if exists, or just displayName
     */
    val pinMapName: String get() {
        when {
            // Street plus house is checked before the alias, the reverse of displayName.
            house != null && getStreet() != null -> {
                val stringBuilder = StringBuilder()

                getStreet()?.let {
                    stringBuilder.append(it.name)
                }

                house?.let {
                    stringBuilder.append(", ${it.name}")
                }

                return stringBuilder.toString()
            }

            alias != null -> {
                val stringBuilder = StringBuilder()

                alias?.let {
                    stringBuilder.append(it.name)
                }

                return stringBuilder.toString()
            }

            else -> return displayName
        }
    }

    /**
     * COUNTRY is excluded, so an address with only a country has no city.
     */
    val city: AddressComponent? get() {
        return findFirstAddressComponentOf(
            AddressLevel.LEVEL_6,
            AddressLevel.LEVEL_5,
            AddressLevel.LEVEL_4,
            AddressLevel.LEVEL_3,
            AddressLevel.LEVEL_2,
            AddressLevel.LEVEL_1
        )
    }

    val house: AddressComponent? get() {
        return findFirstAddressComponentOf(AddressLevel.HOUSE_NUMBER)
    }

    fun getStreet(): AddressComponent? {
        return findFirstAddressComponentOf(AddressLevel.STREET)
    }
}
