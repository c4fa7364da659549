package commonapi

/** The API calls every service of the new API shares; BLApiService declares them itself, so this adds none. */
interface CommonApi
