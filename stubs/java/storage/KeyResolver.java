/*
 * Stand-in for the payment SDK's internal key resolver (Alipay): turns a caller's argument into
 * the key a record is stored under (see syneRia.CommonUtils.register).
 */
package storage;

public interface KeyResolver {
    String resolve(String argument);
}
