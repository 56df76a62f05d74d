/*
 * Lists the commands the presenter sends to the login screen. Under AddToEndSingleStrategy, Moxy
 * keeps only the latest call of each method and replays it when a view attaches again.
 */
package com.gartebex.ui.main.login

import com.gartebex.models.ui.Country
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginView : MvpView {
    fun showInvalidNumberMessage()
    fun verifyWithRecaptcha(siteKey: String)
    fun hideKeyboard()
    fun setCountry(country: Country)
    fun showCountryPicker(countryList: ArrayList<Country>)
}
