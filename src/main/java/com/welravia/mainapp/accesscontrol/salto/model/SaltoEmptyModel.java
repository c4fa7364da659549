/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.welravia.mainapp.accesscontrol.salto.model;

public class SaltoEmptyModel {}
