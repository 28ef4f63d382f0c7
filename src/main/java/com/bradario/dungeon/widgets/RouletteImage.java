package com.bradario.dungeon.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * An image of a named texture, the file assets/&lt;name&gt;.png. Textures are loaded once and
 * shared; a name without a file shows "white_quad".
 */
public class RouletteImage extends Image {
    private static final String FALLBACK = "white_quad";
    /**
     * Shared by every image, keyed by the name asked for. Textures need the GL context, so images
     * are made on the render thread.
     */
    private static final ObjectMap<String, Texture> textures = new ObjectMap<>();

    public RouletteImage(String textureName) {
        super(drawable(textureName));
    }

    /**
     * The named texture drawn at the quad's size and tinted with its color.
     */
    public RouletteImage(String textureName, QuadTexture quad) {
        this(textureName);
        setSize(quad.width, quad.height);
        setColor(quad.color);
    }

    /**
     * Shows another texture at the image's current size.
     */
    public void setTexture(String textureName) {
        setDrawable(drawable(textureName));
    }

    private static TextureRegionDrawable drawable(String name) {
        Texture texture = textures.get(name);
        if (texture == null) {
            FileHandle file = Gdx.files.internal(name + ".png");
            String fileName = file.exists() ? name : FALLBACK;
            texture = textures.get(fileName);
            if (texture == null) {
                texture = new Texture(Gdx.files.internal(fileName + ".png"));
                textures.put(fileName, texture);
            }
            textures.put(name, texture);
        }
        return new TextureRegionDrawable(texture);
    }

    /**
     * Frees the shared textures when the GL context goes (GameData.dispose). A texture kept under
     * several names is freed once; a second dispose does nothing.
     */
    public static void disposeTextures() {
        for (Texture texture : textures.values()) {
            texture.dispose();
        }
        textures.clear();
    }
}
