/*
 * Registers one shared AccessControlRepository, created on first request, then reused.
 */
package com.welravia.mainapp.accesscontrol.base.di

import com.welravia.mainapp.accesscontrol.base.model.AccessControlRepository
import org.koin.dsl.module

val accessControlModule = module {
    single {
        AccessControlRepository()
    }
}
