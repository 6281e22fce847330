// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry here serves:
// e_2 is the minified name of androidx.databinding.DataBindingComponent, kept for the bindings that use it.
package androidx.databinding;

public interface e_2 {
}
