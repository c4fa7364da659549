/*
 * Holds three long column indices on a ColumnInfo subclass, and copy moves all three from one
 * instance to another after casting both arguments.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class TimestampedColumnInfo extends ColumnInfo {
   long priorityIndex;
   long createdAtIndex;
   long updatedAtIndex;

   @Override
   protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Either cast throws ClassCastException if its argument is another ColumnInfo subclass.
      TimestampedColumnInfo source = (TimestampedColumnInfo)src;
      TimestampedColumnInfo target = (TimestampedColumnInfo)dst;
      target.createdAtIndex = source.createdAtIndex;
      target.updatedAtIndex = source.updatedAtIndex;
      target.priorityIndex = source.priorityIndex;
   }

   /**
    * The index fields stay zero here, since Java defaults long fields to zero and this constructor
    * assigns none.
    */
   protected TimestampedColumnInfo() {
      super(0);
   }
}
