package lifestyle;

/**
 * Implemented by the activity that shows a lifestyle disclaimer; onRefresh opens the destination.
 */
public interface DisclaimerBasePresenter {
    void onRefresh();
}
