// Stand-in for the Cynefen SDK's access point communication states.
package com.cynefen.sdk.enums;

public enum AccessPointCommunicationState { SCANNING, CONNECTING, COMMUNICATING, SUCCESS, FAILED }
