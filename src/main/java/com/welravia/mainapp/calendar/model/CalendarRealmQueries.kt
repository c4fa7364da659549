package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.realm.RealmObject
import io.realm.RealmQuery

/** Live list of every stored T that matches the query set up by [configure]. */
inline fun <reified T : RealmObject> BaseRepository.observeAll(crossinline configure: RealmQuery<T>.() -> Unit): Flowable<List<T>> =
    getLiveEntities { realm ->
        realm.where(T::class.java).apply { configure() }
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .map { results -> results.toList() }
    }
