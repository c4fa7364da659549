/*
 * Keeps one shared instance of each store and hands them out through getters, so every caller sees
 * the same objects. Ten of the twelve stores are also put in a list when the class loads.
 * resetAll() walks that list and calls clear() on each entry. saltoTokenStore and passwordStore
 * are not in the list, so resetAll() leaves them as they are.
 */
package com.welravia.mainapp.core.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModelRegistry {
    /**
     * INSTANCE is only a handle; all state lives in static fields, so every reference reads and
     * clears the same stores.
     */
    public static final ModelRegistry INSTANCE = new ModelRegistry();
    /**
     * Stores that resetAll() clears, in the order they were added; a store only reaches this list
     * through the static block below.
     */
    private static final List<CachedValue<?>> handlers = new ArrayList<>();
    /**
     * Static fields initialise in textual order, and the static block comes after all of them, so
     * every store already exists when it is added to handlers.
     */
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
     * Clears the registered stores one at a time in list order; an exception from one clear()
     * stops the loop and leaves the later stores uncleared.
     */
    public final void resetAll() {
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            ((CachedValue) iterator.next()).clear();
        }
    }

    /**
     * Each getter is named after the store it hands out.
     */
    public final OffersDisclaimerPref getOffersDisclaimerPref() {
        return offersDisclaimerPref;
    }

    public final PasswordStore getPasswordStore() {
        return passwordStore;
    }

    public final RememberMePreference getRememberMePreference() {
        return rememberMePreference;
    }

    public final ResidentIdUrlStore getResidentIdUrlStore() {
        return residentIdUrlStore;
    }

    public final SaltoTokenStore getSaltoTokenStore() {
        return saltoTokenStore;
    }

    public final SaltoSiteIdStore getSaltoSiteIdStore() {
        return saltoSiteIdStore;
    }

    public final SaltoUserEmailStore getSaltoUserEmailStore() {
        return saltoUserEmailStore;
    }

    public final UsernameStore getUsernameStore() {
        return usernameStore;
    }

    /**
     * Returns environmentTokenStore, the same object resetAll() clears.
     */
    public final EnvironmentTokenStore getDeviceInfoStore() {
        return environmentTokenStore;
    }

    public final BulletinCategoriesPreference getBulletinCategoriesPreference() {
        return bulletinCategoriesPreference;
    }

    public final BusinessesDisclaimerStore getBusinessesDisclaimerStore() {
        return businessesDisclaimerStore;
    }

    public final LastSyncDatePref getLastSyncDatePref() {
        return lastSyncDatePref;
    }
}
