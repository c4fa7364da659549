/*
 * Holds three fixed lookup tables that map a Class object to the objects registered for it, and
 * answers lookups through three static methods. The static initializer fills one map whose values
 * getPresenter answers through, one whose values are the lists that getFragmentHelpers returns,
 * and one whose values are the single shared instances that getStrategy returns. Every entry is
 * created once, when the class is initialized, and nothing in this class adds or removes an entry
 * after that. Each lookup goes by the exact Class key and yields null for a class without an
 * entry, so callers must handle null from all three methods.
 */
package app.presenter.registry;

import app.announcements.ui.AnnouncementDetailsFragment;
import announcements.AnnouncementDetailsPresenterBinder;
import cynefen.CynefenDigitalKeyFragment;
import cynefen.CynefenDigitalKeyFragmentBinder;
import cynefen.CynefenLockDetailFragment;
import cynefen.CynefenLockDetailFragmentBinder;
import cynefen.CynefenLockSettingsFragment;
import cynefen.CynefenLockSettingsFragmentBinder;
import cynefen.CynefenLocksFragment;
import cynefen.CynefenLocksFragmentBinder;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenCardPresenterProvider;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenDigitalKeyPresenter;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenDoorPresenterProvider;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockDetailPresenter;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockSettingsPresenter;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLocksPresenter;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenPinPresenterProvider;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenCodePresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoBluetoothPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyBluetoothPresenter;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyLocationPresenter;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoKeyPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLocksPresenter;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLoginPresenter;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoPinInputPresenter;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoUnlockPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLockPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoSharedPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoOpenPresenterProvider;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoOpenDoorPresenter;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyBluetoothFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyBluetoothFragmentBinder;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyFragmentBinder;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyLocationFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyLocationFragmentBinder;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLocksFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLocksFragmentBinder;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLoginFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLoginFragmentBinder;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoPinInputFragment;
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoPinInputFragmentBinder;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljBluetoothPresenterProvider;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyBluetoothPresenter;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyLocationPresenter;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyPresenter;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyPresenterProvider;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljSettingsPresenterProvider;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyBluetoothFragment;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyBluetoothPresenterBinder;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyFragment;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyLocationFragment;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyLocationPresenterBinder;
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyPresenterBinder;
import com.welravia.mainapp.amenity.presenter.AmenityDetailsPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityDetailsPresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenityListPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityModulePresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenityModuleTabPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityReservationActivityLogPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityReservationCreatePresenter;
import com.welravia.mainapp.amenity.presenter.AmenityReservationCreatePresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenityReservationEditPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityReservationListPresenter;
import com.welravia.mainapp.amenity.presenter.AmenityReservationPresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenityReservationEditPresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenityListPresenterProvider;
import com.welravia.mainapp.amenity.presenter.AmenitySettingsPresenterProvider;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityDetailsFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityDetailsPresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityListFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityListPresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityModuleTabPresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationActivityLogFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationCreateFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationCreatePresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationEditFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationEditPresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationListFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationListPresenterBinder;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityTabsFragment;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.BaseActivityLogPresenterBinder;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCategoriesPresenter;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCommentsPresenter;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCommentsPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingDetailsPresenter;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardTypesPresenter;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardTypesPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.DeletePostingDialogPresenter;
import com.welravia.mainapp.bulletinboard.presenter.NewCommentPresenter;
import com.welravia.mainapp.bulletinboard.presenter.NewCommentPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCategoriesPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.DeletePostingDialogPresenterFactory;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingDetailsPresenterFactory;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCategoriesBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCategoriesFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCommentsBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCommentsFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingDetailsBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingDetailsFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingsBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingsFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardTypesBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardTypesFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.DeletePostingDialogBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.DeletePostingDialogFragment;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.NewCommentBinder;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.NewCommentFragment;
import com.welravia.mainapp.calendar.presenter.CalendarEventDetailsPresenter;
import com.welravia.mainapp.calendar.presenter.CalendarEventsPresenter;
import com.welravia.mainapp.calendar.presenter.CalendarPresenter;
import com.welravia.mainapp.calendar.presenter.EventDetailsPresenter;
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventDetailsFragment;
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventDetailsPresenterBinder;
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventsFragment;
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventsPresenterBinder;
import com.welravia.mainapp.contacts.presenter.BuildingContactDetailsPresenter;
import com.welravia.mainapp.contacts.presenter.BuildingContactsPresenter;
import com.welravia.mainapp.contacts.presenter.ContactDetailsPresenterProvider;
import com.welravia.mainapp.contacts.presenter.ContactDirectoryPresenterProvider;
import com.welravia.mainapp.contacts.presenter.ContactSearchPresenterProvider;
import com.welravia.mainapp.contacts.presenter.DirectionPresenter;
import com.welravia.mainapp.contacts.view.dialogs.DirectionDialogFragment;
import com.welravia.mainapp.contacts.view.dialogs.DirectionDialogPresenterBinder;
import com.welravia.mainapp.contacts.view.viewcontrollers.activities.BuildingContactDetailsActivity;
import com.welravia.mainapp.contacts.view.viewcontrollers.activities.BuildingContactDetailsPresenterBinder;
import com.welravia.mainapp.contacts.view.viewcontrollers.fragments.BuildingContactsFragment;
import com.welravia.mainapp.contacts.view.viewcontrollers.fragments.BuildingContactsPresenterBinder;
import com.welravia.mainapp.contentcreator.presenter.AnnouncementDetailsPresenter;
import com.welravia.mainapp.contentcreator.presenter.ContentCreatorPresenterProvider;
import com.welravia.mainapp.core.presenter.MainPresenterProvider;
import com.welravia.mainapp.core.presenter.WaiverPresenter;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePresenterFragment;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.PresenterProvider;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.WaiverFragment;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.WaiverPresenterProvider;
import com.welravia.mainapp.eventlog.presenter.EventLogsModelFactory;
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter;
import com.welravia.mainapp.eventlog.view.viewcontrollers.fragments.EventLogsFragment;
import com.welravia.mainapp.eventlog.view.viewcontrollers.fragments.EventLogsPresenterProvider;
import com.welravia.mainapp.home.presenter.BottomNavigationMenuPresenter;
import com.welravia.mainapp.home.presenter.DashboardPresenter;
import com.welravia.mainapp.home.presenter.DashboardPresenterProvider;
import com.welravia.mainapp.home.presenter.ForcedUpdatePresenter;
import com.welravia.mainapp.home.presenter.HomePresenter;
import com.welravia.mainapp.home.presenter.HomePresenterProvider;
import com.welravia.mainapp.home.presenter.BottomNavigationPresenterProvider;
import com.welravia.mainapp.home.presenter.ForcedUpdatePresenterProvider;
import com.welravia.mainapp.home.view.viewcontrollers.activities.ForcedUpdateActivity;
import com.welravia.mainapp.home.view.viewcontrollers.activities.ForcedUpdatePresenterBinder;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomePresenterBinder;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.BaseHomeListFragment;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.BottomNavigationMenuFragment;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.BottomNavigationPresenterBinder;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardFragment;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardPresenterBinder;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardPresenterBinders;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionConfirmationPresenter;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionPresenter;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionPresenterProvider;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionTypesPresenter;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionsPresenter;
import com.welravia.mainapp.instructions.presenter.InstructionTypesPresenterProvider;
import com.welravia.mainapp.instructions.presenter.InstructionsListPresenterProvider;
import com.welravia.mainapp.instructions.presenter.InstructionsPresenterProvider;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionBinder;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionFragment;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionTypesBinder;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionTypesFragment;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionsBinder;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionsFragment;
import com.welravia.mainapp.sollarix.presenter.AccessoriesPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.ConfigPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.DaySelectPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.DetailsPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.EditPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.GuestPresenter;
import com.welravia.mainapp.sollarix.presenter.HubPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.SollarixAccessoriesPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixControlPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestAccessPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestsPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineDetailsPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineTimeTriggerPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesScenesPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixSceneDetailsPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixScenesPresenter;
import com.welravia.mainapp.sollarix.presenter.SollarixTabsPresenter;
import com.welravia.mainapp.sollarix.presenter.ListPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.ModePresenterProvider;
import com.welravia.mainapp.sollarix.presenter.OAuthPresenter;
import com.welravia.mainapp.sollarix.presenter.OpenTimeTriggerPresenter;
import com.welravia.mainapp.sollarix.presenter.OpenTimeTriggerPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.PickerPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.RoomListPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.RoutineEditPresenter;
import com.welravia.mainapp.sollarix.presenter.SchedulePresenterProvider;
import com.welravia.mainapp.sollarix.presenter.SummaryPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.ThermostatPresenter;
import com.welravia.mainapp.sollarix.presenter.TimePickerPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.TriggerListPresenter;
import com.welravia.mainapp.sollarix.presenter.ScreenPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.ThermostatPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.SensorPresenterProvider;
import com.welravia.mainapp.sollarix.presenter.HistoryPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.ControlPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.GuestAccessPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.GuestFragmentPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.GuestsPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixAccessoriesFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixControlFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixFragmentPresenterBinder;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixGuestAccessFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixGuestFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixGuestsFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixLoginFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineDescriptionFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineDetailsFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineScenesFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineSensorTriggersFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineTimeTriggerFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixSceneDetailsFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixThermostatFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.ProviderPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.RoutineDescriptionPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.RoutineDetailsPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.RoutineTimeTriggerPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.RoutinesPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.RoutinesScenesPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SettingsPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineTriggerTypesFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutinesFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SceneDetailsPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.ScenesPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixScenesFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.TabsPresenterProvider;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixTabsFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixThermostatPresenterBinder;
import com.welravia.mainapp.login.presenter.BuildingsPresenter;
import com.welravia.mainapp.login.presenter.BuildingsPresenterFactory;
import com.welravia.mainapp.login.presenter.LoginPresenter;
import com.welravia.mainapp.login.presenter.LoginPresenterFactory;
import com.welravia.mainapp.login.presenter.ResetPasswordPresenter;
import com.welravia.mainapp.login.presenter.ResetPasswordPresenterFactory;
import com.welravia.mainapp.login.presenter.ResetPasswordSaveNewPasswordPresenter;
import com.welravia.mainapp.login.presenter.ResetPasswordSaveNewPasswordPresenterFactory;
import com.welravia.mainapp.login.presenter.StatusColorPresenter;
import com.welravia.mainapp.login.presenter.StatusColorPresenterFactory;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.BuildingSelectionFragment;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.BuildingsFragmentPresenterBinder;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.LoginFragment;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.LoginFragmentPresenterBinder;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordFragment;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordFragmentPresenterBinder;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordSaveNewPasswordFragment;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordSaveNewPasswordFragmentPresenterBinder;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordStatusMessageFragment;
import com.welravia.mainapp.login.view.viewcontrollers.fragments.StatusFragmentPresenterBinder;
import com.welravia.mainapp.profile.presenter.ChangePasswordPresenter;
import com.welravia.mainapp.profile.presenter.CountryCodesPickerPresenter;
import com.welravia.mainapp.profile.presenter.NotificationPreferencesPresenter;
import com.welravia.mainapp.profile.presenter.PhoneNumbersPresenter;
import com.welravia.mainapp.profile.presenter.PhoneTypesPickerPresenter;
import com.welravia.mainapp.profile.presenter.ProfileAccountPresenter;
import com.welravia.mainapp.profile.presenter.ProfileEditPresenter;
import com.welravia.mainapp.profile.presenter.ProfileHomePresenter;
import com.welravia.mainapp.profile.presenter.ProfileInfoPresenter;
import com.welravia.mainapp.profile.presenter.ProfileNotificationsPresenter;
import com.welravia.mainapp.profile.presenter.ProfilePasswordPresenter;
import com.welravia.mainapp.profile.presenter.ProfilePhotoPresenter;
import com.welravia.mainapp.profile.presenter.ProfilePresenter;
import com.welravia.mainapp.profile.presenter.ProfilePresenter2;
import com.welravia.mainapp.profile.presenter.SendUserFeedbackPresenter;
import com.welravia.mainapp.profile.presenter.ProfileSettingsPresenter;
import com.welravia.mainapp.profile.view.PhoneNumbersPresenterBinder;
import com.welravia.mainapp.profile.view.PhoneNumbersView;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ChangePasswordFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ChangePasswordPresenterBinder;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.LoginAndPasswordFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.NotificationPreferencesFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.NotificationPreferencesPresenterBinder;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileEditPresenterBinder;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfilePickerFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfilePickerPresenterBinder;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfilePresenterBinder;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.SendUserFeedbackFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.SendUserFeedbackPresenterBinder;
import com.welravia.mainapp.requests.presenter.AttachmentEditorPresenter;
import com.welravia.mainapp.requests.presenter.MaintRequestConfirmationPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestActivityLogPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestCategoryPickerPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestCommentPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestFilterPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestFormPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter;
import com.welravia.mainapp.requests.presenter.RequestAttachmentPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestDetailPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestFilterPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestHistoryPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestListPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestSearchPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestSubmitPresenterProvider;
import com.welravia.mainapp.requests.presenter.RequestTaskPresenterProvider;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.ActivityLogPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.AttachmentEditorFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.AttachmentEditorPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.FormFragmentPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.NewActivityLogFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestActivityLogFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestCategoryPickerFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestFormFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestFormPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestsFragment;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestsPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RequestCategoryPickerPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RequestDetailPresenterBinder;
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.SelectRequestStatusFragment;
import com.welravia.mainapp.servicesandoffers.presenter.DisclaimerPresenter2;
import com.welravia.mainapp.servicesandoffers.presenter.LifestylePresenter;
import com.welravia.mainapp.servicesandoffers.presenter.ServicesPresenterBinder;
import com.welravia.mainapp.servicesandoffers.presenter.ServicesSearchPresenterBinder;
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferDetailsPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOffersPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.offers.OfferDetailPresenterBinder;
import com.welravia.mainapp.servicesandoffers.presenter.offers.OffersListPresenterBinder;
import com.welravia.mainapp.servicesandoffers.presenter.providers.LocalOffersPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProvidersListPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProvidersListPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.DisclaimerPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.DisclaimerPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.NewRequestNotePresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.NewRequestNotePresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.OpenRequestsPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.OpenRequestsPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestInfoPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestInfoPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestNotesPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestNotesPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestProviderInfoPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesListPresenter;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesListPresenterProvider;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesPresenter;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOfferDetailsFragment;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOfferDetailsFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOfferProviderInfoFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOffersFragment;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOffersFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.OfferProviderInfoFragment;
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragment;
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProvidersListFragment;
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProvidersListFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.ServicesActivity;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.DisclaimerFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.DisclaimerFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.NewRequestNoteFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.NewRequestNoteFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.OpenRequestsFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.OpenRequestsFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestInfoFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestInfoFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestNotesFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestNotesFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestProviderInfoFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestProviderInfoFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServiceFormDetailsFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServiceFormDetailsFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServiceFormDetailsProviderInfoFragmentBinder;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServiceFormProviderInfoFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServicesListFragment;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServicesListFragmentBinder;
import com.welravia.mainapp.webview.presenter.WebViewPresenter;
import com.welravia.mainapp.webview.presenter.WebViewPresenterProvider;
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragment;
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragmentBinder;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.ViewStateProvider;
import lifestyle.LifestyleDisclaimerFragment;
import lifestyle.LifestyleDisclaimerPresenterBinder;
import lifestyle.LifestyleFragment;
import lifestyle.LifestyleFragmentPresenterBinder;
import app.services.ServicesPresenterProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so every caller shares the same three maps. The JVM runs the static
 * initializer below once, before the first use of any static method here. If any constructor
 * called in that block throws, class initialization fails: the first use throws
 * ExceptionInInitializerError, and every later use throws NoClassDefFoundError.
 */
public final class PresenterRegistry {

    // presenter class -> factory that creates its instance
    private static Map<Class<?>, Object> presenters = new HashMap<>();
    // view class -> helpers attached to that view
    private static Map<Class<?>, List<Object>> fragmentHelpers;
    // class -> shared instance of that class
    private static Map<Class<?>, Object> strategies;

    static {
        // Each put creates one provider instance. That same instance answers every later
        // getPresenter call for its key for as long as the class stays loaded. HashMap.put
        // replaces any earlier value for an equal key, so putting a class that is already present
        // would silently drop the first provider. No key is put twice in this block.
        presenters.put(CynefenLockSettingsPresenter.class, new CynefenDoorPresenterProvider());
        presenters.put(CynefenLockDetailPresenter.class, new CynefenCardPresenterProvider());
        presenters.put(CynefenDigitalKeyPresenter.class, new CynefenPinPresenterProvider());
        presenters.put(CynefenLocksPresenter.class, new CynefenCodePresenterProvider());
        // A request for this key reaches the provider created on this line, not one found by
        // matching its name. getPresenter never looks beyond this map, so a key left out of this
        // block yields null even if a provider class with a similar name exists.
        presenters.put(SaltoDigitalKeyBluetoothPresenter.class, new SaltoKeyPresenterProvider());
        presenters.put(SaltoDigitalKeyLocationPresenter.class, new SaltoBluetoothPresenterProvider());
        presenters.put(SaltoOpenDoorPresenter.class, new SaltoSharedPresenterProvider());
        presenters.put(SaltoLocksPresenter.class, new SaltoLockPresenterProvider());
        presenters.put(SaltoLoginPresenter.class, new SaltoOpenPresenterProvider());
        presenters.put(SaltoPinInputPresenter.class, new SaltoUnlockPresenterProvider());
        presenters.put(TljDigitalKeyBluetoothPresenter.class, new TljBluetoothPresenterProvider());
        presenters.put(TljDigitalKeyLocationPresenter.class, new TljDigitalKeyPresenterProvider());
        presenters.put(TljDigitalKeyPresenter.class, new TljSettingsPresenterProvider());
        // The key is the class a caller passes to getPresenter, and the value is what answers that
        // request. The caller receives whatever the factory's getViewState() returns. No check ties that
        // result to the key class, so a caller that casts it to the key class relies on this
        // pairing being right.
        presenters.put(AmenityDetailsPresenter.class, new AmenityReservationPresenterProvider());
        // Worked example: getPresenter(AmenityListPresenter.class) finds the
        // AmenityDetailsPresenterProvider created on this line, casts it and returns its
        // getViewState() result. The AmenityListPresenterProvider instance answers
        // AmenityReservationCreatePresenter.class instead, three lines below.
        presenters.put(AmenityListPresenter.class, new AmenityDetailsPresenterProvider());
        presenters.put(AmenityModuleTabPresenter.class, new AmenityModulePresenterProvider());
        presenters.put(AmenityReservationActivityLogPresenter.class, new AmenitySettingsPresenterProvider());
        presenters.put(AmenityReservationCreatePresenter.class, new AmenityListPresenterProvider());
        // Here the provider's name matches the key's name, but nothing depends on that: only this
        // put call links the two, so renaming either class does not change which object answers.
        presenters.put(AmenityReservationEditPresenter.class, new AmenityReservationEditPresenterProvider());
        presenters.put(AmenityReservationListPresenter.class, new AmenityReservationCreatePresenterProvider());
        // The bulletin-board keys on the next seven lines are answered by objects whose classes
        // are named as factories. getPresenter treats them exactly like the providers above: it
        // calls only getViewState() on them and never any other factory method.
        presenters.put(BulletinBoardCategoriesPresenter.class, new BulletinBoardCommentsPresenterFactory());
        presenters.put(BulletinBoardCommentsPresenter.class, new BulletinBoardTypesPresenterFactory());
        presenters.put(BulletinBoardPostingDetailsPresenter.class, new DeletePostingDialogPresenterFactory());
        presenters.put(BulletinBoardPostingsPresenter.class, new BulletinBoardPostingDetailsPresenterFactory());
        presenters.put(BulletinBoardTypesPresenter.class, new NewCommentPresenterFactory());
        // Example: getPresenter(DeletePostingDialogPresenter.class) returns getViewState() of the
        // BulletinBoardCategoriesPresenterFactory made here.
        // BulletinBoardCategoriesPresenter.class, five lines up, is answered by a
        // BulletinBoardCommentsPresenterFactory.
        presenters.put(DeletePostingDialogPresenter.class, new BulletinBoardCategoriesPresenterFactory());
        presenters.put(NewCommentPresenter.class, new BulletinBoardPostingsPresenterFactory());
        // These values are created with new, just like the named providers and factories. They
        // follow the same ViewStateProvider rule as every other value in this map.
        presenters.put(CalendarEventDetailsPresenter.class, new EventDetailsPresenter());
        // Both calendar keys get values whose classes are named as presenters. This registry uses
        // each value only through ViewStateProvider, so it never calls any other method those
        // objects have.
        presenters.put(CalendarEventsPresenter.class, new CalendarPresenter());
        // The three entries from here pair contact keys with contact providers. Example:
        // getPresenter(BuildingContactsPresenter.class) reaches the ContactSearchPresenterProvider
        // on the next line and returns whatever its getViewState() produces. That includes null,
        // because only the map lookup itself is null-checked.
        presenters.put(BuildingContactDetailsPresenter.class, new ContactDirectoryPresenterProvider());
        presenters.put(BuildingContactsPresenter.class, new ContactSearchPresenterProvider());
        presenters.put(DirectionPresenter.class, new ContactDetailsPresenterProvider());
        // This key is the AnnouncementDetailsPresenter imported from the content creator presenter
        // package. The AnnouncementDetailsFragment entry in fragmentHelpers is served by a
        // separately imported AnnouncementDetailsPresenterBinder. The two maps are independent, so
        // an entry in one never implies an entry in the other.
        presenters.put(AnnouncementDetailsPresenter.class, new ContentCreatorPresenterProvider());
        // MainPresenterProvider answers WaiverPresenter.class. WaiverPresenterProvider appears in
        // this class only as the helper for WaiverFragment further down, so a class named as a
        // provider can sit in either map with a different role.
        presenters.put(WaiverPresenter.class, new MainPresenterProvider());
        // The value's class is named as a model factory, yet it is stored and used like every
        // other presenter value: a caller asking for EventLogsPresenter.class gets its
        // getViewState() result. EventLogsPresenterProvider is instead registered as the helper
        // for EventLogsFragment.
        presenters.put(EventLogsPresenter.class, new EventLogsModelFactory());
        presenters.put(BottomNavigationMenuPresenter.class, new BottomNavigationPresenterProvider());
        // Lookups in this run of three follow the put calls exactly. DashboardPresenter.class is
        // answered by a HomePresenterProvider, ForcedUpdatePresenter.class by a
        // DashboardPresenterProvider, and HomePresenter.class by a ForcedUpdatePresenterProvider.
        // To change what a key returns, edit its pair. Reordering lines changes nothing, because
        // HashMap lookups do not depend on insertion order.
        presenters.put(DashboardPresenter.class, new HomePresenterProvider());
        presenters.put(ForcedUpdatePresenter.class, new DashboardPresenterProvider());
        presenters.put(HomePresenter.class, new ForcedUpdatePresenterProvider());
        // Each of the four front-desk instruction keys here gets its own provider instance,
        // created once. Any state kept inside a provider is shared by every getPresenter call for
        // that one key, but not across keys.
        presenters.put(FrontDeskInstructionConfirmationPresenter.class, new InstructionsPresenterProvider());
        presenters.put(FrontDeskInstructionPresenter.class, new FrontDeskInstructionPresenterProvider());
        presenters.put(FrontDeskInstructionTypesPresenter.class, new InstructionTypesPresenterProvider());
        presenters.put(FrontDeskInstructionsPresenter.class, new InstructionsListPresenterProvider());
        // A run of eighteen keys starts here. The AccessoriesPresenterProvider on this line is the
        // one imported from the presenter package. A class with the same simple name from the
        // fragments package is written fully qualified in fragmentHelpers, because Java allows
        // only one single-type import per simple name.
        presenters.put(SollarixAccessoriesPresenter.class, new AccessoriesPresenterProvider());
        presenters.put(SollarixControlPresenter.class, new RoomListPresenterProvider());
        presenters.put(SollarixGuestAccessPresenter.class, new DetailsPresenterProvider());
        // getPresenter matches GuestPresenter.class only by its exact Class object. A subclass
        // passed in would not match this entry and would get null.
        presenters.put(GuestPresenter.class, new PickerPresenterProvider());
        presenters.put(SollarixGuestsPresenter.class, new HubPresenterProvider());
        presenters.put(OAuthPresenter.class, new ListPresenterProvider());
        presenters.put(RoutineEditPresenter.class, new EditPresenterProvider());
        presenters.put(SollarixRoutineDetailsPresenter.class, new SchedulePresenterProvider());
        // Example: getPresenter(OpenTimeTriggerPresenter.class) returns getViewState() from the
        // OpenTimeTriggerPresenterProvider created here. The TimePickerPresenterProvider on the
        // next line answers a different key.
        presenters.put(OpenTimeTriggerPresenter.class, new OpenTimeTriggerPresenterProvider());
        presenters.put(SollarixRoutineTimeTriggerPresenter.class, new TimePickerPresenterProvider());
        presenters.put(SollarixPresenter.class, new DaySelectPresenterProvider());
        presenters.put(SollarixRoutinesPresenter.class, new ScreenPresenterProvider());
        presenters.put(SollarixRoutinesScenesPresenter.class, new ThermostatPresenterProvider());
        presenters.put(SollarixSceneDetailsPresenter.class, new SensorPresenterProvider());
        presenters.put(SollarixScenesPresenter.class, new ModePresenterProvider());
        presenters.put(SollarixTabsPresenter.class, new SummaryPresenterProvider());
        presenters.put(ThermostatPresenter.class, new HistoryPresenterProvider());
        presenters.put(TriggerListPresenter.class, new ConfigPresenterProvider());
        // In the five login-area pairs from here down, each value's class is named after its key
        // plus Factory. Example: getPresenter(LoginPresenter.class) returns getViewState() of the
        // LoginPresenterFactory made on the next line.
        presenters.put(BuildingsPresenter.class, new BuildingsPresenterFactory());
        presenters.put(LoginPresenter.class, new LoginPresenterFactory());
        presenters.put(ResetPasswordPresenter.class, new ResetPasswordPresenterFactory());
        presenters.put(ResetPasswordSaveNewPasswordPresenter.class, new ResetPasswordSaveNewPasswordPresenterFactory());
        presenters.put(StatusColorPresenter.class, new StatusColorPresenterFactory());
        // The eight profile keys from here down are answered by instances of classes named as
        // presenters, such as ProfileHomePresenter for ChangePasswordPresenter.class. Those value
        // classes appear nowhere else in this class, so they are reached only through
        // getPresenter, as ViewStateProvider values.
        presenters.put(ChangePasswordPresenter.class, new ProfileHomePresenter());
        presenters.put(CountryCodesPickerPresenter.class, new ProfileEditPresenter());
        // ProfilePresenter2 and ProfilePresenter, four lines down, are different classes and
        // therefore different keys. Each has its own value: ProfileInfoPresenter here and
        // ProfileSettingsPresenter there.
        presenters.put(ProfilePresenter2.class, new ProfileInfoPresenter());
        presenters.put(NotificationPreferencesPresenter.class, new ProfileNotificationsPresenter());
        presenters.put(PhoneNumbersPresenter.class, new ProfilePasswordPresenter());
        presenters.put(PhoneTypesPickerPresenter.class, new ProfileAccountPresenter());
        presenters.put(ProfilePresenter.class, new ProfileSettingsPresenter());
        presenters.put(SendUserFeedbackPresenter.class, new ProfilePhotoPresenter());
        // Each of the eight request keys from here down gets a provider from the requests
        // presenter package. Example: getPresenter(RepairRequestsPresenter.class), the last of
        // them, reaches the RequestTaskPresenterProvider and returns its getViewState() result.
        presenters.put(AttachmentEditorPresenter.class, new RequestListPresenterProvider());
        presenters.put(RepairRequestCommentPresenter.class, new RequestDetailPresenterProvider());
        presenters.put(RepairRequestActivityLogPresenter.class, new RequestHistoryPresenterProvider());
        presenters.put(RepairRequestCategoryPickerPresenter.class, new RequestFilterPresenterProvider());
        presenters.put(MaintRequestConfirmationPresenter.class, new RequestSearchPresenterProvider());
        presenters.put(RepairRequestFormPresenter.class, new RequestSubmitPresenterProvider());
        presenters.put(RepairRequestFilterPresenter.class, new RequestAttachmentPresenterProvider());
        presenters.put(RepairRequestsPresenter.class, new RequestTaskPresenterProvider());
        // The values on this line and the next three are classes named as binders, imported from
        // presenter packages, and stored here as presenter values. They are different classes from
        // the fragment binders in the helpers map below, and this map gives them no other use.
        presenters.put(DisclaimerPresenter2.class, new ServicesPresenterBinder());
        presenters.put(LifestylePresenter.class, new ServicesSearchPresenterBinder());
        presenters.put(LocalOfferDetailsPresenter.class, new OffersListPresenterBinder());
        presenters.put(LocalOffersPresenter.class, new OfferDetailPresenterBinder());
        // These four keys each get their own LocalOffersPresenterProvider from four separate new
        // expressions, so the four lookups reach four different objects. If the provider keeps
        // state between getViewState() calls, that state stays separate per key. Storing one
        // reference under all four keys would make them share it.
        presenters.put(ProviderInfoPresenter.class, new LocalOffersPresenterProvider());
        // This key and the next two are written fully qualified because their simple names are not
        // imported. They come from the offers and services presenter packages and differ from the
        // ProviderInfoPresenter on the line above, which comes from the providers package.
        presenters.put(com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferProviderInfoPresenter.class, new LocalOffersPresenterProvider());
        presenters.put(com.welravia.mainapp.servicesandoffers.presenter.services.RequestProviderInfoPresenter.class, new LocalOffersPresenterProvider());
        presenters.put(com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsProviderInfoPresenter.class, new LocalOffersPresenterProvider());
        presenters.put(ProvidersListPresenter.class, new ProvidersListPresenterProvider());
        presenters.put(DisclaimerPresenter.class, new DisclaimerPresenterProvider());
        // Lookups here follow the put calls rather than the names. NewRequestNotePresenter.class
        // reaches OpenRequestsPresenterProvider, and ServicesPresenter.class, six lines down,
        // reaches NewRequestNotePresenterProvider.
        presenters.put(NewRequestNotePresenter.class, new OpenRequestsPresenterProvider());
        presenters.put(OpenRequestsPresenter.class, new RequestInfoPresenterProvider());
        presenters.put(RequestInfoPresenter.class, new RequestNotesPresenterProvider());
        presenters.put(RequestNotesPresenter.class, new RequestProviderInfoPresenterProvider());
        presenters.put(ServiceFormDetailsPresenter.class, new ServiceFormDetailsPresenterProvider());
        presenters.put(ServicesListPresenter.class, new ServicesListPresenterProvider());
        presenters.put(ServicesPresenter.class, new NewRequestNotePresenterProvider());
        // Last presenter entry. A new presenter class needs its own put line in this block, with
        // its exact Class object as the key. The map is private and is filled only here, so there
        // is no other way for getPresenter to answer for it.
        presenters.put(WebViewPresenter.class, new WebViewPresenterProvider());
        // This map is assigned inside the static block, after all presenter entries are in place.
        // A constructor called earlier in this block that called back into getFragmentHelpers
        // would find this field still null and throw NullPointerException. Callers outside the
        // initializer cannot reach it before initialization finishes.
        fragmentHelpers = new HashMap<>();
        // Each value is a list made by Arrays.asList, which is fixed-size and backed by its array:
        // set works, but add or remove throws UnsupportedOperationException. getFragmentHelpers
        // returns this very list, not a copy, so a set by one caller changes what every later
        // caller gets for this key.
        fragmentHelpers.put(CynefenLockSettingsFragment.class, Arrays.asList(new CynefenLockSettingsFragmentBinder()));
        fragmentHelpers.put(CynefenLockDetailFragment.class, Arrays.asList(new CynefenLockDetailFragmentBinder()));
        fragmentHelpers.put(CynefenDigitalKeyFragment.class, Arrays.asList(new CynefenDigitalKeyFragmentBinder()));
        fragmentHelpers.put(CynefenLocksFragment.class, Arrays.asList(new CynefenLocksFragmentBinder()));
        fragmentHelpers.put(SaltoDigitalKeyBluetoothFragment.class, Arrays.asList(new SaltoDigitalKeyBluetoothFragmentBinder()));
        fragmentHelpers.put(SaltoDigitalKeyFragment.class, Arrays.asList(new SaltoDigitalKeyFragmentBinder()));
        fragmentHelpers.put(SaltoDigitalKeyLocationFragment.class, Arrays.asList(new SaltoDigitalKeyLocationFragmentBinder()));
        fragmentHelpers.put(SaltoLocksFragment.class, Arrays.asList(new SaltoLocksFragmentBinder()));
        fragmentHelpers.put(SaltoLoginFragment.class, Arrays.asList(new SaltoLoginFragmentBinder()));
        fragmentHelpers.put(SaltoPinInputFragment.class, Arrays.asList(new SaltoPinInputFragmentBinder()));
        fragmentHelpers.put(TljDigitalKeyBluetoothFragment.class, Arrays.asList(new TljDigitalKeyBluetoothPresenterBinder()));
        fragmentHelpers.put(TljDigitalKeyFragment.class, Arrays.asList(new TljDigitalKeyPresenterBinder()));
        fragmentHelpers.put(TljDigitalKeyLocationFragment.class, Arrays.asList(new TljDigitalKeyLocationPresenterBinder()));
        // Example: getFragmentHelpers(AmenityDetailsFragment.class) returns a one-element list
        // holding the AmenityDetailsPresenterBinder created here. Every call returns the same list
        // object.
        fragmentHelpers.put(AmenityDetailsFragment.class, Arrays.asList(new AmenityDetailsPresenterBinder()));
        fragmentHelpers.put(AmenityListFragment.class, Arrays.asList(new AmenityListPresenterBinder()));
        fragmentHelpers.put(AmenityTabsFragment.class, Arrays.asList(new AmenityModuleTabPresenterBinder()));
        // Within this map, BaseActivityLogPresenterBinder serves only
        // AmenityReservationActivityLogFragment. The request activity log fragment further down
        // gets a different binder class, ActivityLogPresenterBinder.
        fragmentHelpers.put(AmenityReservationActivityLogFragment.class, Arrays.asList(new BaseActivityLogPresenterBinder()));
        fragmentHelpers.put(AmenityReservationCreateFragment.class, Arrays.asList(new AmenityReservationCreatePresenterBinder()));
        fragmentHelpers.put(AmenityReservationEditFragment.class, Arrays.asList(new AmenityReservationEditPresenterBinder()));
        fragmentHelpers.put(AmenityReservationListFragment.class, Arrays.asList(new AmenityReservationListPresenterBinder()));
        // Seven bulletin-board fragment keys follow, each with one binder whose name matches the
        // fragment. These binders are separate from the bulletin-board factories in the presenter
        // map, and an entry in one map neither needs nor creates an entry in the other.
        fragmentHelpers.put(BulletinBoardCategoriesFragment.class, Arrays.asList(new BulletinBoardCategoriesBinder()));
        fragmentHelpers.put(BulletinBoardCommentsFragment.class, Arrays.asList(new BulletinBoardCommentsBinder()));
        fragmentHelpers.put(BulletinBoardPostingDetailsFragment.class, Arrays.asList(new BulletinBoardPostingDetailsBinder()));
        fragmentHelpers.put(BulletinBoardPostingsFragment.class, Arrays.asList(new BulletinBoardPostingsBinder()));
        fragmentHelpers.put(BulletinBoardTypesFragment.class, Arrays.asList(new BulletinBoardTypesBinder()));
        fragmentHelpers.put(DeletePostingDialogFragment.class, Arrays.asList(new DeletePostingDialogBinder()));
        fragmentHelpers.put(NewCommentFragment.class, Arrays.asList(new NewCommentBinder()));
        fragmentHelpers.put(CalendarEventDetailsFragment.class, Arrays.asList(new CalendarEventDetailsPresenterBinder()));
        fragmentHelpers.put(CalendarEventsFragment.class, Arrays.asList(new CalendarEventsPresenterBinder()));
        // DirectionDialogFragment is a dialog class, and BuildingContactDetailsActivity on the
        // next line is an activity. The map accepts any Class key, so its keys are not limited to
        // fragments.
        fragmentHelpers.put(DirectionDialogFragment.class, Arrays.asList(new DirectionDialogPresenterBinder()));
        fragmentHelpers.put(BuildingContactDetailsActivity.class, Arrays.asList(new BuildingContactDetailsPresenterBinder()));
        fragmentHelpers.put(BuildingContactsFragment.class, Arrays.asList(new BuildingContactsPresenterBinder()));
        fragmentHelpers.put(AnnouncementDetailsFragment.class, Arrays.asList(new AnnouncementDetailsPresenterBinder()));
        // Lookup is by exact class: HashMap compares keys with equals, and Class does not override
        // Object.equals, so two Class keys match only if they are the same object. A subclass of
        // BasePresenterFragment passed to getFragmentHelpers gets null unless it has an entry of
        // its own. This entry answers only for BasePresenterFragment.class itself.
        fragmentHelpers.put(BasePresenterFragment.class, Arrays.asList(new PresenterProvider()));
        // The helper stored for WaiverFragment is a WaiverPresenterProvider. The lists are typed
        // List<Object>, so any type can sit here, and the caller decides how to use each element.
        fragmentHelpers.put(WaiverFragment.class, Arrays.asList(new WaiverPresenterProvider()));
        fragmentHelpers.put(EventLogsFragment.class, Arrays.asList(new EventLogsPresenterProvider()));
        // Activity keys such as ForcedUpdateActivity and HomeActivity share this map with the
        // fragment keys and are looked up the same way.
        fragmentHelpers.put(ForcedUpdateActivity.class, Arrays.asList(new ForcedUpdatePresenterBinder()));
        fragmentHelpers.put(HomeActivity.class, Arrays.asList(new HomePresenterBinder()));
        fragmentHelpers.put(BottomNavigationMenuFragment.class, Arrays.asList(new BottomNavigationPresenterBinder()));
        // Arrays.asList keeps argument order, so DashboardPresenterBinder is at index 0 and
        // DashboardPresenterBinders at index 1, and a caller walking the list meets them in that
        // order. The DashboardPresenterBinders object here is a separate instance from the one
        // made for BaseHomeListFragment on the next line.
        fragmentHelpers.put(DashboardFragment.class, Arrays.asList(new DashboardPresenterBinder(), new DashboardPresenterBinders()));
        // Example: getFragmentHelpers(BaseHomeListFragment.class) returns a one-element list.
        // DashboardFragment.class yields the two-element list above instead, because each class is
        // looked up by its own key whatever their inheritance.
        fragmentHelpers.put(BaseHomeListFragment.class, Arrays.asList(new DashboardPresenterBinders()));
        fragmentHelpers.put(FrontDeskInstructionFragment.class, Arrays.asList(new FrontDeskInstructionBinder()));
        fragmentHelpers.put(FrontDeskInstructionTypesFragment.class, Arrays.asList(new FrontDeskInstructionTypesBinder()));
        fragmentHelpers.put(FrontDeskInstructionsFragment.class, Arrays.asList(new FrontDeskInstructionsBinder()));
        // This fully qualified AccessoriesPresenterProvider comes from the fragments package. It
        // is a different class from the imported presenter-package class of the same simple name
        // that serves as a presenter value. Writing the full name is what lets both appear in this
        // class.
        fragmentHelpers.put(SollarixAccessoriesFragment.class, Arrays.asList(new com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.AccessoriesPresenterProvider()));
        fragmentHelpers.put(SollarixControlFragment.class, Arrays.asList(new ControlPresenterProvider()));
        fragmentHelpers.put(SollarixGuestAccessFragment.class, Arrays.asList(new GuestAccessPresenterProvider()));
        fragmentHelpers.put(SollarixGuestFragment.class, Arrays.asList(new GuestFragmentPresenterProvider()));
        fragmentHelpers.put(SollarixGuestsFragment.class, Arrays.asList(new GuestsPresenterProvider()));
        fragmentHelpers.put(SollarixLoginFragment.class, Arrays.asList(new ProviderPresenterProvider()));
        fragmentHelpers.put(SollarixRoutineDescriptionFragment.class, Arrays.asList(new RoutineDescriptionPresenterProvider()));
        fragmentHelpers.put(SollarixRoutineDetailsFragment.class, Arrays.asList(new RoutineDetailsPresenterProvider()));
        fragmentHelpers.put(SollarixRoutineScenesFragment.class, Arrays.asList(new RoutinesScenesPresenterProvider()));
        fragmentHelpers.put(SollarixRoutineSensorTriggersFragment.class, Arrays.asList(new SollarixFragmentPresenterBinder()));
        fragmentHelpers.put(SollarixRoutineTimeTriggerFragment.class, Arrays.asList(new RoutineTimeTriggerPresenterProvider()));
        fragmentHelpers.put(SollarixRoutineTriggerTypesFragment.class, Arrays.asList(new SettingsPresenterProvider()));
        fragmentHelpers.put(SollarixRoutinesFragment.class, Arrays.asList(new RoutinesPresenterProvider()));
        fragmentHelpers.put(SollarixSceneDetailsFragment.class, Arrays.asList(new SceneDetailsPresenterProvider()));
        fragmentHelpers.put(SollarixScenesFragment.class, Arrays.asList(new ScenesPresenterProvider()));
        fragmentHelpers.put(SollarixTabsFragment.class, Arrays.asList(new TabsPresenterProvider()));
        fragmentHelpers.put(SollarixThermostatFragment.class, Arrays.asList(new SollarixThermostatPresenterBinder()));
        // The five login fragments from here get binders named after the fragment. The last of
        // them, ResetPasswordStatusMessageFragment, gets StatusFragmentPresenterBinder.
        fragmentHelpers.put(BuildingSelectionFragment.class, Arrays.asList(new BuildingsFragmentPresenterBinder()));
        fragmentHelpers.put(LoginFragment.class, Arrays.asList(new LoginFragmentPresenterBinder()));
        fragmentHelpers.put(ResetPasswordFragment.class, Arrays.asList(new ResetPasswordFragmentPresenterBinder()));
        fragmentHelpers.put(ResetPasswordSaveNewPasswordFragment.class, Arrays.asList(new ResetPasswordSaveNewPasswordFragmentPresenterBinder()));
        fragmentHelpers.put(ResetPasswordStatusMessageFragment.class, Arrays.asList(new StatusFragmentPresenterBinder()));
        // PhoneNumbersView is imported from the profile view package rather than a fragments
        // package, and it is keyed the same way as the rest.
        // getFragmentHelpers(PhoneNumbersView.class) returns a list holding one
        // PhoneNumbersPresenterBinder.
        fragmentHelpers.put(PhoneNumbersView.class, Arrays.asList(new PhoneNumbersPresenterBinder()));
        fragmentHelpers.put(ChangePasswordFragment.class, Arrays.asList(new ChangePasswordPresenterBinder()));
        // LoginAndPasswordFragment is keyed to a ProfileEditPresenterBinder. As everywhere in this
        // map, the returned list holds exactly what is put here.
        fragmentHelpers.put(LoginAndPasswordFragment.class, Arrays.asList(new ProfileEditPresenterBinder()));
        fragmentHelpers.put(NotificationPreferencesFragment.class, Arrays.asList(new NotificationPreferencesPresenterBinder()));
        fragmentHelpers.put(ProfileFragment.class, Arrays.asList(new ProfilePresenterBinder()));
        fragmentHelpers.put(ProfilePickerFragment.class, Arrays.asList(new ProfilePickerPresenterBinder()));
        fragmentHelpers.put(SendUserFeedbackFragment.class, Arrays.asList(new SendUserFeedbackPresenterBinder()));
        // The seven request fragment keys from here get one binder each. Example:
        // getFragmentHelpers(SelectRequestStatusFragment.class) returns a list holding the
        // RequestDetailPresenterBinder made five lines down.
        fragmentHelpers.put(AttachmentEditorFragment.class, Arrays.asList(new AttachmentEditorPresenterBinder()));
        fragmentHelpers.put(NewActivityLogFragment.class, Arrays.asList(new FormFragmentPresenterBinder()));
        fragmentHelpers.put(RepairRequestActivityLogFragment.class, Arrays.asList(new ActivityLogPresenterBinder()));
        fragmentHelpers.put(RepairRequestCategoryPickerFragment.class, Arrays.asList(new RequestCategoryPickerPresenterBinder()));
        fragmentHelpers.put(RepairRequestFormFragment.class, Arrays.asList(new RepairRequestFormPresenterBinder()));
        fragmentHelpers.put(SelectRequestStatusFragment.class, Arrays.asList(new RequestDetailPresenterBinder()));
        fragmentHelpers.put(RepairRequestsFragment.class, Arrays.asList(new RepairRequestsPresenterBinder()));
        // LifestyleDisclaimerFragment and LifestyleFragment come from the lifestyle package. The
        // map holds their Class objects in the same way as any other key.
        fragmentHelpers.put(LifestyleDisclaimerFragment.class, Arrays.asList(new LifestyleDisclaimerPresenterBinder()));
        fragmentHelpers.put(LifestyleFragment.class, Arrays.asList(new LifestyleFragmentPresenterBinder()));
        fragmentHelpers.put(LocalOfferDetailsFragment.class, Arrays.asList(new LocalOfferDetailsFragmentBinder()));
        // Three provider-info fragment keys, this one and two later ones, each carry a
        // screen-specific binder at index 0 and a ProviderInfoFragmentBinder at index 1. Counting
        // the one for ProviderInfoFragment, there are four ProviderInfoFragmentBinder objects.
        // Each comes from its own new expression, so state held in one is not visible through
        // another.
        fragmentHelpers.put(OfferProviderInfoFragment.class, Arrays.asList(new LocalOfferProviderInfoFragmentBinder(), new ProviderInfoFragmentBinder()));
        fragmentHelpers.put(LocalOffersFragment.class, Arrays.asList(new LocalOffersFragmentBinder()));
        // ProviderInfoFragment has only that one binder, so getFragmentHelpers returns a
        // one-element list here but a two-element list for OfferProviderInfoFragment two lines up.
        fragmentHelpers.put(ProviderInfoFragment.class, Arrays.asList(new ProviderInfoFragmentBinder()));
        fragmentHelpers.put(ProvidersListFragment.class, Arrays.asList(new ProvidersListFragmentBinder()));
        // ServicesActivity's helper is a ServicesPresenterProvider imported from the app.services
        // package. It is a different class from the ServicesPresenterBinder used as a presenter
        // value further up.
        fragmentHelpers.put(ServicesActivity.class, Arrays.asList(new ServicesPresenterProvider()));
        fragmentHelpers.put(DisclaimerFragment.class, Arrays.asList(new DisclaimerFragmentBinder()));
        fragmentHelpers.put(NewRequestNoteFragment.class, Arrays.asList(new NewRequestNoteFragmentBinder()));
        fragmentHelpers.put(OpenRequestsFragment.class, Arrays.asList(new OpenRequestsFragmentBinder()));
        fragmentHelpers.put(RequestInfoFragment.class, Arrays.asList(new RequestInfoFragmentBinder()));
        fragmentHelpers.put(RequestNotesFragment.class, Arrays.asList(new RequestNotesFragmentBinder()));
        // Index 0 holds RequestProviderInfoFragmentBinder and index 1 its own
        // ProviderInfoFragmentBinder, matching the two-helper layout of the other provider-info
        // fragments.
        fragmentHelpers.put(RequestProviderInfoFragment.class, Arrays.asList(new RequestProviderInfoFragmentBinder(), new ProviderInfoFragmentBinder()));
        fragmentHelpers.put(ServiceFormDetailsFragment.class, Arrays.asList(new ServiceFormDetailsFragmentBinder()));
        fragmentHelpers.put(ServiceFormProviderInfoFragment.class, Arrays.asList(new ServiceFormDetailsProviderInfoFragmentBinder(), new ProviderInfoFragmentBinder()));
        fragmentHelpers.put(ServicesListFragment.class, Arrays.asList(new ServicesListFragmentBinder()));
        // Last helper entry. A new view class needs a put here before getFragmentHelpers can
        // return anything but null for it.
        fragmentHelpers.put(WebViewFragment.class, Arrays.asList(new WebViewFragmentBinder()));
        // Assigned last in the static block. Only four strategy classes get an entry, each created
        // with its no-argument constructor.
        strategies = new HashMap<>();
        // Each key is the class of the instance stored under it. So a caller of getStrategy can cast
        // the result to the class it passed in. One instance per class is created here and shared
        // by every caller while the class stays loaded.
        strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        // Example: getStrategy(AddToEndStrategy.class) returns the instance made here, and a
        // second call returns the very same object, because the map stores one reference per key.
        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // Any other strategy class, including a subclass of one of these four, gets null from
        // getStrategy.
        strategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * Returns the stored list itself for the exact class passed in. It returns null when the class
     * has no entry, and also when cls is null, since HashMap accepts a null key and none was put.
     * Callers may read and index the list, but adding or removing throws
     * UnsupportedOperationException. Example: DashboardFragment.class yields two helpers, and
     * String.class yields null.
     */
    public static List<Object> getFragmentHelpers(Class<?> cls) {
        return fragmentHelpers.get(cls);
    }

    /**
     * Looks up the shared instance for cls. It returns null for any class outside the four
     * registered ones and for a null argument. No object is created per call, so each caller
     * receives the instance that every other caller holds too, for as long as this class stays
     * loaded.
     */
    public static Object getStrategy(Class<?> cls) {
        return strategies.get(cls);
    }

    /**
     * Two cases both produce null: an unregistered cls, and a registered provider whose
     * getViewState() returns null. A caller cannot tell them apart from the result alone. Nothing
     * is cached here, so each call asks the provider again, and whether that yields a new object
     * or a repeated one is up to the provider.
     */
    public static Object getPresenter(Class<?> cls) {
        // The cast runs before the null check. Casting null succeeds and yields null, so a missing
        // key does not throw here and reaches the check below. A registered value that does not
        // implement ViewStateProvider throws ClassCastException on this line instead.
        ViewStateProvider viewStateProvider = (ViewStateProvider) presenters.get(cls);
        // Example: getPresenter(String.class) finds no entry, casting null leaves
        // viewStateProvider null, and this branch returns null without calling any provider.
        // getPresenter(WebViewPresenter.class) skips the branch and goes on to the provider
        // created for that key.
        if (viewStateProvider == null) {
            return null;
        }
        // Any exception thrown by getViewState() reaches the caller unchanged. The return type is
        // Object, so callers cast the result to the class they asked for.
        return viewStateProvider.getViewState();
    }

}
