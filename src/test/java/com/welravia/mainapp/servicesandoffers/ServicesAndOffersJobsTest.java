/*
 * Robolectric tests cover the services, local offers and local businesses screens against a stub
 * server started once for the class. Before each test, the user signs in and four workers sync
 * service requests, the occupant profile, offers and preferred vendors, so the screens open on
 * local data. Tests act through SignInSteps helpers and check results in the server's state,
 * reached through TestServer.start().state. That state outlives a single test.
 * productQuantityStaysOnItsRowWhenScrolled therefore adds products and restores them in a finally
 * block. It also removes any waiver profile that it created itself.
 */
package com.welravia.mainapp.servicesandoffers;

import static com.welravia.mainapp.bulletinboard.SignInSteps.shows;
import static com.welravia.mainapp.bulletinboard.SignInSteps.tap;
import static com.welravia.mainapp.bulletinboard.SignInSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welravia.mainapp.bulletinboard.SignInSteps.find;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.activities.OffersActivity;
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.activities.ProvidersActivity;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.NewRequestNoteActivity;
import com.welravia.mainapp.bulletinboard.SignInSteps;
import com.welravia.mainapp.core.model.workers.SyncOccupantProfileWorker;
import com.welravia.mainapp.core.model.workers.SyncOffersWorker;
import com.welravia.mainapp.core.model.workers.SyncPreferredVendorsWorker;
import com.welravia.mainapp.core.model.workers.SyncServiceRequestsWorker;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.ServicesActivity;
import com.welravia.src.R;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.State;

/** Services and offers jobs through the app's screens, repository and workers against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndOffersJobsTest {

    /**
     * The stub server starts once, before the first test of the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void signOut() {
        // Signing out after every test keeps sessions apart.
        SignInSteps.signOut();
    }

    @Before
    public void signInAndSync() {
        // The four syncs run before any screen opens, so the forms, profile, offers and providers
        // are already stored locally.
        SignInSteps.signInAndSync(SyncServiceRequestsWorker.Companion.buildRequest(), SyncOccupantProfileWorker.Companion.createRequest(),
                SyncOffersWorker.Companion.createRequest(), SyncPreferredVendorsWorker.Companion.createWorkRequest());
    }

    /** A service form with every prompt type, its products and its provider, behind the services waiver; a missing answer is refused first; the products' quantities picked with the pickers' buttons are sent; Open requests then lists the requests, and a request's info after a sync its products with prices and total. */
    @Test
    public void serviceRequestAfterTheWaiver() {
        ServicesActivity a = Robolectric.buildActivity(ServicesActivity.class,
                ServicesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Services")).setup().get();
        SignInSteps.waitFor(() -> shown(a.getWindow().getDecorView(), "Dog walking") > 0);
        // Counting every serviceName view with this text catches a form listed twice.
        assertEquals(1, shown(a.getWindow().getDecorView(), "Dog walking")); // the synced requests' forms are not listed again
        tap(a, "Dog walking");
        // The waiver must be accepted and submitted before the service form shows.
        a.findViewById(R.id.agreeCheckbox).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_item_submit);
        for (String prompt : new String[]{"Dog's name", "Preferred time", "First walk", "Walk length", "Leash", "Extras", "Number of dogs", "Valet ticket"})
            shows(a, prompt);
        tap(a, "Provider");
        shows(a, "617-555-0300");
        // Submitting without a contact phone must be refused, with a message that names the phone
        // field.
        a.findViewById(R.id.submitRequestButton).performClick();
        shows(a, a.getString(R.string.lifestyle_request_missing_field_message, a.getString(R.string.lifestyle_request_contact_phone)));
        tap(a, "OK");
        type(a, R.id.phoneEditView, "617-555-0177");
        type(a, R.id.textEditView, "Rex");
        // Taps of +, +, + and - on the Treat pack row leave its quantity at 3 - 1 = 2.
        for (String button : new String[]{"+", "+", "+", "-"}) SignInSteps.tapInRow(a, "Treat pack", button);
        SignInSteps.tapInRow(a, "Extra 15 minutes", "+");
        android.widget.TextView treats = SignInSteps.row(a, "Treat pack").findViewById(com.welravia.mainapp.ViewIds.numberText);
        // The width check makes sure the number view was laid out and not just given its text.
        assertTrue("the picker's number is not shown: " + treats.getWidth(), "2".contentEquals(treats.getText()) && treats.getWidth() > 0);
        tap(a, "Submit request");
        // Before the submit there is one request for "1001" and "5003". The wait ends when the new
        // one makes it two.
        SignInSteps.waitFor("the new request on the server", () -> TestServer.start().state.of("serviceRequests", "1001", "5003").size() == 2);
        // Index 1 is the request just sent.
        JsonObject sent = TestServer.start().state.of("serviceRequests", "1001", "5003").get(1);
        assertEquals("101", State.str(sent, "FormId"));
        // The test expects product 132 to carry the Treat pack quantity of 2, and 133 the single
        // extra.
        assertEquals("2", quantity(sent, "132"));
        assertEquals("1", quantity(sent, "133"));
        tap(a, a.getString(R.string.lifestyle_open_requests_count, "2"));
        shows(a, "Request #1");
        shows(a, "Request #2"); // the new request, numbered after the provider's last
        // Submitting through the waiver is expected to leave the occupant profile marked as
        // waiver-confirmed on the server.
        assertTrue(TestServer.start().state.one("occupantProfiles", null, "5003").get("IsServicesWaiverConfirmed").getAsBoolean());
        // The services are synced again, so that a new screen reads the request from the sync
        // rather than from the local send.
        SignInSteps.run(SyncServiceRequestsWorker.Companion.buildRequest());
        ServicesActivity again = Robolectric.buildActivity(ServicesActivity.class,
                ServicesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Services")).setup().get();
        SignInSteps.waitFor(() -> shown(again.getWindow().getDecorView(), "Dog walking") > 0);
        assertEquals(1, shown(again.getWindow().getDecorView(), "Dog walking"));
        tap(again, again.getString(R.string.lifestyle_open_requests_count, "2"));
        tap(again, "Request #2");
        shows(again, "$4.50"); // the synced request's products keep their prices and the total (2 x $4.50 + $10.00)
        shows(again, "$19.00");
    }

    /** The quantity a request sent for this product (its FormData entry has the product's id). */
    private static String quantity(JsonObject request, String productId) {
        // Returns the Text of the first FormData entry whose PromptId matches. It returns null
        // when there is none, which then fails the assertEquals.
        for (com.google.gson.JsonElement d : request.getAsJsonArray("FormData"))
            if (productId.equals(State.str(d.getAsJsonObject(), "PromptId"))) return State.str(d.getAsJsonObject(), "Text");
        return null;
    }

    /** How many services under v are listed with this name. */
    private static int shown(android.view.View v, String text) {
        // A view counts once if it is a serviceName view whose text matches. The count of each
        // child subtree is then added, so one listed service gives 1 and a duplicate gives 2.
        int n = v.getId() == R.id.serviceName && text.contentEquals(((android.widget.TextView) v).getText()) ? 1 : 0;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += shown(((android.view.ViewGroup) v).getChildAt(i), text);
        return n;
    }

    /** A form with more products than the screen holds: a picked quantity stays on its own product's row when the list is scrolled. */
    @Test
    public void productQuantityStaysOnItsRowWhenScrolled() {
        // A profile record for "5003" already on the server is taken to mean the waiver was
        // accepted before. Test order is not fixed, so the waiver screen may or may not appear.
        boolean waived = TestServer.start().state.one("occupantProfiles", null, "5003") != null;
        // The form's product array in the server state is changed in place, and the sync below
        // downloads the longer form.
        com.google.gson.JsonArray products = TestServer.start().state.find("serviceRequestForms", "1001", "Id", "101").getAsJsonArray("Products");
        // This adds eight products, "Bag 1" to "Bag 8", with ids 141 to 148 and sort orders 3 to
        // 10, after the existing products.
        for (int i = 1; i <= 8; i++) products.add(State.obj("Id", "14" + i, "FormId", "101", "Text", "Bag " + i, "ChargeAmount", 1.0, "SortOrder", 2 + i,
                "IsRequired", false, "IsInternal", false, "ShowOnGrid", false));
        try {
            SignInSteps.run(SyncServiceRequestsWorker.Companion.buildRequest());
            ServicesActivity a = Robolectric.buildActivity(ServicesActivity.class,
                    ServicesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Services")).setup().get();
            tap(a, "Dog walking");
            if (!waived) {
                a.findViewById(R.id.agreeCheckbox).performClick();
                shadowOf(a).clickMenuItem(R.id.menu_item_submit);
            }
            // Only Treat pack gets a quantity, 1, so any other row showing a number other than 0
            // got it from a reused row.
            SignInSteps.tapInRow(a, "Treat pack", "+");
            // The row's parent is the RecyclerView that holds the product rows.
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) SignInSteps.row(a, "Treat pack").getParent();
            android.view.View root = a.getWindow().getDecorView();
            for (int position : new int[]{0, list.getAdapter().getItemCount() - 1}) { // a phone-sized screen, scrolled to the end
                // After each scroll, an exact 1080 by 1200 measure and layout make the list rebind
                // its rows at a fixed screen size.
                list.scrollToPosition(position);
                root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1200);
            }
            // Every Bag row visible after the scroll to the end must show 0.
            for (int c = 0; c < list.getChildCount(); c++) {
                android.widget.TextView name = list.getChildAt(c).findViewById(R.id.itemNameView);
                if (name != null && name.getText().toString().startsWith("Bag"))
                    assertEquals(name.getText().toString(), "0", ((android.widget.TextView) list.getChildAt(c).findViewById(R.id.numberText)).getText().toString());
            }
        } finally {
            while (products.size() > 2) products.remove(2);
            com.welravia.mainapp.Waits.settle(); // the waiver's upload, which the other cases must not find
            // The profile is removed only if this test created it, so a waiver from an earlier
            // test stays.
            if (!waived && TestServer.start().state.one("occupantProfiles", null, "5003") != null)
                TestServer.start().state.remove("occupantProfiles", TestServer.start().state.one("occupantProfiles", null, "5003"));
        }
    }

    /** An open request's info, provider and notes, and a new note (an empty one is refused first). */
    @Test
    public void openRequestDetailsAndNewNote() {
        ServicesActivity a = Robolectric.buildActivity(ServicesActivity.class,
                ServicesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Services")).setup().get();
        // The open requests list leads on to the seeded request, Request #1.
        tap(a, a.getString(R.string.lifestyle_open_requests));
        tap(a, "Request #1");
        shows(a, "Bella");
        // The provider and notes sections are opened in turn, and each shows its seeded content.
        tap(a, a.getString(R.string.lifestyle_provider_info_section));
        shows(a, "617-555-0300");
        tap(a, a.getString(R.string.lifestyle_request_notes_section));
        shows(a, "Walker confirmed for Monday.");
        // addText first tries an empty note and expects this error, then adds the note through
        // NewRequestNoteActivity.
        SignInSteps.addText(a, NewRequestNoteActivity.class, R.id.noteText, R.string.lifestyle_request_missing_field_note, "Please bring treats.");
        // The note reaches server request 171 asynchronously, so the test polls that record's
        // Notes for the text.
        SignInSteps.waitFor("not on the server", () ->
                TestServer.start().state.find("serviceRequests", "1001", "Id", "171").get("Notes").toString().contains("Please bring treats."));
    }

    /** Local offers behind their disclaimer; current offers only, then an offer's details. */
    @Test
    public void localOffersAndDetails() {
        OffersActivity a = Robolectric.buildActivity(OffersActivity.class,
                OffersActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Local offers")).setup().get();
        // The disclaimer must be passed before the offers list shows.
        a.findViewById(R.id.continueButton).performClick();
        shows(a, "10% off coffee");
        // The expired offer must not be listed.
        assertNull(find(a, "Expired gym deal"));
        tap(a, "10% off coffee");
        // The offer's details show its code.
        shows(a, "HARBOR10");
    }

    /** The local offers' sort by category (section headers; a row keeps its subtitle) and their category filter. */
    @Test
    public void localOffersSortByCategoryAndFilter() {
        OffersActivity a = Robolectric.buildActivity(OffersActivity.class,
                OffersActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Local offers")).setup().get();
        a.findViewById(R.id.continueButton).performClick();
        shows(a, "Free yoga class");
        // Before the sort is changed, no category header is shown.
        assertNull(find(a, "Fitness"));
        ((android.widget.Spinner) a.findViewById(com.welravia.mainapp.ViewIds.recentSpinner)).setSelection(com.welravia.mainapp.servicesandoffers.model.OfferSortOrder.CATEGORY.ordinal());
        shows(a, "Fitness");
        shows(a, "Food & Drink");
        // In the sectioned list a row still shows its subtitle.
        shows(a, "Show this at the counter.");
        android.widget.Spinner categories = a.findViewById(com.welravia.mainapp.ViewIds.categorySpinner);
        // The Fitness category is found by name in the filter spinner's adapter and selected.
        for (int i = 0; i < categories.getAdapter().getCount(); i++)
            if ("Fitness".equals(((com.welravia.mainapp.servicesandoffers.model.OfferCategory) categories.getAdapter().getItem(i)).getName())) categories.setSelection(i);
        // Filtering is asynchronous, so the test waits for the coffee offer to leave the list.
        SignInSteps.waitFor("coffee not filtered out", () -> find(a, "10% off coffee") == null);
        shows(a, "Free yoga class");
    }

    /** Local businesses behind their disclaimer, then a provider's page. */
    @Test
    public void localBusinessesAndProviderPage() {
        ProvidersActivity a = Robolectric.buildActivity(ProvidersActivity.class,
                ProvidersActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Local businesses")).setup().get();
        // The disclaimer must be passed before the business list shows.
        a.findViewById(R.id.continueButton).performClick();
        tap(a, "Happy Paws");
        // The provider's page shows its phone number.
        shows(a, "617-555-0300");
    }
}
