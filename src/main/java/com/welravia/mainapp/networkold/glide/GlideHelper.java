/*
 * Entry points that fetch Glide's request manager for a fragment, context or view and cast it to
 * AppRequestManager, so callers get typed builders. Each cast throws ClassCastException if Glide
 * supplies a manager of another class.
 */
package com.welravia.mainapp.networkold.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Helper to give access to custom {@link AppRequestManager} for glide image responses.
 */
public final class GlideHelper {

   @NonNull
   public static AppRequestManager with(@NonNull final Fragment fragment) {
      return (AppRequestManager) Glide.with(fragment);
   }

   @NonNull
   public static AppRequestManager with(@NonNull final Context context) {
      return (AppRequestManager) Glide.with(context);
   }

   @NonNull
   public static AppRequestManager with(@NonNull final View view) {
      return (AppRequestManager) Glide.with(view);
   }
}
