/*
 * Returns the first BonusType whose lpType equals the argument, and throws NoSuchElementException
 * when no BonusType matches.
 */
package app.constants2

object LpTypeResolver {
    fun findByLpType(lpType: String) = BonusType.values().first { type -> type.lpType == lpType }
}
