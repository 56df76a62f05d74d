package com.gartebex.domain.usecases

import j8.c_2
import j8.m_2

import java.util.ArrayList

/**
 * Estimations are requested with a list of option strings; results can also be observed.
 */
interface EstimationsUseCase {
    fun getEstimations(options: ArrayList<String>): m_2<*>
    fun observeEstimations(): c_2<*>
}
