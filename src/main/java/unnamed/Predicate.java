/*
 * Single-method test on a value of type T, returning a boolean.
 */
package unnamed;

public interface Predicate<T> {

    boolean test(T t);
}
