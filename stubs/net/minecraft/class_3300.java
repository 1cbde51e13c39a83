// Stand-in for the game resources, read from the classpath.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class class_3300 {
    public InputStream open(class_2960 id) throws IOException {
        String name = "/assets/" + id.namespace() + "/" + id.path();
        // Searches only the classpath, unlike the game's resource manager, which searches its
        // loaded resource packs.
        InputStream stream = class_3300.class.getResourceAsStream(name);
        if (stream == null) throw new FileNotFoundException(name);
        return stream;
    }
}
