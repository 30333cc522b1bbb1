/*
 * Address record for a district; it adds nothing to code and name.
 */
package app.model2;

public final class DistrictEntity extends AddressEntity {
}
