/*
 * Registers BulletinBoardRepository in a Koin module as a single instance for injection.
 */
package com.welravia.mainapp.bulletinboard.di

import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import org.koin.dsl.module

val bulletinBoardModule = module {

    single { BulletinBoardRepository }
}
