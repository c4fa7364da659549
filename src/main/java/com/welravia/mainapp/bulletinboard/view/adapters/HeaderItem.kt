/*
 * The fixed id keeps the header's identity the same across list updates.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

class HeaderItem(val postingName: String)
    : ListItem(localId = "HeaderItem", isActive = true)
