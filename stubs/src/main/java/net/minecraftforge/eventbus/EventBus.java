// Stand-in for Forge's EventBus: listeners by event type, generic events by their type argument.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(new Listener(type, null, event -> listener.accept((T) event)));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                Type parameter = method.getGenericParameterTypes()[0];
                Type generic = parameter instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
                listeners.add(new Listener(method.getParameterTypes()[0], generic instanceof ParameterizedType p ? p.getRawType() : generic, event -> {
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    @Override
    public void post(Event event) {
        // Listeners here run in the order they were added, with no priorities or cancellation.
        // Forge's bus instead orders listeners by EventPriority, and it skips later listeners once
        // an event is cancelled.
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event) && (listener.generic == null || listener.generic == ((GenericEvent<?>) event).getGenericType())) {
                listener.handler.accept(event);
            }
        }
    }
}
