package haptics

/** Performs the haptic feedback of the given AssortmentService type. */
interface HapticPerformer {
    fun perform(type: Int)
}
