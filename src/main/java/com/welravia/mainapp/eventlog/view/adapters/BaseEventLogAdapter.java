/*
 * Empty abstract base that only combines the Identifiable and Activatable contracts.
 */
package com.welravia.mainapp.eventlog.view.adapters;

import com.welravia.mainapp.core.model.Activatable;
import com.welravia.mainapp.core.model.Identifiable;

public abstract class BaseEventLogAdapter implements Identifiable, Activatable {

}
