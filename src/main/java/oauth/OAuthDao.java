package oauth;

import com.sollarix.core.model.oauth.OAuthCredentials;

import db.BaseDao;

/**
 * OAuthCredentials rows; the SQL is in OAuthDaoImpl.
 */
public abstract class OAuthDao extends BaseDao<OAuthCredentials> {
    public abstract void deleteAll();

    public abstract OAuthCredentials getCredentials();

    public abstract OAuthCredentials findCredentials();
}
