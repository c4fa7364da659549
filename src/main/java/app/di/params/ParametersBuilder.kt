/*
 * Top-level factories for ParametersHolder, exposed to Java as the class ParametersBuilder.
 */
@file:JvmName("ParametersBuilder")

package app.di.params

import org.koin.core.error.DefinitionParameterException

/**
 * New empty ParametersHolder
 */
fun empty(): ParametersHolder = ParametersHolder()

/**
 * Build with given arguments
 */
fun of(vararg parameters: Any) : ParametersHolder {
    // Six or more arguments throw; zero to five are passed on unchanged.
    if (parameters.size > 5) throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return ParametersHolder(*parameters)
}
