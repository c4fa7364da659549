/*
 * Exposes the Int codes for haptic kinds from AssortmentService and compares them.
 */
package haptics

class HapticUtils {

	companion object Constants {

		fun longPress() = AssortmentService.longPress()

		fun textHandleMove() = AssortmentService.textHandleMove()

		@JvmStatic
		fun identity(x: Int) = x

		@JvmStatic
		fun isEqual(x: Int, otherX: Int) = identity(x) == identity(otherX)
	}
}
