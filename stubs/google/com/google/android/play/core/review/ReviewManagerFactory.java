// Stand-in for Play Core's in-app review: with no Play Store on this host every review request fails, so callers fall back to the store page.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;

public final class ReviewManagerFactory {
    public static final class ReviewInfo {}

    public static final class ReviewManager {
        private final Context context;

        ReviewManager(Context context) { this.context = context; }

        public Task<ReviewInfo> requestReviewFlow() {
            return Task.forException(new IllegalStateException("The Play Store is not installed: " + context.getPackageName()));
        }

        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            return Task.forException(new IllegalStateException("The Play Store is not installed"));
        }
    }

    public static ReviewManager create(Context context) { return new ReviewManager(context); }
}
