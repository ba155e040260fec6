/*
 * Searches an object graph by reflection, breadth first over the non-static, non-primitive fields
 * of each class and its superclasses below Object. search returns a field path, follow replays it
 * on a root, and findByKey stores paths per key in a static map shared by all callers.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds an object of a given type inside another object's fields, breadth first, down to a
 * depth. The field path found under a key is remembered, so later lookups with that key follow
 * it first.
 */
public class ObjectFinder {
    /**
     * A concurrent map, so lookups from any thread are allowed; a new search under a key replaces
     * its path.
     */
    private static final Map<AdDataKeys, Field[]> pathsByKey = new ConcurrentHashMap<>();

    /**
     * The root itself counts at depth 0. Returns null when nothing of the type is found within
     * depth, or when root is null.
     */
    public static <T> T findByType(@NonNull Class<T> type, Object root, int depth) {
        // An empty path means root itself matched, so follow returns root.
        Field[] path = search(type, root, depth);
        return path == null ? null : type.cast(follow(root, path));
    }

    /**
     * Like findByType, but tries the path remembered under key first. UNCACHEABLE never
     * remembers a path.
     */
    public static <T> T findByKey(@NonNull AdDataKeys key, @NonNull Class<T> type, Object root, int depth) {
        if (root == null) {
            return null;
        }
        // A stale path that reaches null or a field of another class gives null and falls through
        // to a fresh search.
        Field[] known = pathsByKey.get(key);
        if (known != null) {
            Object value = follow(root, known);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        Field[] path = search(type, root, depth);
        if (path == null) {
            return null;
        }
        if (key != AdDataKeys.UNCACHEABLE) {
            pathsByKey.put(key, path);
        }
        return type.cast(follow(root, path));
    }

    private static Object follow(Object root, Field[] path) {
        Object current = root;
        try {
            for (Field field : path) {
                // The isInstance check keeps Field.get from throwing when an object on the path
                // has another class.
                if (current == null || !field.getDeclaringClass().isInstance(current)) {
                    return null;
                }
                current = field.get(current);
            }
        } catch (IllegalAccessException e) {
            return null;
        }
        return current;
    }

    private static Field[] search(Class<?> type, Object root, int depth) {
        if (root == null) {
            return null;
        }
        // A matching root gives an empty path, even with depth 0.
        if (type.isInstance(root)) {
            return new Field[0];
        }
        // Identity set: each object is queued once, which also ends cycles.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Deque<Node> queue = new ArrayDeque<>();
        queue.add(new Node(root, new Field[0]));
        seen.add(root);
        while (!queue.isEmpty()) {
            Node node = queue.poll();
            // With depth 2, root's fields and their fields are checked and nothing deeper; depth 0
            // or less finds only root itself.
            if (node.path.length >= depth) {
                continue;
            }
            for (Class<?> c = node.value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Skipping primitives means an Integer type is never found in an int field.
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    Object value;
                    try {
                        field.setAccessible(true);
                        value = field.get(node.value);
                    } catch (RuntimeException | IllegalAccessException e) {
                        continue;
                    }
                    // An object already seen keeps its first, shortest path.
                    if (value == null || !seen.add(value)) {
                        continue;
                    }
                    Field[] path = new Field[node.path.length + 1];
                    System.arraycopy(node.path, 0, path, 0, node.path.length);
                    path[node.path.length] = field;
                    // Checked when read, not when dequeued, so the first match in field order ends
                    // the search.
                    if (type.isInstance(value)) {
                        return path;
                    }
                    queue.add(new Node(value, path));
                }
            }
        }
        return null;
    }

    private static class Node {
        final Object value;
        final Field[] path;

        Node(Object value, Field[] path) {
            this.value = value;
            this.path = path;
        }
    }
}
