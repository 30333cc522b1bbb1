/*
 * Wraps a copy of a list together with a count. Equality and hash use only the items, so two
 * instances with equal items and different counts are equal.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public final ArrayList items;
    public final int count;

  public ItemList(List list, int count) {
      // Copying keeps later changes to the caller's list from reaching this object.
      this.items = new ArrayList<>(list);
      this.count = count;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ItemList)) {
        return false;
    }
    ItemList itemList = (ItemList) obj;
    return items.equals(itemList.items);
  }

  @Override
  public final int hashCode() {
    return items.hashCode();
  }

  public final String toString() {
      return "{ " + this.items + " }";
  }
}
