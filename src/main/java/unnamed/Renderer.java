/*
 * Declares one render callback that takes a minimum count.
 */
package unnamed;

public interface Renderer {
    public void render(int minCount);
}
