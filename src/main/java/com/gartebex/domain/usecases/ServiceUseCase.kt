package com.gartebex.domain.usecases

/**
 * Declares no members, so it only serves as a type to bind and inject.
 */
interface ServiceUseCase {}
