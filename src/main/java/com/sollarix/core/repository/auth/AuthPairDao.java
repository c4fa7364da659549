package com.sollarix.core.repository.auth;

import com.sollarix.core.model.auth.AuthPair;

import db.BaseDao;

/**
 * AuthPair rows; the SQL is in AuthPairDaoImpl.
 */
public abstract class AuthPairDao extends BaseDao<AuthPair> {
    public abstract void deleteAll();

    public abstract AuthPair findAuthPair();

    public abstract void updateJwt(String jwt);
}
