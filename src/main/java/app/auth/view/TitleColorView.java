package app.auth.view;

/**
 * Unlike the other views here, this one adds no AmenityModuleContract.
 */
public interface TitleColorView extends v2.g_2 {

    void updateTitleColor(int titleColor);
}
