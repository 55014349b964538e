/*
 * Exposes the four edge positions of a component's content area.
 */
package unnamed;

/**
 * 类描述：内容区域的边距
 */
public interface ContentInsets extends ContentComponent {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
