/*
 * Simple holder pairing an id with a display name.
 */
package com.welravia.mainapp.profile.model

class IdNamePair(val id: String, val name: String)
