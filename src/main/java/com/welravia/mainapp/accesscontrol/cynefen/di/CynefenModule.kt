package com.welravia.mainapp.accesscontrol.cynefen.di

import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import org.koin.dsl.module

val cynefenModule = module {
    // Registered as single, so every injection shares one CynefenRepository.
    single { CynefenRepository() }
}
