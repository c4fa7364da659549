// Stand-in for the Cynefen SDK's error, access-point path and control-lock request beans.
package com.cynefen.sdk.model

data class CynefenError(val errorMessage: String?, val errorCode: Int)

class AccessPointPath(var passId: String = "", var accessPointId: String = "")

class CynefenControlLockConfigRequestBody
class CynefenControlLockUnlockRequestBody
class CynefenControlLockUnlockStatusRequestBody
