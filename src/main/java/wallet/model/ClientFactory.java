/*
 * Builds the wallet service client for a Google API connection, unpacking the options object
 * passed at registration.
 */
package wallet.model;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientSettings;
import service.WalletServiceClient;

final class ClientFactory extends Api.AbstractClientBuilder {
	ClientFactory() {
	}

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
		// obj must be a Wallet.AUTH_API_SERVICE or null; any other type throws ClassCastException.
		Wallet.AUTH_API_SERVICE options = (Wallet.AUTH_API_SERVICE) obj;
		// When no options are supplied, a default instance built from null is used, so apiKey,
		// clientId and scopes can still be read.
		if (options == null) {
			options = new Wallet.AUTH_API_SERVICE(null);
		}
		return new WalletServiceClient(context, looper, clientSettings, callbacks, failedListener, options.apiKey, options.clientId, options.scopes);
	}
}
