/*
 * Turns each ReservationView call into a Moxy ViewCommand so the screen's state survives views
 * detaching and reattaching. Every interface method builds its command object and passes it to
 * viewCommands.beforeApply. It then calls the same method on each view in views and, only if at
 * least one view was there, calls viewCommands.afterApply. The nested command classes hold the
 * call's arguments in public final fields and replay them through apply when the state is restored
 * to a view. Which calls stay queued for replay depends on the strategy class each command passes
 * to its super constructor.
 */
package amenities;

import android.net.Uri;

import com.welravia.mainapp.amenity.model.Amenity;
import com.welravia.mainapp.amenity.model.AmenityPaymentCategory;
import com.welravia.mainapp.amenity.model.ReservationDocumentEntry;
import com.welravia.mainapp.amenity.model.AmenityReservationForm;

import java.util.List;
import java.util.Set;

import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

// Records every command and forwards it to the attached views, if any.
public class ReservationViewDispatcher extends MvpViewState<ReservationView> implements ReservationView {

  /**
   * Every method below follows the same sequence. beforeApply lets the command's strategy queue it
   * before any view runs it, so with no view attached the call is still kept for replay when one
   * attaches. In that case the loop and afterApply are skipped.
   */
  @Override
  public void selectReservationDay(java.util.Date date) {
    ViewCommand<ReservationView> command = new SelectReservationDayEvent(date);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.selectReservationDay(date);
      }
      // afterApply is called once after all views have run the call, not once per view, and only
      // when the set was non-empty.
      viewCommands.afterApply(command);
    }
  }

  /**
   * Example under AddToEndStrategy: enableEditing(false) then enableEditing(true) leaves both
   * commands queued, so a view attached later gets false then true, with true applied last.
   */
  @Override
  public void enableEditing(boolean enable) {
    ViewCommand<ReservationView> command = new EnableEditingEvent(enable);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.enableEditing(enable);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * The reload argument becomes ShowProgressDialogEvent.enabled and reaches views unchanged as the
   * interface's enable parameter.
   */
  @Override
  public void showProgressDialog(boolean reload) {
    ViewCommand<ReservationView> command = new ShowProgressDialogEvent(reload);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showProgressDialog(reload);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showAvailability(List<? extends java.util.Date> days,
                               List<String> startTimes, List<Integer> durations) {
    // The three list references go into the command as they are, with no copy or null check. A
    // replay therefore hands the view the same list objects, including any changes made to them
    // after this call.
    ViewCommand<ReservationView> command =
        new ShowAvailabilityEvent(days, startTimes, durations);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showAvailability(days, startTimes, durations);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Its command uses AddToEndStrategy and so stays queued; a view restored from this state later
   * is also told to close the screen during replay.
   */
  @Override
  public void closeReservationScreen() {
    ViewCommand<ReservationView> command = new CloseReservationScreenEvent();
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.closeReservationScreen();
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * The flag named show here becomes ShowAddDocumentButtonEvent.show and reaches views as the
   * interface's enable argument.
   */
  @Override
  public void showAddDocumentButton(boolean show) {
    ViewCommand<ReservationView> command = new ShowAddDocumentButtonEvent(show);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showAddDocumentButton(show);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * A null amount is neither checked nor replaced; it is queued and forwarded as null.
   */
  @Override
  public void showAmountDue(AmenityPaymentCategory amount) {
    ViewCommand<ReservationView> command = new ShowAmountDueEvent(amount);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showAmountDue(amount);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Dispatched like the rest, but its command is built with OneExecutionStateStrategy rather than
   * AddToEndStrategy.
   */
  @Override
  public void showError(String title, String message) {
    // Under OneExecutionStateStrategy the strategy drops this command in afterApply below. If no
    // view is attached, afterApply is not reached, so the error waits in the queue and is shown
    // once on the next attach.
    ViewCommand<ReservationView> command = new ShowErrorEvent(title, message);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showError(title, message);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void enableDescriptionEditText(boolean enable) {
    ViewCommand<ReservationView> command = new EnableDescriptionEditTextEvent(enable);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.enableDescriptionEditText(enable);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showStaffMessage(String message) {
    ViewCommand<ReservationView> command = new ShowStaffMessageEvent(message);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showStaffMessage(message);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * The form object is stored by reference, so a replay shows its state at replay time, not at the
   * time of this call.
   */
  @Override
  public void showAmenityReservationForm(AmenityReservationForm amenity) {
    ViewCommand<ReservationView> command = new ShowAmenityReservationFormEvent(amenity);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showAmenityReservationForm(amenity);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Visibility and title travel in one command, so a replay restores both together rather than one
   * without the other.
   */
  @Override
  public void showReservationButton(boolean show, String title) {
    ViewCommand<ReservationView> command = new ShowReservationButtonEvent(show, title);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showReservationButton(show, title);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showProgressIndicator(boolean enable) {
    ViewCommand<ReservationView> command = new ShowProgressIndicatorEvent(enable);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showProgressIndicator(enable);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * No range check is made: any int, including zero or a negative value, is queued and forwarded
   * unchanged.
   */
  @Override
  public void selectReservationDuration(int duration) {
    ViewCommand<ReservationView> command = new SelectReservationDurationEvent(duration);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.selectReservationDuration(duration);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * showActions reaches the command as its showActions field and returns in the same position when applied.
   */
  @Override
  public void showDocuments(List<ReservationDocumentEntry> documents, boolean showActions) {
    // Only the list reference is stored, so entries added or removed later appear in any replay.
    ViewCommand<ReservationView> command = new ShowDocumentsEvent(documents, showActions);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showDocuments(documents, showActions);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * isNew reaches the command as its isNew field and is passed back in the same position
   * when applied.
   */
  @Override
  public void openLiabilityWaiver(Amenity amenity, boolean isNew) {
    // afterApply is only reached with views attached. A waiver requested while detached therefore
    // opens on the next attach and, under OneExecutionStateStrategy, not on later ones.
    ViewCommand<ReservationView> command = new OpenLiabilityWaiverEvent(amenity, isNew);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.openLiabilityWaiver(amenity, isNew);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Its command uses AddToEndStrategy, so each view restored from this state is asked to open the
   * same Uri again during replay.
   */
  @Override
  public void openAttachment(Uri uri) {
    ViewCommand<ReservationView> command = new OpenAttachmentEvent(uri);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.openAttachment(uri);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * The start time string is forwarded as given; no parsing or validation happens here.
   */
  @Override
  public void selectReservationStartTime(String startTime) {
    ViewCommand<ReservationView> command = new SelectReservationStartTimeEvent(startTime);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.selectReservationStartTime(startTime);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Example: enableReservationButton(true) then enableReservationButton(false) queues both, and a
   * replay applies them in that order, so false is applied last.
   */
  @Override
  public void enableReservationButton(boolean enable) {
    ViewCommand<ReservationView> command = new EnableReservationButtonEvent(enable);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.enableReservationButton(enable);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Queued after any earlier showAvailability command, so a replay shows the availability and then
   * hides it, keeping the original call order.
   */
  @Override
  public void hideAvailability() {
    ViewCommand<ReservationView> command = new HideAvailabilityEvent();
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.hideAvailability();
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * The token is stored in ShowPaymentSheetEvent.text and reaches views unchanged as the
   * paymentIntentClientSecret argument of the interface.
   */
  @Override
  public void showPaymentSheet(String token) {
    ViewCommand<ReservationView> command = new ShowPaymentSheetEvent(token);
    viewCommands.beforeApply(command);
    Set<ReservationView> currentViews = views;
    if (currentViews != null && !currentViews.isEmpty()) {
      for (ReservationView view : views) {
        view.showPaymentSheet(token);
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * This is one of three commands built with OneExecutionStateStrategy, alongside
   * OpenLiabilityWaiverEvent and ShowErrorEvent. Every other command here uses AddToEndStrategy,
   * so changing a strategy class changes what viewCommands is handed for that call. Commands are
   * non-static inner classes, so each instance also holds its dispatcher.
   */
  public class ShowPaymentSheetEvent extends ViewCommand<ReservationView> {

    /**
     * Named text but holds the token from showPaymentSheet; apply passes it back as the sole
     * argument.
     */
    public final String text;

    ShowPaymentSheetEvent(String token) {
      super("showPaymentSheet", OneExecutionStateStrategy.class);
      text = token;
    }

    @Override
    public void apply(ReservationView view) {
      view.showPaymentSheet(text);
    }
  }

  /**
   * Carries no fields, so every replay makes the identical call. As with each command here, the
   * first super argument is the method name, used as its tag.
   */
  public class HideAvailabilityEvent extends ViewCommand<ReservationView> {

    HideAvailabilityEvent() {
      super("hideAvailability", AddToEndStrategy.class);
    }

    @Override
    public void apply(ReservationView view) {
      view.hideAvailability();
    }
  }

  /**
   * Every instance stays queued under AddToEndStrategy, and a replay applies them oldest first, so
   * the most recent value is the one applied last.
   */
  public class EnableReservationButtonEvent extends ViewCommand<ReservationView> {

    public final boolean enabled;

    EnableReservationButtonEvent(boolean enable) {
      super("enableReservationButton", AddToEndStrategy.class);
      enabled = enable;
    }

    @Override
    public void apply(ReservationView view) {
      view.enableReservationButton(enabled);
    }
  }

  public class SelectReservationStartTimeEvent extends ViewCommand<ReservationView> {

    public final String startTime;

    /**
     * Constructors here are package-private, so only code in the amenities package can create
     * these commands; in this file the dispatcher creates them.
     */
    SelectReservationStartTimeEvent(String startTime) {
      super("selectReservationStartTime", AddToEndStrategy.class);
      this.startTime = startTime;
    }

    @Override
    public void apply(ReservationView view) {
      view.selectReservationStartTime(startTime);
    }
  }

  /**
   * Holds the Uri reference exactly as given, so the same Uri object is reopened on every replay.
   */
  public class OpenAttachmentEvent extends ViewCommand<ReservationView> {

    public final Uri uri;

    OpenAttachmentEvent(Uri uri) {
      super("openAttachment", AddToEndStrategy.class);
      this.uri = uri;
    }

    @Override
    public void apply(ReservationView view) {
      view.openAttachment(uri);
    }
  }

  /**
   * Built with OneExecutionStateStrategy. The second flag keeps its position: whatever was passed as
   * isNew comes back as the second argument.
   */
  public class OpenLiabilityWaiverEvent extends ViewCommand<ReservationView> {

    public final Amenity amenity;

    public final boolean isNew;

    OpenLiabilityWaiverEvent(Amenity amenity, boolean isNew) {
      super("openLiabilityWaiver", OneExecutionStateStrategy.class);
      this.amenity = amenity;
      this.isNew = isNew;
    }

    @Override
    public void apply(ReservationView view) {
      view.openLiabilityWaiver(amenity, isNew);
    }
  }

  /**
   * Stores the list and the flag from one showDocuments call; apply rebuilds that call exactly.
   */
  public class ShowDocumentsEvent extends ViewCommand<ReservationView> {

    public final List<ReservationDocumentEntry> documents;

    public final boolean showActions;

    ShowDocumentsEvent(List<ReservationDocumentEntry> documents, boolean showActions) {
      super("showDocuments", AddToEndStrategy.class);
      this.documents = documents;
      this.showActions = showActions;
    }

    @Override
    public void apply(ReservationView view) {
      view.showDocuments(documents, showActions);
    }
  }

  public class SelectReservationDurationEvent extends ViewCommand<ReservationView> {

    /**
     * Stored as a plain int, so the replayed value is fixed at creation time, unlike the reference
     * fields of the list-holding commands.
     */
    public final int duration;

    SelectReservationDurationEvent(int duration) {
      super("selectReservationDuration", AddToEndStrategy.class);
      this.duration = duration;
    }

    @Override
    public void apply(ReservationView view) {
      view.selectReservationDuration(duration);
    }
  }

  /**
   * Each queued instance is replayed, so toggling the indicator on and off several times replays
   * every toggle in order.
   */
  public class ShowProgressIndicatorEvent extends ViewCommand<ReservationView> {

    public final boolean enabled;

    ShowProgressIndicatorEvent(boolean enable) {
      super("showProgressIndicator", AddToEndStrategy.class);
      enabled = enable;
    }

    @Override
    public void apply(ReservationView view) {
      view.showProgressIndicator(enabled);
    }
  }

  /**
   * Field names differ from the interface's parameters (visible for enable), but apply passes them
   * in the same order: visibility first, then title.
   */
  public class ShowReservationButtonEvent extends ViewCommand<ReservationView> {

    public final boolean visible;

    public final String title;

    ShowReservationButtonEvent(boolean visible, String title) {
      super("showReservationButton", AddToEndStrategy.class);
      this.visible = visible;
      this.title = title;
    }

    @Override
    public void apply(ReservationView view) {
      view.showReservationButton(visible, title);
    }
  }

  public class ShowAmenityReservationFormEvent extends ViewCommand<ReservationView> {

    /**
     * Named amenity but holds an AmenityReservationForm, matching the interface parameter's name.
     */
    public final AmenityReservationForm amenity;

    ShowAmenityReservationFormEvent(AmenityReservationForm amenity) {
      super("showAmenityReservationForm", AddToEndStrategy.class);
      this.amenity = amenity;
    }

    @Override
    public void apply(ReservationView view) {
      view.showAmenityReservationForm(amenity);
    }
  }

  /**
   * A null or empty message is stored and replayed as given.
   */
  public class ShowStaffMessageEvent extends ViewCommand<ReservationView> {

    public final String message;

    ShowStaffMessageEvent(String message) {
      super("showStaffMessage", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ReservationView view) {
      view.showStaffMessage(message);
    }
  }

  /**
   * As with the other boolean commands, each instance stays queued and a replay applies them
   * oldest first.
   */
  public class EnableDescriptionEditTextEvent extends ViewCommand<ReservationView> {

    public final boolean enabled;

    EnableDescriptionEditTextEvent(boolean enable) {
      super("enableDescriptionEditText", AddToEndStrategy.class);
      enabled = enable;
    }

    @Override
    public void apply(ReservationView view) {
      view.enableDescriptionEditText(enabled);
    }
  }

  /**
   * Built with OneExecutionStateStrategy, like ShowPaymentSheetEvent and OpenLiabilityWaiverEvent.
   */
  public class ShowErrorEvent extends ViewCommand<ReservationView> {

    public final String title;

    public final String message;

    ShowErrorEvent(String title, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(ReservationView view) {
      view.showError(title, message);
    }
  }

  /**
   * Keeps the AmenityPaymentCategory reference as amountDue; apply hands it back unchanged.
   */
  public class ShowAmountDueEvent extends ViewCommand<ReservationView> {

    public final AmenityPaymentCategory amountDue;

    ShowAmountDueEvent(AmenityPaymentCategory amount) {
      super("showAmountDue", AddToEndStrategy.class);
      this.amountDue = amount;
    }

    @Override
    public void apply(ReservationView view) {
      view.showAmountDue(amountDue);
    }
  }

  /**
   * Holds one boolean per instance. A replay applies every queued value in order, so the most
   * recent call is applied last.
   */
  public class ShowAddDocumentButtonEvent extends ViewCommand<ReservationView> {

    public final boolean show;

    ShowAddDocumentButtonEvent(boolean show) {
      super("showAddDocumentButton", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ReservationView view) {
      view.showAddDocumentButton(show);
    }
  }

  /**
   * Carries no data; apply repeats the close call on whichever view it is replayed to.
   */
  public class CloseReservationScreenEvent extends ViewCommand<ReservationView> {

    CloseReservationScreenEvent() {
      super("closeReservationScreen", AddToEndStrategy.class);
    }

    @Override
    public void apply(ReservationView view) {
      view.closeReservationScreen();
    }
  }

  public class ShowAvailabilityEvent extends ViewCommand<ReservationView> {

    /**
     * The wildcard type accepts lists of any Date subtype, matching the interface parameter so
     * apply can pass it straight back.
     */
    public final List<? extends java.util.Date> days;

    public final List<String> startTimes;

    public final List<Integer> durations;

    ShowAvailabilityEvent(List<? extends java.util.Date> days, List<String> startTimes,
                          List<Integer> durations) {
      super("showAvailability", AddToEndStrategy.class);
      this.days = days;
      this.startTimes = startTimes;
      this.durations = durations;
    }

    @Override
    public void apply(ReservationView view) {
      view.showAvailability(days, startTimes, durations);
    }
  }

  /**
   * Its flag is the value passed to showProgressDialog, whatever that method named it.
   */
  public class ShowProgressDialogEvent extends ViewCommand<ReservationView> {

    public final boolean enabled;

    ShowProgressDialogEvent(boolean enable) {
      super("showProgressDialog", AddToEndStrategy.class);
      enabled = enable;
    }

    @Override
    public void apply(ReservationView view) {
      view.showProgressDialog(enabled);
    }
  }

  /**
   * Queued under AddToEndStrategy like the other toggles; see the enableEditing example for how
   * replay order sets the final state.
   */
  public class EnableEditingEvent extends ViewCommand<ReservationView> {

    public final boolean enabled;

    EnableEditingEvent(boolean enable) {
      super("enableEditing", AddToEndStrategy.class);
      enabled = enable;
    }

    @Override
    public void apply(ReservationView view) {
      view.enableEditing(enabled);
    }
  }

  /**
   * Holds the Date reference, not a copy, so changing that Date object later alters what a replay
   * selects.
   */
  public class SelectReservationDayEvent extends ViewCommand<ReservationView> {

    public final java.util.Date day;

    SelectReservationDayEvent(java.util.Date day) {
      super("selectReservationDay", AddToEndStrategy.class);
      this.day = day;
    }

    @Override
    public void apply(ReservationView view) {
      view.selectReservationDay(day);
    }
  }
}
