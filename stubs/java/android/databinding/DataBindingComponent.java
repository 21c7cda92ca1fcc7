package android.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (the library is not served): the
 * type of the optional component passed along with each binding. This app uses no component.
 */
public interface DataBindingComponent {
}
