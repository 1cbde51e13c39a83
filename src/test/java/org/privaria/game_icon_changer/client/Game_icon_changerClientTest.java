/*
 * Starts the client three times and reads the window's _NET_WM_ICON with xprop, expecting the
 * bundled 16x16 asset when no config icon exists, the 24x20 PNG once it is written to
 * config/GIC/icon.png, and no icon property at all when that file is not an image.
 */
package org.privaria.game_icon_changer.client;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import net.minecraft.class_310;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.glfw.GLFWNativeX11;

public class Game_icon_changerClientTest {
    private static final Path ICON = Path.of("config", "GIC", "icon.png");

    @Before
    @After
    public void clean() throws IOException {
        // The file goes first because deleteIfExists throws on a non-empty directory.
        Files.deleteIfExists(ICON);
        Files.deleteIfExists(ICON.getParent());
    }

    private static String startAndReadIcon() throws IOException {
        // Needs an X11 display and xprop on the path.
        long window = GLFWNativeX11.glfwGetX11Window(class_310.start().method_22683().method_4490());
        String[] xprop = {"xprop", "-id", Long.toString(window), "_NET_WM_ICON"};
        return new String(new ProcessBuilder(xprop).start().getInputStream().readAllBytes());
    }

    @Test
    public void setsIconFromConfigElseFromAssets() throws IOException {
        assertTrue(startAndReadIcon().contains("Icon (16 x 16)"));
        assertTrue(Files.isDirectory(ICON.getParent()));

        ImageIO.write(new BufferedImage(24, 20, BufferedImage.TYPE_INT_ARGB), "png", ICON.toFile());
        assertTrue(startAndReadIcon().contains("Icon (24 x 20)"));

        Files.writeString(ICON, "not an image");
        assertTrue(startAndReadIcon().contains("not found"));
    }
}
