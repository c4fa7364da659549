/*
 * Registers the payment repositories in Koin. Each single is created once per container, both
 * share BLClient.apiService, and PaymentsRepository also gets a new BaseRepository.
 */
package com.welravia.mainapp.payments.di

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.payments.model.PaymentsRepository
import com.welravia.mainapp.payments.model.TransactionsRepository
import org.koin.dsl.module

val paymentsModule = module {

	single {
		PaymentsRepository(BLClient.apiService, BaseRepository())
	}

	single {
		TransactionsRepository(BLClient.apiService)
	}
}
