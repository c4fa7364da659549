package retention

import api.RetentionService
import com.sollarix.core.repository.account.AccountRepository
import executor.ExecutorProvider

/** Holds what the data-retention cleanup needs; the SDK constructs it and calls nothing on it. */
class RetentionCleaner(
    val retentionEventDao: DataRetentionPeriodDao,
    val retentionPolicyDao: UnitDataRetentionDao,
    val retentionService: RetentionService,
    val accountRepository: AccountRepository,
    val executorProvider: ExecutorProvider
)
