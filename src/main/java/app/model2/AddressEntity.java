/*
 * Base for address records identified by a code and a name. Equality, hashing and text form use
 * only those two fields and are final, so subclasses cannot change them.
 */
package app.model2;

import java.io.Serializable;
import java.util.Objects;

public abstract class AddressEntity implements Serializable {
    public String code;
    public String name;

    @Override
    public final String toString() {
        return "AddressEntity{code='" + this.code + "', name='" + this.name + "'}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a city and a district with the same code and name are not
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddressEntity addressEntity = (AddressEntity) obj;
        return Objects.equals(this.code, addressEntity.code) && Objects.equals(this.name, addressEntity.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.code, this.name);
    }
}
