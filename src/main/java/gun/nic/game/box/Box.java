/*
 * Panel whose width and height are copied from its skin texture's image size.
 */
package gun.nic.game.box;

import nic.texture.Texture;
import nic.ui.Panel;

public class Box extends Panel {

    public Box(int x, int y, Texture texture) {
        super(x, y, 0, 0);

        setSkin(texture);
        setW(getSkin().getImageWidth());
        setH(getSkin().getImageHeight());
    }
}
