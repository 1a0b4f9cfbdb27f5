// Stand-in for the data-binding runtime's DataBindingComponent, which no registry serves. The app
// declares no binding-adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
