package com.welravia.mainapp.sollarix.view.adapters

/**
 * Represents a section name item.
 * @property sectionName String section name.
 */
class SectionTitleItem(val sectionName: String) : SceneListItem()
