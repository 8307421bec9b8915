/*
 * Keeps thirteen mutable boolean flags, all false by default, and one method that sets a fixed
 * group of them to true.
 */
package unnamed

/**
 * As a data class with var properties, equals and hashCode follow the current flags, so they
 * change whenever a flag is mutated.
 */
data class ToggleState2(
    var isVisible: Boolean = false,
    var isLocked: Boolean = false,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false,
    var isEnabled: Boolean = false,
    var isHighlighted: Boolean = false,
    var isPinned: Boolean = false,
    var isHidden: Boolean = false,
    var isArchived: Boolean = false,
    var isMuted: Boolean = false,
    var isStarred: Boolean = false,
    var isDraft: Boolean = false,
    var isReadOnly: Boolean = false
) {
    // Turns on the visible, enabled, highlighted and pinned flags
    fun activate() {
        // The other nine flags keep their values, and a second call changes nothing further.
        isVisible = true
        isEnabled = true
        isHighlighted = true
        isPinned = true
    }
}
