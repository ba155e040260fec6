/*
 * Wraps one value that may be null; hasValue is true only when the value is non-null.
 */
package app.holder;

public class ValueHolder<T> {
    private T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    public boolean hasValue() {
        return this.value != null;
    }
}
