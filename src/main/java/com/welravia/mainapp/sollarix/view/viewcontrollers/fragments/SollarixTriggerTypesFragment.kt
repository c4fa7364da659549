package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

/** The routine details screen's name for the trigger type picker. */
typealias SollarixTriggerTypesFragment = SollarixRoutineTriggerTypesFragment
