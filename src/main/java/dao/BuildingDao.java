package dao;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.account.Account;

import db.BaseDao;

/**
 * Account rows (one signed-in account); the SQL is in AccountDaoImpl.
 */
public abstract class BuildingDao extends BaseDao<Account> {
    public abstract void deleteAll();

    public abstract LiveData<Account> observeAccount();

    public abstract Account getAccount();
}
