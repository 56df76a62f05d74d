/*
 * Acts as a factory function, creating a new DefaultInflater on every call.
 */
package allaNor

import allaNor.internal.DefaultInflater

internal object DefaultInterceptorFactory : () -> DefaultInflater {

    override fun invoke(): DefaultInflater = DefaultInflater()
}
