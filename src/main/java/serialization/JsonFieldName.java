package serialization;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * The JSON name of a field (or of an enum constant), used instead of the field's own name when
 * the object is written to or read from JSON. A Gson built with {@link Naming} honours it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonFieldName {

    String value();

    /**
     * Gson field naming that takes the name from {@link JsonFieldName} where a field has one, and
     * the field's own name otherwise.
     */
    final class Naming implements FieldNamingStrategy {
        @Override
        public String translateName(Field f) {
            JsonFieldName name = f.getAnnotation(JsonFieldName.class);
            return name != null ? name.value() : f.getName();
        }
    }
}
