package com.welravia.mainapp.betaflag.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm

class BetaRepositoryImpl(private val betaWebService: BetaFlagsApi,
                         private val baseRepositoryDelegate: BaseRepository) : BetaFlagsStore {
    /**
     * Each read builds a fresh Flowable; callers should subscribe once rather than re-read.
     */
    override val betaFlag82: Flowable<Boolean>
        get() = isPropertyInBeta(82)

    override val betaFlag109: Flowable<Boolean>
        get() = isPropertyInBeta(109)

    override val betaFlag88: Flowable<Boolean>
        get() = isPropertyInBeta(88)

    override val betaFlag104: Flowable<Boolean>
        get() = isPropertyInBeta(104)

    override val betaFlag83: Flowable<Boolean>
        get() = isPropertyInBeta(83)

    override val betaFlag110: Flowable<Boolean>
        get() = isPropertyInBeta(110)

    private fun isPropertyInBeta(betaId: Int): Flowable<Boolean> =
            baseRepositoryDelegate.observeLiveEntities {
                // A missing row yields false, so an unsaved id reads as not in beta.
                it.where(BetaFlag::class.java)
                        .equalTo("betaId", betaId)
                        .findAll()
                        .asFlowable()
                        .filter { it.isLoaded }
                        .map { it.firstOrNull()?.isInBeta ?: false }
            }

    override fun getBetaFlagIds(): Single<List<Int>> {
        return betaWebService.getPropertyBetaFlags()
                .compose(baseRepositoryDelegate.oDataTransformer(Int::class))
    }

    // Stores every known flag id, marked as flagged when it appears in the new list.
    override fun setBetaFlagIds(newBetaFlags: List<Int>) {
        // An id in newBetaFlags that is absent from MAIN_FLAG_IDS is not stored.
        val fullBetaFlags = BetaFlagDefaults.MAIN_FLAG_IDS.map { flagIds ->
            BetaFlag(flagIds, newBetaFlags.contains(flagIds))
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                saveBetaFlags(fullBetaFlags, it)
            }
        }
    }

    private fun saveBetaFlags(betaFlagList: List<BetaFlag>, realm: Realm) {
        // Clearing and inserting in one transaction lets observers see the whole replacement at
        // once, never an empty table.
        realm.delete(BetaFlag::class.java)
        realm.copyToRealm(betaFlagList)
    }
}
