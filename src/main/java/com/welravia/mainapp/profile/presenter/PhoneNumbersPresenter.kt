/*
 * Keeps an editable in-memory list of phone numbers and pushes every change to the view. On first
 * attach it zips the phone-type and country-code streams and publishes a default number, built
 * from the first entry of each, into a BehaviorSubject. addNumber uses the first subject value
 * that passes the validity check as the template for a new row. Edits look a row up by id, change
 * it in place and push the whole list back, while setNumbers replaces the list wholesale.
 */
package com.welravia.mainapp.profile.presenter

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.profile.view.PhoneNumbersView2
import com.welravia.mainapp.unitlookup.model.PhoneCountryCode
import com.welravia.mainapp.unitlookup.model.PhoneNumber
import com.welravia.mainapp.unitlookup.model.PhoneNumberType
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class PhoneNumbersPresenter : BasePresenter<PhoneNumbersView2>() {

    /**
     * Row order here matches the view's row order: addNumber appends at index size - 1 and
     * removeNumber removes the same index from both the list and the view.
     */
    private val numbers = mutableListOf<PhoneNumber>()

    /**
     * Seeded with a placeholder so addNumber has a value to filter before the lookups arrive; the
     * subject replays only its latest value to new subscribers.
     */
    private val defaultNumberSubject = BehaviorSubject.createDefault(PhoneNumber(localId = "invalid_id"))

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // zip pairs the Nth type list with the Nth code list, so a new default is published only
        // after both streams have emitted again; an empty list gives a null type or country code.
        val disposable = Flowable.zip(
            UnitLookupRepository.observePhoneNumberTypes(),
            UnitLookupRepository.observePhoneCountryCodes(),
            BiFunction<List<PhoneNumberType>, List<PhoneCountryCode>, Unit> { phoneNumberTypes, phoneCountryCodes ->
                val defaultNumberType = phoneNumberTypes.firstOrNull()
                val defaultCountryCode = phoneCountryCodes.firstOrNull()
                defaultNumberSubject.onNext(
                        PhoneNumber(
                                countryCode = defaultCountryCode?.countryCode,
                                type = defaultNumberType))
            })
            .subscribe()

        addDisposables(disposable)
    }

    fun addNumber() {
        // firstOrError takes one value and then completes, so each call adds exactly one row; if
        // no value has passed the check yet, it waits until one does.
        val disposable = defaultNumberSubject.filter { Identifiable.IdentifiableChecks.isValid(it) }
            .firstOrError()
            .map { phoneNumber ->
                PhoneNumber(
                        countryCode = phoneNumber.countryCode,
                        areaCode = "",
                        type = phoneNumber.type?.copy())
            }
            .subscribe({ phoneNumber: PhoneNumber ->
                           numbers.add(phoneNumber)
                           // The new row's index is computed after the append, so with two
                           // existing rows the view gets index 2.
                           viewState.addNumberView(numbers.size - 1, phoneNumber)
                           viewState.onNumbersUpdated(numbers)
                       },
                       {
                           // errors are ignored
                       })

        addDisposables(disposable)
    }

    fun updateAreaCode(id: String, areaCode: String) {
        // An unknown id matches nothing, so no view callback fires.
        numbers.find { it.id == id }?.apply {
            this.areaCode = areaCode
            viewState.onNumbersUpdated(numbers)
        }
    }

    fun onCountryCodeClick(id: String) {
        numbers.find { it.id == id }?.apply {
            viewState.onCountryCodeClick(this)
        }
    }

    fun updateExtension(id: String, extension: String) {
        numbers.find { it.id == id }?.apply {
            this.extension = extension
            viewState.onNumbersUpdated(numbers)
        }
    }

    fun updatePhoneNumber(id: String, phoneNumber: String) {
        numbers.find { it.id == id }?.apply {
            this.phoneNumber = phoneNumber
            viewState.onNumbersUpdated(numbers)
        }
    }

    fun onTypeClick(id: String) {
        numbers.find { it.id == id }?.apply {
            viewState.onTypeClick(this)
        }
    }

    fun removeNumber(id: String) {
        // indexOfFirst returns -1 when no row has the id, and in that case nothing changes.
        val index = numbers.indexOfFirst { it.id == id }

        if (index != -1) {
            numbers.removeAt(index)
            viewState.removeNumberView(index)
            viewState.onNumbersUpdated(numbers)
        }
    }

    /**
     * Copies the rows into the presenter's own list rather than keeping the caller's list, then
     * redraws every row through updateViews instead of per-row add calls.
     */
    fun setNumbers(numbers: List<PhoneNumber>) {
        this.numbers.clear()
        this.numbers.addAll(numbers)
        viewState.updateViews(this.numbers)
    }
}
