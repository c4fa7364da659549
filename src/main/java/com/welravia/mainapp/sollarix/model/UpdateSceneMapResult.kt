/*
 * Folds the scene update pair into a SollarixResult. A false first value forces ERROR; otherwise
 * the rename resource's status is used. Data is true only when first is true and the rename is
 * SUCCESS, for example (true, LOADING) gives LOADING with false. Message and error code always
 * come from the rename resource.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

internal object UpdateSceneMapResult : (Pair<Boolean, Resource<Long>>) -> SollarixResult<Boolean> {

    override fun invoke(it: Pair<Boolean, Resource<Long>>): SollarixResult<Boolean> {
        return SollarixResult(
            if (it.first) SollarixStatus.fromStatus(it.second.status) else SollarixStatus.ERROR,
            it.first && it.second.status == Status.SUCCESS,
            it.second.message,
            it.second.errorCode
        )
    }
}
