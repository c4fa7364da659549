package app.modifier

/** An event that EventFilterNode offers to its predicates. */
interface ModifierEvent
