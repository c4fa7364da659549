/*
 * Declares the bulletin board screen's display and navigation calls on top of the attachment,
 * error and progress views. It also supplies a static helper that fills in omitted showCategories
 * arguments from a bit mask and then calls the view instance.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting;
import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

public interface BulletinBoardView2 extends PostingAttachmentView, ErrorView, ProgressView {
    void hidePostingDisclaimer();

    void showPostingDisclaimer(String disclaimer);

    void openLink(String postLink);

    void showNewPostingButton(boolean show);

    void showCategoryTypes(List<BulletinBoardCategoryType> categories);

    void setTypeSelection(int position);

    void showCategories(boolean isBackActionEnabled, List<BulletinBoardCategory> categories, int selectedCategory);

    void showStaffMessage(String staffMessage);

    void showPostings(List<BulletinBoardPosting> postings);

    void showPostingsCount(int count);

    void showDeletePostingDialog(String postingId);

    void openEmailSender(String emailAddress);

    /**
     * Holds only the static helper below and keeps no state; callers pass the view to act on as
     * $this.
     */
    final class DefaultImpls {
        /**
         * Calls showCategories, substituting defaults for the arguments flagged in the mask
         * (bit 2: categories, bit 4: selectedCategory).
         */
        public static void showCategories(BulletinBoardView2 $this, boolean isBackActionEnabled, List categories, int selectedCategory, int i, Object object) {
            // Any non-null last argument stops the call with an exception before either default is
            // applied, so the view is never reached.
            if(object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCategories");
            } else {
                // Bit 1 is never tested, so isBackActionEnabled always passes through. For
                // example, mask 6 sends a new empty list and index 0, while mask 2 replaces only
                // the list and keeps the caller's index.
                if((i & 2) != 0) {
                    categories = new ArrayList<>();
                }

                if((i & 4) != 0) {
                    selectedCategory = 0;
                }

                $this.showCategories(isBackActionEnabled, categories, selectedCategory);
            }
        }
    }
}
