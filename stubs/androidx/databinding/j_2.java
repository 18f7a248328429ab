/* Stand-in for the data-binding runtime's observable field: holds the value that a binding reads. */
package androidx.databinding;

public class j_2<T> {
    private final T value;

    public j_2(T value) {
        this.value = value;
    }

    public T a() {
        return value;
    }
}
