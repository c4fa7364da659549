/*
 * Declares no members, so implementing it needs no methods.
 */
package com.welravia.mainapp.profile.view.adapters;

public interface ProfileAdapterHolder {

}
