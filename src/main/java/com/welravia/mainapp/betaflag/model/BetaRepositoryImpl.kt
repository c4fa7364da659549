/*
 * Serves beta flags from Realm and refreshes them from the web service. Each getter watches one
 * fixed id through isPropertyInBeta, so observers see updates when setBetaFlagIds rewrites the
 * table. getBetaFlagIds only fetches, and its result must be passed to setBetaFlagIds to change
 * stored values.
 */
package com.welravia.mainapp.betaflag.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm

class BetaRepositoryImpl(private val betaWebService: BetaFlagsApi,
                         private val baseRepositoryDelegate: BaseRepository) : BetaFlagsStore {
    override fun getBetaFlagA(): Flowable<Boolean> =
        isPropertyInBeta(82)

    override fun getBetaFlagB(): Flowable<Boolean> =
        isPropertyInBeta(109)

    override fun getBetaFlagC(): Flowable<Boolean> =
        isPropertyInBeta(88)

    override fun getBetaFlagE(): Flowable<Boolean> =
        isPropertyInBeta(104)

    override fun getBetaFlagF(): Flowable<Boolean> =
        isPropertyInBeta(83)

    override fun getBetaFlagH(): Flowable<Boolean> =
        isPropertyInBeta(110)

    /**
     * Emits false while no record has the id, skips results that are not yet loaded, and emits
     * again on each change to matching records.
     */
    private fun isPropertyInBeta(betaId: Int): Flowable<Boolean> =
            baseRepositoryDelegate.getLiveEntities {
                it.where(BetaFlag::class.java)
                        .equalTo("betaId", betaId)
                        .findAll()
                        .asFlowable()
                        .filter { it.isLoaded }
                        .map { it.firstOrNull()?.isInBeta ?: false }
            }

    override fun getBetaFlagIds(): Single<List<Int>> {
        return betaWebService.getPropertyBetaFlags()
                .compose(baseRepositoryDelegate.getODataTransformer(Int::class))
    }

    // Stores every known flag id, marked as flagged when it appears in the new list.
    override fun setBetaFlagIds(newBetaFlags: List<Int>) {
        // An id in newBetaFlags that is absent from BetaFlagDefaults.getFlagIds() is not stored.
        val fullBetaFlags = (BetaFlagDefaults.getFlagIds() as List<Int>).map { flagIds ->
            BetaFlag(flagIds, newBetaFlags.contains(flagIds))
        }
        // With defaults 82 and 83 and new list 83 and 999, this stores 82 unflagged and 83
        // flagged.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                saveBetaFlags(fullBetaFlags, it)
            }
        }
    }

    private fun saveBetaFlags(betaFlagList: List<BetaFlag>, realm: Realm) {
        // Clearing first stops ids dropped from the defaults from lingering, and both calls need
        // the open transaction.
        realm.delete(BetaFlag::class.java)
        realm.copyToRealm(betaFlagList)
    }
}
