/*
 * Runs the waiver screen for three kinds of item: a repair request, a front-desk instruction or an
 * amenity. On first attach it fills in the title, instructions, text and input kind from the item.
 * For instructions it also follows a beta flag that submit later passes to the repository. The
 * user's answer arrives through setChecked or through typed text. submit saves the item according
 * to its kind, then reports its id. An item of any other type, or a null item, is ignored by both
 * methods.
 */
package com.welravia.mainapp.core.presenter

import android.os.Parcelable
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.src.R
import org.koin.core.KoinComponent
import contract.WaiverView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WaiverPresenter(private val item: Parcelable?,
                      private val isNew: Boolean,
                      private val frontDeskInstructionsRepository: FrontDeskInstructionsRepository,
                      private val betaRepository: BetaFlagsStore): BasePresenter<WaiverView>(), KoinComponent {

    /**
     * Stays false until the flag stream emits, so a submit before that, or after a stream error,
     * passes false.
     */
    private var betaEnabled = false
    /**
     * Resolved from Koin on first use, which happens only when an amenity is submitted.
     */
    private val amenityRepositoryLazy = lazy {
        getKoin().get<AmenityRepository>()
    }

    private fun getAmenityRepository(): AmenityRepository {
        return amenityRepositoryLazy.value
    }

    private fun applyWaiverType(waiverType: Int?) {
        // A null waiver type, or one matching neither id, changes no input on the view.
        when (waiverType) {
            BLWaiverType.BOOLEAN.id -> viewState.showBooleanInput()
            BLWaiverType.STRING.id -> viewState.showTextInput()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (item) {
            is RepairRequest -> {
                val type = item.category
                // A missing category gives empty strings in place of the title, instructions and
                // text.
                viewState.setTitle(type?.name ?: "")
                viewState.setInstructions(type?.instructions ?: "")
                viewState.setText(type?.text ?: "")
                applyWaiverType(type?.waiverType)
            }
            is FrontDeskInstruction2 -> {
                val type = item.type
                viewState.setTitle(type?.name ?: "")
                viewState.setInstructions(type?.comments ?: "")
                viewState.setText(type?.waiverText ?: "")
                applyWaiverType(type?.waiverType)
                // The flag is read on the io scheduler and delivered on the main thread, so
                // betaEnabled is written only there.
                val disposable = betaRepository.betaFlagC
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            betaEnabled = it
                        }) {
                            // errors are ignored
                        }
                addDisposables(disposable)
            }
            is Amenity -> {
                viewState.setTitle(item.name ?: "")
                viewState.setInstructions(item.waiverTitle ?: "")
                viewState.setText(item.waiverText ?: "")
                // Amenities always use the boolean input, whatever their data holds.
                applyWaiverType(BLWaiverType.BOOLEAN.id)
            }
        }
    }

    fun setChecked(b: Boolean) {
        viewState.setChecked(b)
    }

    fun updateFromText(text: String?) {
        val trim = text?.trim()
        // The comparison ignores case and is made after trimming; if the resource reads Yes, then
        // " yes " checks the box and any other text unchecks it.
        val isChecked = trim.equals(getStringResource(R.string.waiver_yes_text), true)
        viewState.setChecked(isChecked)
    }

    fun submit(fromQuickAdd: Boolean) {
        when (item) {
            is FrontDeskInstruction2 -> {
                if (fromQuickAdd) {
                    analytics.logAnalyticsEvent("Quick_Add_Instruction")
                }
                if (isNew) {
                    // For instructions, showSubmitted runs in the repository's callback, whereas
                    // repair requests report right after the call returns.
                    frontDeskInstructionsRepository.createFrontDeskInstruction(betaEnabled, item) {
                        viewState.showSubmitted(item.id)
                    }
                } else {
                    frontDeskInstructionsRepository.updateFrontDeskInstruction(betaEnabled, item) {
                        viewState.showSubmitted(item.id)
                    }
                }
            }
            is RepairRequest -> {
                if (fromQuickAdd) {
                    analytics.logAnalyticsEvent("Quick_Add_Repair_Request")
                }
                if (isNew) {
                    MaintenanceRequestRepository.addRequest(item)
                } else {
                    MaintenanceRequestRepository.updateRequest(item)
                }
                viewState.showSubmitted(item.id)
            }
            is Amenity -> {
                // Amenities only publish their id; isNew makes no difference on this path.
                getAmenityRepository().publishAmenityId(item.id)
                viewState.showSubmitted(item.id)
            }
        }
    }

}
