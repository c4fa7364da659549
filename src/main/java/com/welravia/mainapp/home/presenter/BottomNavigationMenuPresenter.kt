/*
 * Builds the rows of the bottom navigation menu from module, access-control and feature data, and
 * handles taps on those rows. onFirstViewAttach combines seven streams into a MenuState. Each
 * emission, once relevant modules or a supported provider are present, rebuilds the row list
 * through the create helpers, stores it in menuItems and pushes it to the view. Lock rows start
 * either a Cynefen unlock or the Salto flow: an activation check, then a secret and PIN lookup,
 * then an OTP build, then openLock. Each lock row's spinner is toggled by copying that row inside
 * menuItems and resending the whole list, so menuItems is the state that every update reads and
 * replaces.
 */
package com.welravia.mainapp.home.presenter

import app.navigation.BottomNavigationMenuView
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.accesscontrol.base.model.AccessControlProvider
import com.welravia.mainapp.accesscontrol.base.model.AccessControlRepository
import com.welravia.mainapp.accesscontrol.base.model.Provider
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock2
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import com.welravia.mainapp.accesscontrol.salto.model.LockedState
import com.welravia.mainapp.accesscontrol.salto.model.OtpWithLockedState
import com.welravia.mainapp.accesscontrol.salto.model.SaltoLock2
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.home.view.adapters.BottomNavigationMenuAccessPointListItem
import com.welravia.mainapp.home.view.adapters.BottomNavigationMenuListItem
import com.welravia.mainapp.home.view.adapters.DashboardListItem
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRepository
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.src.R
import hashing.HashUtils
import io.reactivex.Flowable
import io.reactivex.Single
import com.welravia.mainapp.core.model.Identifiable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The four repositories are injected through the constructor. Module, bulletin board, maintenance
 * request, unit lookup and building data are read from their singleton objects.
 */
class BottomNavigationMenuPresenter(
    private val accessControlRepository: AccessControlRepository,
    private val cynefenRepository: CynefenRepository,
    private val saltoRepository: SaltoRepository,
    private val frontDeskInstructionTypesRepository: FrontDeskInstructionTypesRepository
) : BasePresenter<BottomNavigationMenuView>() {

    /**
     * Holds the list last sent to the view. A rebuild replaces it completely, so any spinner shown
     * during an unlock is reset to hidden if a new emission arrives at that moment.
     */
    private var menuItems = listOf<DashboardListItem>()

    private fun createAccessPointsListItems(
        controlProvider: AccessControlProvider,
        cynefenAccessPoints: List<CynefenLock2>,
        saltoAccessPoints: List<SaltoLock2>
    ): List<BottomNavigationMenuAccessPointListItem>? {

        // Returns null, and so produces no lock rows, when there is no current provider id or when
        // the id resolves to no Provider.
        val provider = controlProvider.currentProviderId?.let { Provider.fromId(it) } ?: return null

        // Only SALTO and CYNEFEN produce lock rows. For example, a TLJ or OpenPath provider falls
        // into else, and the menu shows no lock rows for it.
        return when (provider) {
            Provider.SALTO -> {
                // Salto rows are keyed by remoteId and labelled with customerReference. Cynefen rows
                // below use name.
                saltoAccessPoints.map { saltoLock ->
                    BottomNavigationMenuAccessPointListItem(
                        accessPointId = saltoLock.remoteId,
                        accessPointName = saltoLock.customerReference,
                        isProgressVisible = false
                    ) { runIfOccupantAllowed { onSaltoLockClick(saltoLock) } }
                }
            }
            Provider.CYNEFEN -> {
                // Each favourite Cynefen lock becomes one row. The tap passes remoteId, and
                // onAccessPointClick ignores the tap when remoteId is null.
                cynefenAccessPoints.map { cynefenLock ->
                    BottomNavigationMenuAccessPointListItem(
                        accessPointId = cynefenLock.remoteId,
                        accessPointName = cynefenLock.name,
                        isProgressVisible = false
                    ) { runIfOccupantAllowed { onAccessPointClick(cynefenLock.remoteId) } }
                }
            }
            else -> null
        }
    }

    private fun createAmenityReservationsListItem(modules: List<Module>): BottomNavigationMenuListItem? {

        // Either the production or the dev amenity module shows this row. Unlike the other three
        // feature rows, it needs no feature flag.
        val hasAmenityModule = modules.any {
            it.remoteId == Module.Type.AMENITY_RESERVATIONS.id ||
                it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id
        }

        return if (hasAmenityModule) {
            BottomNavigationMenuListItem(
                iconId = R.drawable.ic_bottom_menu_amenity,
                itemName = getStringResource(R.string.reserve_an_amenity)
            ) { runIfOccupantAllowed(viewState::openReserveAnAmenityScreen) }
        } else null
    }

    private fun createBulletinBoardPostingsListItem(
        modules: List<Module>,
        isFeatureAvailable: Boolean
    ): BottomNavigationMenuListItem? {

        val hasBulletinBoardModule = modules.any {
            it.remoteId == Module.Type.BULLETIN_BOARD.id
        }

        // Both conditions must hold: the module is present and the combined state reports at least
        // one active category type.
        return if (hasBulletinBoardModule && isFeatureAvailable) {

            BottomNavigationMenuListItem(
                iconId = R.drawable.ic_bottom_menu_bulletin_board,
                itemName = getStringResource(R.string.add_a_bulletin_board_post)
            ) { runIfOccupantAllowed { viewState.openNewBulletinBoardItem(true) } }
        } else null
    }

    private fun createFrontDeskInstructionsListItem(
        modules: List<Module>,
        isFeatureAvailable: Boolean
    ): BottomNavigationMenuListItem? {

        val hasFrontDeskModule = modules.any {
            it.remoteId == Module.Type.FRONT_DESK.id
        }

        return if (hasFrontDeskModule && isFeatureAvailable) {

            BottomNavigationMenuListItem(
                iconId = R.drawable.ic_bottom_menu_instructions,
                itemName = getStringResource(R.string.submit_front_desk_instruction)
            ) { runIfOccupantAllowed { viewState.openNewFrontDeskInstruction(true) } }
        } else null
    }

    private fun createMaintenanceRequestsListItem(
        modules: List<Module>,
        isFeatureAvailable: Boolean
    ): BottomNavigationMenuListItem? {

        val hasMaintenanceRequestModule = modules.any {
            it.remoteId == Module.Type.MAINT_REQUEST.id
        }

        return if (hasMaintenanceRequestModule && isFeatureAvailable) {
            BottomNavigationMenuListItem(
                iconId = R.drawable.ic_bottom_menu_repair_request,
                itemName = getStringResource(R.string.submit_a_repair_request)
            ) { runIfOccupantAllowed { viewState.openNewRepairRequest(true) } }
        } else null
    }

    /**
     * Produces a one-time credential for Salto's openLock: the current UTC time to the second, the
     * secret and the PIN are concatenated and hashed with SHA-256. The result always carries the
     * unlocked state code.
     */
    private fun buildSaltoCredentials(secret: String, pin: Int): OtpWithLockedState {

        // The pattern yields 14 digits with no separators, so the hashed input begins with a
        // fixed-width timestamp.
        val now = DateTime
            .now()
            .withZone(DateTimeZone.UTC)
            .toString("yyyyMMddHHmmss")

        // String plus Int appends the PIN's decimal digits. For example, a time of "…120000", a
        // secret of "abc" and a PIN of 1234 hash the text "…120000abc1234".
        val otp = now + secret + pin

        return OtpWithLockedState(
            otp = HashUtils.sha256(otp), lockedState = LockedState.UNLOCKED.state
        )
    }

    private fun onAccessPointClick(accessPointId: String?) {

        // A null id makes the tap do nothing: no request is sent and no spinner is shown.
        accessPointId?.let {
            cynefenRepository
                .unlockAccessPoint(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the unlock is subscribed, so the row's spinner appears before the
                    // network call starts.
                    setAccessPointLoading(accessPointId = accessPointId, isLoading = true)
                }
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the spinner is
                    // hidden in every outcome.
                    setAccessPointLoading(accessPointId = accessPointId, isLoading = false)
                }
                .subscribe({ viewState.showMessage(getStringResource(R.string.open_door_success_message)) }, {

                    // Only a RetrofitException of kind NETWORK maps to the connectivity message.
                    // Every other kind, and every other exception type, maps to the generic error.
                    val message = if (it is RetrofitException) {
                        when (it.kind) {
                            RetrofitException.Kind.NETWORK -> {
                                getStringResource(R.string.no_connectivity_text)
                            }
                            else -> {
                                getStringResource(R.string.error_unknown)
                            }
                        }
                    } else {
                        getStringResource(R.string.error_unknown)
                    }

                    viewState.showError(message = message)
                })
                .let(::addDisposables)
        }
    }

    private fun onSaltoLockClick(lock: SaltoLock2) {
        // When siteId is null the click does nothing and no
        // spinner is shown.
        ModelRegistry.INSTANCE.getSaltoSiteIdStore().get()?.let { siteId ->
            saltoRepository.fetchUserActivatedIqsIds(siteId = siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setSaltoLockLoading(lockRemoteId = lock.remoteId, isLoading = true) }
                .subscribe({ activatedIqsIds ->
                    if (lock.iq?.remoteId in activatedIqsIds) {
                        // The spinner turned on in doOnSubscribe stays visible here.
                        // openSaltoLock's doFinally hides it. Because this chain has no doFinally,
                        // the other two branches hide it themselves.
                        openSaltoLock(lock)
                    } else {
                        setSaltoLockLoading(lockRemoteId = lock.remoteId, isLoading = false)
                        // For a lock whose IQ is not activated, the stored secrets and PINs are
                        // cleared first. The PIN screen is then opened with the lock's local id,
                        // not the remoteId that keys the rows.
                        saltoRepository.clearSecretAndPins()
                        viewState.openPinRequestScreen(lock.id)
                    }
                }, { error ->
                    setSaltoLockLoading(lockRemoteId = lock.remoteId, isLoading = false)
                    // Uses the same error mapping as the Cynefen unlock: only network failures get
                    // the connectivity message.
                    val message = if (error is RetrofitException) {
                        when (error.kind) {
                            RetrofitException.Kind.NETWORK -> {
                                getStringResource(R.string.no_connectivity_text)
                            }
                            else -> {
                                getStringResource(R.string.error_unknown)
                            }
                        }
                    } else {
                        getStringResource(R.string.error_unknown)
                    }
                    viewState.showError(message)
                })
                .let(::addDisposables)
        }
    }

    private fun openSaltoLock(lock: SaltoLock2) {

        // A lock without remoteId sends no request, since openLock and the spinner reset both need
        // that id.
        lock.remoteId?.let { lockRemoteId ->
            saltoRepository.observeSecretAndPin()
                .flatMap {
                    // Fetches the secret and PIN of the lock's IQ when the stored key can't be used
                    if (!Identifiable.IdentifiableChecks.isValid(it)) {
                        // When the lock has no IQ, an empty string is sent as the IQ id.
                        saltoRepository.fetchSaltoIqSecretAndPin(lock.iq?.remoteId.orEmpty())
                    } else {
                        // A stored value that passes the validity check is reused without a
                        // network call.
                        Single.just(it)
                    }
                }
                .flatMap {
                    // When siteId, secret or PIN is missing, the chain fails and the error branch
                    // shows the generic error message.
                    ModelRegistry.INSTANCE.getSaltoSiteIdStore().get()?.let { siteId ->
                        it.secret?.let { secret ->
                            it.pin?.let { pin ->
                                saltoRepository.openLock(
                                    siteId = siteId,
                                    lockId = lockRemoteId,
                                    otpWithLockedState = buildSaltoCredentials(
                                        secret = secret,
                                        pin = pin.toInt()
                                    )
                                )
                            }
                        }
                    } ?: Single.error(IllegalStateException("Site id, secret or PIN is missing."))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setSaltoLockLoading(lockRemoteId = lockRemoteId, isLoading = false) }
                .subscribe({
                    // The lock returned by openLock is written back to the repository before the
                    // success message is shown.
                    saltoRepository.updateLock(lock = it)
                    viewState.showMessage(getStringResource(R.string.open_door_success_message))
                }, {
                    // The IllegalStateException built above for a missing site id, secret or PIN
                    // is not a RetrofitException, so it reaches the generic error message.
                    val message = if (it is RetrofitException) {
                        when (it.kind) {
                            RetrofitException.Kind.NETWORK -> {
                                getStringResource(R.string.no_connectivity_text)
                            }
                            else -> {
                                getStringResource(R.string.error_unknown)
                            }
                        }
                    } else {
                        getStringResource(R.string.error_unknown)
                    }
                    viewState.showError(message = message)
                })
                .let(::addDisposables)
        }
    }

    /**
     * Copies only the access point row whose id matches and leaves every other row as it is. When
     * no row matches, the unchanged list is still resent to the view.
     */
    private fun setAccessPointLoading(accessPointId: String, isLoading: Boolean) {
        menuItems = menuItems.map { item ->
            if (item is BottomNavigationMenuAccessPointListItem && item.accessPointId == accessPointId) {
                item.copy(isProgressVisible = isLoading)
            } else {
                item
            }
        }

        viewState.setMenuItems(menuItems)
    }

    /**
     * Works like setAccessPointLoading but accepts a nullable id, because Salto remoteIds are
     * passed in directly.
     */
    private fun setSaltoLockLoading(lockRemoteId: String?, isLoading: Boolean) {
        menuItems = menuItems.map { item ->
            if (item is BottomNavigationMenuAccessPointListItem && item.accessPointId == lockRemoteId) {
                item.copy(isProgressVisible = isLoading)
            } else item
        }
        viewState.setMenuItems(menuItems)
    }

    private fun buildMenuItems(
        modules: List<Module>,
        isMaintenanceRequestsAvailable: Boolean,
        isBulletinBoardAvailable: Boolean,
        isFrontDeskAvailable: Boolean,
        controlProvider: AccessControlProvider,
        cynefenAccessPoints: List<CynefenLock2>,
        saltoAccessPoints: List<SaltoLock2>
    ) {

        // Fixes the row order: amenity, repair request, bulletin board, front desk instruction,
        // open door, then the favourite lock rows. Each helper that returns null simply leaves its
        // row out.
        val items = mutableListOf<DashboardListItem>()

        createAmenityReservationsListItem(modules)?.let { item -> items.add(item) }

        createMaintenanceRequestsListItem(
            modules = modules,
            isFeatureAvailable = isMaintenanceRequestsAvailable
        )?.let { item ->
            items.add(item)
        }

        createBulletinBoardPostingsListItem(
            modules = modules,
            isFeatureAvailable = isBulletinBoardAvailable
        )?.let { item -> items.add(item) }

        createFrontDeskInstructionsListItem(
            modules = modules,
            isFeatureAvailable = isFrontDeskAvailable
        )?.let { item ->
            items.add(item)
        }

        createAccessControlListItem(controlProvider)?.let { item -> items.add(item) }

        createAccessPointsListItems(
            controlProvider = controlProvider,
            cynefenAccessPoints = cynefenAccessPoints,
            saltoAccessPoints = saltoAccessPoints
        )?.let { listItems ->
            items.addAll(listItems)
        }

        // Assigning a fresh list drops any spinner flags set on the previous rows.
        menuItems = items
        viewState.setMenuItems(menuItems)
    }

    /**
     * Shared guard for every row action except the open-door row, whose handler navigates without
     * this check.
     */
    private fun runIfOccupantAllowed(action: () -> Unit) {

        val currentOccupant = UnitLookupRepository.getCurrentOccupant()

        // When there is no current occupant, the action is dropped silently and no message is
        // shown.
        currentOccupant?.let { occupant ->

            when {
                occupant.isReadOnly -> {
                    // A read-only resident gets the read-only message. A read-only occupant who is
                    // not a resident gets the staff access message instead.
                    val errorMessage = if (occupant.isResident) {
                        R.string.error_message_read_only_access
                    } else {
                        R.string.error_message_staff_access
                    }

                    viewState.showError(getStringResource(errorMessage))
                }
                else -> action.invoke()
            }
        }
    }

    private fun createAccessControlListItem(controlProvider: AccessControlProvider): BottomNavigationMenuListItem? {

        // The open-door row is added only for a provider the app supports, the same rule as Home's
        // door access (every provider but OpenPath). The provider is resolved when the row is tapped.
        val providerId = controlProvider.currentProviderId
            ?.takeIf { Provider.fromId(it) != null && it != Provider.OPEN_PATH.id } ?: return null

        // This row is not wrapped in runIfOccupantAllowed, so read-only occupants can still open
        // the lock screens.
        return BottomNavigationMenuListItem(
            iconId = R.drawable.ic_access_point_door,
            itemName = getStringResource(R.string.open_door)
        ) {
            // TLJ gets this open-door row but no lock rows, because createAccessPointsListItems
            // builds rows only for SALTO and CYNEFEN.
            when (Provider.fromId(providerId)) {
                Provider.SALTO -> viewState.openSaltoLocksScreen()
                Provider.CYNEFEN -> viewState.openCynefenLocksScreen()
                Provider.TLJ -> viewState.openTljDigitalKeyScreen()
                else -> {
                    // A provider that is neither SALTO, CYNEFEN nor TLJ throws from inside the click
                    // handler.
                    throw IllegalArgumentException("Unknown access control provider.")
                }
            }
        }
    }

    fun onMenuBackgroundClicked() = viewState.closeMenu()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // combineLatest emits nothing until all seven sources have emitted at least once. After
        // that, any source that emits triggers a rebuild. The provider comes from a one-shot call
        // converted to a Flowable, so every later emission reuses that first provider. Building
        // and occupant data are read each time the combiner runs; they are not observed.
        val disposable = Flowable.combineLatest(
            ModuleRepository.observeModules(),
            accessControlRepository.getAccessControlProviderOnce().toFlowable(),
            cynefenRepository.observeFavouriteCynefenLocks(),
            saltoRepository.observeFavouriteSaltoLocks(),
            frontDeskInstructionTypesRepository.observeFrontDeskInstructionTypes(),
            BulletinBoardRepository.observeBulletinBoardCategoryTypes(),
            MaintenanceRequestRepository.observeRequestCategoriesTopLevel()
        ) { modules, accessControlProvider, cynefenLocks, saltoLocks, instructionTypes, bulletinBoardCategoryTypes, requestCategories ->
            MenuState(
                modules = modules,
                accessControlProvider = accessControlProvider,
                favouriteCynefenLocks = cynefenLocks,
                favouriteSaltoLocks = saltoLocks,
                maintenanceEnabled = requestCategories.isNotEmpty() && (BuildingRepository.getBuilding()?.isAllowedToSubmitMaintenanceRequests == true || UnitLookupRepository.getCurrentOccupant()?.isSubTenant != true),
                frontDeskEnabled = instructionTypes.any { it.isActive },
                bulletinBoardEnabled = bulletinBoardCategoryTypes.any { it.isActive },
                accessControlSupported = Provider.values()
                .filter { it.id != Provider.OPEN_PATH.id }
                .map { it.id }
                .contains(accessControlProvider.currentProviderId)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->

                val hasModules = state.modules.any {
                    // The Salto module counts as a relevant module, but there is no Cynefen module
                    // check. A Cynefen setup therefore relies on accessControlSupported in the
                    // next step.
                    it.remoteId == Module.Type.AMENITY_RESERVATIONS.id ||
                        it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id ||
                        it.remoteId == Module.Type.MAINT_REQUEST.id ||
                        it.remoteId == Module.Type.BULLETIN_BOARD.id ||
                        it.remoteId == Module.Type.FRONT_DESK.id ||
                        it.remoteId == Module.Type.SALTO.id
                }

                // accessControlSupported is false when the provider id is null or is OpenPath's.
                // Example: if the modules hold none of the listed types and the provider is
                // OpenPath, no rebuild runs and the view keeps its previous rows.
                val hasFetchedModules = hasModules || state.accessControlSupported

                if (hasFetchedModules) {
                    // maintenanceEnabled needs at least one top-level category. It also needs
                    // either a building that allows submissions or an occupant that is not a
                    // sub-tenant. For example, a sub-tenant in a building without that permission
                    // gets no repair row. A null occupant counts as not a sub-tenant.
                    buildMenuItems(
                        modules = state.modules,
                        isMaintenanceRequestsAvailable = state.maintenanceEnabled,
                        isFrontDeskAvailable = state.frontDeskEnabled,
                        isBulletinBoardAvailable = state.bulletinBoardEnabled,
                        controlProvider = state.accessControlProvider,
                        cynefenAccessPoints = state.favouriteCynefenLocks,
                        saltoAccessPoints = state.favouriteSaltoLocks
                    )
                }
            }

        // The combined subscription is handed to addDisposables in the same way as the unlock
        // subscriptions.
        addDisposables(disposable)
    }

    /**
     * A plain holder for one combined snapshot. It exists only so that the combiner can pass its
     * derived flags to the subscriber.
     */
    private class MenuState(
        val modules: List<Module>,
        val accessControlProvider: AccessControlProvider,
        val favouriteCynefenLocks: List<CynefenLock2>,
        val favouriteSaltoLocks: List<SaltoLock2>,
        val maintenanceEnabled: Boolean,
        val frontDeskEnabled: Boolean,
        val bulletinBoardEnabled: Boolean,
        val accessControlSupported: Boolean
    )
}
