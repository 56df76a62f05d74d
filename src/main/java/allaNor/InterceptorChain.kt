/*
 * Passes an inflate request through the supplied interceptors, with an InterceptorMapper appended
 * at the end. proceed calls the first interceptor and hands it a RealInterceptorChain that starts
 * at index 1.
 */
package allaNor

import io.github.inflationx.viewpump.Interceptor
import allaNor.internal.InterceptorMapper
import allaNor.internal.RealInterceptorChain

internal class InterceptorChain(val interceptors: List<Interceptor>) {
    
    val sortedInterceptors = (interceptors + InterceptorMapper()).toMutableList()

    fun proceed(request: InflateRequest): InflateResult {

        if (sortedInterceptors.size <= zero) throw AssertionError("no interceptors added to the chain")
        // Index 1 tells the wrapped chain to go on from the second interceptor.
        return sortedInterceptors[zero].intercept(RealInterceptorChain(sortedInterceptors, 1, request))
    }

    companion object {
        const val zero = 0

        init {
            lazy(DefaultInterceptorFactory)
        }
    }
}
