package app.frontdesk.callbacks;

/**
 * Note and caption text arrive through separate calls, and neither setter returns a value.
 */
public interface TextCallback {
    void setNote(String note);
    void setCaption(String caption);
}
