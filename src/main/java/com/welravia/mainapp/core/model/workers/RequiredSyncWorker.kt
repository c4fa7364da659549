/*
 * Sealed RxWorker base that takes a context and worker parameters and declares no members of its
 * own.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters

sealed class RequiredSyncWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters)
