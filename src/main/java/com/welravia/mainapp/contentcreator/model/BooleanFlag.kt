/*
 * Realm-stored holder for one boolean, which defaults to false.
 */
package com.welravia.mainapp.contentcreator.model

import io.realm.RealmObject

open class BooleanFlag(
    var flag: Boolean  = false
): RealmObject()
