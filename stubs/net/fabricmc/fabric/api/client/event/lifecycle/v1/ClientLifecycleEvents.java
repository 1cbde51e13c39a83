// Stand-in for the loader API's client lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;

public interface ClientLifecycleEvents {
    Event CLIENT_STARTED = new Event();

    class Event {
        private final List<Consumer<class_310>> listeners = new ArrayList<>();

        public void register(Consumer<class_310> listener) {
            listeners.add(listener);
        }

        /**
         * Fabric fires events through invoker(), not a direct invoke method.
         */
        public void invoke(class_310 client) {
            listeners.forEach(listener -> listener.accept(client));
        }
    }
}
