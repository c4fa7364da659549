/*
 * Hosts the home screen in a single activity. It swaps dashboard, module, profile and feature
 * fragments into its container, starts the feature activities, and serves as the view and
 * navigator for the home presenter and many feature screens. The bottom navigation view drives
 * most flows: onNavigationOpenClicked adds the menu fragment under a fixed tag, hideMenuFragment
 * animates and removes it before the chosen action runs, and item selections are forwarded to the
 * presenter. Dashboard modules are routed by type to the web view, to intents built from a custom
 * module's app path, or to the offer, provider and service activities. Shared state is small: a
 * pending phone number and a maps destination kept across permission requests 1 and 2, a shortcut
 * request-code extra read once in onStart, and activity results 1 and 2 that trigger confirmation
 * snackbars.
 */
package com.welravia.mainapp.home.view.viewcontrollers.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction

import app.navigation.BottomNavigationMenuPresenterView
import app.navigation.EventNavigator
import app.navigation.HomeView

import com.welravia.mainapp.accesscontrol.cynefen.view.viewcontrollers.activities.CynefenActivity
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.activities.TljActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityDetailsActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityReservationActivityLogActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityReservationEditActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityV2WebViewActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.ReservationV2WebViewActivity
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityListFragment
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityTabsFragment
import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.BulletinBoardPostingActivity
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.BulletinBoardPostingCommentsActivity
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingsFragment
import com.welravia.mainapp.calendar.view.CalendarBaseView
import com.welravia.mainapp.calendar.view.viewcontrollers.activities.CalendarEventDetailActivity
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventsFragment
import com.welravia.mainapp.contacts.view.viewcontrollers.activities.BuildingContactDetailsActivity
import com.welravia.mainapp.contacts.view.viewcontrollers.fragments.BuildingContactsFragment
import com.welravia.mainapp.core.model.SyncManager
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.changeFragmentWithTransaction
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.SdkVersions
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.makeCallIntent
import com.welravia.mainapp.core.utils.makeEmailIntent
import com.welravia.mainapp.core.utils.makeSmsIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.utils.showSuccessMessage
import com.welravia.mainapp.core.utils.showSuccessSnackbar
import com.welravia.mainapp.core.view.bottomnavigationbar.BottomNavigationMenuItem
import com.welravia.mainapp.core.view.bottomnavigationbar.NavigationViewOnClickListener
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.core.view.viewcontrollers.activities.ImageViewerActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.eventlog.view.viewcontrollers.fragments.EventLogsFragment
import com.welravia.mainapp.home.presenter.HomePresenter
import com.welravia.mainapp.home.view.viewcontrollers.fragments.BottomNavigationMenuFragment
import com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardFragment
import com.welravia.mainapp.home.view.viewcontrollers.fragments.UpdateAvailableDialogFragment
import com.welravia.mainapp.instructions.view.viewcontrollers.activities.FrontDeskInstructionActivity
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionsFragment
import com.welravia.mainapp.sollarix.view.FullNavigationView
import com.welravia.mainapp.sollarix.view.viewcontrollers.activities.SollarixGuestActivity
import com.welravia.mainapp.sollarix.view.viewcontrollers.activities.SollarixRoutineDetailsActivity
import com.welravia.mainapp.sollarix.view.viewcontrollers.activities.SollarixSceneDetailsActivity
import com.welravia.mainapp.sollarix.view.viewcontrollers.activities.SollarixThermostatActivity
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixLoginFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixTabsFragment
import com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.profile.view.AccountMenuView
import com.welravia.mainapp.profile.view.PasswordNavigationView
import com.welravia.mainapp.profile.view.PasswordSavedView
import com.welravia.mainapp.profile.view.ProfileNavigationView
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ChangePasswordFragment
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.NotificationPreferencesFragment
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileFragment
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileTabsFragment
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.SendUserFeedbackFragment
import com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestActivityLogActivity
import com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestFormActivity
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestsFragment
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.activities.OffersActivity
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.activities.ProvidersActivity
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.ServicesActivity
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragment
import com.welravia.src.R
import com.google.firebase.messaging.RemoteMessage

import frontdesk.FrontDeskInstructionsView

import app.requests.ui.RequestListBaseView


import app.bulletinboard.view.PostingAttachmentView

import lifestyle.LifestyleBasePresenter
import lifestyle.LifestyleFragment

import amenities.AmenityOpenView
import amenities.ReservationOpenView

import app.announcements.ui.AnnouncementDetailsFragment

import app.view.spinner.AttachmentItem

import views.ViewHelper

import kotlinx.android.synthetic.main.activity_home.*

import org.koin.android.ext.android.get

import java.util.Locale

/**
 * The main activity that hosts the dashboard and the screens opened from its
 * bottom navigation.
 */
class HomeActivity : BaseMvpActivity(), HomeView,
    EventNavigator,
    com.welravia.mainapp.contacts.view.BuildingContactsPresenterBase,
    FrontDeskInstructionsView,
    CalendarBaseView,
    RequestListBaseView,
    PostingAttachmentView,
    NavigationViewOnClickListener,
    BottomNavigationMenuPresenterView,
    LifestyleBasePresenter,
    AccountMenuView,
    ProfileNavigationView,
    PasswordNavigationView,
    PasswordSavedView,
    FullNavigationView,
    AmenityOpenView, ReservationOpenView {

  /**
   * Many callbacks, including menu selections, dashboard expansion toggles and the staff-message
   * dismiss callback, read this field. Because it is lateinit, Kotlin throws
   * UninitializedPropertyAccessException if any of them runs before it is assigned.
   */
  lateinit var presenter: HomePresenter

  /**
   * Builds a presenter from three dependencies resolved through Koin's get(). Each call infers its
   * type from the matching HomePresenter constructor parameter, so changing that constructor
   * changes what Koin must provide.
   */
  fun createPresenter(): HomePresenter {
    return HomePresenter(
        get(),
        get(),
        get()
    )
  }

  /**
   * Destination coordinates ("latitude,longitude") used for the maps route.
   */
  private var destinationAddress: String? = null

  /**
   * Phone number if it should be dialed after user grants phone call permission.
   */
  private var pendingPhoneNumber: String? = null

  /**
   * Tells BaseMvpActivity not to enable home-as-up navigation for this activity.
   */
  override fun isHomeAsUpEnabled() = false

  /**
   * Opens a Google Maps route from the last known location to the
   * assigned destination.
   */
  @SuppressLint("MissingPermission")
  private fun startMapsNavigation() {
    // The @SuppressLint above covers the location reads below. Every caller checks or obtains
    // location permission first: openMaps checks it before calling, and the grant branch for
    // request code 2 calls only after a grant.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // GPS is tried first, and the network provider's last fix is used only when GPS has none.
    // Neither call requests a fresh fix, so a device with no cached location gets no route.
    val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

    // Returns silently, without any message, when there is no cached fix or openMaps has not set a
    // destination.
    if (location == null || destinationAddress.isNullOrEmpty()) {
      return
    }
    val sourceLongitude = location.longitude
    val sourceLatitude = location.latitude
    // The source is written latitude first, matching the destination format that openMaps builds.
    // For example, a fix at 40.1, -3.5 and a destination of "51.5,-0.1" give saddr=40.1,-3.5 and
    // daddr=51.5,-0.1.
    val uri = "https://maps.google.com/maps?saddr=$sourceLatitude,$sourceLongitude&daddr=$destinationAddress"

    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(uri))

    intent.resolveActivity {
      startActivity(it)
    }
  }

  /**
   * Handle the custom module. Depending on the scheme of the app path the action will
   * open the web page in the application web view, send an SMS or e-mail, call the
   * phone number, or open the app path with any app that can view it.
   */
  private fun handleCustomModule(module: Module) {
    // A module with no app path does nothing at all: no analytics event is logged and no screen
    // opens.
    if (module.appPath.isNullOrEmpty()) return

    val appPath = Uri.parse(module.appPath)

    // A path without a scheme, such as a bare host name, is ignored, because the scheme alone
    // chooses the branch below.
    if (appPath.scheme.isNullOrEmpty()) return

    val scheme = appPath.scheme?.lowercase(Locale.getDefault())

    val bundle = bundleOf("Custom_Module_Name" to module.name)
    // startsWith matches both "http" and "https", so either scheme opens the in-app web view. That
    // view is keyed by the module's remote id, falling back to the CUSTOM type id when the remote
    // id is null, and not by the path itself.
    if (scheme != null && scheme.startsWith("http")) {
      analytics.logAnalyticsEvent("DynamicModule_InternalURL", bundle)
      changeFragment(WebViewFragment.newInstanceForModule(module.remoteId ?: Module.Type.CUSTOM.id), true, true)
    } else if (scheme == "sms") {
      analytics.logAnalyticsEvent("DynamicModule_SendSMS", bundle)
      appPath.authority?.ifNotBlank { authority ->
        makeSmsIntent(authority).resolveActivity { startActivity(it) }
      }
    } else if (scheme == "email") {
      analytics.logAnalyticsEvent("DynamicModule_SendEmail", bundle)
      appPath.authority?.ifNotBlank { authority ->
        makeEmailIntent(authority).resolveActivity { startActivity(it) }
      }
    } else if (scheme == "phone") {
      analytics.logAnalyticsEvent("DynamicModule_CallPhone", bundle)
      if (ContextCompat.checkSelfPermission(
              this,
              Manifest.permission.CALL_PHONE)
          != PackageManager.PERMISSION_GRANTED) {
        // The number is kept in a field because the permission result arrives later in
        // onRequestPermissionsResult. That method dials it under request code 1, which must stay
        // in step with the code requested below.
        pendingPhoneNumber = appPath.authority
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.CALL_PHONE),
            1)
      } else {
        appPath.authority?.ifNotBlank { authority ->
          makeCallIntent(authority).resolveActivity { startActivity(it) }
        }
      }
    } else {
      // Every other scheme is handed to the system as an ACTION_VIEW intent on the original,
      // non-lowercased path. It is logged under the same event name as the web branch.
      analytics.logAnalyticsEvent("DynamicModule_InternalURL", bundle)
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(module.appPath))
      intent.resolveActivity { startActivity(it) }
    }
  }

  /**
   * startMapsNavigation is reached only after a location permission check in openMaps or a
   * grant for request code 2.
   */
  @SuppressLint("MissingPermission")
  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode,
        permissions,
        grantResults)
    // Permission request codes are local to this activity: 1 is CALL_PHONE from handleCustomModule
    // and 2 is location from openMaps. They are separate from the activity-result codes 1 and
    // 2 used in onActivityResult.
    when (requestCode) {
      1 -> { // Code for phone dialing
        if (grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Dials the number that handleCustomModule stored before asking for CALL_PHONE. If the
          // grant is denied, nothing is dialed and the stored value stays in place until the next
          // phone module overwrites it.
          pendingPhoneNumber.ifNotBlank { number ->
            makeCallIntent(number).resolveActivity { startActivity(it) }
          }
        }
      }

      // Location for the route. A grant of either fine or coarse location is enough to
      // navigate.
      2 -> {
        // The request asks for both fine and coarse location, so grantResults has two entries. The
        // route starts when either one is granted; if both are denied, nothing happens.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
          startMapsNavigation()
        }
      }
    }
  }

  private fun handleMenuItemClick(itemClickAction: () -> Unit) {
    // Every bottom-menu selection runs its action only after the menu fragment has been dismissed,
    // so the new screen never opens underneath the closing menu.
    hideMenuFragment { itemClickAction() }
  }

  /**
   * If the menu is open, plays the menu fragment's dismiss animation, removes it
   * and then runs the action; otherwise runs the action right away.
   */
  override fun hideMenuFragment(afterFragmentClosedAction: () -> Unit) {
    // isMenuOpen comes from the navigation view. The fragment lookup below relies on the same
    // "menu_fragment_tag" that onNavigationOpenClicked uses when it adds the menu.
    if (bottomNavigationView.isMenuOpen) {
      val menuFragment = supportFragmentManager
          .findFragmentByTag("menu_fragment_tag") as? BottomNavigationMenuFragment

      // If the view reports the menu as open but no fragment carries the tag, the ?. call skips
      // this block and the action never runs.
      menuFragment?.startMenuFragmentDismissAnimation {
        supportFragmentManager.beginTransaction()
            .remove(menuFragment)
            .commit()

        // The action runs only after the removal is committed inside the animation callback.
        // Callers such as openNewRepairRequest therefore start their activity after the menu is
        // gone.
        afterFragmentClosedAction()
      }
    } else {
      // When the menu is closed, the action runs synchronously, with no animation or transaction.
      afterFragmentClosedAction()
    }
  }

  /**
   * Opens the selected menu item
   */
  override fun onNavigationItemSelected(item: BottomNavigationMenuItem) {
    // This when covers all eight menu items. Apart from HOME, which also logs its own event, each
    // branch only asks the presenter to open a screen; the presenter then calls back into this
    // activity's open* methods.
    when (item) {
      BottomNavigationMenuItem.HOME -> {
        handleMenuItemClick {
          analytics.logAnalyticsEvent("Home")
          // Choosing HOME makes the presenter show the modules.
          presenter.showModules()
        }
      }
      BottomNavigationMenuItem.REPAIR_REQUESTS -> {
        handleMenuItemClick {
          presenter.openMaintenanceRequests()
        }
      }
      BottomNavigationMenuItem.INSTRUCTIONS -> {
        handleMenuItemClick {
          presenter.openFrontDesk()
        }
      }
      BottomNavigationMenuItem.AMENITIES -> {
        handleMenuItemClick {
          presenter.openAmenityReservations()
        }
      }
      BottomNavigationMenuItem.CONTACTS -> {
        handleMenuItemClick {
          presenter.openBuildingContacts()
        }
      }
      BottomNavigationMenuItem.LIFESTYLE -> {
        handleMenuItemClick {
          presenter.openLifestyle()
        }
      }
      BottomNavigationMenuItem.PROFILE -> {
        handleMenuItemClick {
          presenter.openMyProfile()
        }
      }
      BottomNavigationMenuItem.SETTINGS -> {
        handleMenuItemClick {
          presenter.openSettings()
        }
      }
    }
  }


  /**
   * Custom modules are handled by their app path; any other module is logged
   * (for the known types) and opened in the web view.
   */
  override fun onModuleClicked(module: Module) {
    // fromId maps the module's remote id to a known type. Only CUSTOM modules take the app-path
    // route; every other type, including unrecognised ones, opens the web view.
    val type = Module.Type.fromId(module.remoteId)
    if (type == Module.Type.CUSTOM) {
      handleCustomModule(module)
    } else {
      // Picks an analytics name for the seven listed types. For example, LIBRARY logs "Library",
      // while any other non-custom type yields null, so no event is logged but the web view still
      // opens.
      when (type) {
        Module.Type.CAR_VALET -> "Car_Valet"
        Module.Type.MY_ACCOUNT -> "My_Account"
        Module.Type.LIBRARY -> "Library"
        Module.Type.PAYMENTS -> "Payments"
        Module.Type.REFER_A_FRIEND -> "Refer_A_Friend"
        Module.Type.COUNT_ME_IN -> "Count_Me_In"
        Module.Type.RESIDENT_ID -> "Resident_Id"
        else -> null
      }?.let { logName ->
        analytics.logAnalyticsEvent(logName)
      }

      // A null remote id falls back to the CUSTOM type id, so WebViewFragment always receives a
      // non-null id.
      changeFragment(WebViewFragment.newInstanceForModule(module.remoteId ?: Module.Type.CUSTOM.id), true, true)
    }
  }

  /**
   * Open the corresponding activity (for built in modules only).
   */
  override fun openWebOrCustomModule(module: Module) = onModuleClicked(module)

  override fun openLifestyleModule(module: Module) = onModuleSelected(module)

  override fun onModuleSelected(module: Module) {
    // Only local offers, local businesses and services map to an activity, and each receives the
    // module's name, presumably to use as its title. Any other type yields null.
    val intent = when (Module.Type.fromId(module.remoteId)) {
      Module.Type.LOCAL_OFFERS -> {
        analytics.logAnalyticsEvent("Local_Offers")
        OffersActivity.createIntent(this, module.name)
      }
      Module.Type.LOCAL_BUSINESSES -> {
        analytics.logAnalyticsEvent("Local_Businesses")
        ProvidersActivity.createIntent(this, module.name)
      }
      Module.Type.SERVICES -> {
        analytics.logAnalyticsEvent("Services")
        ServicesActivity.createIntent(this, module.name)
      }
      else -> null
    }

    // Modules of other types are ignored silently here: nothing is logged and no screen opens.
    if (intent != null) {
      startActivity(intent)
    }
  }

  private fun setupToolbar() {
    // The layout may have no toolbar view, in which case no support action bar is set and setTitle
    // falls back as shown below.
    if (toolbar != null) {
      setSupportActionBar(toolbar)
    }
  }

  override fun onUserFeedbackSent() {
    // Goes back first, which closes the menu if it is open and otherwise leaves the feedback
    // screen, and then shows the confirmation on the fragment container.
    onBackPressed()

    fragmentContainer.showSuccessSnackbar(getString(R.string.send_user_feedback_feedback_sent))

  }

  override fun openSendUserFeedbackScreen() {
    changeFragment(
        SendUserFeedbackFragment.newInstance(),
        true,
        true,
        SendUserFeedbackFragment.tagName())
  }

  override fun openNotificationPreferencesScreen() {
    changeFragment(
        NotificationPreferencesFragment.newInstance(),
        true,
        true,
        NotificationPreferencesFragment.tag)
  }

  override fun openDeliveries(moduleName: String?) {
    analytics.logAnalyticsEvent("Deliveries")

    changeFragment(
        EventLogsFragment.newInstance(moduleName),
        true,
        true)
  }

  override fun openFrontDeskInstructions(moduleName: String?, fadeIn: Boolean) {
    analytics.logAnalyticsEvent("Front_Desk_Instructions")
    changeFragment(
        FrontDeskInstructionsFragment.newInstance(moduleName),
        fadeIn,
        fadeIn,
        LifestyleFragment.tagName)
  }

  override fun openFrontDeskInstructions(moduleName: String?) {
    analytics.logAnalyticsEvent("Front_Desk_Instructions")
    changeFragment(FrontDeskInstructionsFragment.newInstance(moduleName), true, true)
  }

  override fun navigateToContacts() {
    bottomNavigationView
        .selectMenuItem(BottomNavigationMenuItem.CONTACTS)
  }

  override fun openSollarixModule() {
    analytics.logAnalyticsEvent("Sollarix")
    changeFragment(
        SollarixTabsFragment.newInstance(),
        true,
        true,
        SollarixTabsFragment.getTag())
  }

  override fun refreshScreen() {
    changeFragmentWithTransaction(
        SollarixLoginFragment.newInstance(),
        true,
        SollarixLoginFragment.tag) {
      setCustomAnimations(R.anim.fragment_enter_bottom,
          0,
          0,
          R.anim.fragment_pop_exit_bottom)
    }
  }

  override fun openSettings() {
    changeFragment(
        ProfileFragment.newInstance(true),
        false,
        false)
  }

  override fun openProfileScreen(moduleName: String?, fadeIn: Boolean) {
    analytics.logAnalyticsEvent("My_Profile")
    changeFragment(ProfileTabsFragment.newInstance(moduleName),
        fadeIn, fadeIn)
  }


  /**
   * Shows a message from the staff; checks for an app update once it is dismissed.
   */
  override fun showStaffMessage(message: String) {
    // presenter::checkIfUpdateIsAvailable is a bound reference, so the presenter is read when the
    // dialog is built. The update check therefore runs only after the staff message is dismissed,
    // never at the same time.
    MessageDialogFragment.newInstance(message)
        .apply { setDismissCallback(presenter::checkIfUpdateIsAvailable) }
        .show(supportFragmentManager, MessageDialogFragment.tag())
  }

  override fun openBulletinBoard(moduleName: String?) {
    analytics.logAnalyticsEvent("Bulletin_Board")

    changeFragment(
        BulletinBoardPostingsFragment.newInstance(moduleName),
        true,
        true)
  }

  override fun openAnnouncementDetails(announcementId: String) {
    changeFragment(AnnouncementDetailsFragment.newInstance(announcementId), true, true)
  }

  override fun openRepairRequests(moduleName: String?) {
    analytics.logAnalyticsEvent("Repair_Requests")

    changeFragment(RepairRequestsFragment.newInstance(moduleName), true, true)
  }

  override fun openRepairRequests(moduleName: String?, fadeIn: Boolean) {
    analytics.logAnalyticsEvent("Repair_Requests")
    changeFragment(RepairRequestsFragment.newInstance(moduleName), fadeIn, fadeIn, LifestyleFragment.tagName)
  }

  override fun closeMenu() {
    bottomNavigationView.closeMenu()
  }

  override fun showQuickActionButton(visible: Boolean) {
    if (visible) {
      bottomNavigationView.attachFab()
    } else {
      // The FAB is removed only after the menu has finished closing.
      if (bottomNavigationView.isMenuOpen) {
        // Passing false to closeMenu, then removing the FAB in its completion callback, keeps the
        // FAB in place until the menu has finished closing.
        bottomNavigationView.closeMenu(false) {
          bottomNavigationView.removeFab()
        }
      } else {
        bottomNavigationView.removeFab()
      }
    }
  }

  override fun setupBottomNavigationMenu(
      item: BottomNavigationMenuItem?,
      contactsVisible: Boolean,
      profileVisible: Boolean
  ) {
    // HOME is always the first left item. For example, item REPAIR_REQUESTS with contactsVisible
    // true and profileVisible false gives left [HOME, REPAIR_REQUESTS] and right [CONTACTS,
    // SETTINGS].
    val leftItems = ArrayList<BottomNavigationMenuItem>()
    val rightItems = ArrayList<BottomNavigationMenuItem>()
    leftItems.add(BottomNavigationMenuItem.HOME)
    if (item != null) {
      leftItems.add(item)
    }
    if (contactsVisible) {
      rightItems.add(BottomNavigationMenuItem.CONTACTS)
    }
    // Exactly one of PROFILE or SETTINGS always sits last on the right, so the right side holds
    // one or two items.
    rightItems.add(if (profileVisible) BottomNavigationMenuItem.PROFILE else BottomNavigationMenuItem.SETTINGS)
    bottomNavigationView.setMenuItems(leftItems, rightItems)
  }

  override fun openCalendarEventDetails(eventId: String?, occurrenceId: String?) {
    analytics.logAnalyticsEvent("Calendar_Entry")

    startActivity(CalendarEventDetailActivity.createIntent(this, eventId, occurrenceId))
  }

  override fun openCalendarEvents() {
    analytics.logAnalyticsEvent("Events_Calendar")

    changeFragment(CalendarEventsFragment.newInstance(), true, true)
  }

  override fun openRequestDetails(requestId: String?) {
    analytics.logAnalyticsEvent("Individual_Repair_Request")

    // Request code 1 ties this form to the request confirmation in onActivityResult. The form
    // opened from openNewRepairRequest and from shortcut 12 is started without a request code, so
    // onActivityResult shows no confirmation for it.
    startActivityForResult(RepairRequestFormActivity.createIntent(this, requestId), 1)
  }

  override fun openNewRepairRequest(isQuickAdd: Boolean) {
    // This runs in three stages: the navigation view closes its menu, then the menu fragment is
    // dismissed, and only then is the analytics event logged and the form started.
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        analytics.logAnalyticsEvent("New_Repair_Request_Button")

        startActivity(RepairRequestFormActivity.createIntent(this, null, isQuickAdd))
      }
    }
  }

  override fun onModulesExpanded(expanded: Boolean) {
    presenter.setModulesExpanded(expanded)
  }

  override fun onAnnouncementsExpanded(expanded: Boolean) {
    presenter.setAnnouncementsExpanded(expanded)
  }

  override fun onUpcomingEventsExpanded(expanded: Boolean) {
    presenter.setEventsExpanded(expanded)
  }

  override fun openForcedUpdate() {
    startActivity(ForcedUpdateActivity.createIntent(this))
  }

  override fun openPostingDetails(postingId: String?) {
    // Request code 2 is shared by every bulletin board posting launch, both this one, new postings
    // and shortcut 13, so all of them get the posting confirmation in onActivityResult.
    startActivityForResult(
        BulletinBoardPostingActivity.createIntent(
            this,
            postingId
        ), 2
    )
  }

  override fun showUpdateAvailable(availableAppVersion: String, updateDescription: String) {
    // The dialog text is a formatted string that receives the version first and the description
    // second, in that order.
    UpdateAvailableDialogFragment.newInstance(
        getString(R.string.update_available, availableAppVersion, updateDescription)
    ).show(supportFragmentManager, "")
  }

  override fun openNewFrontDeskInstruction(isQuickAdd: Boolean) {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        analytics.logAnalyticsEvent("add_new_instruction_button")

        startActivity(FrontDeskInstructionActivity.newIntent(this, null, isQuickAdd))
      }
    }
  }

  override fun openPinRequestScreen(lockId: String) {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        startActivity(SaltoActivity.createIntent(this, lockId))
      }
    }
  }

  override fun openTljDigitalKeyScreen() {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        startActivity(TljActivity.newIntent(this))
      }
    }
  }

  override fun openFrontDeskInstructionDetails(id: String) {
    analytics.logAnalyticsEvent("individual_instruction")
    startActivity(FrontDeskInstructionActivity.newIntent(this, id))
  }

  override fun showAttachments(viewPosition: ViewHelper, photos: List<AttachmentItem>) {
    ImageViewerActivity.start(this, viewPosition, photos.toMutableList())
  }

  override fun openPostingComments(postingId: String) {
    startActivity(BulletinBoardPostingCommentsActivity.createIntent(this, postingId))
  }

  override fun openCreateNewPosting() {
    startActivityForResult(
        BulletinBoardPostingActivity.createIntent(
            this,
            null
        ), 2
    )
  }

  override fun openAttachments(viewPosition: ViewHelper, items: List<AttachmentItem>) {
    ImageViewerActivity.start(this, viewPosition, items.toMutableList())
  }

  override fun openInstructionPhoto(viewPosition: ViewHelper, items: List<AttachmentItem>) {
    ImageViewerActivity.start(this, viewPosition, items.toMutableList())
  }

  override fun showAmenityReservations(fadeIn: Boolean) {
    analytics.logAnalyticsEvent("Amenity_Reservations")

    // Passes the name of the module whose id is AMENITY_RESERVATIONS or DEV_AMENITY_RESERVATIONS.
    // The name is null when there is no building, module list or matching module.
    changeFragment(
        AmenityTabsFragment.newInstance(BuildingRepository.building?.mobileModules?.firstOrNull { it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id }?.name),
        fadeIn,
        fadeIn,
        AmenityListFragment.getTag()
    )
  }

  override fun openReserveAnAmenityScreen() {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        // The amenity tabs are opened only when no fragment with their tag exists yet, so repeated
        // quick-add taps do not stack duplicate screens.
        if (supportFragmentManager.findFragmentByTag(AmenityTabsFragment.getTag()) == null) {

          analytics.logAnalyticsEvent("Quick_Add_Reservation_Click_Only")
          changeFragment(
              AmenityTabsFragment.newInstance(BuildingRepository.building?.mobileModules?.firstOrNull {
                it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id
              }?.name),
              true,
              tag = AmenityTabsFragment.getTag()
          )
        }
      }
    }
  }

  override fun openAmenitiesModule(moduleName: String?) {
    analytics.logAnalyticsEvent("Amenity_Reservations")
    changeFragment(
        AmenityTabsFragment.newInstance(moduleName),
        true,
        true
    )
  }

  override fun openBuildingsList() {
    startActivity(BuildingSelectionActivity.createIntent(this))
  }

  override fun openAmenity(amenityId: String) {
    startActivity(AmenityDetailsActivity.createIntent(
        this,
        BuildingRepository.building?.mobileModules?.firstOrNull { it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id }?.name,
        amenityId))
  }

  override fun openAmenityV2(amenityRemoteId: String) {
    startActivity(AmenityV2WebViewActivity.createIntent(this, amenityRemoteId))
  }

  override fun openReservationV2(reservationRemoteId: String) {
    startActivity(ReservationV2WebViewActivity.createIntent(this, reservationRemoteId))
  }

  override fun openNewBulletinBoardItem(isQuickAdd: Boolean) {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        startActivityForResult(BulletinBoardPostingActivity.createIntent(this, null, isQuickAdd), 2)
      }
    }
  }

  override fun openChangePasswordScreen() {
    changeFragment(
        ChangePasswordFragment.create(),
        true,
        true,
        ChangePasswordFragment.logTag
    )
  }

  override fun openContactScreen(moduleName: String?, fadeIn: Boolean) {
    analytics.logAnalyticsEvent("Building_Contacts")
    changeFragment(BuildingContactsFragment.newInstance(moduleName), fadeIn, fadeIn)
  }

  override fun onContactIdSelected(contactId: String) {
    startActivity(BuildingContactDetailsActivity.createIntent(this, contactId))
  }

  override fun openSaltoLocksScreen() {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        startActivity(SaltoActivity.createIntent(this))
      }
    }
  }

  override fun openCynefenLocksScreen() {
    bottomNavigationView.closeMenu {
      hideMenuFragment {
        startActivity(CynefenActivity.createIntent(this))
      }
    }
  }

  override fun onNavigationCloseClicked() {
    hideMenuFragment {}
  }

  override fun onNavigationOpenClicked() {
    if (!bottomNavigationView.isMenuOpen) {
      // Adds the menu on top of the current content under the tag that hideMenuFragment looks up.
      // commitAllowingStateLoss lets this commit go through even after the activity's state has
      // been saved, accepting that the addition may be lost on restore. Nothing is added while the
      // view already reports the menu as open.
      supportFragmentManager.beginTransaction()
          .add(R.id.fragment, BottomNavigationMenuFragment.newInstance(), "menu_fragment_tag")
          .commitAllowingStateLoss()
    }
  }

  override fun openNewGuestScreen() {
    startActivity(SollarixGuestActivity.createIntent(this))
  }

  override fun openReshareGuestAccessScreen(guestId: Long) {
    startActivity(SollarixGuestActivity.createIntent(this, guestId))
  }

  override fun openReservationActivityLog(reservationId: String) {
    startActivity(AmenityReservationActivityLogActivity.createIntent(this, reservationId))
  }

  override fun openReservation(amenityId: String, reservationId: String) {
    startActivity(AmenityReservationEditActivity.createIntent(this,
        BuildingRepository.building?.mobileModules?.firstOrNull {
          it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id
        }?.name, amenityId, reservationId))
  }

  override fun openRequestActivityLog(requestId: String) {
    startActivity(RepairRequestActivityLogActivity.createIntent(this, requestId))
  }

  override fun openNewRoutine() {
    startActivity(SollarixRoutineDetailsActivity.createIntent(this))
  }

  override fun openRoutineDetails(routineId: Long) {
    startActivity(SollarixRoutineDetailsActivity.createIntent(this, routineId))
  }

  override fun openThermostat(thermostatId: Long) {
    startActivity(SollarixThermostatActivity.createIntent(this, thermostatId))
  }

  override fun openNewSceneScreen() {
    startActivity(SollarixSceneDetailsActivity.createIntent(this))
  }

  override fun openSceneDetailsScreen(sceneId: Long) {
    startActivity(SollarixSceneDetailsActivity.createIntent(this, sceneId))
  }

  override fun openLifestyle(fadeIn: Boolean) {
    analytics.logAnalyticsEvent("Lifestyle")
    changeFragment(LifestyleFragment.newInstance(), fadeIn, fadeIn, LifestyleFragment.tagName)
  }

  override fun onPasswordSaved() {
    onBackPressed()

    fragmentContainer.showSuccessSnackbar(getString(R.string.login_and_password_change_password_success))
  }

  /**
   * Sets the title on the layout's title view when there is one.
   */
  override fun setTitle(titleId: Int) {
    if (findViewById<TextView>(R.id.activityTitle) != null) {
      findViewById<TextView>(R.id.activityTitle).text = getString(titleId)
    } else {
      super.setTitle(titleId)
    }
  }

  /**
   * Sets the title on the layout's title view when there is one.
   */
  override fun setTitle(text: CharSequence?) {
    if (findViewById<TextView>(R.id.activityTitle) != null) {
      findViewById<TextView>(R.id.activityTitle).text = text
    } else {
      super.setTitle(text)
    }
  }

  override fun openMaps(building: Building) {
    analytics.logAnalyticsEvent("Get_Me_Home")
    // The destination is kept in a field because, when permission must be requested, the route
    // starts later from onRequestPermissionsResult rather than here.
    destinationAddress = building.run { "$latitude,$longitude" }

    // Permission is requested only when both fine and coarse location are missing. For example, if
    // coarse is granted and fine is denied, navigation starts at once using the last known
    // location.
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
          ),
          2)
    } else {
      startMapsNavigation()
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Replaces the stored intent so that a later onStart reads the new shortcut extra rather than
    // the one from the original launch.
    setIntent(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_home)

    // A RemoteMessage extra marks a launch from a push notification and decides which sync path
    // runs below.
    val remoteMessage = intent.extras?.getParcelable<RemoteMessage>("push_notification_remote_message_extra")

    setupToolbar()
    // The dashboard is added only on a fresh start, with all three sections expanded. On
    // recreation, the fragment manager restores the fragments that were shown before, so adding
    // the dashboard again would stack a duplicate.
    if (savedInstanceState == null) {
      openDashboard(true, true, true)
    }

    // Schedule or start manual sync if necessary
    if (remoteMessage != null) {
      // A push launch forces an immediate sync. Otherwise a sync is only scheduled, and only when
      // SyncManager reports its status as unknown; if neither holds, no sync is started here.
      SyncManager.syncNow()
    } else if (SyncManager.isStatusUnknown) {
      SyncManager.scheduleSync()
    }

    // Set last, after the layout is inflated, so menu clicks reach onNavigationItemSelected.
    bottomNavigationView.setOnNavigationViewClickListener(this)
  }

  override fun openDashboard(
      announcementsExpanded: Boolean,
      eventsExpanded: Boolean,
      modulesExpanded: Boolean
  ) {
    // Called from onCreate and through the HomeView interface. The three flags are passed straight
    // to DashboardFragment in the same order as the parameters.
    changeFragment(DashboardFragment.newInstance(announcementsExpanded, eventsExpanded, modulesExpanded))
  }

  override fun onStart() {
    super.onStart()

    // ShortcutManager exists from API 25, so launcher shortcut handling is skipped entirely on
    // older devices and the extra is left on the intent.
    if (SdkVersions.isAtLeastApi25()) {

      // If the service is unavailable, the method returns before removing the extra, so the
      // shortcut code stays on the intent.
      val shortcutManager = getSystemService(ShortcutManager::class.java) ?: return

      // The codes 10 to 13 come from newIntent's extra and are separate from the permission and
      // activity-result codes 1 and 2. The default of -1, or any unknown value, matches no branch.
      when (intent.getIntExtra("request_code_extra", -1)) {
        10 -> {
          changeFragment(AmenityTabsFragment.newInstance(BuildingRepository.building?.mobileModules?.firstOrNull {
            it.remoteId == Module.Type.AMENITY_RESERVATIONS.id || it.remoteId == Module.Type.DEV_AMENITY_RESERVATIONS.id
          }?.name)
              ,
              true)
          // Each branch reports its own shortcut id after acting, so the launcher can rank the
          // shortcuts by use.
          shortcutManager.reportShortcutUsed("reserve_an_amenity_id")
        }
        11 -> {
          startActivity(FrontDeskInstructionActivity.newIntent(applicationContext, null, true))
          shortcutManager.reportShortcutUsed("submit_a_front_desk_instruction_id")
        }
        12 -> {
          startActivity(RepairRequestFormActivity.createIntent(applicationContext, null, true))
          shortcutManager.reportShortcutUsed("submit_a_repair_request_id")
        }
        13 -> {
          startActivityForResult(
              BulletinBoardPostingActivity.createIntent(
                  applicationContext,
                  null,
                  true
              ),
              2
          )
          shortcutManager.reportShortcutUsed("add_bulletin_board_posting_id")
        }
      }
      // Removing the extra means the shortcut action runs once. Without it, every later onStart,
      // for example after returning from the opened activity, would repeat the action.
      intent.removeExtra("request_code_extra")
    }
  }

  override fun onBackPressed() {
    // Back closes an open menu first; a second back press then pops the fragment or finishes the
    // activity as usual.
    if (bottomNavigationView.isMenuOpen) {
      bottomNavigationView.closeMenu()
    } else {
      super.onBackPressed()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results show nothing.
    if (resultCode == Activity.RESULT_OK) {
      // Maps the request code to a confirmation text. For example, code 2 with RESULT_OK shows the
      // posting confirmation, while an unlisted code yields 0.
      val messageResId = when (requestCode) {
        1 -> R.string.confirmation_message_request
        2 -> R.string.confirmation_message_posting
        else -> 0
      }

      // Zero acts as "no message", so unlisted request codes that finish with RESULT_OK show
      // nothing.
      if (messageResId != 0) {
        fragmentContainer.showSuccessMessage(messageResId)
      }
    }
  }

  companion object IntentFactory {

    /**
     * Creates a [HomeActivity] [Intent], optionally carrying a request code.
     */
    fun newIntent(context: Context, requestCode: Int? = null): Intent {
      // The returned intent targets this activity, and onStart handles any code it carries.
      return Intent(context, HomeActivity::class.java)
          .apply {
            // A null requestCode adds no extra, so onStart reads the default -1 and takes no
            // shortcut action.
            requestCode?.let {
              putExtra("request_code_extra", it)
            }
          }
    }
  }
}
