// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry here serves:
// the component interface through which bindings reach instance binding adapters. None are used, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
