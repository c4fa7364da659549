package com.welravia.mainapp.core.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one instance of each store for the whole process; the getters always return these same
 * objects.
 */
public final class ModelRegistry {
    public static final ModelRegistry INSTANCE = new ModelRegistry();
    /**
     * Static fields initialise in textual order, so every store below exists before the static
     * block adds it.
     */
    private static final List<CachedValue<?>> handlers = new ArrayList<>();
    private static final ResidentIdUrlStore residentIdUrlStore = new ResidentIdUrlStore();
    private static final LastSyncDatePref lastSyncDatePref = new LastSyncDatePref();
    private static final SaltoSiteIdStore saltoSiteIdStore = new SaltoSiteIdStore();
    private static final RememberMePreference rememberMePreference = new RememberMePreference();
    private static final SaltoUserEmailStore saltoUserEmailStore = new SaltoUserEmailStore();
    private static final UsernameStore usernameStore = new UsernameStore();
    private static final OffersDisclaimerPref offersDisclaimerPref = new OffersDisclaimerPref();
    private static final EnvironmentTokenStore environmentTokenStore = new EnvironmentTokenStore();
    private static final BulletinCategoriesPreference bulletinCategoriesPreference = new BulletinCategoriesPreference();
    private static final BusinessesDisclaimerStore businessesDisclaimerStore = new BusinessesDisclaimerStore();
    private static final SaltoTokenStore saltoTokenStore = new SaltoTokenStore();
    private static final PasswordStore passwordStore = new PasswordStore();

    // stores cleared by resetAll
    static {
        // resetAll clears in this order. passwordStore and saltoTokenStore are never added, so
        // resetAll leaves them untouched.
        handlers.add(residentIdUrlStore);
        handlers.add(lastSyncDatePref);
        handlers.add(saltoSiteIdStore);
        handlers.add(rememberMePreference);
        handlers.add(saltoUserEmailStore);
        handlers.add(usernameStore);
        handlers.add(offersDisclaimerPref);
        handlers.add(environmentTokenStore);
        handlers.add(bulletinCategoriesPreference);
        handlers.add(businessesDisclaimerStore);
    }

    private ModelRegistry() {
    }

    /**
     * Stops at the first clear() that throws, leaving the stores after it uncleared.
     */
    public final void resetAll() {
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            ((CachedValue) iterator.next()).clear();
        }
    }

    /**
     * Each getter's return type, not its name, tells which store it hands out.
     */
    public final OffersDisclaimerPref getNotificationStore() {
        return offersDisclaimerPref;
    }

    /**
     * resetAll never clears this store.
     */
    public final PasswordStore getBillingStore() {
        return passwordStore;
    }

    public final RememberMePreference getMessageStore() {
        return rememberMePreference;
    }

    public final ResidentIdUrlStore getDocumentStore() {
        return residentIdUrlStore;
    }

    /**
     * resetAll never clears this store.
     */
    public final SaltoTokenStore getAccessStore() {
        return saltoTokenStore;
    }

    public final SaltoSiteIdStore getPaymentStore() {
        return saltoSiteIdStore;
    }

    public final SaltoUserEmailStore getEventStore() {
        return saltoUserEmailStore;
    }

    public final UsernameStore getAmenityStore() {
        return usernameStore;
    }

    public final EnvironmentTokenStore getSessionStore() {
        return environmentTokenStore;
    }

    public final BulletinCategoriesPreference getSettingsStore() {
        return bulletinCategoriesPreference;
    }

    public final BusinessesDisclaimerStore getCacheStore() {
        return businessesDisclaimerStore;
    }

    public final LastSyncDatePref getProfileStore() {
        return lastSyncDatePref;
    }
}
