/*
 * Declares fare estimation access: a Single for option ids, and a Flowable.
 */
package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Flowable as c_2
import io.reactivex.rxjava3.core.Single as m_2

import java.util.ArrayList

interface EstimationsUseCase {
    fun getEstimations(options: ArrayList<Long>): m_2<*>
    fun observeEstimations(): c_2<*>
}
