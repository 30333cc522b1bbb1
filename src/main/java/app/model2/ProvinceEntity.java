/*
 * Address record for a province, adding an untyped list of its cities.
 */
package app.model2;

import java.util.List;

public final class ProvinceEntity extends AddressEntity {
    public List cityList;
}
