package com.welravia.mainapp.core.model;

public interface UserSession {
    String getFallback();

    String getToken();

    String getUserId();

    boolean isRemembered();

    void setToken(String token);

    public static final class DefaultImpls {
        /**
         * Default fallback is the user id, so an implementation without its own returns
         * getUserId().
         */
        public static String getFallback(UserSession userSession) {
            return userSession.getUserId();
        }
    }
}
