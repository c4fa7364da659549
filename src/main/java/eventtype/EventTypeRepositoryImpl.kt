package eventtype

import api.EventTypeService
import com.sollarix.core.repository.eventtype.EventTypeRepository
import dao.EventTypeDao
import executor.ExecutorProvider

/** Event types of the smart-home cloud; the SDK exposes no call on it. */
class EventTypeRepositoryImpl(
    val eventTypeDao: EventTypeDao,
    val eventTypeService: EventTypeService,
    val executorProvider: ExecutorProvider
) : EventTypeRepository
