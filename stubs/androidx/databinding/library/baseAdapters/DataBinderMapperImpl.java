/* Stand-in for the data-binding library's base adapters mapper: it defines no layouts, so it maps none. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.e_2;

public class DataBinderMapperImpl extends e_2 {
}
