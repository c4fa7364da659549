/*
 * Retrofit endpoint fetching application version data for one property, with platform and group
 * query values fixed in the path.
 */
package com.welravia.mainapp.home.model;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ApplicationVersionApi {

	@GET("ApplicationVersionControl/SysAdmin/v1/applications/versions?PlatformId=8&GroupId=2")
	Single<ApplicationVersionControlObject> getApplicationVersions(@Query("PropertyId")
																	  String propertyId);
}
