package alexaforresidential;

import com.sollarix.core.model.alexaforresidential.AlexaForResidentialResidentLink;

import db.BaseDao;

/**
 * AlexaForResidentialResidentLink rows; the SQL is in AlexaForResidentialDaoImpl.
 */
public abstract class AlexaForResidentialDao extends BaseDao<AlexaForResidentialResidentLink> {
    public abstract void deleteAll();
}
