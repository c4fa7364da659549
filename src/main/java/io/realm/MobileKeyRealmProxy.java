/*
 * Binds BLTljMobileKey objects to rows of the BLTljMobileKey table in a Realm, so each property
 * read or write on a managed instance goes to a native row instead of a Java field.
 * MobileKeyColumnInfo resolves the 27 property names to column indices once per schema. Every
 * accessor goes through proxyState, which realm$injectObjectContext fills from the thread-local
 * BaseRealm.objectContext; newProxyInstance and copyOrUpdate set that context just before building
 * a proxy and clear it right after. Static helpers move data the other way: copy, update and
 * copyOrUpdate build rows with OsObjectBuilder, insert and insertOrUpdate (and their bulk forms)
 * write columns through the native table pointer keyed by localId, and createDetachedCopy copies a
 * row back into a plain object.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy used for Realm objects.
 * The proxy is used by a Realm object when managed by the Realm, and it provides the connection between the object
 * "proxy" and the underlying data store.
 * The actual properties are stored inside the Realm native code, and all interaction is delegated to the
 * Realm library through JNI.
 */
public class MobileKeyRealmProxy extends BLTljMobileKey
    implements RealmObjectProxy
{
    /**
     * Holds the column index of each BLTljMobileKey property in the current schema, so accessors
     * read an index from a field instead of resolving a name on each access. The proxy receives
     * its instance from the object context in realm$injectObjectContext. If an index here is
     * wrong, a getter reads another property's column without any error.
     */
    static final class MobileKeyColumnInfo extends ColumnInfo
    {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long kidIndex;
        long hotelNameIndex;
        long hotelCodeIndex;
        long doorNameIndex;
        long keyStartTimeIndex;
        long keyEndTimeIndex;
        long keyContentIndex;
        long authCodeIndex;
        long doorTypeIndex;
        long areaIdIndex;
        long buildingIdIndex;
        long floorIdIndex;
        long roomIdIndex;
        long suiteIdIndex;
        long publicDoorIdIndex;
        long doorDetailInfoIndex;
        long handsFreeStateIndex;
        long semiHandsFreeStateIndex;
        long doubleLockStateIndex;
        long lockStayOpenStateIndex;
        long lastOpenTimeIndex;
        long lastOpenDoorNameIndex;
        long syncDateIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it as the second
         * argument to each OsObjectBuilder they create, and the copy method below carries it over
         * with the per-property indices.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the BLTljMobileKey object schema and records one index per property, passing
         * the same string as both field name and column name. The 27 given to super matches the 27
         * addColumnDetails calls here and the 27 properties in createExpectedObjectSchemaInfo.
         * Adding a property means adding a field, a call here, a line in copy and a schema entry,
         * all together.
         */
        MobileKeyColumnInfo(OsSchemaInfo schemaInfo)
        {
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLTljMobileKey");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.kidIndex = addColumnDetails("kid", "kid", objectSchemaInfo);
            this.hotelNameIndex = addColumnDetails("hotelName", "hotelName", objectSchemaInfo);
            this.hotelCodeIndex = addColumnDetails("hotelCode", "hotelCode", objectSchemaInfo);
            this.doorNameIndex = addColumnDetails("doorName", "doorName", objectSchemaInfo);
            this.keyStartTimeIndex = addColumnDetails("keyStartTime", "keyStartTime", objectSchemaInfo);
            this.keyEndTimeIndex = addColumnDetails("keyEndTime", "keyEndTime", objectSchemaInfo);
            this.keyContentIndex = addColumnDetails("keyContent", "keyContent", objectSchemaInfo);
            this.authCodeIndex = addColumnDetails("authCode", "authCode", objectSchemaInfo);
            this.doorTypeIndex = addColumnDetails("doorType", "doorType", objectSchemaInfo);
            this.areaIdIndex = addColumnDetails("areaId", "areaId", objectSchemaInfo);
            this.buildingIdIndex = addColumnDetails("buildingId", "buildingId", objectSchemaInfo);
            this.floorIdIndex = addColumnDetails("floorId", "floorId", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.suiteIdIndex = addColumnDetails("suiteId", "suiteId", objectSchemaInfo);
            this.publicDoorIdIndex = addColumnDetails("publicDoorId", "publicDoorId", objectSchemaInfo);
            this.doorDetailInfoIndex = addColumnDetails("doorDetailInfo", "doorDetailInfo", objectSchemaInfo);
            this.handsFreeStateIndex = addColumnDetails("handsFreeState", "handsFreeState", objectSchemaInfo);
            this.semiHandsFreeStateIndex = addColumnDetails("semiHandsFreeState", "semiHandsFreeState", objectSchemaInfo);
            this.doubleLockStateIndex = addColumnDetails("doubleLockState", "doubleLockState", objectSchemaInfo);
            this.lockStayOpenStateIndex = addColumnDetails("lockStayOpenState", "lockStayOpenState", objectSchemaInfo);
            this.lastOpenTimeIndex = addColumnDetails("lastOpenTime", "lastOpenTime", objectSchemaInfo);
            this.lastOpenDoorNameIndex = addColumnDetails("lastOpenDoorName", "lastOpenDoorName", objectSchemaInfo);
            this.syncDateIndex = addColumnDetails("syncDate", "syncDate", objectSchemaInfo);
            // Read after all columns are registered. copy and update hand this value to
            // OsObjectBuilder, not the literal 27.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, maxColumnIndexValue included, so dst
         * afterwards resolves columns exactly as src does. Both arguments must really be
         * MobileKeyColumnInfo, or the casts below throw ClassCastException. A new index field has
         * to be copied here too, or dst keeps its old value for that column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
        {
            final MobileKeyColumnInfo src =
                (MobileKeyColumnInfo) rawSrc;
            final MobileKeyColumnInfo dst =
                (MobileKeyColumnInfo) rawDst;
            dst.localIdIndex = src.localIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.isUpdatedIndex = src.isUpdatedIndex;
            dst.isCreatedIndex = src.isCreatedIndex;
            dst.kidIndex = src.kidIndex;
            dst.hotelNameIndex = src.hotelNameIndex;
            dst.hotelCodeIndex = src.hotelCodeIndex;
            dst.doorNameIndex = src.doorNameIndex;
            dst.keyStartTimeIndex = src.keyStartTimeIndex;
            dst.keyEndTimeIndex = src.keyEndTimeIndex;
            dst.keyContentIndex = src.keyContentIndex;
            dst.authCodeIndex = src.authCodeIndex;
            dst.doorTypeIndex = src.doorTypeIndex;
            dst.areaIdIndex = src.areaIdIndex;
            dst.buildingIdIndex = src.buildingIdIndex;
            dst.floorIdIndex = src.floorIdIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.suiteIdIndex = src.suiteIdIndex;
            dst.publicDoorIdIndex = src.publicDoorIdIndex;
            dst.doorDetailInfoIndex = src.doorDetailInfoIndex;
            dst.handsFreeStateIndex = src.handsFreeStateIndex;
            dst.semiHandsFreeStateIndex = src.semiHandsFreeStateIndex;
            dst.doubleLockStateIndex = src.doubleLockStateIndex;
            dst.lockStayOpenStateIndex = src.lockStayOpenStateIndex;
            dst.lastOpenTimeIndex = src.lastOpenTimeIndex;
            dst.lastOpenDoorNameIndex = src.lastOpenDoorNameIndex;
            dst.syncDateIndex = src.syncDateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by all instances;
     * getExpectedObjectSchemaInfo returns this same object on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter dereferences it, so it
     * must be set before any accessor runs.
     */
    private MobileKeyColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and records whether construction is still running and
     * whether default values are accepted. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<BLTljMobileKey> proxyState;

    /**
     * In this class, proxies are created in newProxyInstance and copyOrUpdate, and each of those
     * sets the thread-local object context before calling this constructor.
     */
    MobileKeyRealmProxy()
    {
        // Depends on proxyState having been set before this line runs, as
        // realm$injectObjectContext does, because the field starts out null. Once construction is
        // marked finished, isUnderConstruction no longer holds, and the setters switch from the
        // default-value branch to the checked row-write branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into a new ProxyState. The early return makes a second call do nothing,
     * so the context present at the first call stays bound for the life of the proxy. The caller
     * must have set the context beforehand, or this reads whatever was left on the thread.
     */
    @Override
    public void realm$injectObjectContext()
    {
        if (proxyState != null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info. newProxyInstance puts the
        // result of realm.getSchema().getColumnInfo(BLTljMobileKey.class) there, and copyOrUpdate
        // puts the MobileKeyColumnInfo it was given.
        columnInfo = (MobileKeyColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<BLTljMobileKey>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both creation paths in this class pass false here, so any setter called while the proxy
        // is still under construction returns without touching the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so access from a closed Realm or from the wrong thread
     * fails before any row is touched. localId is declared required and primary key in
     * createExpectedObjectSchemaInfo, so a row in a matching schema is not expected to hold null
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLocalId()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).localIdIndex);
    }

    /**
     * During construction the value is never written. When defaults are refused the method returns
     * early; otherwise the branch ends without a write, because the key column is filled when the
     * row is created, by OsObjectBuilder in copy or by createRowWithPrimaryKey in the insert
     * helpers. After construction, every call throws, even one that passes the current value.
     */
    @Override
    public void setLocalId(String value)
    {
        if (proxyState.isUnderConstruction())
        {
             if (!proxyState.getAcceptDefaultValue$realm())
                 return;
        }
        else
        {
          // Validity is checked before the throw, so a closed or wrong-thread Realm reports that
          // problem instead of the primary-key message.
          proxyState.getRealm$realm().checkIfValid();
          // The primary key cannot be changed once the object exists.
          throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    /**
     * remoteId is a nullable STRING column, so an empty column comes back as a null String from
     * getString. Unlike the boxed number getters, no separate isNull test is needed. An empty
     * string "" is stored and returned as "", distinct from null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getRemoteId()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).remoteIdIndex);
    }

    /**
     * Sets the shape used by each nullable setter below. Under construction with defaults
     * accepted, the value goes through the Table at the row's explicit index with the final flag
     * true, marking it as a default. Under construction with defaults refused, nothing is written.
     * After construction, checkIfValid runs, then the Row is written directly. null is routed to
     * setNull, so the column records an absent value rather than a string.
     */
    @Override
    public void setRemoteId(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                // The Table-level call needs the row position explicitly, so it is taken from
                // getIndex() of the bound row. The trailing true marks the write as a default
                // value, not a user assignment.
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).remoteIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).remoteIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                // The Row already knows its position, so only the column index is passed on this
                // branch.
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).remoteIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).remoteIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isUpdated()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(((MobileKeyColumnInfo) columnInfo).isUpdatedIndex);
    }

    /**
     * A primitive boolean cannot be null, so unlike the String and boxed setters there is no
     * setNull branch; false is stored as false, never as an absent value.
     */
    @Override
    public void setIsUpdated(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(((MobileKeyColumnInfo) columnInfo).isUpdatedIndex, proxyState.getRow$realm().getIndex(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            // Writes outside construction go straight to the row, and Realm accepts such writes
            // only inside a write transaction on the owning thread.
            proxyState.getRow$realm().setBoolean(((MobileKeyColumnInfo) columnInfo).isUpdatedIndex, value);
        }
    }

    /**
     * Same pattern as isUpdated: a required boolean, read after the validity check, with no null
     * handling.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isCreated()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(((MobileKeyColumnInfo) columnInfo).isCreatedIndex);
    }

    /**
     * Same two-branch write as setIsUpdated. During construction with defaults refused, the column
     * keeps whatever value the new row was created with.
     */
    @Override
    public void setIsCreated(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(((MobileKeyColumnInfo) columnInfo).isCreatedIndex, proxyState.getRow$realm().getIndex(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(((MobileKeyColumnInfo) columnInfo).isCreatedIndex, value);
        }
    }

    /**
     * kid is a nullable INTEGER column. isNull is tested first because getLong returns a primitive
     * long, which cannot express absence. For a stored 42 the result is Long 42; for an empty
     * column the result is null rather than 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getKid2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).kidIndex)) {
            return null;
        }
        // The (long) cast leaves the value unchanged, and autoboxing turns it into the Long return
        // value.
        return (long) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).kidIndex);
    }

    /**
     * The Long is unboxed for setLong only after the null test, so a null kid never reaches the
     * unboxing, which would throw NullPointerException. Any 64-bit value round-trips unchanged,
     * e.g. 9000000000 is stored and read back as is.
     */
    @Override
    public void setKid(Long value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).kidIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).kidIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).kidIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).kidIndex, value);
            }
        }
    }

    /**
     * Reads hotelName fresh from the row on each call. No copy is kept in a Java field, so a value
     * changed elsewhere in the same Realm shows up on the next call.
     */
    @Override
    @SuppressWarnings("cast")
    public String getHotelName()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).hotelNameIndex);
    }

    /**
     * Same branches as setRemoteId for the hotelName column. Passing "" stores an empty string,
     * which getHotelName returns as "", while passing null clears the column so the getter returns
     * null.
     */
    @Override
    public void setHotelName(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).hotelNameIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).hotelNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).hotelNameIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).hotelNameIndex, value);
            }
        }
    }

    /**
     * hotelCode is a nullable STRING column read with the same validity check and no extra null
     * test, since getString already yields null for an empty column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getHotelCode()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).hotelCodeIndex);
    }

    /**
     * During construction with defaults accepted, a null hotelCode becomes a default null and a
     * non-null one a default string, both at the row's own index. Afterwards, the validity check
     * precedes a direct row write.
     */
    @Override
    public void setHotelCode(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).hotelCodeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).hotelCodeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).hotelCodeIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).hotelCodeIndex, value);
            }
        }
    }

    /**
     * doorName is read after checkIfValid. Reading from an invalidated row fails in that check or
     * in the row access rather than returning stale data.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDoorName()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).doorNameIndex);
    }

    /**
     * Writes doorName through the same construction and post-construction paths as the other
     * String setters. The column is nullable, so null is a legal value on both paths.
     */
    @Override
    public void setDoorName(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).doorNameIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).doorNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).doorNameIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).doorNameIndex, value);
            }
        }
    }

    /**
     * keyStartTime is held in a STRING column, not a date type, so the row returns exactly the
     * text that was stored; no parsing or time-zone handling happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKeyStartTime()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).keyStartTimeIndex);
    }

    /**
     * Stores the text unchanged. Two values that mean the same time but are written differently,
     * such as with and without seconds, end up as different strings in the column.
     */
    @Override
    public void setKeyStartTime(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).keyStartTimeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).keyStartTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).keyStartTimeIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).keyStartTimeIndex, value);
            }
        }
    }

    /**
     * keyEndTime is a nullable STRING, like keyStartTime. The proxy places no order constraint
     * between the two values.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKeyEndTime()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).keyEndTimeIndex);
    }

    /**
     * Nothing here checks keyEndTime against keyStartTime; any string, or null, is written as
     * given.
     */
    @Override
    public void setKeyEndTime(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).keyEndTimeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).keyEndTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).keyEndTimeIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).keyEndTimeIndex, value);
            }
        }
    }

    /**
     * keyContent is returned exactly as stored in the nullable STRING column; this proxy applies
     * no encoding or decoding.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKeyContent()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).keyContentIndex);
    }

    /**
     * Under construction with defaults refused, keyContent is not written and keeps the value the
     * new row was created with. Otherwise null goes to setNull and text to setString.
     */
    @Override
    public void setKeyContent(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).keyContentIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).keyContentIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).keyContentIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).keyContentIndex, value);
            }
        }
    }

    /**
     * authCode is read from its nullable STRING column after the validity check, with null meaning
     * the column is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAuthCode()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).authCodeIndex);
    }

    /**
     * Same write paths as the other String setters. The Table branch's trailing true tags a
     * construction-time value as a default, while the Row branch writes an ordinary value.
     */
    @Override
    public void setAuthCode(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).authCodeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).authCodeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).authCodeIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).authCodeIndex, value);
            }
        }
    }

    /**
     * doorType is a nullable INTEGER column, so absence is tested before getLong. A stored 3 comes
     * back as Integer 3, and an empty column as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getDoorType()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).doorTypeIndex)) {
            return null;
        }
        // (int) keeps only the low 32 bits of the stored long. Values written through setDoorType
        // always fit, because they start as Integer, but a 64-bit value such as 4294967298 written
        // by other code would read back as 2.
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).doorTypeIndex);
    }

    /**
     * The Integer is widened to long for setLong; e.g. 3 is stored as 3L, and getDoorType narrows
     * it back to 3. A null value takes the setNull branch, so unboxing never sees null.
     */
    @Override
    public void setDoorType(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).doorTypeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).doorTypeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).doorTypeIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).doorTypeIndex, value);
            }
        }
    }

    /**
     * getAreaId2 reads the areaId column. Its isNull test comes first, so an unset area yields
     * null rather than 0, letting callers tell "no area" apart from area 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getAreaId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).areaIdIndex)) {
            return null;
        }
        // Narrowed with (int) exactly as in getDoorType; the value written by setAreaId is an
        // Integer, so it comes back unchanged.
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).areaIdIndex);
    }

    /**
     * Paired with getAreaId2, despite the different suffix. The setter writes the areaId column
     * that getter reads, through the usual construction and post-construction branches.
     */
    @Override
    public void setAreaId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).areaIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).areaIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).areaIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).areaIdIndex, value);
            }
        }
    }

    /**
     * buildingId follows the same nullable-integer read: validity check, then isNull, then getLong
     * narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getBuildingId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).buildingIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).buildingIdIndex);
    }

    /**
     * Writes the buildingId column. During construction the Table call needs the row index from
     * getIndex(), while afterwards the Row write takes only the column index.
     */
    @Override
    public void setBuildingId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).buildingIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).buildingIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).buildingIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).buildingIdIndex, value);
            }
        }
    }

    /**
     * getFloorId2 returns null for an empty floorId column. A negative floor such as -2
     * round-trips, because it is stored as a signed long and narrowed back.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getFloorId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).floorIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).floorIdIndex);
    }

    /**
     * floorId values are widened from Integer to long before writing, so the full int range,
     * negatives included, is stored without change.
     */
    @Override
    public void setFloorId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).floorIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).floorIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).floorIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).floorIdIndex, value);
            }
        }
    }

    /**
     * roomId is read with the same null-first pattern; an empty column returns null instead of a
     * default 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getRoomId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).roomIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).roomIdIndex);
    }

    /**
     * Writes roomId. If the proxy is still under construction and defaults are refused, the call
     * returns silently and the column keeps its initial value.
     */
    @Override
    public void setRoomId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).roomIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).roomIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).roomIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).roomIdIndex, value);
            }
        }
    }

    /**
     * suiteId is a nullable INTEGER read through isNull, then getLong narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getSuiteId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).suiteIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).suiteIdIndex);
    }

    /**
     * Same branches as the other Integer setters for the suiteId column. A null argument clears
     * the column on both paths instead of storing 0.
     */
    @Override
    public void setSuiteId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).suiteIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).suiteIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).suiteIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).suiteIdIndex, value);
            }
        }
    }

    /**
     * getPublicDoorId2 reads the publicDoorId column. As with the other boxed getters, the column
     * is tested for null before the numeric read.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getPublicDoorId2()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex);
    }

    /**
     * Writes publicDoorId. The post-construction branch checks validity first, so writing through
     * a proxy whose Realm has closed fails before the row is touched.
     */
    @Override
    public void setPublicDoorId(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).publicDoorIdIndex, value);
            }
        }
    }

    /**
     * doorDetailInfo is a nullable STRING returned exactly as stored; any structure inside the
     * text is not interpreted by this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDoorDetailInfo()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).doorDetailInfoIndex);
    }

    /**
     * Stores doorDetailInfo without length or format checks; null clears the column and "" stores
     * an empty string.
     */
    @Override
    public void setDoorDetailInfo(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).doorDetailInfoIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).doorDetailInfoIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).doorDetailInfoIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).doorDetailInfoIndex, value);
            }
        }
    }

    /**
     * handsFreeState is a nullable INTEGER. The proxy gives its numbers no meaning and only maps
     * between Integer and the stored long, with null for an empty column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getHandsFreeState()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex);
    }

    /**
     * Writes handsFreeState through the standard Integer path. Whatever number is passed is
     * stored, since no range is enforced here.
     */
    @Override
    public void setHandsFreeState(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).handsFreeStateIndex, value);
            }
        }
    }

    /**
     * semiHandsFreeState uses the same null-aware integer read as handsFreeState, but in its own
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getSemiHandsFreeState()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex);
    }

    /**
     * Writes semiHandsFreeState independently of handsFreeState; setting one leaves the other
     * column unchanged.
     */
    @Override
    public void setSemiHandsFreeState(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).semiHandsFreeStateIndex, value);
            }
        }
    }

    /**
     * doubleLockState is read through isNull, then getLong with an (int) narrowing, so an unset
     * state returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getDoubleLockState()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex);
    }

    /**
     * Writes doubleLockState with the usual construction-time default write or post-construction
     * checked write.
     */
    @Override
    public void setDoubleLockState(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).doubleLockStateIndex, value);
            }
        }
    }

    /**
     * lockStayOpenState is a nullable INTEGER read in the same way as the other state columns.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getLockStayOpenState()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex);
    }

    /**
     * Writes lockStayOpenState. A null argument clears the column rather than storing 0, so
     * getLockStayOpenState then returns null.
     */
    @Override
    public void setLockStayOpenState(Integer value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).lockStayOpenStateIndex, value);
            }
        }
    }

    /**
     * lastOpenTime is a STRING column, so the text is returned unparsed, like keyStartTime and
     * keyEndTime.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLastOpenTime()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).lastOpenTimeIndex);
    }

    /**
     * Stores lastOpenTime exactly as given. This proxy does not keep lastOpenTime and
     * lastOpenDoorName in step; each setter writes only its own column.
     */
    @Override
    public void setLastOpenTime(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).lastOpenTimeIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).lastOpenTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).lastOpenTimeIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).lastOpenTimeIndex, value);
    }}    }

    /**
     * lastOpenDoorName is read from its own nullable STRING column, separate from doorName.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLastOpenDoorName()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(((MobileKeyColumnInfo) columnInfo).lastOpenDoorNameIndex);
    }

    /**
     * Writes lastOpenDoorName through the standard String branches; null on either branch clears
     * the column.
     */
    @Override
    public void setLastOpenDoorName(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).lastOpenDoorNameIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setString(((MobileKeyColumnInfo) columnInfo).lastOpenDoorNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).lastOpenDoorNameIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(((MobileKeyColumnInfo) columnInfo).lastOpenDoorNameIndex, value);
    }}    }

    /**
     * syncDate is a nullable INTEGER kept as a full 64-bit Long. The (long) cast does not narrow
     * it, so large numbers such as millisecond counts survive unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getSyncDate()
    {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(((MobileKeyColumnInfo) columnInfo).syncDateIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(((MobileKeyColumnInfo) columnInfo).syncDateIndex);
    }

    /**
     * The Long is unboxed only after the null test. No date conversion happens here, so the number
     * passed in is exactly what getSyncDate later returns.
     */
    @Override
    public void setSyncDate(Long value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null)
            {
                proxyState.getRow$realm().getTable().setNull(((MobileKeyColumnInfo) columnInfo).syncDateIndex, proxyState.getRow$realm().getIndex(), true);
            }
            else
            {
                proxyState.getRow$realm().getTable().setLong(((MobileKeyColumnInfo) columnInfo).syncDateIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(((MobileKeyColumnInfo) columnInfo).syncDateIndex);
            }
            else
            {
                proxyState.getRow$realm().setLong(((MobileKeyColumnInfo) columnInfo).syncDateIndex, value);
            }
        }
    }

    /**
     * Returns the shared schema description built at class initialisation, so repeated calls cost
     * nothing and all callers see the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
    {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the schema this proxy expects: class BLTljMobileKey with 27 persisted and 0
     * computed properties. Each addPersistedProperty call gives name, field type, isPrimaryKey,
     * isIndexed and isRequired. Types must agree with the accessors, e.g. doorType as INTEGER
     * matches getLong and setLong, and names must agree with MobileKeyColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLTljMobileKey", 27, 0);
        // localId is the only property flagged primary key, indexed and required. This is what
        // lets copyOrUpdate and the insert helpers look rows up by it with a string search on that
        // column.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, false, false, false);
        // The two BOOLEAN columns are the only other required properties, which matches their
        // primitive boolean accessors having no null path.
        builder.addPersistedProperty("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        // All remaining properties are nullable. That is why their getters either test isNull or
        // return null strings, and why insertOrUpdate writes explicit nulls for them.
        builder.addPersistedProperty("kid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("hotelName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hotelCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("doorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("keyStartTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("keyEndTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("keyContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("doorType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("areaId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("buildingId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("floorId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("roomId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("suiteId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("publicDoorId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("doorDetailInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("handsFreeState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("semiHandsFreeState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("doubleLockState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("lockStayOpenState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("lastOpenTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastOpenDoorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("syncDate", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Builds a new column-index map for the given schema. The insert helpers and newProxyInstance
     * instead obtain an existing map through realm.getSchema().getColumnInfo.
     */
    public static MobileKeyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
    {
        return new MobileKeyColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The order matters: the thread-local context is set
     * first, the constructor binds the row from it, and clear runs afterwards, so the next proxy
     * built on this thread does not pick up this row.
     */
    private static MobileKeyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values and the empty list excludes no fields, so setters reached
        // during construction return without writing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BLTljMobileKey.class), false, Collections.<String> emptyList());
        MobileKeyRealmProxy obj = new MobileKeyRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed BLTljMobileKey for object in realm. A proxy managed by a Realm on another
     * thread is rejected, and one managed at the same path is returned unchanged. Otherwise, when
     * update is true and a row with the same localId exists, that row is wrapped and overwritten
     * by update; in all other cases copy creates a new row. cache short-circuits objects already
     * handled in this call chain.
     */
    public static BLTljMobileKey copyOrUpdate(Realm realm, MobileKeyColumnInfo columnInfo, BLTljMobileKey object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState proxyState = cachedRealmObject.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) proxyState.getRealm$realm());
                // Thread ids are compared before paths, so an object from another thread is
                // refused even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps a source object to its managed counterpart, so a source met twice in one call
        // chain yields the proxy made the first time instead of a second row.
        RealmObjectProxy existingObj = cache.get(object);
        if (existingObj != null) {
            return (BLTljMobileKey) existingObj;
        }
        BLTljMobileKey realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this localId,
        // which sends the object to copy instead.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(BLTljMobileKey.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            // Searches the primary-key column for object's localId; Table.NO_MATCH means no row
            // holds it. For example, a key not yet stored goes to copy, and one already stored
            // goes to update.
            long rowIndex = table.findFirstString(pkColumnIndex, ((MobileKeyRealmProxyInterface) object).getLocalId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is bound through the thread-local context. The finally block
                    // clears that context even if construction throws, so the context cannot leak
                    // into the next proxy created on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.MobileKeyRealmProxy();
                    // The proxy is cached before update runs, so a later reference to the same
                    // source object inside this chain reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 27 properties of newObject and returns a proxy for it. The
     * values are collected in OsObjectBuilder first and written by createNewObject in one step, so
     * the key and the other columns arrive together. If cache already holds newObject, that proxy
     * is returned and no row is created.
     */
    public static BLTljMobileKey copy(Realm realm, MobileKeyColumnInfo columnInfo, BLTljMobileKey newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy existingObj = cache.get(newObject);
        if (existingObj != null) {
            return (BLTljMobileKey) existingObj;
        }
        Table table = realm.getTable(BLTljMobileKey.class);
        // flags is handed to the builder unchanged; this method does not inspect it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.localIdIndex, ((MobileKeyRealmProxyInterface) newObject).getLocalId());
        // The boxed values from the getters are passed as they are, nulls included, and the
        // builder handles them. insert, by contrast, tests each value itself before writing.
        builder.addString(columnInfo.remoteIdIndex, ((MobileKeyRealmProxyInterface) newObject).getRemoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, ((MobileKeyRealmProxyInterface) newObject).isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, ((MobileKeyRealmProxyInterface) newObject).isCreated());
        builder.addInteger(columnInfo.kidIndex, ((MobileKeyRealmProxyInterface) newObject).getKid2());
        builder.addString(columnInfo.hotelNameIndex, ((MobileKeyRealmProxyInterface) newObject).getHotelName());
        builder.addString(columnInfo.hotelCodeIndex, ((MobileKeyRealmProxyInterface) newObject).getHotelCode());
        builder.addString(columnInfo.doorNameIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorName());
        builder.addString(columnInfo.keyStartTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyStartTime());
        builder.addString(columnInfo.keyEndTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyEndTime());
        builder.addString(columnInfo.keyContentIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyContent());
        builder.addString(columnInfo.authCodeIndex, ((MobileKeyRealmProxyInterface) newObject).getAuthCode());
        builder.addInteger(columnInfo.doorTypeIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorType());
        builder.addInteger(columnInfo.areaIdIndex, ((MobileKeyRealmProxyInterface) newObject).getAreaId2());
        builder.addInteger(columnInfo.buildingIdIndex, ((MobileKeyRealmProxyInterface) newObject).getBuildingId2());
        builder.addInteger(columnInfo.floorIdIndex, ((MobileKeyRealmProxyInterface) newObject).getFloorId2());
        builder.addInteger(columnInfo.roomIdIndex, ((MobileKeyRealmProxyInterface) newObject).getRoomId2());
        builder.addInteger(columnInfo.suiteIdIndex, ((MobileKeyRealmProxyInterface) newObject).getSuiteId2());
        builder.addInteger(columnInfo.publicDoorIdIndex, ((MobileKeyRealmProxyInterface) newObject).getPublicDoorId2());
        builder.addString(columnInfo.doorDetailInfoIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorDetailInfo());
        builder.addInteger(columnInfo.handsFreeStateIndex, ((MobileKeyRealmProxyInterface) newObject).getHandsFreeState());
        builder.addInteger(columnInfo.semiHandsFreeStateIndex, ((MobileKeyRealmProxyInterface) newObject).getSemiHandsFreeState());
        builder.addInteger(columnInfo.doubleLockStateIndex, ((MobileKeyRealmProxyInterface) newObject).getDoubleLockState());
        builder.addInteger(columnInfo.lockStayOpenStateIndex, ((MobileKeyRealmProxyInterface) newObject).getLockStayOpenState());
        builder.addString(columnInfo.lastOpenTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getLastOpenTime());
        builder.addString(columnInfo.lastOpenDoorNameIndex, ((MobileKeyRealmProxyInterface) newObject).getLastOpenDoorName());
        builder.addInteger(columnInfo.syncDateIndex, ((MobileKeyRealmProxyInterface) newObject).getSyncDate());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // newProxyInstance binds the row just created. The cache entry added next maps the
        // unmanaged source to this proxy, so later references in the same chain reuse it.
        MobileKeyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Overwrites the row behind realmObject with every property of newObject, nulls included, and
     * returns realmObject itself. The builder is never given realmObject's row, so the row it
     * updates has to be found from the values added, localId among them. That localId is the one
     * copyOrUpdate used to find the matching row.
     */
    static BLTljMobileKey update(Realm realm, MobileKeyColumnInfo columnInfo, BLTljMobileKey realmObject, BLTljMobileKey newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(BLTljMobileKey.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.localIdIndex, ((MobileKeyRealmProxyInterface) newObject).getLocalId());
        builder.addString(columnInfo.remoteIdIndex, ((MobileKeyRealmProxyInterface) newObject).getRemoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, ((MobileKeyRealmProxyInterface) newObject).isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, ((MobileKeyRealmProxyInterface) newObject).isCreated());
        builder.addInteger(columnInfo.kidIndex, ((MobileKeyRealmProxyInterface) newObject).getKid2());
        builder.addString(columnInfo.hotelNameIndex, ((MobileKeyRealmProxyInterface) newObject).getHotelName());
        builder.addString(columnInfo.hotelCodeIndex, ((MobileKeyRealmProxyInterface) newObject).getHotelCode());
        builder.addString(columnInfo.doorNameIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorName());
        builder.addString(columnInfo.keyStartTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyStartTime());
        builder.addString(columnInfo.keyEndTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyEndTime());
        builder.addString(columnInfo.keyContentIndex, ((MobileKeyRealmProxyInterface) newObject).getKeyContent());
        builder.addString(columnInfo.authCodeIndex, ((MobileKeyRealmProxyInterface) newObject).getAuthCode());
        builder.addInteger(columnInfo.doorTypeIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorType());
        builder.addInteger(columnInfo.areaIdIndex, ((MobileKeyRealmProxyInterface) newObject).getAreaId2());
        builder.addInteger(columnInfo.buildingIdIndex, ((MobileKeyRealmProxyInterface) newObject).getBuildingId2());
        builder.addInteger(columnInfo.floorIdIndex, ((MobileKeyRealmProxyInterface) newObject).getFloorId2());
        builder.addInteger(columnInfo.roomIdIndex, ((MobileKeyRealmProxyInterface) newObject).getRoomId2());
        builder.addInteger(columnInfo.suiteIdIndex, ((MobileKeyRealmProxyInterface) newObject).getSuiteId2());
        builder.addInteger(columnInfo.publicDoorIdIndex, ((MobileKeyRealmProxyInterface) newObject).getPublicDoorId2());
        builder.addString(columnInfo.doorDetailInfoIndex, ((MobileKeyRealmProxyInterface) newObject).getDoorDetailInfo());
        builder.addInteger(columnInfo.handsFreeStateIndex, ((MobileKeyRealmProxyInterface) newObject).getHandsFreeState());
        builder.addInteger(columnInfo.semiHandsFreeStateIndex, ((MobileKeyRealmProxyInterface) newObject).getSemiHandsFreeState());
        builder.addInteger(columnInfo.doubleLockStateIndex, ((MobileKeyRealmProxyInterface) newObject).getDoubleLockState());
        builder.addInteger(columnInfo.lockStayOpenStateIndex, ((MobileKeyRealmProxyInterface) newObject).getLockStayOpenState());
        builder.addString(columnInfo.lastOpenTimeIndex, ((MobileKeyRealmProxyInterface) newObject).getLastOpenTime());
        builder.addString(columnInfo.lastOpenDoorNameIndex, ((MobileKeyRealmProxyInterface) newObject).getLastOpenDoorName());
        builder.addInteger(columnInfo.syncDateIndex, ((MobileKeyRealmProxyInterface) newObject).getSyncDate());

        builder.updateExistingObject();
        // realmObject is the proxy that copyOrUpdate built and cached around the matched row, so
        // the caller receives that same instance.
        return realmObject;
    }

    /**
     * Writes object into a new row without creating a proxy and returns the row index. A proxy
     * already managed at the same path returns its current row index and writes nothing. An
     * existing row with the same localId raises a duplicate-primary-key exception rather than
     * being overwritten.
     */
    public static long insert(Realm realm, BLTljMobileKey object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(BLTljMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        MobileKeyColumnInfo columnInfo = (MobileKeyColumnInfo) realm.getSchema().getColumnInfo(BLTljMobileKey.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        // A null localId skips the search, leaving rowIndex at -1, so the row is then created with
        // a null key.
        String primaryKeyValue = object.getLocalId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds this key. For example, inserting key "A" into an empty table
        // creates a row, and inserting "A" a second time reaches
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is added once the row exists and before the other columns are filled, so
        // it maps object to its row index for the caller.
        cache.put(object, rowIndex);
        // Nullable columns are written only when the value is non-null. Skipping the call leaves
        // the value the new row was created with. The final false marks each write as an ordinary
        // value, not a default.
        String remoteIdValue = object.getRemoteId();
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
        }
        // Booleans have no null case, so both are written on each insert whatever their value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
        Long kidValue = object.getKid2();
        if (kidValue != null) {
            // longValue() unboxes only after the null test, so a null kid never throws here.
            Table.nativeSetLong(tableNativePtr, columnInfo.kidIndex, rowIndex, kidValue.longValue(), false);
        }
        String hotelNameValue = object.getHotelName();
        if (hotelNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, hotelNameValue, false);
        }
        String hotelCodeValue = object.getHotelCode();
        if (hotelCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, hotelCodeValue, false);
        }
        String doorNameValue = object.getDoorName();
        if (doorNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorNameIndex, rowIndex, doorNameValue, false);
        }
        String keyStartTimeValue = object.getKeyStartTime();
        if (keyStartTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, keyStartTimeValue, false);
        }
        String keyEndTimeValue = object.getKeyEndTime();
        if (keyEndTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, keyEndTimeValue, false);
        }
        String keyContentValue = object.getKeyContent();
        if (keyContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyContentIndex, rowIndex, keyContentValue, false);
        }
        String authCodeValue = object.getAuthCode();
        if (authCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authCodeIndex, rowIndex, authCodeValue, false);
        }
        Integer doorTypeValue = object.getDoorType();
        if (doorTypeValue != null) {
            // The Integer is widened to a 64-bit long for the native column; e.g. doorType 2 is
            // stored as 2L.
            Table.nativeSetLong(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, doorTypeValue.longValue(), false);
        }
        Integer areaIdValue = object.getAreaId2();
        if (areaIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, areaIdValue.longValue(), false);
        }
        Integer buildingIdValue = object.getBuildingId2();
        if (buildingIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, buildingIdValue.longValue(), false);
        }
        Integer floorIdValue = object.getFloorId2();
        if (floorIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.floorIdIndex, rowIndex, floorIdValue.longValue(), false);
        }
        Integer roomIdValue = object.getRoomId2();
        if (roomIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, roomIdValue.longValue(), false);
        }
        Integer suiteIdValue = object.getSuiteId2();
        if (suiteIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, suiteIdValue.longValue(), false);
        }
        Integer publicDoorIdValue = object.getPublicDoorId2();
        if (publicDoorIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, publicDoorIdValue.longValue(), false);
        }
        String doorDetailInfoValue = object.getDoorDetailInfo();
        if (doorDetailInfoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, doorDetailInfoValue, false);
        }
        Integer handsFreeStateValue = object.getHandsFreeState();
        if (handsFreeStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, handsFreeStateValue.longValue(), false);
        }
        Integer semiHandsFreeStateValue = object.getSemiHandsFreeState();
        if (semiHandsFreeStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, semiHandsFreeStateValue.longValue(), false);
        }
        Integer doubleLockStateValue = object.getDoubleLockState();
        if (doubleLockStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, doubleLockStateValue.longValue(), false);
        }
        Integer lockStayOpenStateValue = object.getLockStayOpenState();
        if (lockStayOpenStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, lockStayOpenStateValue.longValue(), false);
        }
        String lastOpenTimeValue = object.getLastOpenTime();
        if (lastOpenTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, lastOpenTimeValue, false);
        }
        String lastOpenDoorNameValue = object.getLastOpenDoorName();
        if (lastOpenDoorNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, lastOpenDoorNameValue, false);
        }
        Long syncDateValue = object.getSyncDate();
        if (syncDateValue != null) {
            // syncDate is already a Long, so longValue() only unboxes it; no widening happens.
            Table.nativeSetLong(tableNativePtr, columnInfo.syncDateIndex, rowIndex, syncDateValue.longValue(), false);
        }
        // The returned index is the same value just stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, native pointer, column info and key column once,
     * then runs insert's steps for each object. Objects already in cache are skipped, and managed
     * proxies from the same path are only recorded in cache with their current index. A duplicate
     * localId throws partway through, after earlier objects have been written.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BLTljMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        MobileKeyColumnInfo columnInfo = (MobileKeyColumnInfo) realm.getSchema().getColumnInfo(BLTljMobileKey.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            // Each element must be a BLTljMobileKey; any other RealmModel in the iterator fails
            // this cast with ClassCastException.
            MobileKeyRealmProxyInterface object = (BLTljMobileKey) objects.next();
            // Skipping cached objects keeps an instance that appears twice in the iterator from
            // being inserted twice and hitting the duplicate-key check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // The put below goes through a raw Map because object's static type here is the
                // proxy interface, not RealmModel.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.getLocalId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Same rule as insert: a missing key creates a row, and an existing one with this
            // localId throws.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            ((Map) cache).put(object, rowIndex);
            String remoteIdValue = object.getRemoteId();
            if (remoteIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
            }
            // Both booleans are written unconditionally, as in insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
            Long kidValue = object.getKid2();
            if (kidValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.kidIndex, rowIndex, kidValue.longValue(), false);
            }
            String hotelNameValue = object.getHotelName();
            if (hotelNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, hotelNameValue, false);
            }
            String hotelCodeValue = object.getHotelCode();
            if (hotelCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, hotelCodeValue, false);
            }
            String doorNameValue = object.getDoorName();
            if (doorNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.doorNameIndex, rowIndex, doorNameValue, false);
            }
            String keyStartTimeValue = object.getKeyStartTime();
            if (keyStartTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, keyStartTimeValue, false);
            }
            String keyEndTimeValue = object.getKeyEndTime();
            if (keyEndTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, keyEndTimeValue, false);
            }
            String keyContentValue = object.getKeyContent();
            if (keyContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyContentIndex, rowIndex, keyContentValue, false);
            }
            String authCodeValue = object.getAuthCode();
            if (authCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authCodeIndex, rowIndex, authCodeValue, false);
            }
            Integer doorTypeValue = object.getDoorType();
            if (doorTypeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, doorTypeValue.longValue(), false);
            }
            Integer areaIdValue = object.getAreaId2();
            if (areaIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, areaIdValue.longValue(), false);
            }
            Integer buildingIdValue = object.getBuildingId2();
            if (buildingIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, buildingIdValue.longValue(), false);
            }
            Integer floorIdValue = object.getFloorId2();
            if (floorIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.floorIdIndex, rowIndex, floorIdValue.longValue(), false);
            }
            Integer roomIdValue = object.getRoomId2();
            if (roomIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, roomIdValue.longValue(), false);
            }
            Integer suiteIdValue = object.getSuiteId2();
            if (suiteIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, suiteIdValue.longValue(), false);
            }
            Integer publicDoorIdValue = object.getPublicDoorId2();
            if (publicDoorIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, publicDoorIdValue.longValue(), false);
            }
            String doorDetailInfoValue = object.getDoorDetailInfo();
            if (doorDetailInfoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, doorDetailInfoValue, false);
            }
            Integer handsFreeStateValue = object.getHandsFreeState();
            if (handsFreeStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, handsFreeStateValue.longValue(), false);
            }
            Integer semiHandsFreeStateValue = object.getSemiHandsFreeState();
            if (semiHandsFreeStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, semiHandsFreeStateValue.longValue(), false);
            }
            Integer doubleLockStateValue = object.getDoubleLockState();
            if (doubleLockStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, doubleLockStateValue.longValue(), false);
            }
            Integer lockStayOpenStateValue = object.getLockStayOpenState();
            if (lockStayOpenStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, lockStayOpenStateValue.longValue(), false);
            }
            String lastOpenTimeValue = object.getLastOpenTime();
            if (lastOpenTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, lastOpenTimeValue, false);
            }
            String lastOpenDoorNameValue = object.getLastOpenDoorName();
            if (lastOpenDoorNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, lastOpenDoorNameValue, false);
            }
            Long syncDateValue = object.getSyncDate();
            if (syncDateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.syncDateIndex, rowIndex, syncDateValue.longValue(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same localId is reused instead of
     * rejected, and every column is written, explicit nulls included, so the row ends up mirroring
     * object. For example, if the row held hotelName "North" and object.getHotelName() returns
     * null, nativeSetNull clears it.
     */
    public static long insertOrUpdate(Realm realm, BLTljMobileKey object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(BLTljMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        MobileKeyColumnInfo columnInfo = (MobileKeyColumnInfo) realm.getSchema().getColumnInfo(BLTljMobileKey.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getLocalId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; a found key leaves rowIndex on the existing row, and
        // there is no duplicate check.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String remoteIdValue = object.getRemoteId();
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
        } else {
            // The explicit null write is what separates this from insert: without it, a remoteId
            // already in a reused row would survive a call that passes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        // Booleans are written unconditionally here too, replacing whatever the reused row held.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
        Long kidValue = object.getKid2();
        if (kidValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.kidIndex, rowIndex, kidValue.longValue(), false);
        } else {
            // A null kid clears the column on a reused row, so getKid2 returns null afterwards
            // rather than the old number.
            Table.nativeSetNull(tableNativePtr, columnInfo.kidIndex, rowIndex, false);
        }
        String hotelNameValue = object.getHotelName();
        if (hotelNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, hotelNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, false);
        }
        String hotelCodeValue = object.getHotelCode();
        if (hotelCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, hotelCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, false);
        }
        String doorNameValue = object.getDoorName();
        if (doorNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorNameIndex, rowIndex, doorNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doorNameIndex, rowIndex, false);
        }
        String keyStartTimeValue = object.getKeyStartTime();
        if (keyStartTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, keyStartTimeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, false);
        }
        String keyEndTimeValue = object.getKeyEndTime();
        if (keyEndTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, keyEndTimeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, false);
        }
        String keyContentValue = object.getKeyContent();
        if (keyContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyContentIndex, rowIndex, keyContentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyContentIndex, rowIndex, false);
        }
        String authCodeValue = object.getAuthCode();
        if (authCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authCodeIndex, rowIndex, authCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authCodeIndex, rowIndex, false);
        }
        Integer doorTypeValue = object.getDoorType();
        if (doorTypeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, doorTypeValue.longValue(), false);
        } else {
            // The same set-or-clear step is repeated for each nullable Integer column that
            // follows, so a reused row keeps none of its earlier values.
            Table.nativeSetNull(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, false);
        }
        Integer areaIdValue = object.getAreaId2();
        if (areaIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, areaIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaIdIndex, rowIndex, false);
        }
        Integer buildingIdValue = object.getBuildingId2();
        if (buildingIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, buildingIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, false);
        }
        Integer floorIdValue = object.getFloorId2();
        if (floorIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.floorIdIndex, rowIndex, floorIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floorIdIndex, rowIndex, false);
        }
        Integer roomIdValue = object.getRoomId2();
        if (roomIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, roomIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
        }
        Integer suiteIdValue = object.getSuiteId2();
        if (suiteIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, suiteIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, false);
        }
        Integer publicDoorIdValue = object.getPublicDoorId2();
        if (publicDoorIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, publicDoorIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, false);
        }
        String doorDetailInfoValue = object.getDoorDetailInfo();
        if (doorDetailInfoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, doorDetailInfoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, false);
        }
        Integer handsFreeStateValue = object.getHandsFreeState();
        if (handsFreeStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, handsFreeStateValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, false);
        }
        Integer semiHandsFreeStateValue = object.getSemiHandsFreeState();
        if (semiHandsFreeStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, semiHandsFreeStateValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, false);
        }
        Integer doubleLockStateValue = object.getDoubleLockState();
        if (doubleLockStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, doubleLockStateValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, false);
        }
        Integer lockStayOpenStateValue = object.getLockStayOpenState();
        if (lockStayOpenStateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, lockStayOpenStateValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, false);
        }
        String lastOpenTimeValue = object.getLastOpenTime();
        if (lastOpenTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, lastOpenTimeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, false);
        }
        String lastOpenDoorNameValue = object.getLastOpenDoorName();
        if (lastOpenDoorNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, lastOpenDoorNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, false);
        }
        Long syncDateValue = object.getSyncDate();
        if (syncDateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncDateIndex, rowIndex, syncDateValue.longValue(), false);
        } else {
            // syncDate is cleared like the rest when null, so after this call no column of the row
            // keeps a value that object does not hold.
            Table.nativeSetNull(tableNativePtr, columnInfo.syncDateIndex, rowIndex, false);
        }
        // Returns the index of the created or reused row, the same value cached for object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table lookups taken out of the loop. Two different
     * objects sharing a localId write the same row, so the later one's values win. The same
     * instance appearing twice is skipped the second time because it is already in cache.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BLTljMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        MobileKeyColumnInfo columnInfo = (MobileKeyColumnInfo) realm.getSchema().getColumnInfo(BLTljMobileKey.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            // The cast fails with ClassCastException for any element that is not a BLTljMobileKey.
            MobileKeyRealmProxyInterface object = (BLTljMobileKey) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed proxy at the same path is only recorded with its current index; its
                // row is not rewritten, even though this is the update form.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.getLocalId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // As in insertOrUpdate, a found row is reused without complaint; only a missing key
            // creates a row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            ((Map) cache).put(object, rowIndex);
            String remoteIdValue = object.getRemoteId();
            if (remoteIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
            } else {
                // Clearing on null keeps each reused row identical to the object just written, as
                // in the single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
            Long kidValue = object.getKid2();
            if (kidValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.kidIndex, rowIndex, kidValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kidIndex, rowIndex, false);
            }
            String hotelNameValue = object.getHotelName();
            if (hotelNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, hotelNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hotelNameIndex, rowIndex, false);
            }
            String hotelCodeValue = object.getHotelCode();
            if (hotelCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, hotelCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hotelCodeIndex, rowIndex, false);
            }
            String doorNameValue = object.getDoorName();
            if (doorNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.doorNameIndex, rowIndex, doorNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.doorNameIndex, rowIndex, false);
            }
            String keyStartTimeValue = object.getKeyStartTime();
            if (keyStartTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, keyStartTimeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyStartTimeIndex, rowIndex, false);
            }
            String keyEndTimeValue = object.getKeyEndTime();
            if (keyEndTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, keyEndTimeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyEndTimeIndex, rowIndex, false);
            }
            String keyContentValue = object.getKeyContent();
            if (keyContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyContentIndex, rowIndex, keyContentValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyContentIndex, rowIndex, false);
            }
            String authCodeValue = object.getAuthCode();
            if (authCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authCodeIndex, rowIndex, authCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authCodeIndex, rowIndex, false);
            }
            Integer doorTypeValue = object.getDoorType();
            if (doorTypeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, doorTypeValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, false);
            }
            Integer areaIdValue = object.getAreaId2();
            if (areaIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, areaIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.areaIdIndex, rowIndex, false);
            }
            Integer buildingIdValue = object.getBuildingId2();
            if (buildingIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, buildingIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buildingIdIndex, rowIndex, false);
            }
            Integer floorIdValue = object.getFloorId2();
            if (floorIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.floorIdIndex, rowIndex, floorIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.floorIdIndex, rowIndex, false);
            }
            Integer roomIdValue = object.getRoomId2();
            if (roomIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, roomIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
            }
            Integer suiteIdValue = object.getSuiteId2();
            if (suiteIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, suiteIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suiteIdIndex, rowIndex, false);
            }
            Integer publicDoorIdValue = object.getPublicDoorId2();
            if (publicDoorIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, publicDoorIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicDoorIdIndex, rowIndex, false);
            }
            String doorDetailInfoValue = object.getDoorDetailInfo();
            if (doorDetailInfoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, doorDetailInfoValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.doorDetailInfoIndex, rowIndex, false);
            }
            Integer handsFreeStateValue = object.getHandsFreeState();
            if (handsFreeStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, handsFreeStateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.handsFreeStateIndex, rowIndex, false);
            }
            Integer semiHandsFreeStateValue = object.getSemiHandsFreeState();
            if (semiHandsFreeStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, semiHandsFreeStateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.semiHandsFreeStateIndex, rowIndex, false);
            }
            Integer doubleLockStateValue = object.getDoubleLockState();
            if (doubleLockStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, doubleLockStateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.doubleLockStateIndex, rowIndex, false);
            }
            Integer lockStayOpenStateValue = object.getLockStayOpenState();
            if (lockStayOpenStateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, lockStayOpenStateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lockStayOpenStateIndex, rowIndex, false);
            }
            String lastOpenTimeValue = object.getLastOpenTime();
            if (lastOpenTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, lastOpenTimeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastOpenTimeIndex, rowIndex, false);
            }
            String lastOpenDoorNameValue = object.getLastOpenDoorName();
            if (lastOpenDoorNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, lastOpenDoorNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastOpenDoorNameIndex, rowIndex, false);
            }
            Long syncDateValue = object.getSyncDate();
            if (syncDateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.syncDateIndex, rowIndex, syncDateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncDateIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain BLTljMobileKey by reading each property through the
     * proxy getters. Returns null when realmObject is null or currentDepth exceeds maxDepth. For
     * each source object, cache records the copy and the smallest depth it was made at, so a
     * shared object is copied once and refilled only when it is reached at a shallower depth.
     */
    public static BLTljMobileKey createDetachedCopy(BLTljMobileKey realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, a call at depth 0 produces a copy and a call at depth 1
        // returns null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            BLTljMobileKey unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new BLTljMobileKey();
                // The entry is stored before the fields are filled, and currentDepth becomes its
                // minDepth.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse the cached copy unless it was made at a greater depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (BLTljMobileKey) cachedObject.object;
                }
                // This case means the object has been reached at a shallower depth than before.
                // The existing copy is reused and refilled, and minDepth drops to currentDepth;
                // e.g. first copied at depth 2 and then reached at depth 1, the same object is
                // refilled and minDepth becomes 1.
                unmanagedObject = (BLTljMobileKey) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            // unmanagedObject is a plain BLTljMobileKey created with new, so these calls run
            // BLTljMobileKey's own setters, not this proxy's row writes. Each value is read
            // through realmObject's getter, which on a proxy reads the row.
            unmanagedObject.setLocalId(realmObject.getLocalId());
            unmanagedObject.setRemoteId(realmObject.getRemoteId());
            unmanagedObject.setIsUpdated(realmObject.isUpdated());
            unmanagedObject.setIsCreated(realmObject.isCreated());
            // Getters with the 2 suffix pair with setters without it, e.g. getKid2 with setKid.
            // Each line must pair the getter and setter of the same property.
            unmanagedObject.setKid(realmObject.getKid2());
            unmanagedObject.setHotelName(realmObject.getHotelName());
            unmanagedObject.setHotelCode(realmObject.getHotelCode());
            unmanagedObject.setDoorName(realmObject.getDoorName());
            unmanagedObject.setKeyStartTime(realmObject.getKeyStartTime());
            unmanagedObject.setKeyEndTime(realmObject.getKeyEndTime());
            unmanagedObject.setKeyContent(realmObject.getKeyContent());
            unmanagedObject.setAuthCode(realmObject.getAuthCode());
            unmanagedObject.setDoorType(realmObject.getDoorType());
            unmanagedObject.setAreaId(realmObject.getAreaId2());
            unmanagedObject.setBuildingId(realmObject.getBuildingId2());
            unmanagedObject.setFloorId(realmObject.getFloorId2());
            unmanagedObject.setRoomId(realmObject.getRoomId2());
            unmanagedObject.setSuiteId(realmObject.getSuiteId2());
            unmanagedObject.setPublicDoorId(realmObject.getPublicDoorId2());
            unmanagedObject.setDoorDetailInfo(realmObject.getDoorDetailInfo());
            unmanagedObject.setHandsFreeState(realmObject.getHandsFreeState());
            unmanagedObject.setSemiHandsFreeState(realmObject.getSemiHandsFreeState());
            unmanagedObject.setDoubleLockState(realmObject.getDoubleLockState());
            unmanagedObject.setLockStayOpenState(realmObject.getLockStayOpenState());
            unmanagedObject.setLastOpenTime(realmObject.getLastOpenTime());
            unmanagedObject.setLastOpenDoorName(realmObject.getLastOpenDoorName());
            unmanagedObject.setSyncDate(realmObject.getSyncDate());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Only exact MobileKeyRealmProxy instances qualify, so a plain BLTljMobileKey
     * holding identical values is never equal to a proxy. Property values are not compared, so two
     * different rows with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() is compared rather than using instanceof, so a subclass of this proxy is not
        // equal even when it points at the same row.
        if (o == null || MobileKeyRealmProxy.class != o.getClass()) {
            return false;
        }
        MobileKeyRealmProxy other = (MobileKeyRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // This comparison tolerates null: two null paths count as equal, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way, so rows at the same index in
        // different tables stay apart.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // For example, two proxies in the same file and table at row 7 are equal, while rows 7 and
        // 8 are not, whatever their contents.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines the same three values as equals with the usual 17 and 31 scheme, so proxies that
     * are equal also hash equally. Null path or table name contribute 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its halves: index 5 gives 5, while
        // 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        // Returns "Invalid object" for a proxy whose row or Realm is no longer valid, so the
        // getters below, which call checkIfValid, are not reached on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every property in schema order as {name:value} blocks separated by commas inside
        // "BLTljMobileKey = proxy[" and "]". For example, the text contains
        // {remoteId:null},{isUpdated:true} when remoteId is empty and isUpdated is set.
        StringBuilder stringBuilder = new StringBuilder("BLTljMobileKey = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("localId:");
        // localId has no null guard. StringBuilder.append writes "null" for a null String anyway,
        // so the output matches the guarded fields.
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        // Each nullable getter runs twice, once for the test and once for the value, so each of
        // these fields costs two row reads.
        stringBuilder.append(getRemoteId() != null ? getRemoteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        // The booleans are appended directly as true or false, since they cannot be null.
        stringBuilder.append(isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(isCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kid:");
        // Boxed numbers print through their toString, e.g. a kid of 42 appears as {kid:42}.
        stringBuilder.append(getKid2() != null ? getKid2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotelName:");
        stringBuilder.append(getHotelName() != null ? getHotelName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotelCode:");
        stringBuilder.append(getHotelCode() != null ? getHotelCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doorName:");
        stringBuilder.append(getDoorName() != null ? getDoorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyStartTime:");
        stringBuilder.append(getKeyStartTime() != null ? getKeyStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyEndTime:");
        stringBuilder.append(getKeyEndTime() != null ? getKeyEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyContent:");
        stringBuilder.append(getKeyContent() != null ? getKeyContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authCode:");
        stringBuilder.append(getAuthCode() != null ? getAuthCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doorType:");
        stringBuilder.append(getDoorType() != null ? getDoorType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaId:");
        stringBuilder.append(getAreaId2() != null ? getAreaId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildingId:");
        stringBuilder.append(getBuildingId2() != null ? getBuildingId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floorId:");
        stringBuilder.append(getFloorId2() != null ? getFloorId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId2() != null ? getRoomId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suiteId:");
        stringBuilder.append(getSuiteId2() != null ? getSuiteId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicDoorId:");
        stringBuilder.append(getPublicDoorId2() != null ? getPublicDoorId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doorDetailInfo:");
        stringBuilder.append(getDoorDetailInfo() != null ? getDoorDetailInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handsFreeState:");
        stringBuilder.append(getHandsFreeState() != null ? getHandsFreeState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{semiHandsFreeState:");
        stringBuilder.append(getSemiHandsFreeState() != null ? getSemiHandsFreeState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doubleLockState:");
        stringBuilder.append(getDoubleLockState() != null ? getDoubleLockState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lockStayOpenState:");
        stringBuilder.append(getLockStayOpenState() != null ? getLockStayOpenState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastOpenTime:");
        stringBuilder.append(getLastOpenTime() != null ? getLastOpenTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastOpenDoorName:");
        stringBuilder.append(getLastOpenDoorName() != null ? getLastOpenDoorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncDate:");
        stringBuilder.append(getSyncDate() != null ? getSyncDate() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; the last block has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to library code. copyOrUpdate and the insert helpers call this on
     * proxies to read their Realm path and row index. It returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState()
    {
        return proxyState;
   }
}
