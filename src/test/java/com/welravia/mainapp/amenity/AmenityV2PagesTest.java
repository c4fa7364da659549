package com.welravia.mainapp.amenity;

import static org.junit.Assert.assertTrue;

import com.welravia.mainapp.home.SignedInTest;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.src.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V2 amenity web pages (own class: the V2 amenities it syncs would show in AmenityJobsTest's lists), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AmenityV2PagesTest extends SignedInTest {

    /** The gateway token in the page a V2 web view loaded, decrypted with the app's web module key. */
    private static String gatewayToken(android.app.Activity page) throws Exception {
        android.webkit.WebView web = page.findViewById(R.id.webView);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(com.welravia.mainapp.networkold.BLClientOld.INSTANCE.getWebservice().getUrl() + "v2/global/mobileapp/MobileGateway.aspx?token="));
        byte[] sealed = android.util.Base64.decode(java.net.URLDecoder.decode(url.substring(url.indexOf("token=") + 6), "UTF-8"), android.util.Base64.DEFAULT);
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(page.getString(R.string.web_module_secret_key).getBytes(), "AES"), new javax.crypto.spec.IvParameterSpec(page.getString(R.string.web_module_iv).getBytes()));
        return java.net.URLDecoder.decode(new String(c.doFinal(sealed)), "UTF-8");
    }

    /** A V2 amenity opens the gateway page with an encrypted token naming it; reaching My Reservations closes the page. */
    @Test
    public void v2AmenityPage() throws Exception {
        signInAndSync(com.welravia.mainapp.core.model.workers.SyncAmenitiesV2Worker.class);
        HomeActivity home = home();
        home.showAmenityReservations(false);
        settle();
        tap(home.findViewById(R.id.fragment), "Pool");
        android.app.Activity page = Robolectric.buildActivity(com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityV2WebViewActivity.class, nextStarted()).setup().get();
        settle();
        String token = gatewayToken(page);
        assertTrue(token, token.contains("WM=AMNTS_NEWRESERVATION") && token.contains("AMENITY_ID=61"));
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/v2/MyReservations.aspx"));
        assertTrue(page.isFinishing());
    }

    /** A V2 reservation in My reservations opens its gateway page with a token naming it. */
    @Test
    public void v2ReservationPage() throws Exception {
        signInAndSync(com.welravia.mainapp.core.model.workers.SyncReservationsV2Worker.class);
        HomeActivity home = home();
        home.showAmenityReservations(false);
        settle();
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        tap(fragment(home, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationListFragment.class).requireView(), "Pool");
        android.app.Activity page = Robolectric.buildActivity(com.welravia.mainapp.amenity.view.viewcontrollers.activities.ReservationV2WebViewActivity.class, nextStarted()).setup().get();
        settle();
        String token = gatewayToken(page);
        assertTrue(token, token.contains("WM=AMNTS_VIEWRESERATION") && token.contains("RESERVATION_ID=70002"));
    }
}
