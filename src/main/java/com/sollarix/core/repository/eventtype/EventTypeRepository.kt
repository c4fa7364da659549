package com.sollarix.core.repository.eventtype

/** Event types (no member is called). */
interface EventTypeRepository
