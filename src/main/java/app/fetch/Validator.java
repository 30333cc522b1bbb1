/*
 * Decides whether a cached value may be returned by CachedFetcher.getOrFetch.
 */
package app.fetch;

public interface Validator {
    Boolean validate(Object o);
}
