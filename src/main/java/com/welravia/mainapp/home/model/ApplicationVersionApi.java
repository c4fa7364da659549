package com.welravia.mainapp.home.model;

import hl.f_2;
import hl.t_2;

import io.reactivex.Single;

public interface ApplicationVersionApi {

	/**
	 * PlatformId and GroupId are fixed in the path; only PropertyId varies per call.
	 */
	@f_2("ApplicationVersionControl/SysAdmin/v1/applications/versions?PlatformId=8&GroupId=2")
	Single<ApplicationVersionControlObject> getApplicationVersions(@t_2("PropertyId")
																	  String propertyId);
}
