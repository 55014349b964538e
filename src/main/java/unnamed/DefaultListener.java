/*
 * Implements Listener2 with no members of its own, relying on what the interface itself supplies.
 */
package unnamed;

public class DefaultListener implements Listener2 {
}
