package integration;

import com.sollarix.core.model.integration.Integration;

import db.BaseDao;

/**
 * Integration rows; the SQL is in IntegrationDaoImpl.
 */
public abstract class IntegrationDao extends BaseDao<Integration> {
    public abstract void deleteAll();

    public abstract void deleteIntegrationsForClientId(String clientId);
}
