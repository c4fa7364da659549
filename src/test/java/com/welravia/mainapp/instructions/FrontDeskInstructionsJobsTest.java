/*
 * Drives the front-desk instruction screens end to end against the stub server: each test signs
 * in, opens the list or the new-instruction form, fills and saves it, and then runs the upload
 * worker itself so it can read the result back from the server's stored records. `edit` and
 * `expire` are shared steps that change an instruction already listed on Home and then upload that
 * change, so the server holds it when they return. The first two tests use building 1001 and its
 * old API. The beta-building tests sign in as `resident` with the beta-flag and instruction sync
 * workers. They also check that a created instruction is listed once and that a refused photo
 * upload is reported.
 */
package com.welravia.mainapp.instructions;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.instructions.model.CreateInstructionWorker;
import com.welravia.mainapp.instructions.model.UpdateInstructionWorker;
import com.welravia.mainapp.instructions.view.viewcontrollers.activities.FrontDeskInstructionActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.State;

/** Front-desk instructions: new instruction (type, text) with its check, upload, download to the list, edit, expire now and its upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FrontDeskInstructionsJobsTest {
    /**
     * Starts the stub server once for the whole class, before any test signs in or reads
     * `state()`.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs after every test so that the next test's `signIn` starts with no session left over from
     * this one.
     */
    @org.junit.After
    public void end() throws InterruptedException {
        signOut();
    }

    /**
     * The stub server's front-desk instruction records under the keys "1001" and "5003". The tests
     * treat the last element as the most recently sent one and detect a new upload by the list
     * growing.
     */
    private static List<JsonObject> mine() {
        return state().of("frontDeskInstructions", "1001", "5003");
    }

    /** Opens the listed instruction's edit screen, changes its text, saves, confirms and uploads the change. */
    private static void edit(HomeActivity home, String text, String newText) throws Exception {
        // Robolectric records the started activity instead of launching it, so the edit screen is
        // built by hand from the intent that the tap fired.
        tap(home, "Edit");
        FragmentActivity edit = Robolectric.buildActivity(FrontDeskInstructionActivity.class, nextStarted()).setup().get();
        // Waits until the field shows the stored text. Only then is it replaced, so the text that
        // gets saved is known to be the new one.
        waitFor(() -> text.equals(((EditText) edit.findViewById(com.welravia.src.R.id.instruction)).getText().toString()));
        ((EditText) edit.findViewById(com.welravia.src.R.id.instruction)).setText(newText);
        menu(edit, "Save");
        // After Save the screen asks for confirmation, and tapping OK is what commits the edit.
        waitFor(() -> text(edit.getWindow().getDecorView(), "OK") != null);
        tap(edit, "OK");
        // Runs the upload synchronously, so callers can assert on the server's records as soon as
        // `edit` returns.
        run(UpdateInstructionWorker.class);
    }

    /** Taps the listed instruction's Expire now, confirms and uploads the change. */
    private static void expire(HomeActivity home) throws Exception {
        tap(home, "Expire now");
        // Takes the last DialogFragment among the activity's fragments as the expiry confirmation.
        // If none is found, `confirm` stays null and the next line fails the test with a
        // NullPointerException.
        androidx.fragment.app.DialogFragment confirm = null;
        for (androidx.fragment.app.Fragment f : fragments(home)) if (f instanceof androidx.fragment.app.DialogFragment) confirm = (androidx.fragment.app.DialogFragment) f;
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmed expiry be stored before the update worker runs and picks it up.
        settle();
        run(UpdateInstructionWorker.class);
    }

    @Test
    public void createUploadListAndExpire() throws Exception {
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        // The count before creating, so the new upload shows up as `mine()` growing past it.
        int before = mine().size();
        home.openNewFrontDeskInstruction(false);
        // The form is not open yet: the call only recorded an intent, which is checked and then
        // used to build the activity.
        Intent start = nextStarted();
        assertEquals(FrontDeskInstructionActivity.class.getName(), start.getComponent().getClassName());
        FragmentActivity form = Robolectric.buildActivity(FrontDeskInstructionActivity.class, start).setup().get();
        // The instruction types appear only once the form has loaded them, so the wait comes
        // before the first tap.
        waitFor(() -> text(form.getWindow().getDecorView(), "Guest access") != null);
        tap(form, "Guest access");
        menu(form, "Save");
        // Saving with a type chosen but no text must be refused with a message dialog. Dismissing
        // the dialog lets the same form continue.
        waitFor("an empty instruction was not refused", () -> fragment(form, com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment.class) != null);
        fragment(form, com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment.class).dismiss();

        ((EditText) form.findViewById(com.welravia.src.R.id.instruction)).setText("Let my sister Ann in on Friday.");
        android.view.View delete = form.findViewById(com.welravia.src.R.id.deletePhotoButton);
        // With no photo picked, the delete button must not be visible, and it has to come back to
        // that state after the photo is removed below.
        assertNotEquals("delete shows over the empty photo slot", android.view.View.VISIBLE, delete.getVisibility());
        com.welravia.mainapp.bulletinboard.SignInSteps.addPhotoFromGallery(form, () -> form.findViewById(com.welravia.src.R.id.photo).performClick());
        assertEquals("no delete on the photo", android.view.View.VISIBLE, delete.getVisibility());
        delete.performClick();
        settle();
        assertNotEquals("delete stays after the photo went", android.view.View.VISIBLE, delete.getVisibility());
        menu(form, "Save");
        waitFor(() -> text(form.getWindow().getDecorView(), "OK") != null);
        tap(form, "OK");
        // Confirming the save finishes the form; the instruction only reaches the server when the
        // create worker runs next.
        assertTrue(form.isFinishing());

        run(CreateInstructionWorker.class);
        // Polls the server's records until the uploaded instruction appears after the `before`
        // count.
        waitFor(() -> mine().size() > before);
        JsonObject sent = mine().get(mine().size() - 1);
        assertEquals("Let my sister Ann in on Friday.", State.str(sent, "Text"));

        // Syncs building data again so the uploaded instruction is in the local list that
        // `openFrontDeskInstructions` shows.
        run(SyncBuildingDataOldWorker.class);
        home.openFrontDeskInstructions(null);
        waitFor(() -> text(home.getWindow().getDecorView(), "Let my sister Ann in on Friday.") != null);
        // The type is read before the edit so the test can check that an update that only sends
        // new text keeps it.
        String typeId = State.str(mine().get(mine().size() - 1), "TypeId");
        edit(home, "Let my sister Ann in on Friday.", "Let my sister Ann in on Saturday.");
        assertEquals("Let my sister Ann in on Saturday.", State.str(mine().get(mine().size() - 1), "Text"));
        assertEquals("the edit lost the type", typeId, State.str(mine().get(mine().size() - 1), "TypeId"));
        expire(home);
        // The expiry is read back from the server record, and "expire now" must leave it earlier
        // than the current time.
        long expires = State.time(mine().get(mine().size() - 1).get("ExpirationDate"));
        assertTrue("not expired: " + new java.util.Date(expires), expires < System.currentTimeMillis());
    }

    @Test
    public void typeWithWaiverAsksForItBeforeSending() throws Exception {
        // Covers a type that carries a waiver: Save shows the waiver checkbox instead of sending,
        // and sending has to wait until the box is checked.
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        int before = mine().size();
        home.openNewFrontDeskInstruction(false);
        FragmentActivity form = Robolectric.buildActivity(FrontDeskInstructionActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(form.getWindow().getDecorView(), "Package release") != null);
        tap(form, "Package release");
        ((EditText) form.findViewById(com.welravia.src.R.id.instruction)).setText("Leave parcels at my door.");
        menu(form, "Save");
        waitFor(() -> form.findViewById(com.welravia.src.R.id.waiverCheckBox) != null);
        // For this type the waiver text field stays GONE, so only the checkbox is shown.
        assertEquals(android.view.View.GONE, form.findViewById(com.welravia.src.R.id.waiverEditText).getVisibility());
        ((android.widget.CheckBox) form.findViewById(com.welravia.src.R.id.waiverCheckBox)).setChecked(true);
        // Once the waiver is checked, the send action is offered as "Submit" rather than "Save".
        menu(form, "Submit");
        waitFor(() -> text(form.getWindow().getDecorView(), "OK") != null);
        tap(form, "OK");
        run(CreateInstructionWorker.class);
        waitFor(() -> mine().size() > before);
        JsonObject sent = mine().get(mine().size() - 1);
        assertEquals("Leave parcels at my door.", State.str(sent, "Text"));
        // The server record must carry a `_waiver` field, the proof that the accepted waiver went
        // out with the instruction.
        assertNotNull("the waiver did not reach the front desk", State.str(sent, "_waiver"));
    }

    /** In the beta building 1002 (new API): its instruction is listed, edited and sent back, then expired before the next sync; one created in the app is listed once after a sync and its edit reaches the server; a waiver type shows its waiver text before a new one is sent. */
    @Test
    public void betaBuildingListsAndSendsThroughTheNewApi() throws Exception {
        // Runs the beta-flag sync before building data and the instruction sync, so the building's
        // instructions come through the new API and appear on Home.
        HomeActivity home = signIn("resident", "Resident#1", com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker.class,
                SyncBuildingDataOldWorker.class, com.welravia.mainapp.core.model.workers.SyncFrontDeskInstructionsWorker.class);
        home.openFrontDeskInstructions(null);
        waitFor(() -> text(home.getWindow().getDecorView(), "Cleaner comes on Fridays.") != null);
        edit(home, "Cleaner comes on Fridays.", "Cleaner comes on Mondays.");
        // The server's copy of the seeded instruction is found by its ParentId, because its text
        // changes with the edit.
        JsonObject cleaner = state().find("frontDeskInstructions", "1002", "ParentId", "f0000000-0000-4000-8000-000000000002");
        assertEquals("Cleaner comes on Mondays.", State.str(cleaner, "Text"));
        // A record written through the new API has a `_photoBlob` field, and its presence is how
        // the test tells which API carried the edit.
        assertTrue("not sent through the new API", cleaner.has("_photoBlob"));
        expire(home);
        // After the edit the record is looked up by its new text, since that text is what
        // identifies it now.
        long expires = State.time(state().find("frontDeskInstructions", "1002", "Text", "Cleaner comes on Mondays.").get("ExpirationDate"));
        assertTrue("the edited instruction's expiry was not sent: " + new java.util.Date(expires), expires < System.currentTimeMillis());
        home.openNewFrontDeskInstruction(false);
        FragmentActivity guest = Robolectric.buildActivity(FrontDeskInstructionActivity.class, nextStarted()).setup().get();
        tap(guest, "Guest access");
        ((EditText) guest.findViewById(com.welravia.src.R.id.instruction)).setText("Let the window cleaner in on Friday.");
        menu(guest, "Save");
        tap(guest, "OK");
        run(CreateInstructionWorker.class);
        // The instruction sync after the upload puts the server's copy into the list next to the
        // one the app created. A count of 1 then shows that the two are not both listed.
        run(com.welravia.mainapp.core.model.workers.SyncFrontDeskInstructionsWorker.class);
        settle();
        assertEquals("the created instruction is not listed once after the sync", 1, listed(home.getWindow().getDecorView(), "Let the window cleaner in on Friday."));
        edit(home, "Let the window cleaner in on Friday.", "Let the window cleaner in on Friday at 9.");
        assertNotNull("the edit of the created instruction did not reach the server", state().find("frontDeskInstructions", "1002", "Text", "Let the window cleaner in on Friday at 9."));
        home.openNewFrontDeskInstruction(false);
        FragmentActivity form = Robolectric.buildActivity(FrontDeskInstructionActivity.class, nextStarted()).setup().get();
        // "Key release" is a waiver type in this building, and the waiver's full text must appear
        // after Save and before anything is sent.
        waitFor(() -> text(form.getWindow().getDecorView(), "Key release") != null);
        tap(form, "Key release");
        ((EditText) form.findViewById(com.welravia.src.R.id.instruction)).setText("Give my key to Sam.");
        menu(form, "Save");
        String waiver = "I allow the front desk to hand my key to the named person.";
        waitFor(() -> text(form.getWindow().getDecorView(), waiver) != null);
        assertNotNull("no waiver text", text(form.getWindow().getDecorView(), waiver));
        ((android.widget.CheckBox) form.findViewById(com.welravia.src.R.id.waiverCheckBox)).setChecked(true);
        menu(form, "Submit");
        waitFor(() -> text(form.getWindow().getDecorView(), "OK") != null);
        tap(form, "OK");
        run(CreateInstructionWorker.class);
        // New instructions from this form land under the keys "1002" and "5002", and the newest
        // one is the last element.
        List<JsonObject> sent = state().of("frontDeskInstructions", "1002", "5002");
        assertEquals("Give my key to Sam.", State.str(sent.get(sent.size() - 1), "Text"));
    }

    /** In the beta building, a new instruction with a photo whose upload slot the server refuses tells the user so. */
    @Test
    public void betaPhotoSlotRefusedIsShown() throws Exception {
        signIn("resident", "Resident#1", com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker.class,
                SyncBuildingDataOldWorker.class, com.welravia.mainapp.core.model.workers.SyncFrontDeskInstructionsWorker.class).openNewFrontDeskInstruction(false);
        FragmentActivity form = Robolectric.buildActivity(FrontDeskInstructionActivity.class, nextStarted()).setup().get();
        tap(form, "Guest access");
        ((EditText) form.findViewById(com.welravia.src.R.id.instruction)).setText("Let the plumber in on Tuesday.");
        com.welravia.mainapp.bulletinboard.SignInSteps.addPhotoFromGallery(form, () -> form.findViewById(com.welravia.src.R.id.photo).performClick());
        // Expiring the access tokens before Save makes the server refuse the request for a photo
        // upload slot, which the form must report with a message dialog.
        state().expireAccessTokens();
        menu(form, "Save");
        waitFor("the refused upload slot went unreported", () -> fragment(form, com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment.class) != null);
    }

    /** How many shown views under root have this text. */
    private static int listed(android.view.View root, String text) {
        // A view that is not VISIBLE (INVISIBLE or GONE) counts as 0 together with everything
        // under it, so rows hidden inside a collapsed container are not counted.
        if (root.getVisibility() != android.view.View.VISIBLE) return 0;
        // A TextView counts 1 only when its whole text equals `text`, so a longer row text that
        // merely contains it is not counted.
        if (root instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) root).getText()) ? 1 : 0;
        int n = 0;
        // Groups add up their children's counts. For example, two shown rows with the text give 2,
        // and a third row under a GONE parent adds 0.
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) n += listed(((android.view.ViewGroup) root).getChildAt(i), text);
        return n;
    }
}
