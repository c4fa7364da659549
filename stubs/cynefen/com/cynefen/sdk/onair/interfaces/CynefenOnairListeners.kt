// Stand-in for the Cynefen SDK's onair result listeners.
package com.cynefen.sdk.onair.interfaces

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.model.*

interface IOnRetrieveSitesListener { fun onSuccess(sites: List<CynefenSite>); fun onFailed(error: CynefenError) }
interface IOnRetrieveSiteAccessPoints { fun onSuccess(accessPoints: List<CynefenAccessPoint>); fun onFailed(error: CynefenError) }
interface IOnRedeemPassListener { fun onSuccess(pass: CynefenOnairPass?); fun onFailed(error: CynefenError) }
interface IonRefreshTokenListener { fun onSuccess(response: CynefenAuthenticateResponse); fun onFailed(error: CynefenError) }
interface IOnRetrieveSiteDetailsListener { fun onSuccess(site: CynefenSite); fun onFailed(error: CynefenError) }
interface IOnRetrieveAccessPoint { fun onSuccess(accessPoint: CynefenAccessPoint); fun onFailed(error: CynefenError) }
interface IOnReaderCommandGetList { fun onSuccess(commands: CynefenListReaderCommandResponse); fun onFailed(error: CynefenError) }
interface IOnReaderCommandEngage { fun onSuccess(); fun onFailed(error: CynefenError) }
interface IOnGetCurrentAdministratorListener { fun onSuccess(administrator: CynefenOnairAdministrator); fun onFailed(error: CynefenError) }
interface IOnControlLockUnlockStatusListener { fun onSuccess(); fun onFailed(error: CynefenError) }
interface IOnControlLockUnlockListener { fun onSuccess(response: CynefenControlLockAuthenticationResponse?); fun onFailed(error: CynefenError) }
interface IOnControlLockConfigSaveListener { fun onSuccess(); fun onFailed(error: CynefenError) }
interface IOnControlLockConfigListener { fun onSuccess(response: CynefenControlLockConfigResponse?); fun onFailed(error: CynefenError) }
interface IOnRetrieveSDKLocallyStoredPassesListener { fun onSuccess(passes: LinkedHashMap<String, CynefenOnairPass>); fun onFailed(error: CynefenError) }
