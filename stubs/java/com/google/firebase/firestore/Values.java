// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): turns the app's objects into stored values (maps keyed by field name, integral numbers
// as Long, other numbers as Double) and back into objects through their no-arg constructors.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {}

    /** A stored copy of a value the app hands in. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        // Dates stay Dates in this store, whereas Firestore stores them as Timestamps.
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become strings here, while Firestore refuses to serialize maps
                // with non-string keys.
                map.put(String.valueOf(e.getKey()), toStored(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(toStored(o));
            return list;
        }
        // Any other object becomes a map of every instance field, private ones included, keyed by
        // the field's own name, whereas Firestore maps public getters and public fields and
        // honours annotations such as @PropertyName and @Exclude.
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field f : fields(value.getClass())) map.put(f.getName(), toStored(f.get(value)));
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not serialize " + value.getClass().getName(), e);
        }
        return map;
    }

    /** A copy of a stored value, so that the app never holds the store's own maps. */
    @SuppressWarnings("unchecked")
    static Object copy(Object stored) {
        if (stored instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (stored instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) stored) list.add(copy(o));
            return list;
        }
        if (stored instanceof Date) return new Date(((Date) stored).getTime());
        return stored;
    }

    /** Builds an instance of cls from stored fields; fields absent from data keep their defaults. */
    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field f : fields(cls)) {
                // Stored entries with no matching field are skipped without a word, where
                // Firestore logs a warning for them unless the class carries
                // @IgnoreExtraProperties.
                if (!data.containsKey(f.getName())) continue;
                Object value = convert(data.get(f.getName()), f.getGenericType());
                if (value == null && f.getType().isPrimitive()) continue;
                f.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize object of class " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return copy(value);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type element = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) list.add(convert(o, element));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> stored = (Map<String, Object>) value;
            if (!raw.isAssignableFrom(LinkedHashMap.class)) return toObject(stored, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : stored.entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return map;
        }
        if (wrap(raw).isInstance(value)) return copy(value);
        throw new IllegalArgumentException("Could not convert a value of type "
                + value.getClass().getName() + " to " + type.getTypeName());
    }

    /** Instance fields of cls and its superclasses, without static, transient or synthetic ones. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int modifiers = f.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return rawClass(((TypeVariable<?>) type).getBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        return index < arguments.length ? arguments[index] : Object.class;
    }

    private static Class<?> wrap(Class<?> cls) {
        return cls == boolean.class ? Boolean.class : cls;
    }
}
