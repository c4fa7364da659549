package com.welravia.mainapp.core.utils

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.realm.RealmModel
import io.realm.RealmQuery

/** Queues upload work under a unique name, after (APPEND) or instead of (REPLACE) what is queued there. */
fun WorkManager.enqueueSyncWork(name: String, policy: ExistingWorkPolicy, work: OneTimeWorkRequest) =
    enqueueUniqueWork(name, policy, work)

/** Wraps the conditions that block adds in one query group. */
fun <T : RealmModel> RealmQuery<T>.withQueryGroup(block: RealmQuery<T>.() -> Unit): RealmQuery<T> =
    beginGroup().apply(block).endGroup()
