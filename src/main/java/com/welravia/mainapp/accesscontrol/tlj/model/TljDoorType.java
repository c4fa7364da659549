package com.welravia.mainapp.accesscontrol.tlj.model;

public enum TljDoorType {
  PUBLIC_DOOR(1),
  /**
   * Ids follow no declaration order; this one is 13, so ordinal() is not the id.
   */
  PUBLIC_DOOR_SECOND(13),
  AREA_GATE(2),
  BUILDING_GATE(3),
  FLOOR_GATE(4),
  ROOM(5),
  SUITE(6);

  private final int id;

  TljDoorType(int id) {
    this.id = id;
  }

  public final int getId() {
    return id;
  }
}
