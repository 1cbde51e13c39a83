// Stand-in for the game client and its start.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import org.lwjgl.glfw.GLFW;
import org.privaria.game_icon_changer.client.Game_icon_changerClient;

public class class_310 {
    private static class_310 instance;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Gives a new classpath-backed manager per call; the game returns one shared resource manager.
     */
    public class_3300 method_1478() {
        return new class_3300();
    }

    public static class_310 start() {
        GLFW.glfwInit();
        instance = new class_310();
        new Game_icon_changerClient().onInitializeClient();
        ClientLifecycleEvents.CLIENT_STARTED.invoke(instance);
        return instance;
    }

    public static void main(String[] args) {
        long handle = start().window.method_4490();
        while (!GLFW.glfwWindowShouldClose(handle)) GLFW.glfwWaitEvents();
        GLFW.glfwTerminate();
    }
}
