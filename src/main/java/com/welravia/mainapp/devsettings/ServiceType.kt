package com.welravia.mainapp.devsettings

/** Which back end a developer-settings branch belongs to. */
enum class ServiceType {
    WEBSERVICES, API
}
