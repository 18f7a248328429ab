/* Stand-in for the data-binding runtime's binding component; this SDK has no binding adapters. */
package androidx.databinding;

public interface f_2 {
}
