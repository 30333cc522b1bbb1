/*
 * Value key built from two endpoints and a segment and compared field by field with nulls allowed,
 * so it fits as a hash map or set key.
 */
package app.model;

import java.util.Objects;

import segment.Endpoint;
import segment.Segment;

public final class TripleKey {
    public final Endpoint first;
    public final Endpoint second;
    public final Segment third;

  public TripleKey(Endpoint first, Endpoint second, Segment third) {
      this.first = first;
      this.second = second;
      this.third = third;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (!(obj instanceof TripleKey)) {
        return false;
    }
    TripleKey tripleKey = (TripleKey) obj;
          if (Objects.equals(first, tripleKey.first) && Objects.equals(second, tripleKey.second) && Objects.equals(third, tripleKey.third)) {
        return true;
    }
    return false;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // XOR makes the hash symmetric in first and second, so swapped endpoints hash alike while
    // equals still tells them apart. Equal endpoints cancel out and leave only the segment's hash.
    return Objects.hashCode(third) ^ (Objects.hashCode(first) ^ Objects.hashCode(second));
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder append = new StringBuilder("[ ").append(first).append(" , ").append(second).append(" : ");
    // A null segment prints as null, and otherwise only its id is shown, as in [ a , b : 7 ].
    Object obj = "null";
    if (third != null) {
        obj = Integer.valueOf(third.id);
    }
    return append.append(obj).append(" ]").toString();
  }
}
