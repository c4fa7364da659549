/*
 * Wraps version-control data as an Identifiable model keyed by a string id, with an optional
 * minimum version and message.
 */
package com.welravia.mainapp.home.model

import com.welravia.mainapp.core.model.Identifiable

class ApplicationVersionControlModel(private val localId: String, val minimumVersion: String? = null, val message: String? = null) : Identifiable {
    /**
     * The stored object's timestamp becomes the id, code becomes minimumVersion and source becomes
     * message.
     */
    constructor(blApplicationVersionControl: ApplicationVersionControlObject) : this(blApplicationVersionControl.timestamp.toString(), blApplicationVersionControl.code, blApplicationVersionControl.source)

    override val id: String
        get() = this.localId
}
