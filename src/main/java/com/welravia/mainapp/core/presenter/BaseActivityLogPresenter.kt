/*
 * Sets up an activity-log screen on first attach. It tells the view whether to show the add-log
 * control, based on showAllLogs. It then subscribes to the log stream supplied by the subclass and
 * sends each emitted list to the view on the main thread, sorted. The subscription is disposed
 * along with the presenter.
 */
package com.welravia.mainapp.core.presenter

import io.reactivex.Flowable
import app.requests.ui.LogsView
import app.view.spinner.ActivityLogItem
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseActivityLogPresenter(private val showAllLogs: Boolean): BasePresenter<LogsView>() {

    abstract fun getActivityLogs(): Flowable<List<ActivityLogItem>>

    abstract fun refresh()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAddLog(showAllLogs)
        val disposable = getActivityLogs().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Newest first; entries without a date are treated as now
            val sortedWith = it.sortedWith(kotlin.Comparator { o1, o2 ->
                val date1 = o2.createdDate ?: Date()
                val date2 = o1.createdDate ?: Date()
                // The dates are compared in reverse (o2 against o1), giving descending order;
                // dates 1 and 5 come out as 5, 1.
                date1.compareTo(date2)
            })
            viewState.showLogs(sortedWith)
        }
        addDisposables(disposable)
    }

}
