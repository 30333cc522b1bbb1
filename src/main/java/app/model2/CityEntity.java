/*
 * Address record for a city, adding an untyped list of its areas.
 */
package app.model2;

import java.util.List;

public final class CityEntity extends AddressEntity {
    public List areaList;
}
