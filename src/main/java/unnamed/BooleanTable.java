/*
 * Namespace holding a reader interface that looks up boolean flags by integer id.
 */
package unnamed;

/**
 * 布尔标记表
 */
public class BooleanTable {

    /**
     * 按编号读取布尔标记
     */
    public interface Reader {
        boolean readFlag(int id);
    }
}
