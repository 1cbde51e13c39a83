/*
 * At client start, sets the game window icon from a PNG: icon.png in a GIC folder under the config
 * directory if present, otherwise a bundled texture opened through the client. Either source
 * becomes a byte array for apply, which decodes it with STB into RGBA pixels and passes them to
 * GLFW. Failures are logged, never thrown.
 */
package org.privaria.game_icon_changer.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Game_icon_changerClient implements ClientModInitializer {
    public static final String MOD_ID = "game_icon_changer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Runs after startup rather than during initialization, so the window handle that apply
        // reads is available.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> updateIcon(client));
    }

    private void updateIcon(class_310 client) {
        Path folder = FabricLoader.getInstance().getConfigDir().resolve("GIC");
        Path customPath = folder.resolve("icon.png");
        try {
            // If creation fails, the error is only logged; the custom file then cannot exist, so
            // the bundled icon is used.
            if (!Files.exists(folder)) Files.createDirectories(folder);
        } catch (IOException e) {
            LOGGER.error("Failed to create GIC directory", e);
        }
        // A custom icon in the config folder takes precedence over the bundled one
        if (Files.exists(customPath)) {
            loadFromFile(customPath);
        } else {
            loadFromAssets(client);
        }
    }

    private void loadFromFile(Path path) {
        try {
            apply(Files.readAllBytes(path));
        } catch (IOException e) {
            LOGGER.error("Failed to read icon file", e);
        }
    }

    private void loadFromAssets(class_310 client) {
        class_2960 id = class_2960.method_60655("game_icon_changer", "textures/gui/error_icon.png");
        // Catching Exception also covers a missing resource, leaving the current icon in place.
        try (InputStream is = client.method_1478().open(id)) {
            apply(is.readAllBytes());
        } catch (Exception e) {
            LOGGER.error("Failed to load default asset icon", e);
        }
    }

    private void apply(byte[] bytes) {
        try (MemoryStack stack = MemoryStack.stackPush()) {
            // STB reads from a native buffer, so the bytes are copied off-heap first.
            ByteBuffer buffer = MemoryUtil.memAlloc(bytes.length);
            buffer.put(bytes).flip();
            IntBuffer w = stack.mallocInt(1), h = stack.mallocInt(1), c = stack.mallocInt(1);
            // Decode into 4 channels (RGBA), the layout GLFW expects for window icons
            ByteBuffer decoded = STBImage.stbi_load_from_memory(buffer, w, h, c, STBImage.STBI_rgb_alpha);
            // Freed before the null check so the copy is released even when decoding fails.
            MemoryUtil.memFree(buffer);
            // Null means the bytes were not a decodable image; the icon stays unchanged and
            // nothing is logged.
            if (decoded == null) return;
            GLFWImage image = GLFWImage.malloc(stack);
            image.set(w.get(0), h.get(0), decoded);
            GLFWImage.Buffer container = GLFWImage.malloc(1, stack);
            container.put(0, image);
            GLFW.glfwSetWindowIcon(class_310.method_1551().method_22683().method_4490(), container);
            // Freed after the call because GLFW copies the pixels before returning.
            STBImage.stbi_image_free(decoded);
            LOGGER.info("Game icon updated successfully!");
        }
    }
}
