/*
 * Presents the home screen by merging the sync status and several repository streams into one
 * ModulesState per change. Each state drives the quick action button and the bottom navigation
 * menu, and it refills a cached module list that the open* methods read to pass a module's name to
 * the view. On first attach the presenter checks a forced-update condition, handles management
 * occupants, and then starts the module stream. All subscriptions are registered through
 * addDisposables, and the three expansion flags are kept only to be handed to openDashboard.
 */
package com.welravia.mainapp.home.presenter

import app.navigation.HomeView
import com.welravia.mainapp.accesscontrol.base.model.AccessControlRepository
import com.welravia.mainapp.accesscontrol.base.model.Provider
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.model.SyncManager
import com.welravia.mainapp.core.model.SyncStatus
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getIntArrayResource
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.bottomnavigationbar.BottomNavigationMenuItem
import com.welravia.mainapp.home.model.ApplicationVersionControlRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRepository
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomePresenter(
        private val accessControlRepository: AccessControlRepository,
        private val frontDeskInstructionTypesRepository: FrontDeskInstructionTypesRepository,
        private val applicationVersionControlRepository: ApplicationVersionControlRepository
) : BasePresenter<HomeView>() {

    /**
     * Replaced on every combined emission and read by the open* methods. Until the first emission
     * it is empty, so those methods pass a null name.
     */
    private val modules = ArrayList<Module>()

    /**
     * All three flags start as true, change only through their setters, and are read only by
     * showModules.
     */
    private var announcementsExpanded: Boolean = true
    private var modulesExpanded: Boolean = true
    private var eventsExpanded: Boolean = true

    private fun configureModules() {
        // combineLatest waits until all six sources have emitted once, then rebuilds the state
        // whenever any of them changes. buildingAccess needs non-empty top-level request
        // categories, plus either building permission or a non-subtenant occupant. With no
        // occupant, isSubTenant falls back to false, so the negation is true. accessProvider is
        // true only when the current provider id matches a Provider other than OPEN_PATH.
        val disposable = Flowable
                .combineLatest(
                        SyncManager.statusFlowable,
                        ModuleRepository.observeModules(),
                        frontDeskInstructionTypesRepository.observeFrontDeskInstructionTypes(),
                        BulletinBoardRepository.observeCategoryTypes(),
                        MaintenanceRequestRepository.observeRequestCategoriesTopLevel(),
                        accessControlRepository.observeAccessControlProvider(),
                        { syncStatus, modules, instructionTypes, bulletinBoardCategoryTypes, requestCategories, accessControlProvider ->
                            ModulesState(
                                    status = syncStatus,
                                    modules = modules,
                                    buildingAccess = requestCategories.isNotEmpty()
                                            && (BuildingRepository.building
                                            ?.isAllowedToSubmitMaintenanceRequests == true
                                            || !(UnitLookupRepository.getCurrentOccupant()?.isSubTenant
                                            ?: false)),
                                    instructionTypes = instructionTypes
                                            .any { it.isActive },
                                    bulletinCategories = bulletinBoardCategoryTypes
                                            .any { it.isActive },
                                    // every provider except OpenPath counts as a supported access control provider
                                    accessProvider = Provider.values()
                                            .mapNotNull { if (it.id != Provider.OPEN_PATH.id) it.id else null }
                                            .contains(accessControlProvider.currentProviderId)
                            )
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    modules.clear()
                    // Clearing before adding keeps the cache equal to the latest emission, with no
                    // modules left over from earlier states.
                    modules.addAll(state.modules)
                    // While never synced, the menu is reset only once the status is no longer
                    // IN_PROGRESS. The quick action button keeps the hidden state set in
                    // onFirstViewAttach.
                    if (SyncManager.isNeverSynced) {
                        if (state.status != SyncStatus.IN_PROGRESS) {
                            viewState.setupBottomNavigationMenu(null, false, false)
                        }
                    } else {
                        // Since && binds tighter than ||, this reads as: amenities OR (maintenance
                        // AND buildingAccess) OR (bulletin AND bulletinCategories) OR (front desk
                        // AND instructionTypes) OR accessProvider. For example, a maintenance
                        // module with empty request categories adds nothing, but a supported
                        // access provider alone shows the button.
                        viewState.showQuickActionButton(state.modules.any { it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id }
                                || state.modules.any { it.remoteId == Module.Type.MAINT_REQUEST.id }
                                && state.buildingAccess
                                || state.modules.any { it.remoteId == Module.Type.BULLETIN_BOARD.id }
                                && state.bulletinCategories
                                || state.modules.any { it.remoteId == Module.Type.FRONT_DESK.id }
                                && state.instructionTypes
                                || state.accessProvider
                        )

                        // Both flags depend only on whether a module with the matching remote id
                        // is present.
                        val showContactsModule = state.modules.any { it.remoteId == Module.Type.BUILDING_CONTACTS.id }
                        val showMyProfileModule = state.modules.any { it.remoteId == Module.Type.MY_PROFILE.id }
                        // the first configured module type that is available decides the second bottom navigation item
                        val bottomNavigationPositions =
                                getIntArrayResource(R.array.mobile_modules_for_second_position)
                                        .map {
                                            // Each id from the resource array is mapped on its
                                            // own, and an id whose module is absent maps to null.
                                            // Priority therefore follows the array order, not the
                                            // order of the when branches.
                                            val moduleType = Module.Type.fromId(it)
                                            when {
                                                // Local businesses, local offers and services all
                                                // resolve to the same LIFESTYLE item, each only when
                                                // its own module is present.
                                                moduleType == Module.Type.LOCAL_BUSINESSES
                                                        && state.modules.any { it.remoteId == Module.Type.LOCAL_BUSINESSES.id } ->
                                                    BottomNavigationMenuItem.LIFESTYLE

                                                moduleType == Module.Type.LOCAL_OFFERS
                                                        && state.modules.any { it.remoteId == Module.Type.LOCAL_OFFERS.id } ->
                                                    BottomNavigationMenuItem.LIFESTYLE

                                                moduleType == Module.Type.SERVICES
                                                        && state.modules.any { it.remoteId == Module.Type.SERVICES.id } ->
                                                    BottomNavigationMenuItem.LIFESTYLE

                                                // Unlike the quick action button, this branch
                                                // ignores buildingAccess. A maintenance module alone
                                                // is enough to claim the second position.
                                                moduleType == Module.Type.MAINT_REQUEST
                                                        && state.modules.any { it.remoteId == Module.Type.MAINT_REQUEST.id } ->
                                                    BottomNavigationMenuItem.REPAIR_REQUESTS

                                                moduleType == Module.Type.FRONT_DESK
                                                        && state.modules.any { it.remoteId == Module.Type.FRONT_DESK.id } ->
                                                    BottomNavigationMenuItem.INSTRUCTIONS

                                                (moduleType == Module.Type.AMENITY_RESERVATIONS
                                                        || moduleType == Module.Type.DEV_AMENITY_RESERVATIONS)
                                                        && state.modules.any { it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id } ->
                                                    BottomNavigationMenuItem.AMENITIES

                                                else -> null
                                            }
                                        }

                        // Example: for an array of [MAINT_REQUEST, FRONT_DESK] with only a front
                        // desk module present, the mapped list is [null, INSTRUCTIONS], so
                        // INSTRUCTIONS is chosen. If nothing matches, null is passed.
                        val bottomNavigationMenuItem = bottomNavigationPositions
                                .filterNotNull()
                                .firstOrNull()

                        viewState.setupBottomNavigationMenu(
                                bottomNavigationMenuItem,
                                showContactsModule,
                                showMyProfileModule
                        )
                    }
                }, { })
        // Registering the subscription ties its lifetime to the presenter's disposable handling in
        // BasePresenter.
        addDisposables(disposable)
    }

    /**
     * Takes only the first occupant whose occupancy is a management unit. If the flowable ends
     * without one, firstOrError fails and the empty error handler drops it. For non-management
     * occupants this method therefore shows nothing and does not start an update check.
     */
    private fun handleManagementLogin() {
        val disposable = UnitLookupRepository.getOccupantFlowable()
                .filter { it.occupancy?.isManagementUnit == true }
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ occupant ->
                    if (occupant.isRestricted) {
                        // Restricted management occupants get a message instead of an update
                        // check. Residents see the read-only text, and everyone else sees the
                        // staff text.
                        viewState.showStaffMessage(getStringResource(
                                if (occupant.isResident) {
                                    R.string.error_message_read_only_access
                                } else {
                                    R.string.error_message_staff_access
                                }))

                    } else {
                        // Only unrestricted management occupants reach the update check from this
                        // path.
                        checkIfUpdateIsAvailable()
                    }
                }, { })
        addDisposables(disposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Before any sync the button is hidden and the menu is reset at once, without waiting for
        // configureModules to emit.
        if (SyncManager.isNeverSynced) {
            viewState.showQuickActionButton(false)
            viewState.setupBottomNavigationMenu(null, false, false)
        }

        // Only models that pass the Identifiable validity check are used. minimumVersion must
        // parse as an Int above 673, so "700" opens the forced update while "673", null or
        // non-numeric text does nothing. This subscription has no error handler.
        val disposable = applicationVersionControlRepository.observeApplicationVersionControl()
                .filter { Identifiable.IdentifiableChecks.isValid(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { applicationVersionControlModel ->
                    applicationVersionControlModel.minimumVersion
                            ?.toIntOrNull()
                            ?.takeIf { it > 673 }
                            ?.apply {
                                viewState.openForcedUpdate()
                            }
                }

        addDisposables(disposable)
        // Both calls subscribe only after the version-control stream is set up, so all three run
        // side by side for the life of the presenter.
        handleManagementLogin()
        configureModules()
    }

    /**
     * The argument order is announcements, events, modules, which differs from the order in which
     * the fields are declared.
     */
    fun showModules() {
        viewState.openDashboard(
                announcementsExpanded,
                eventsExpanded,
                modulesExpanded
        )
    }

    fun hideSpinner() {
        viewState.setSpinnerVisible(false)
    }

    fun openMyProfile() {
        // The title comes from the cached module with the MY_PROFILE id. It is null if that module
        // is absent or no state has arrived yet.
        viewState.openProfileScreen(modules.firstOrNull { it.remoteId == Module.Type.MY_PROFILE.id }?.name, false)
    }

    fun openMaintenanceRequests() {
        viewState.openRepairRequests(modules.firstOrNull { it.remoteId == Module.Type.MAINT_REQUEST.id }?.name, false)
    }

    fun showSignIn() {
        viewState.showSignIn()
    }

    fun setAnnouncementsExpanded(expanded: Boolean) {
        announcementsExpanded = expanded
    }

    fun setEventsExpanded(expanded: Boolean) {
        eventsExpanded = expanded
    }

    fun setModulesExpanded(expanded: Boolean) {
        modulesExpanded = expanded
    }

    /**
     * Public, and also called after an unrestricted management login. The update is shown only
     * when versionCode is present and greater than 673. A missing version or description is
     * replaced by an empty string, and errors are ignored.
     */
    fun checkIfUpdateIsAvailable() {
        val disposable = BLClientOld.latestMobileVersion
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appVersionInfo ->
                    appVersionInfo.versionCode?.takeIf { 673 < it }?.let {
                        val version: String = appVersionInfo.version ?: ""
                        val message: String = appVersionInfo.updateDescription ?: ""
                        viewState.showUpdateAvailable(version, message)
                    }
                }, {})

        addDisposables(disposable)
    }

    fun hideInstructions() {
        viewState.setInstructionsVisible(false)
    }

    fun openBuildingContacts() {
        // As with the other lookups, only the first cached module with a matching remote id
        // supplies the name.
        viewState.openContactScreen(modules.firstOrNull { it.remoteId == Module.Type.BUILDING_CONTACTS.id }?.name, false)
    }

    fun openAmenityReservations() {
        viewState.showAmenityReservations(false)
    }

    fun openLifestyle() {
        viewState.openLifestyle(false)
    }

    fun openSettings() {
        viewState.openSettings()
    }

    fun openFrontDesk() {
        viewState.openFrontDeskInstructions(modules.firstOrNull { it.remoteId == Module.Type.FRONT_DESK.id }?.name, false)
    }

    /**
     * A new instance is built from all six sources on each combined emission. The default values
     * never take effect, because every field is always passed to the constructor.
     */
    private data class ModulesState(
            var status: SyncStatus = SyncStatus.UNKNOWN,
            var modules: List<Module> = listOf(),
            var buildingAccess: Boolean = false,
            var instructionTypes: Boolean = false,
            var bulletinCategories: Boolean = false,
            var accessProvider: Boolean = false
    )
}
