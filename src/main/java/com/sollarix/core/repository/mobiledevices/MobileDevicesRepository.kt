package com.sollarix.core.repository.mobiledevices

import android.content.Context
import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource

/** This phone as a mobile device of the account. */
interface MobileDevicesRepository {
    fun registerMobileDevice(context: Context, mobileDeviceId: String): LiveData<Resource<Boolean?>?>
}
