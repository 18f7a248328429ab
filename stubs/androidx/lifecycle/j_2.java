/* Stand-in for the lifecycle owner type under the name the data-binding runtime calls. */
package androidx.lifecycle;

public interface j_2 extends LifecycleOwner {
}
